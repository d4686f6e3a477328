/*
 * City picker row that starts on the default departure city from resources. A tap opens
 * CitySelectActivity for a result under AirFormActivity.REQUEST_CODE_CITY, and setCityModel copies
 * a city's code into the value and its name into the caption.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renrilin.sz.R;
import com.renrilin.sz.model.CityModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.CitySelectActivity;
import com.renrilin.sz.ui.common.UiUtil;

public class Item_City extends StFormItem {
	private static final long serialVersionUID = 1L;
	CityModel mCityModel;

	public Item_City(Activity activity) {
		mActivity = activity;
		init();
	}

	public void init() {
		name = mActivity.getResources().getString(R.string.city);
		view = mActivity.findViewById(R.id.linearLayout_airport_from);

		View itemView = drawFormItem_LTA(this);

		// No setClickable call is made here because Android's setOnClickListener makes the view
		// clickable itself.
		itemView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent intent = new Intent(mActivity,
						CitySelectActivity.class);
				UiUtil.startActivityForResult(mActivity,
						CitySelectActivity.class, intent,
						AirFormActivity.REQUEST_CODE_CITY);
			}
		});

		mCityModel = new CityModel();
		mCityModel.setCode(mActivity.getText(R.string.city_airport_from_id)
				.toString());
		mCityModel.setName(mActivity.getText(R.string.city_airport_from)
				.toString());
		setCityModel(mCityModel);
	}

	public void setCityModel(CityModel cityModel) {
		this.mCityModel = cityModel;

		// A null city clears both value and caption to empty strings, and getCityModel then
		// returns null.
		if (cityModel == null) {
			this.setValue("");
			this.setCaption("");
		} else {
			this.setValue(cityModel.getCode());
			this.setCaption(cityModel.getName());
		}
	}
	public CityModel getCityModel(){
		return mCityModel;
	}
}
