/*
 * Shows a list of flight-dynamics results for one of two searches, an airport pair or a flight
 * number. The mode, the first results and the chosen date all arrive in the intent. Three date
 * tabs hold the chosen day and the days before and after it. Tapping a tab highlights it, opens a
 * blocking wait dialog and runs the matching ConcernInfoCtrl query for that tab's date. A
 * successful reply replaces both the adapter's list and mFlightDynaInfoVOList, which onItemClick
 * indexes to open the detail page. mThreadId and dialog are shared between the query, its
 * callbacks and the dialog's close button.
 */
package com.neusoft.szair.ui.flight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ConcernInfoCtrl;
import com.neusoft.szair.model.flightdyna.flightDynaInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.newui.FlightDynamicDetailActivityNew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//航班动态列表页

@SuppressLint("SimpleDateFormat")
public class FlightDynamic_Listpage01Activity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	// 航班号
	private String mFlightNo;
	// 始发地
	private String mStartCity;
	// 目的地
	private String mArriveCity;
	// 始发地code
	private String mStartCode;
	// 目的地code
	private String mArriveCode;
	// 区分机场查询、航班号查询
	private String mFlag;

	// 航班动态列表页(滚动条)
	private ListView flightdynamic_listpage_lv;
	// 日期(滚动条)
	private RelativeLayout flightdynamic_listpage_rl1, flightdynamic_listpage_rl2,
			flightdynamic_listpage_rl3;

	// 日期
	private TextView flightdynamic_listpage_date1, flightdynamic_listpage_date2,
			flightdynamic_listpage_date3;
	// 滚动adapter
	private FlightDynamic_Listpage01Adapter adapter;

	/**
	 * Holds the yyyy-MM-dd pattern used both to parse the intent's date and to format the
	 * neighbouring days. It must exist before getBeforeDate or getNextDate runs in init.
	 */
	private SimpleDateFormat mSimpleDateFormat;

	private ConcernInfoCtrl mConcernInfoCtrl;

	// 机场查询，航班号查询返回的数据
	private List<flightDynaInfoVO> mFlightDynaInfoVOList = new ArrayList<flightDynaInfoVO>();

	/**
	 * Holds the id returned by the latest query, which the dialog's close button uses to cancel
	 * it. Each tap overwrites it, so only the most recent request can be cancelled.
	 */
	private String mThreadId;

	// 等待对话框
	private WaitingDialogFullScreen dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.flightdynamic_listpage, "");
		init();
	}

	// 初始化
	private void init() {
		
		// 将界面增加到堆栈中，便于退出时销毁activity
		SzAirApplication.getInstance().addActivity(this);
		
		flightdynamic_listpage_lv = (ListView) findViewById(R.id.flightdynamic_listpage_lv);

		flightdynamic_listpage_rl1 = (RelativeLayout) findViewById(R.id.flightdynamic_listpage_rl1);
		flightdynamic_listpage_rl2 = (RelativeLayout) findViewById(R.id.flightdynamic_listpage_rl2);
		flightdynamic_listpage_rl3 = (RelativeLayout) findViewById(R.id.flightdynamic_listpage_rl3);

		flightdynamic_listpage_date1 = (TextView) findViewById(R.id.flightdynamic_listpage_date1);
		flightdynamic_listpage_date2 = (TextView) findViewById(R.id.flightdynamic_listpage_date2);
		flightdynamic_listpage_date3 = (TextView) findViewById(R.id.flightdynamic_listpage_date3);

		// The adapter starts on the field's initial empty list. The field is reassigned from the
		// intent below, and each mode branch then points the adapter at the new list.
		adapter = new FlightDynamic_Listpage01Adapter(
				FlightDynamic_Listpage01Activity.this, mFlightDynaInfoVOList);
		flightdynamic_listpage_lv.setAdapter(adapter);

		// 时间格式
		mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		mConcernInfoCtrl = ConcernInfoCtrl.getInstance();

		// 区分机场查询、航班号查询标致
		mFlag = this.getIntent().getStringExtra("flag");
		// The serializable extra is cast to ArrayList, and a missing extra leaves the field null.
		mFlightDynaInfoVOList = (ArrayList<flightDynaInfoVO>) this.getIntent()
				.getSerializableExtra("response");
		// Airport mode keeps the start and arrive codes because getCitySearchFlightData sends them
		// with every later query.
		if ("AirPort".equals(mFlag)) {
			// 显示上个(下)页面选择的城市数据
			mStartCity = this.getIntent().getStringExtra("start_city");
			mArriveCity = this.getIntent().getStringExtra("arrive_city");
			// 显示到标题栏中
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append(mStartCity).append(getString(R.string.cut))
					.append(mArriveCity);
			setTitleText(stringBuffer.toString());
			mStartCode = this.getIntent().getStringExtra("start_code");
			mArriveCode = this.getIntent().getStringExtra("arrive_code");
			String startTime = this.getIntent().getStringExtra("start_time");
			flightdynamic_listpage_date2.setText(startTime);
			// The middle tab shows the chosen date and the outer tabs show the day before and the
			// day after. If the date does not parse as yyyy-MM-dd, both neighbours receive null.
			flightdynamic_listpage_date1.setText(getBeforeDate(startTime));
			flightdynamic_listpage_date3.setText(getNextDate(startTime));

			adapter.updateList(mFlightDynaInfoVOList);
			adapter.notifyDataSetChanged();
		} else if ("AirNumber".equals(mFlag)) {
			// 显示上个(下)页面选择的航班号数据
			mFlightNo = this.getIntent().getStringExtra("airNumber");
			String time = this.getIntent().getStringExtra("airNumberDate");
			// 显示到标题栏中
			setTitleText(mFlightNo.toUpperCase(Locale.ENGLISH));
			flightdynamic_listpage_date2.setText(time);
			flightdynamic_listpage_date1.setText(getBeforeDate(time));
			flightdynamic_listpage_date3.setText(getNextDate(time));
			adapter.updateList(mFlightDynaInfoVOList);
			adapter.notifyDataSetChanged();
		}

		// 设置日期及列表项监听
		flightdynamic_listpage_rl1.setOnClickListener(this);
		flightdynamic_listpage_rl2.setOnClickListener(this);
		flightdynamic_listpage_rl3.setOnClickListener(this);
		flightdynamic_listpage_lv.setOnItemClickListener(this);

	}

	// 设置点击事件
	@Override
	public void onClick(View v) {
		// Every case follows the same order: highlight the tapped tab, reset the other two, open
		// the wait dialog and only then start the query, because both callbacks dismiss the dialog
		// field.
		switch (v.getId()) {
		case R.id.flightdynamic_listpage_rl1:
			// 改变颜色
			flightdynamic_listpage_rl1.setBackgroundResource(R.drawable.blue_bg2);
			flightdynamic_listpage_rl2
					.setBackgroundResource(R.drawable.flight_left);
			flightdynamic_listpage_rl3
					.setBackgroundResource(R.drawable.flight_left);
			
			showWaitDialog();
			// The query date is read from the tab's own text. Tabs are never shifted after a tap,
			// so the three dates stay those set in init.
			String time = flightdynamic_listpage_date1.getText().toString();
			if (mFlag.equals("AirPort")) {
				getCitySearchFlightData(time);
			} else if (mFlag.equals("AirNumber")) {
				getNoSearchFlightData(time);
			}
			break;

		case R.id.flightdynamic_listpage_rl2:
			flightdynamic_listpage_rl1
					.setBackgroundResource(R.drawable.flight_left);
			flightdynamic_listpage_rl2.setBackgroundResource(R.drawable.blue_bg2);
			flightdynamic_listpage_rl3
					.setBackgroundResource(R.drawable.flight_left);
			
			showWaitDialog();
			String time2 = flightdynamic_listpage_date2.getText().toString();
			if (mFlag.equals("AirPort")) {
				getCitySearchFlightData(time2);
			} else if (mFlag.equals("AirNumber")) {
				getNoSearchFlightData(time2);
			}
			break;

		case R.id.flightdynamic_listpage_rl3:
			flightdynamic_listpage_rl1
					.setBackgroundResource(R.drawable.flight_left);
			flightdynamic_listpage_rl2
					.setBackgroundResource(R.drawable.flight_left);
			flightdynamic_listpage_rl3.setBackgroundResource(R.drawable.blue_bg2);
			
			showWaitDialog();
			String time3 = flightdynamic_listpage_date3.getText().toString();
			if (mFlag.equals("AirPort")) {
				getCitySearchFlightData(time3);
			} else if (mFlag.equals("AirNumber")) {
				getNoSearchFlightData(time3);
			}
			break;
		}

	}

	// 按始发地、目的地查询航班动态
	private void getCitySearchFlightData(String time) {
		// On success the reply becomes both the adapter's list and the field, so onItemClick
		// indexes the same list the rows were drawn from. On failure the previous list stays on
		// screen.
		mThreadId = mConcernInfoCtrl.queryFlightDyna(mStartCode, mArriveCode,
				time, new ResponseCallback<List<flightDynaInfoVO>>() {

					@Override
					public void onSuccess(List<flightDynaInfoVO> response) {
						// 关闭等待对话框
						dialog.dismiss();
						adapter.updateList(response);
						adapter.notifyDataSetChanged();
						mFlightDynaInfoVOList = response;
					}

					@Override
					public void onFailure(SOAPException e) {
						// 关闭等待对话框
						dialog.dismiss();
						UiUtil.showToast(R.string.search_num_no_result);
					}
				});
	}

	// 按航班号查询航班动态
	private void getNoSearchFlightData(String time) {
		// Flight-number mode sends mFlightNo as it came from the intent, not the uppercased title
		// text.
		mThreadId = mConcernInfoCtrl.queryFlightDynaByFlightNo(mFlightNo, time,
				new ResponseCallback<List<flightDynaInfoVO>>() {

					@Override
					public void onSuccess(List<flightDynaInfoVO> response) {
						// 关闭等待对话框
						dialog.dismiss();
						adapter.updateList(response);
						adapter.notifyDataSetChanged();
						mFlightDynaInfoVOList = response;
					}

					@Override
					public void onFailure(SOAPException e) {
						// 关闭等待对话框
						dialog.dismiss();
						UiUtil.showToast(R.string.search_num_no_result);
					}
				});
	}

	// 显示等待对话框
	private void showWaitDialog() {
		// A new dialog is built on each call and overwrites the field, so the callbacks and the
		// close button act on the newest dialog. Because it is not cancelable, the back key cannot
		// close it and the close button is the only way out while a query runs.
		dialog = new WaitingDialogFullScreen(this);
		// 设置点击back按键不会消失
		dialog.setCancelable(false);
		dialog.show();
		// 点击关闭按钮时关闭对话框并取消请求
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Closing by hand cancels the request through mThreadId.
				mConcernInfoCtrl.cancelRequest(mThreadId);
			}
		});
	}

	// 某天的前一天
	private String getBeforeDate(String date) {
		String s = null;
		try {
			// The date is parsed and one day is subtracted with Calendar, which carries across
			// month and year boundaries, so the first day of a month gives the last day of the
			// month before. A parse failure is printed and null is returned.
			Date d = mSimpleDateFormat.parse(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(d);
			cal.add(Calendar.DATE, -1);
			Date data = cal.getTime();
			s = mSimpleDateFormat.format(data);

		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		return s;
	}

	// 某天的后一天
	private String getNextDate(String date) {
		String s = null;
		try {
			Date d = mSimpleDateFormat.parse(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(d);
			// Adding one day carries forward in the same way, so the last day of a year gives the
			// first day of the next year. A parse failure returns null.
			cal.add(Calendar.DATE, 1);
			Date data = cal.getTime();
			s = mSimpleDateFormat.format(data);

		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		return s;
	}

	// 跳转到航班动态详情页
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
			long arg3) {
		Intent intent = new Intent(FlightDynamic_Listpage01Activity.this,
				FlightDynamicDetailActivityNew.class);
		// The flight at the tapped position goes to the detail page as the "detail" extra.
		// Position matches because every list update writes the same list to the adapter and to
		// this field.
		intent.putExtra("detail", mFlightDynaInfoVOList.get(postion));
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
