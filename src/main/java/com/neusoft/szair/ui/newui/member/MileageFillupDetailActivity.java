/*
 * Collects the details of one flight for a mileage re-claim: ticket number, flight number and seat
 * are typed in, while airline, cabin class, flight date and the two cities are picked in child
 * screens started for a result. Each picker reply comes back through onActivityResult, which uses
 * the request code to decide which label to fill. The airline and class choices come from the
 * application's ConfigData and are copied once into arrays by initData. The index the chooser
 * returns is used directly against those arrays. The last chosen index is kept so the next chooser
 * launch can be told the current selection.
 */
package com.neusoft.szair.ui.newui.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.ui.ConfigData;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.ListChooseActivity;
import com.neusoft.szair.ui.common.datewidget.DateWidget;
import com.neusoft.szair.ui.ticketbooking.widget.SelectCityActivity;

import java.util.List;

public class MileageFillupDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText et_ticketno;
	private EditText et_flightno;
	private EditText et_seat_no;
	private TextView tv_flight_company;
	private TextView tv_flight_class_code;
	private TextView tv_flight_date;
	private TextView tv_start_city;
	private TextView tv_end_city;

	private Button btn_next;

	/**
	 * Request codes 1 to 3 go to the date and list pickers; the city pickers use the literals 4
	 * and 5 in onClick. All five must stay distinct, because onActivityResult dispatches only on
	 * these values.
	 */
	private final int REQUEST_CODE_FLIGHT_COMPANY = 1;
	private final int REQUEST_CODE_FLIGHT_CLASS = 2;
	private final int REQUEST_CODE_FLIGHT_DATE = 3;

	/**
	 * These arrays stay null when there is no ConfigData or a list is null or empty; onClick then
	 * opens no chooser for that field.
	 */
	private String[] airlineCompany;
	private String[] classCode;
	/**
	 * -1 means nothing chosen yet. The value goes to the chooser as "bank_id" and is overwritten
	 * by every reply that carries data.
	 */
	private int airlineCompanyPosition = -1;
	private int classCodePosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_phoenix_mileage_fill_up_detail,
				getString(R.string.label_mileage_re_checkin));
		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		et_ticketno = (EditText) findViewById(R.id.et_ticketno);
		tv_flight_company = (TextView) findViewById(R.id.tv_flight_company);
		et_flightno = (EditText) findViewById(R.id.et_flightno);
		tv_flight_class_code = (TextView) findViewById(R.id.tv_flight_class_code);
		tv_flight_date = (TextView) findViewById(R.id.tv_flight_date);
		tv_start_city = (TextView) findViewById(R.id.tv_start_city);
		tv_end_city = (TextView) findViewById(R.id.tv_end_city);
		et_seat_no = (EditText) findViewById(R.id.et_seat_no);
		btn_next = (Button) findViewById(R.id.btn_next);

		tv_flight_company.setOnClickListener(this);
		tv_flight_class_code.setOnClickListener(this);
		tv_flight_date.setOnClickListener(this);
		tv_start_city.setOnClickListener(this);
		tv_end_city.setOnClickListener(this);
		btn_next.setOnClickListener(this);

		initData();
	}

	/**
	 * 初始化列表信息
	 */
	private void initData() {
		ConfigData configData = SzAirApplication.getInstance().getConfigData();
		if (configData != null) {
			List<ConfigData.Airline> airlineList = configData.getAirlineList();
			if (airlineList != null && airlineList.size() > 0) {
				// The array keeps list order, so a chooser reply of position 2 maps back to
				// airlineList.get(2).getText() without any lookup.
				airlineCompany = new String[airlineList.size()];
				for (int i = 0; i < airlineList.size(); i++) {
					airlineCompany[i] = airlineList.get(i).getText();
				}
			}

			List<String> classCodeList = configData.getClassCodeList();
			if (classCodeList != null && classCodeList.size() > 0) {
				classCode = new String[classCodeList.size()];
				for (int i = 0; i < classCodeList.size(); i++) {
					classCode[i] = classCodeList.get(i);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_flight_date:
			Intent intent = new Intent(this, DateWidget.class);
			startActivityForResult(intent, REQUEST_CODE_FLIGHT_DATE);
			break;
		case R.id.tv_start_city:
			Intent intent1 = new Intent(this, SelectCityActivity.class);
			intent1.putExtra("flag", "start");
			startActivityForResult(intent1, 4);
			break;
		case R.id.tv_end_city:
			Intent intent2 = new Intent(this, SelectCityActivity.class);
			intent2.putExtra("flag", "arrive");
			startActivityForResult(intent2, 5);
			break;
		case R.id.tv_flight_company:
			Intent intent4 = new Intent(this, ListChooseActivity.class);
			// The chooser only starts when there is something to pick; otherwise the tap does
			// nothing.
			if (airlineCompany != null && airlineCompany.length > 0) {
				intent4.putExtra("list", airlineCompany);
				// The remembered index, or -1 on first use, is passed so the chooser can mark the
				// current choice.
				intent4.putExtra("bank_id", airlineCompanyPosition);
				intent4.putExtra("title", "");
				startActivityForResult(intent4, REQUEST_CODE_FLIGHT_COMPANY);
			}
			break;
		case R.id.tv_flight_class_code:
			Intent intent5 = new Intent(this, ListChooseActivity.class);
			if (classCode != null && classCode.length > 0) {
				intent5.putExtra("list", classCode);
				intent5.putExtra("bank_id", classCodePosition);
				intent5.putExtra("title", "");
				startActivityForResult(intent5, REQUEST_CODE_FLIGHT_CLASS);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker that finishes without an Intent changes nothing. For the first three request
		// codes the result code is not checked, only the presence of data.
		if (data != null) {
			if (requestCode == REQUEST_CODE_FLIGHT_DATE) {
				// The picked date arrives as a string under "check_in" and is shown exactly as
				// sent.
				String dateStr = data.getStringExtra("check_in");
				tv_flight_date.setText(dateStr);
			} else if (requestCode == REQUEST_CODE_FLIGHT_COMPANY) {
				// The position is stored even when it is -1, the default for a missing extra. That
				// clears the remembered choice but leaves the label as it was. A reply of 1 shows
				// airlineCompany[1].
				airlineCompanyPosition = data.getIntExtra("position", -1);
				if (airlineCompanyPosition != -1) {
					tv_flight_company
							.setText(airlineCompany[airlineCompanyPosition]);
				}
			} else if (requestCode == REQUEST_CODE_FLIGHT_CLASS) {
				// Same handling as the airline reply, applied to the class-code array.
				classCodePosition = data.getIntExtra("position", -1);
				if (classCodePosition != -1) {
					tv_flight_class_code.setText(classCode[classCodePosition]);
				}
			}

			// The city picker answers result code 2 (start) or 3 (arrive) with a short city name;
			// the full name is looked up for display.
			if (4 == requestCode && resultCode == 2) {
				String mCityStart = data.getStringExtra("city");
				String cityStart_full_name = DicDataCityCtrl.getInstance()
						.getCityByShortName(mCityStart)._FULL_NAME;// 城市全称
				// 设置出发地文字
				tv_start_city.setText(cityStart_full_name);
			}
			if (5 == requestCode && resultCode == 3) {
				String mCityArrive = data.getStringExtra("city");
				String cityarrive_full_name = DicDataCityCtrl.getInstance()
						.getCityByShortName(mCityArrive)._FULL_NAME;// 城市全称
				// 设置目的地的文字
				tv_end_city.setText(cityarrive_full_name);
			}
		}
	}
}
