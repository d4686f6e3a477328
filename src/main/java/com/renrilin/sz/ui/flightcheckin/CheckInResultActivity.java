/*
 * Shows the outcome of a check-in and offers to save the passenger for reuse. The message depends
 * on the result flag of the SeatCardInfoModel extra, with the value of getPnr filled into the
 * success template. On resume, if a user is logged in and a passenger was passed, the base-class
 * load runs requestApi to ask whether that passenger already exists. onResult then shows the save
 * button only for result value "0" after a successful check-in. The back button finishes this
 * screen and opens either ToCheckSeatActivity, using order data held in static Reflesh fields, or
 * FlightCheckinActivity.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Reflesh;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.SeatCardInfoModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.login.LoginActivity;
import com.renrilin.sz.ui.usermanagement.PassengerAddActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 办理乘机 - 结果页面
 * */
public class CheckInResultActivity extends StLoadableActivity {
	SeatCardInfoModel mSeat; // 办理值机信息
	PlaneUserInfoModel mPlaneUserInfoModel; // 乘机人信息
	public static final String Extra_SEAT = "seat"; // 办理值机信息
	public static final String ADD_PASSAGER = "add_passager"; // 乘机人信息
	/**
	 * Result value that enables the save button in onResult.
	 */
	protected static String RSP_RESULT_OK = "0";
	protected static String RSP_RESULT_ERROR = "1";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightcheck_checkin_result_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.lab_checkin));
		if (getIntent().getExtras() != null	&& getIntent().getExtras().containsKey(CheckInResultActivity.Extra_SEAT)) {// 办理值机信息
			mSeat = (SeatCardInfoModel) getIntent().getSerializableExtra(CheckInResultActivity.Extra_SEAT);
		}
		if (getIntent().getExtras() != null	&& getIntent().getExtras().containsKey(CheckInResultActivity.ADD_PASSAGER)) {// 乘机人信息
			mPlaneUserInfoModel = (PlaneUserInfoModel) getIntent().getSerializableExtra(CheckInResultActivity.ADD_PASSAGER);
		}
		
		// 成功或失败 添加提示文字
		TextView tvTips = (TextView) this.findViewById(R.id.textView_tips);
		// Success requires the result to be exactly "true". A missing seat model or any other
		// value shows the failure text.
		if (mSeat != null && "true".equals(mSeat.getResult())) {// 成功		
			StatService.onEvent(this, "flightcheckin_8", "办理乘机-值机");//百度统计
			MobclickAgent.onEvent(this, "flightcheckin_8", "办理乘机-值机");
			// The literal placeholder "【{number}】" in the KEY_114 text is replaced by the getPnr
			// value. A template without that placeholder is shown unchanged.
			tvTips.setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_114).replace("【{number}】", mSeat.getPnr()));
		} else {// 失败
			StatService.onEvent(this, "flightcheckin_7", "办理乘机-值机/取消值机成功");//百度统计
			MobclickAgent.onEvent(this, "flightcheckin_7", "办理乘机-值机/取消值机成功");
			tvTips.setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_115));
		}
		// 返回按钮 （点击 返回 回到首页，办理乘机）
		Button btBack = (Button) getParent().findViewById(R.id.button_back);
		btBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// Hiding the keyboard can throw, for example when no view has focus. The exception
				// is ignored so that finish still runs.
				try {
					im.hideSoftInputFromWindow(getCurrentFocus()
							.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
				}
				finish();
				// The static flag is cleared before navigating, so a later check-in does not take
				// this branch again. isNeedReflesh is set for the order screen.
				if(Reflesh.isFromOrder) { //从订单进入 到办理值机
					Reflesh.isFromOrder = false;
					Reflesh.isNeedReflesh = true;
					Intent in = new Intent(CheckInResultActivity.this, ToCheckSeatActivity.class);
					in.putExtra("tag", Reflesh.tag);
					in.putExtra("order_detail_model", Reflesh.orderDetail);
					in.putExtra("flight_model", Reflesh.flightModel);
					UiUtil.startActivity(CheckInResultActivity.this, ToCheckSeatActivity.class, in);
				} else {
					StItemObj itemObj = new StItemObj();
					itemObj.cls = FlightCheckinActivity.class;
					Intent in = new Intent(CheckInResultActivity.this,FlightCheckinActivity.class);
					UiUtil.startActivity(CheckInResultActivity.this, FlightCheckinActivity.class, in, null, "1");
				}
			}
		});
		// 保存
		Button button_save = (Button) this.findViewById(R.id.button_save);
		button_save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A null user means nobody is logged in, so a dialog offers the login screen
				// instead of opening the passenger form.
				if (MyApplication.getInstance().getUser_2() == null) {//需要登录
					 AlertDialog.Builder builder = new AlertDialog.Builder(CheckInResultActivity.this);
					builder.setMessage("选择该功能，需要您先登录。是否现在登录？")
							.setTitle("提示")
							.setPositiveButton("确认",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											Intent in = new Intent(CheckInResultActivity.this, LoginActivity.class);
											UiUtil.startActivity(CheckInResultActivity.this, LoginActivity.class, in);
										}
									});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				} else {//已登录
					
					StatService.onEvent(CheckInResultActivity.this, "flightcheckin_5", "办理乘机-保存常用乘机人");//百度统计
					MobclickAgent.onEvent(CheckInResultActivity.this, "flightcheckin_5", "办理乘机-保存常用乘机人");
					Intent in = new Intent(CheckInResultActivity.this, PassengerAddActivity.class);
					in.putExtra("add_passenger", mPlaneUserInfoModel);
					UiUtil.startActivity(CheckInResultActivity.this, PassengerAddActivity.class, in);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both the passenger and a logged-in user are required, because requestApi reads the user
		// ID and the passenger's card type and number.
		if (mPlaneUserInfoModel != null && MyApplication.getInstance().getUser_2() != null) {// 已登录 并且乘机人信息不为空
			if (MyApplication.getInstance().getUser_2() != null) {// 请求常用乘机人
				startThread();
			}
		}
	}
	

	@Override
	public StBaseType requestApi() throws Exception {
		ResultModel result = GlobalApi.getInstance().queryPlaneUserIsExist(
				MyApplication.getInstance().getUser_2().getUserId(),
				mPlaneUserInfoModel.getCardType(),
				mPlaneUserInfoModel.getCardNo());
		return result;
	}

	@Override
	protected void onResult(StBaseType baseType) {
		super.onResult(baseType);
		ResultModel resultModel = (ResultModel) baseType;
		// A null result leaves the save button's visibility as it was.
		if(resultModel != null) {
			if (RSP_RESULT_OK.equals(resultModel.getResultValue()) && mSeat != null && "true".equals(mSeat.getResult())) {// 结果值为0且值机成功时显示保存按钮
				findViewById(R.id.button_save).setVisibility(View.VISIBLE);
			} else {// 否则隐藏保存按钮
				findViewById(R.id.button_save).setVisibility(View.GONE);
			}
		}
		
	}
	
}
