/*
 * Builds the arrival-airport row of a flight form. init draws it with drawFormItem_FLIGHT, sets a
 * hint on its content text, makes it open AirPortSelectActivity under REQUEST_CODE_AIRPORT_TO, and
 * seeds a default arrival airport from string resources. The chosen airport comes in through
 * setAirPortModel, and checkForm refuses an empty value with a toast.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.AirPortSelectActivity;
import com.renrilin.sz.ui.common.UiUtil;

/**
 * 到达机场
 */
public class Item_AirPortTo extends StFormItem {

	private static final long serialVersionUID = 1L;

	/**
	 * 机场信息
	 * 
	 */
	AirPortModel mAirPortModel;
	

	/**
	 * 构造
	 * 
	 * @param activity
	 */
	public Item_AirPortTo(Activity activity) {
		mActivity = activity;
		init();
	}


	public void init() {
		name = mActivity.getResources().getString(R.string.airport_to);
		view = mActivity.findViewById(R.id.linearLayout_airport_to);
		// The local view shadows the view field; the lookup, hint and click setup below act on
		// this returned row.
		View view = drawFormItem_FLIGHT(this);
		
		// The cast expects the drawn row to hold a TextView with id textView_content; its hint
		// shows only while its text is empty.
		TextView textView_content = (TextView) view.findViewById(R.id.textView_content);
		textView_content.setHint(mActivity.getText(R.string.ticketbooking_airport_to_hint));
		
		view.setClickable(true);
		view.setBackgroundResource(R.drawable.fenvavik_click_selector);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 选择机场
				Intent intent = new Intent(mActivity,
						AirPortSelectActivity.class);
				// Unlike the departure rows, no extras are added, so the picker opens with no
				// from, to or city flags.
				UiUtil.startActivityForResult(mActivity,
						AirPortSelectActivity.class, intent,
						AirFormActivity.REQUEST_CODE_AIRPORT_TO);
			}
		});


		AirPortModel obj = new AirPortModel();
		obj.setCode(mActivity.getText(R.string.city_airport_to_id).toString());
		obj.setName(mActivity.getText(R.string.city_airport_to).toString());
		setAirPortModel(obj);
	}

	/**
	 * 设置机场
	 * 
	 * @param obj
	 */
	public void setAirPortModel(AirPortModel obj) {
		mAirPortModel = obj;
		// Null clears both fields; otherwise the code becomes the value that checkForm tests and
		// the name becomes the caption.
		if (obj == null) {
			this.setValue("");
			this.setCaption("");
		} else {
			this.setValue(obj.getCode());
			this.setCaption(obj.getName());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renrilin.sz.ui.formitem.StFormItem#checkForm()
	 */
	@Override
	public boolean checkForm() {
		boolean tmpBool = true;
		if (getValue() == null || "".equals(getValue())) {
			tmpBool = false;
			String message = mActivity.getText(R.string.common_please_empty)
					.toString() + "到达机场";
			Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
		}
		return tmpBool;
	}

	/**
	 * 获取机场
	 * 
	 * @return
	 */
	public AirPortModel getAirPortModel() {
		return mAirPortModel;
	}
}
