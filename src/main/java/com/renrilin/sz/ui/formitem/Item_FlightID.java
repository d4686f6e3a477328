/*
 * Builds the flight-number row of a form inside the given activity's layout and checks that it is
 * filled in. The constructor stores the activity and calls init. init finds the container view,
 * lets the inherited drawFormItem_LEA fill it, sets the input hint and hides the row's action
 * button.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;

/**
 * 航班编号
 */
public class Item_FlightID extends StFormItem {
	
	private static final long serialVersionUID = 1L;

	public Item_FlightID(Activity activity) {
		mActivity = activity;
		
		init();
	}

	public void init(){
		name = mActivity.getResources().getString(R.string.flightcheck_flight);
		
		view = mActivity.findViewById(R.id.linearLayout_flight_id);
		View lLayout = drawFormItem_LEA(this);
		EditText EditText_mobile = (EditText) lLayout.findViewById(R.id.editText_content);
		EditText_mobile.setHint(R.string.flight_flight_id_tips);
		
		Button button_action = (Button) view.findViewById(R.id.button_action);
		button_action.setVisibility(android.view.View.GONE);
	}

	@Override
	public boolean checkForm() {
		// A null or empty value fails with a toast; any non-empty text passes, with no format
		// check.
		if (getValue()==null || "".equals(getValue())){
			String warnMsg = mActivity.getText(R.string.common_please_empty).toString()+"航班编号";
			Toast.makeText(mActivity,warnMsg, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
