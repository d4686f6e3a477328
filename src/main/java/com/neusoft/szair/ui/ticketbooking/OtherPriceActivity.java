/*
 * Lists the remaining cabin classes of one flight, passed in through intent extras, in a ListView
 * backed by FlightCheckInfoAdapter. init keeps only classes with seats left. It then builds the
 * adapter for either a normal booking or a ticket date change, and the date-change case also
 * passes the passenger's change-date data.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.os.Bundle;
import android.widget.ListView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.newui.ChangeDatePersonInfo;

import java.util.ArrayList;

/************************* 其他舱位价格单独显示 ****************************/

public class OtherPriceActivity extends BaseActivity{
	
	private String mStartCity;
	private String mArriveCity;
	private ChangeDatePersonInfo changeDatePersonInfo;
	private ListView other_price_listview;
	private FlightCheckInfoAdapter mFlightCheckInfoAdapter;

	private ArrayList<classInfoVO> mShowClassInfoList = new ArrayList<classInfoVO>();
	
	private flightSearchResultVO mResponse;
	private boolean isChangeTicket;
	private flightInfoVO mFlightvo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mStartCity = getIntent().getStringExtra("start");
		mArriveCity = getIntent().getStringExtra("arrive");

		// The title joins the "start" and "arrive" extras with an em dash (U+2014).
		setTitleBar(R.layout.other_price_activity, new StringBuilder().append(
				mStartCity).append("\u2014").append(mArriveCity).toString());
		init();
	}

	private void init() {
		SzAirApplication.getInstance().addActivity(this);

		mResponse = (flightSearchResultVO) getIntent().getSerializableExtra("result");
		mFlightvo = (flightInfoVO) getIntent().getSerializableExtra("flightInfo");
		// The "other_price" extra must be present, as its size is read with no null check; a class
		// whose _STORGE is null is kept, because only the exact string "0" is dropped.
		ArrayList<classInfoVO> classInfoList =(ArrayList<classInfoVO>) getIntent().getSerializableExtra("other_price");
		// 只显示余座不为0的舱位
		for (int i = 0; i < classInfoList.size(); i++){
			if (!"0".equals(classInfoList.get(i)._STORGE)){
				mShowClassInfoList.add(classInfoList.get(i));
			}
			
		}
		// A missing extra gives false, which selects the normal booking adapter.
		isChangeTicket = getIntent().getBooleanExtra("is_change_ticket", false);
		
		if (!isChangeTicket){
			// Both constructors get mode 2 and the same filtered list; only the change-ticket path
			// adds the ChangeDatePersonInfo read from "changedate_info".
			mFlightCheckInfoAdapter = new FlightCheckInfoAdapter(this, 
					mShowClassInfoList,mFlightvo,mResponse,2);
		}else{
			changeDatePersonInfo = (ChangeDatePersonInfo) getIntent().getSerializableExtra("changedate_info");
			mFlightCheckInfoAdapter = new FlightCheckInfoAdapter(this,
					mShowClassInfoList,mFlightvo,mResponse,2,
					changeDatePersonInfo);
		}
		
		other_price_listview = (ListView) findViewById(R.id.other_price);
		other_price_listview.setAdapter(mFlightCheckInfoAdapter);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

}
