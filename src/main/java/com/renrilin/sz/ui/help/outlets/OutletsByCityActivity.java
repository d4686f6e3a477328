/*
 * Lets the user choose an airport city through a single form item, then lists the sell places
 * there. The superclass builds the form from getItemData, which supplies only the
 * FORMITEM_AIRPORT_FROM_OTHER_TWO item. When the form delivers a result, onResult fetches that
 * airport's sell places on a worker thread and starts OutletsByCityResultActivity with "SellPlace"
 * and "city" extras.
 */
package com.renrilin.sz.ui.help.outlets;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.SellPlaceModel;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.Item_AirPortFrom_Other_Two;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;

public class OutletsByCityActivity extends AirFormActivity{
	Handler h = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			
			}
		}
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_outlets_by_city_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.sellplace_by_city));

		super.ensureUI();

		// This inherited field is what onResult reads the chosen airport from. The baseType
		// argument passed to onResult is not used.
		mAirPortFrom_other_two = new Item_AirPortFrom_Other_Two(this);
	}

	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g = new Group<StItemObj>();
		StItemObj itemObj = super.getCommonItemObj(FORMITEM_AIRPORT_FROM_OTHER_TWO);
		g.add(itemObj);
		return g;
	}

	@Override
	protected void onResult(StBaseType baseType) {
		//进度框展示
		final ProgressDialog pd = new ProgressDialog(this);
		// The dialog is dismissed in the finally block, so it closes whether the fetch succeeds or
		// throws one of the caught exceptions.
		pd.show();
		new Thread(){
			@Override
			public void run() {
			try {
				// If no airport is selected, the NullPointerException here is caught below and no
				// result screen opens.
				Group<SellPlaceModel> g = GlobalApi.getInstance().getSellPlace(mAirPortFrom_other_two.getAirPortModel().getCode());
				Intent intent = new Intent(OutletsByCityActivity.this, OutletsByCityResultActivity.class);
				// The result screen reads this Group back with getSerializableExtra as a List of
				// SellPlaceModel.
				intent.putExtra("SellPlace", g);
				try {
					intent.putExtra("city", mAirPortFrom_other_two.getAirPortModel().getName());
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				
				UiUtil.startActivity(OutletsByCityActivity.this, OutletsByCityResultActivity.class, intent);
				
				
			} catch (ServiceException e1) {
				e1.printStackTrace();
			}  catch (NullPointerException e) {
				e.printStackTrace();
			}finally{
				pd.dismiss();
			}
			}
		}.start();
	}
}
