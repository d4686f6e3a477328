/*
 * Shows a passenger's name, ID type, ID number and contact phone, then loads that passenger's
 * flights at the chosen airport and lets the user pick one. onCreate reads the passenger, contact,
 * airport and command from the intent extras, then ensureUI draws the header rows from them, and
 * startThread begins the load. requestApi chooses the check-in or cancel-check-in call from mCmd.
 * onResult either shows an empty-result message or binds the flights to the list. Tapping a flight
 * opens CheckInActivity or CheckOutActivity with that flight.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.FlightLandModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.Item_CertType;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

public class SelectFlightActivity extends StLoadableActivity {
	/**
	 * Intent extra keys read in onCreate; Extra_CMD carries CMD_CHECKIN or CMD_CHECKOUT, which
	 * decides both the request sent and the screen opened when a flight is tapped.
	 */
	public static final String Extra_PASSENGER_OBJ = "passenger_obj";
	public static final String Extra_CONTACTPERSON_OBJ = "contactperson_obj";
	public static final String Extra_AIRPORT_OBJ = "airport_obj";
	public static final String CMD_CHECKIN = "cmd_checkin";
	public static final String CMD_CHECKOUT = "cmd_checkout";
	public static final String Extra_CMD = "cmd";

	PlaneUserInfoModel mPlaneUserInfoModel;
	ContactUserInfoModel mContactUserInfoModel;
	FlightLandModel mFlightLandModel = null;
	FlightCheckFlightItemAdapter adapter;
	AirPortModel mAirPort;
	ListView list;
	TextView result_txt;
	/**
	 * With the empty default, neither command matches: requestApi takes the printCardListForCKI
	 * branch, and a list tap opens nothing.
	 */
	String mCmd = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightcheck_selectplane_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.lab_checkin));
		// Each extra is read only when present, so a missing one leaves its field null (or mCmd
		// empty); ensureUI shows empty values for nulls, but requestApi needs mPlaneUserInfoModel
		// and mAirPort to be set.
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_PASSENGER_OBJ)) {
			mPlaneUserInfoModel = (PlaneUserInfoModel) getIntent()
					.getSerializableExtra(Extra_PASSENGER_OBJ);
		}
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_CONTACTPERSON_OBJ)) {
			mContactUserInfoModel = (ContactUserInfoModel) getIntent()
					.getSerializableExtra(Extra_CONTACTPERSON_OBJ);
		}
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_AIRPORT_OBJ)){
			mAirPort = (AirPortModel) getIntent().getSerializableExtra(Extra_AIRPORT_OBJ);
		}
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_CMD)){
			mCmd = getIntent().getStringExtra(Extra_CMD);
		}
		// list and result_txt are assigned in ensureUI and later used by onResult.
		ensureUI();
		startThread();//加载航线信息
	}

	protected void ensureUI()
	{
		// Builds four label/value rows (name, ID type, ID number, phone) with divider lines
		// between them; a null model gives an empty value.
		ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_container);
		list = (ListView) findViewById(R.id.list);
		result_txt = (TextView) findViewById(R.id.result_txt);
		View view = UiUtil.createLTRT(this, getText(R.string.ordermanagent_detail_passenger_name).toString(), mPlaneUserInfoModel==null?"":mPlaneUserInfoModel.getUserName());
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));
		
		// For card type "TN" the ID-type row shows the fixed text 电子客票号 (electronic ticket
		// number); for any other type, or no passenger, it uses Item_CertType.getText with the
		// card type or an empty string.
		String right="";
        if(mPlaneUserInfoModel != null && "TN".equals(mPlaneUserInfoModel.getCardType())){
        	right = "电子客票号";
        }
		 view = UiUtil.createLTRT(this, getText(R.string.checkin_passenger_identifytype_checkin).toString(), "".equals(right)?Item_CertType.getText(this, mPlaneUserInfoModel==null?"":mPlaneUserInfoModel.getCardType()):right);
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));
		
		view = UiUtil.createLTRT(this, getText(R.string.checkin_passenger_identify_num_checkin).toString(), mPlaneUserInfoModel==null?"":mPlaneUserInfoModel.getCardNo());
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));
		
		view = UiUtil.createLTRT(this, getText(R.string.ticketbooking_mobile_label).toString(), mContactUserInfoModel==null?"":mContactUserInfoModel.getPhoneNo());
		vg.addView(view);
	}

	@Override
	public StBaseType requestApi() throws Exception {
		FlightLandModel obj;
		// Both branches send the same five values: name, ID type from getIdentifyType, card number
		// with dashes removed (e.g. "123-456" becomes "123456"), airport code and airport name.
		// The same event id is logged to both Baidu and Umeng analytics. Any mCmd other than
		// CMD_CHECKIN uses printCardListForCKI.
		if(CMD_CHECKIN.equals(mCmd))
		{
			StatService.onEvent(this, "flightcheckin_1", "办理乘机-值机登录");
			MobclickAgent.onEvent(this, "flightcheckin_1", "办理乘机-值机登录");
			
			obj =  GlobalApi.getInstance().netBookReady(mPlaneUserInfoModel.getUserName(), 
					getIdentifyType(mPlaneUserInfoModel.getCardType()), mPlaneUserInfoModel.getCardNo().replace("-", ""), mAirPort.getCode(), mAirPort.getName());
		}
		else
		{
			StatService.onEvent(this, "flightcheckin_2", "办理乘机-取消值机登录");
			MobclickAgent.onEvent(this, "flightcheckin_2", "办理乘机-取消值机登录");

			obj =  GlobalApi.getInstance().printCardListForCKI(mPlaneUserInfoModel.getUserName(), 
					getIdentifyType(mPlaneUserInfoModel.getCardType()), mPlaneUserInfoModel.getCardNo().replace("-", ""), mAirPort.getCode(), mAirPort.getName());
		}
		return obj;
	}
	@Override
	protected void onResult(StBaseType baseType)
	{
		super.onResult(baseType);
		// A null result and a result whose flight list is null or empty both hide the list and
		// show 暂无航程信息 (no itinerary information).
		if(baseType==null)
		{
			result_txt.setVisibility(View.VISIBLE);
			list.setVisibility(View.GONE);
			result_txt.setText("暂无航程信息");
		}
		else
		{
			mFlightLandModel = (FlightLandModel) baseType;
			if(mFlightLandModel.getFlightListInfoModuleList()==null || mFlightLandModel.getFlightListInfoModuleList().size()==0)
			{
				result_txt.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
				result_txt.setText("暂无航程信息");
			}
			else
			{
				result_txt.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);
				
				// Each non-empty result attaches a new adapter and click listener, replacing any
				// earlier ones.
				adapter = new FlightCheckFlightItemAdapter(this,mFlightLandModel.getFlightListInfoModuleList());
				list.setAdapter(adapter);
				list.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						StatService.onEvent(SelectFlightActivity.this, "flightcheckin_3", "办理乘机-选择航线");
						MobclickAgent.onEvent(SelectFlightActivity.this, "flightcheckin_3", "办理乘机-选择航线");

						// The tapped flight is passed as flight_obj, along with the same passenger
						// and contact extras under keys equal to Extra_PASSENGER_OBJ and
						// Extra_CONTACTPERSON_OBJ; if mCmd is neither command, the tap only logs
						// the event.
						if (CMD_CHECKIN.equals(mCmd)) {
							
							Intent intent=new Intent(SelectFlightActivity.this,CheckInActivity.class);
							intent.putExtra("passenger_obj", mPlaneUserInfoModel);
							intent.putExtra("contactperson_obj", mContactUserInfoModel);
							intent.putExtra("flight_obj", adapter.getItem(position));
							UiUtil.startActivity(SelectFlightActivity.this, CheckInActivity.class, intent);

						} else if (CMD_CHECKOUT.equals(mCmd)) {
							Intent intent=new Intent(SelectFlightActivity.this,CheckOutActivity.class);
							intent.putExtra("passenger_obj", mPlaneUserInfoModel);
							intent.putExtra("contactperson_obj", mContactUserInfoModel);
							intent.putExtra("flight_obj", adapter.getItem(position));
							UiUtil.startActivity(SelectFlightActivity.this, CheckOutActivity.class, intent);
						}
		
					}
				});
			}
		}
	}

}
