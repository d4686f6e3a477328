/*
 * ID number entry row whose label depends on the hosting screen. The four check-in screens get the
 * check-in wording, and every other screen gets the default one. checkForm repeats the same screen
 * test to build its empty-field toast, so the toast names the same label the row shows.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.flightcheckin.CheckInActivity;
import com.renrilin.sz.ui.flightcheckin.CheckOutActivity;
import com.renrilin.sz.ui.flightcheckin.FlightCheckinActivity;
import com.renrilin.sz.ui.flightcheckin.SelectFlightActivity;

/***
 * 
 * 证件编号
 * 
 * 
 */
public class Item_CertID extends StFormItem {
	private static final long serialVersionUID = 1L;

	public Item_CertID(Activity activity) {
		mActivity = activity;
		init();
	}
	
	public void init() {
		name = mActivity.getResources().getString(R.string.checkin_passenger_identify_num);
		// The test compares exact classes, so a subclass of one of these screens gets the default
		// label.
		if(mActivity.getClass() == FlightCheckinActivity.class 
				|| mActivity.getClass() == CheckInActivity.class
				|| mActivity.getClass() == CheckOutActivity.class
				|| mActivity.getClass() == SelectFlightActivity.class
				){
			name = mActivity.getResources().getString(R.string.checkin_passenger_identify_num_checkin);
		}
		view = mActivity.findViewById(R.id.linearLayout_cert_id);

		// This row is drawn with drawFormItem_LEA, while the card and CVV2 rows use
		// drawFormItem_LNA.
		View itemView = drawFormItem_LEA(this);
		EditText editText = (EditText) itemView.findViewById(R.id.editText_content);
		editText.setHint(R.string.common_must_input_hint);

		Button actionBtn = (Button) view.findViewById(R.id.button_action);
		actionBtn.setVisibility(View.GONE);
	}

	@Override
	public boolean checkForm() {
		boolean ok = false;
		// 如果没有填写数据
		if (getValue() == null || "".equals(getValue())) {
			// The full-width colon is stripped from the label so the toast reads as the
			// empty-field prefix plus the bare field name.
			String message = mActivity.getText(R.string.common_please_empty).toString() + mActivity.getText(R.string.checkin_passenger_identify_num).toString().replace("：", "");
			if(mActivity.getClass() == FlightCheckinActivity.class 
					|| mActivity.getClass() == CheckInActivity.class
					|| mActivity.getClass() == CheckOutActivity.class 
					|| mActivity.getClass() == SelectFlightActivity.class ){
				message = mActivity.getText(R.string.common_please_empty).toString() + mActivity.getText(R.string.checkin_passenger_identify_num_checkin).toString().replace("：", "");
			}
			Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
		} else {
			ok = true;
		}
		return ok;
	}
}
