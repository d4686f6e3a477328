/*
 * A form that subscribes the user to notices about one flight. The flight number, flight date and
 * initial concern type arrive as intent extras. ensureUI sets two checkboxes from the concern
 * type, and checkForm turns the checkbox state back into a type code before the base form check.
 * requestApi sends the code with the user id and device data. On a "1" reply, onResult saves the
 * choice in MyApplication and closes; any other reply shows a toast.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.UtilTool;
import com.renrilin.sz.ui.common.VersionManagement;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StFormActivity;

/**
 * 订单 关注
 * 
 */
public class NoticeActivity extends StFormActivity {
	public static final String Extra_FLIGHT_ID = "flight_id";
	public static final String Extra_FLIGHT_DATE = "flight_date";
	public static final String Extra_CONCERN_TYPE = "concernType";
	/**
	 * Flight number sent as the flight id argument of addOrderInfo.
	 */
	String fightNo;
	String flightdate;
	/**
	 * Concern type codes: "1" for the flight box only, "2" for the weather box only, "3" for both,
	 * "4" for neither.
	 */
	String concernType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_notice_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.order_notice_info));
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_FLIGHT_ID)) {
			fightNo = getIntent().getStringExtra(Extra_FLIGHT_ID);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_FLIGHT_DATE)) {
			flightdate = getIntent().getStringExtra(Extra_FLIGHT_DATE);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_CONCERN_TYPE)) {
			concernType = getIntent().getStringExtra(Extra_CONCERN_TYPE);
		}
		TextView textView2 = (TextView)findViewById(R.id.textView2);
		// The explanatory text comes from VersionManagement under KEY_120, not from a string
		// resource.
		textView2.setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_120));
		// Enables loading so the form can submit through requestApi.
		setLoadable(true);
		ensureUI();
	}

	protected boolean checkForm() {
		CheckBox cb_1 = (CheckBox) findViewById(R.id.checkBox_flight);
		CheckBox cb_2 = (CheckBox) findViewById(R.id.checkBox__weather);
		// Both boxes are tested first; otherwise "3" would never be reached, because the
		// single-box branches would match.
		if (cb_1.isChecked() && cb_2.isChecked()) {
			concernType = "3";
		} else if (cb_1.isChecked()) {
			concernType = "1";
		} else if (cb_2.isChecked()) {
			concernType = "2";
		} else {
			concernType = "4";
		}

		// The concern type is updated before the base check runs, so it always reflects the boxes
		// as they were when checkForm was called.
		return super.checkForm();
	}

	@Override
	protected void ensureUI() {
		super.ensureUI();
		CheckBox cb_1 = (CheckBox) findViewById(R.id.checkBox_flight);
		CheckBox cb_2 = (CheckBox) findViewById(R.id.checkBox__weather);
		// Separate ifs apply at most one mapping because the codes are exclusive; a null or
		// unknown code leaves both boxes as the layout set them.
		if ("1".equals(concernType)) {
			cb_1.setChecked(true);
			cb_2.setChecked(false);
		}
		if ("2".equals(concernType)) {
			cb_2.setChecked(true);
			cb_1.setChecked(false);
		}
		if ("3".equals(concernType)) {
			cb_1.setChecked(true);
			cb_2.setChecked(true);
		}
		if ("4".equals(concernType)) {
			cb_1.setChecked(false);
			cb_2.setChecked(false);
		}

	}

	@Override
	public StBaseType requestApi() throws Exception {
		// Requires a logged-in user; userObj is dereferenced without a check.
		UserDetailModel userObj = MyApplication.getInstance().getUser_2();

		// Overwrites the field with the reformatted date, so the stored value is in the converted
		// form after the first request.
		flightdate = UtilTool.getTimeFormat(flightdate);
		return GlobalApi.getInstance().addOrderInfo(flightdate, fightNo,
				concernType, userObj.getUserId(), MyApplication.DEVICE_ID,
				MyApplication.DEVICE_TYPE);

	}

	protected void onResult(StBaseType baseTtype) {
		ResultModel obj = (ResultModel) baseTtype;
		if (obj == null) {
			Toast.makeText(NoticeActivity.this,
					getText(R.string.fenvavik_no_result).toString(),
					Toast.LENGTH_LONG).show();
		} else if ("1".equals(obj.getResultValue())) {
			Toast.makeText(NoticeActivity.this,
					getText(R.string.fenvavik_success).toString(),
					Toast.LENGTH_LONG).show();
			// Clears the global refresh flag and stores the chosen concern type so other screens
			// can read the saved choice.
			MyApplication.isreflash = false;
			MyApplication.contentType = concernType;
			finish();
		} else {
			Toast.makeText(
					NoticeActivity.this,
					getText(R.string.fenvavik_failed).toString() + ":"
							+ obj.getResultInfo(), Toast.LENGTH_LONG).show();
		}
	}
}
