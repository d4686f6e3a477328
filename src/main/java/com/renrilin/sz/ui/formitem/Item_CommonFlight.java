/*
 * Frequent-route row. A tap starts CommonFlightListActivity in select mode for a result, and
 * setModel stores the returned route and shows it as the start and target city names joined by
 * "--". checkForm fails with a toast until a route has been set.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.usermanagement.CommonFlightListActivity;

/***
 * 选择常用航线
 * 
 * 
 */
public class Item_CommonFlight extends StFormItem {
	private static final long serialVersionUID = 1L;
	FlightNoModel mModel;

	public Item_CommonFlight(Activity activity) {
		mActivity = activity;
		init();
	}

	public void init() {
		name = mActivity.getResources().getString(R.string.common_flight_lable);
		view = mActivity.findViewById(R.id.linearLayout_common_flight);

		View itemView = drawFormItem_LTA(this);

		itemView.setClickable(true);
		itemView.setBackgroundResource(R.drawable.fenvavik_click_selector);
		itemView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent = new Intent(mActivity,
						CommonFlightListActivity.class);
				intent.putExtra(CommonFlightListActivity.Extra_SELECT, "select");
				// The request is started from the grandparent activity, so this row needs an
				// activity nested two levels deep; a null getParent() at either level throws here.
				UiUtil.startActivityForResult(mActivity.getParent().getParent(),
						CommonFlightListActivity.class, intent,
						AirFormActivity.REQUEST_CODE_COMMON_FLIGHT);
			}
		});
	}

	public void setModel(FlightNoModel model) {
		this.mModel = model;
		// For example, start city A and target city B gives the value "A--B"; a null model throws
		// here.
		this.setValue(model.getStartCityName() + "--" + model.getTargetCityName());
	}
	public FlightNoModel getModel(){
		return mModel;
	}
	

	@Override
	public boolean checkForm() {
		// A null or empty value shows the empty-field message plus the route label and returns
		// false.
		boolean ok = false;
		// 如果没有填写数据
		if (getValue() == null || "".equals(getValue())) {
			String message = mActivity.getText(R.string.common_please_empty)
					.toString()
					+ "常用航线";
			Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
		} else {
			ok = true;
		}
		return ok;
	}
}
