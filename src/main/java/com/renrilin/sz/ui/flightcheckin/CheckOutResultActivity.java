/*
 * Reports whether a check-in or its cancellation succeeded and offers follow-up actions. onCreate
 * picks success or failure text from the result extra and logs the outcome. It then wires three
 * buttons: back (found on the parent activity's view), save passenger, and call the hotline. On
 * each onResume, when a passenger was passed and a user is logged in, startThread leads to
 * requestApi, which calls queryPlaneUserIsExist with the user id and the passenger's card type and
 * number. onResult then shows the save button only when both the server value and the original
 * result equal "0".
 */
package com.renrilin.sz.ui.flightcheckin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.login.LoginActivity;
import com.renrilin.sz.ui.usermanagement.PassengerAddActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

public class CheckOutResultActivity extends StLoadableActivity {
	public static final String EXTRA_RESULT = "EXTRA_RESULT";
	public static final String ADD_PASSAGER = "add_passager";
	/**
	 * Result codes are compared as strings; only an exact "0" counts as success.
	 */
	protected static String RSP_RESULT_OK = "0";
	protected static String RSP_RESULT_ERROR = "1";

	/**
	 * Defaults to the error code, so a missing EXTRA_RESULT, or any value other than "0" including
	 * null, shows the failure message.
	 */
	String result = RSP_RESULT_ERROR;
	PlaneUserInfoModel mPlaneUserInfoModel;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightcheck_checkout_result_activity);

		UiUtil.customeTitle(this, getResources().getString(R.string.lab_checkin));
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(EXTRA_RESULT)) {
				result = getIntent().getStringExtra(EXTRA_RESULT);
			}
		}

		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(ADD_PASSAGER)) {
				this.mPlaneUserInfoModel = (PlaneUserInfoModel) getIntent().getSerializableExtra(ADD_PASSAGER);
			}
		}

		TextView textView1 = (TextView) findViewById(R.id.textView1);
		if (RSP_RESULT_OK.equals(result)) {
			textView1.setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_117));
			StatService.onEvent(this, "flightcheckin_8", "办理乘机-值机/取消值机成功");
			MobclickAgent.onEvent(this, "flightcheckin_8", "办理乘机-值机/取消值机成功");
		} else {
			StatService.onEvent(this, "flightcheckin_7", "办理乘机-值机/取消值机失败");
			MobclickAgent.onEvent(this, "flightcheckin_7", "办理乘机-值机/取消值机失败");
			textView1.setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_118));
		}

		// The back button belongs to the parent activity's layout, not this one, so it is looked
		// up through getParent().
		Button btBack = (Button) getParent().findViewById(R.id.button_back);
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (null != im) {
					// Any exception while hiding the keyboard, such as no view having focus, is
					// swallowed so the navigation below still runs.
					try {
						im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					} catch (Exception e) {
					}
				}
				CheckOutResultActivity.this.finish();
				// Reflesh holds static state shared across screens: when the flow began from an
				// order, the flag is cleared so this branch fires once, isNeedReflesh is set, and
				// the saved tag, order detail and flight model are handed to ToCheckSeatActivity.
				if (Reflesh.isFromOrder) {
					Reflesh.isFromOrder = false;
					Reflesh.isNeedReflesh = true;
					Intent i = new Intent(CheckOutResultActivity.this, ToCheckSeatActivity.class);
					i.putExtra("tag", Reflesh.tag);
					i.putExtra("order_detail_model", Reflesh.orderDetail);
					i.putExtra("flight_model", Reflesh.flightModel);
					UiUtil.startActivity(CheckOutResultActivity.this, ToCheckSeatActivity.class, i);
				} else {
					Intent intent = new Intent(CheckOutResultActivity.this, FlightCheckinActivity.class);
					// Otherwise it returns to FlightCheckinActivity, with CLEAR_TOP removing the
					// activities stacked above an existing instance of it.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					UiUtil.startActivity(CheckOutResultActivity.this, FlightCheckinActivity.class, intent, null, "1");
				}
			}
		});

		Button button_save = (Button) findViewById(R.id.button_save);
		button_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saving a passenger needs a logged-in user; without one, the user is offered
				// LoginActivity instead.
				if (MyApplication.getInstance().getUser_2() == null) {
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(CheckOutResultActivity.this);
					builder.setMessage("选择该功能，需要您先登录。是否现在登录？");
					builder.setTitle("提示");
					builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Intent intent = new Intent(CheckOutResultActivity.this, LoginActivity.class);
							UiUtil.startActivity(CheckOutResultActivity.this, LoginActivity.class, intent);
						}
					});

					builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

					builder.create().show();
				} else {
					StatService.onEvent(CheckOutResultActivity.this, "flightcheckin_5", "办理乘机-保存常用乘机人");
					MobclickAgent.onEvent(CheckOutResultActivity.this, "flightcheckin_5", "办理乘机-保存常用乘机人");

					Intent intent = new Intent(CheckOutResultActivity.this, PassengerAddActivity.class);
					// The passenger received in the extras is handed to PassengerAddActivity under
					// the "add_passenger" key.
					intent.putExtra("add_passenger", mPlaneUserInfoModel);
					UiUtil.startActivity(CheckOutResultActivity.this, PassengerAddActivity.class, intent);
				}
			}
		});

		findViewById(R.id.button_call).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(CheckOutResultActivity.this);
				builder.setTitle("是否立即拨打客服热线：95080").setPositiveButton(R.string.fenvavik_ok, new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();

						StatService.onEvent(CheckOutResultActivity.this, "phone_onclick", "拨打客服电话");
						MobclickAgent.onEvent(CheckOutResultActivity.this, "phone_onclick", "拨打客服电话");
						// ACTION_CALL places the call directly, unlike ACTION_DIAL, and is only
						// reached after the user confirms in the dialog.
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:95080"));
						startActivity(intent);
					}
				})

				.setNegativeButton(R.string.fenvavik_cancel, new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from LoginActivity with a user now set re-runs the
		// check; with no passenger or no user, requestApi is not started and the save button keeps
		// its layout visibility.
		if (mPlaneUserInfoModel != null
				&& MyApplication.getInstance().getUser_2() != null) {
			startThread();
		}
	}

	@Override
	public StBaseType requestApi() throws Exception {
		// Relies on the guard in onResume, since the logged-in user and mPlaneUserInfoModel are
		// both dereferenced here without checks.
		return GlobalApi.getInstance()
				.queryPlaneUserIsExist(
						MyApplication.getInstance().getUser_2().getUserId(),
						mPlaneUserInfoModel.getCardType(),
						mPlaneUserInfoModel.getCardNo());
	}

	@Override
	protected void onResult(StBaseType baseType) {
		super.onResult(baseType);
		ResultModel resultModel = (ResultModel) baseType;
		// A null reply leaves the save button's visibility unchanged.
		if (resultModel != null) {
			// Example: a server value of "0" with result "0" shows the button; a server value of
			// "0" with result "1", or any other server value, hides it.
			if (RSP_RESULT_OK.equals(resultModel.getResultValue())
					&& RSP_RESULT_OK.equals(result)) {
				findViewById(R.id.button_save).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.button_save).setVisibility(View.GONE);
			}
		}
	}
}
