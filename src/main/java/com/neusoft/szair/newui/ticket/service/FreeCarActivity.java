/*
 * Shows the free_car layout and looks up its phone, address and luggage text views and its radio
 * buttons into fields. No listeners are attached here.
 */
package com.neusoft.szair.newui.ticket.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;

public class FreeCarActivity extends Activity{
	//手机号码
	private TextView phone_number;
	//接/送单选
	private RadioButton jie;
	private RadioButton song;
	//详细地址
	private TextView address;
	//性别单选
	private RadioButton male;
	private RadioButton female;
	//行李数量
	private TextView xinglishu;
	//是否同意协议
	private RadioButton read_radio;
	private RadioButton flight_checkin_sure;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, otherwise findViewById would return null and
		// every field would stay null.
		setContentView(R.layout.free_car);
		initView();
	}
	
	 private void initView() {
		// Registers with the application object, as the other screens in this package do.
		SzAirApplication.getInstance().addActivity(this);

		phone_number= (TextView) findViewById(R.id.phone_number);
		
		jie= (RadioButton) findViewById(R.id.jie);
		song= (RadioButton) findViewById(R.id.song);

		address= (TextView) findViewById(R.id.address);
		
		male = (RadioButton) findViewById(R.id.male);
		female = (RadioButton) findViewById(R.id.female);

		xinglishu = (TextView) findViewById(R.id.xinglishu);
		
		read_radio= (RadioButton) findViewById(R.id.read_radio);
		flight_checkin_sure= (RadioButton) findViewById(R.id.flight_checkin_sure);

	}

}
