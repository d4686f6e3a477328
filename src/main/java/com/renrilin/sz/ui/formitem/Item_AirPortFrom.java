/*
 * Builds the departure-airport row of a flight form and keeps the chosen airport in step with the
 * row's value and caption. The constructor stores the activity and runs init. init draws the row,
 * makes it open AirPortSelectActivity for a result, and seeds a default airport from string
 * resources through setAirPortModel. checkForm then refuses the form while the value is empty.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.AirPortSelectActivity;
import com.renrilin.sz.ui.common.UiUtil;

/**
 * 出发机场
 */
public class Item_AirPortFrom extends StFormItem {

	private static final long serialVersionUID = 1L;

	/**
	 * 机场信息
	 * 
	 */
	AirPortModel mAirPortModel;

	/**
	 * Read at click time, so setIsTo can change it any time after construction; any value other
	 * than the empty string, null included, adds Extra_TO to the picker intent.
	 */
	private String mIsTo = "";

	/**
	 * 构造
	 * 
	 * @param activity
	 */
	public Item_AirPortFrom(Activity activity) {
		mActivity = activity;
		init();
	}

	/**
	 * 是否设置"to"
	 * 
	 * @param value
	 */
	public void setIsTo(String value) {
		this.mIsTo = value;
	}

	public void init() {
		name = mActivity.getResources().getString(R.string.airport_from);
		view = mActivity.findViewById(R.id.linearLayout_airport_from);

		// The local view shadows the view field assigned just above, so the clickable flag,
		// background and listener go on the row returned by drawFormItem_FLIGHT.
		View view = drawFormItem_FLIGHT(this);
		view.setClickable(true);
		view.setBackgroundResource(R.drawable.fenvavik_click_selector);

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 选择机场
				Intent intent = new Intent(mActivity,
						AirPortSelectActivity.class);
				// The picker always gets Extra_FROM as "1" from this row; Extra_TO is added only
				// when mIsTo is not empty.
				intent.putExtra(AirPortSelectActivity.Extra_FROM, "1");
				if (!"".equals(mIsTo)) {
					intent.putExtra(AirPortSelectActivity.Extra_TO, "1");
				}
				UiUtil.startActivityForResult(mActivity,
						AirPortSelectActivity.class, intent,
						AirFormActivity.REQUEST_CODE_AIRPORT_FROM);
			}
		});

		AirPortModel obj = new AirPortModel();
		obj.setCode(mActivity.getText(R.string.city_airport_from_id).toString());
		obj.setName(mActivity.getText(R.string.city_airport_from).toString());
		setAirPortModel(obj);
	}

	/**
	 * 设置机场
	 * 
	 * @param obj
	 */
	public void setAirPortModel(AirPortModel obj) {
		// The code becomes the value that checkForm tests and the name becomes the caption; null
		// clears both, so checkForm fails afterwards.
		mAirPortModel = obj;
		if (obj == null) {
			this.setCaption("");
			this.setValue("");
		} else {
			this.setValue(obj.getCode());
			this.setCaption(obj.getName());
		}
	}

	/**
	 * 获取机场
	 * 
	 * @return
	 */
	public AirPortModel getAirPortModel() {
		return mAirPortModel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.renrilin.sz.ui.formitem.StFormItem#checkForm()
	 */
	@Override
	public boolean checkForm() {
		boolean tmpBool = true;
		// Both null and empty fail. The toast text is the common prompt string with the fixed
		// departure-airport label appended.
		if (getValue() == null || "".equals(getValue())) {
			tmpBool = false;
			String message = mActivity.getText(R.string.common_please_empty)
					.toString() + "出发机场";
			Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
		}
		return tmpBool;
	}

}
