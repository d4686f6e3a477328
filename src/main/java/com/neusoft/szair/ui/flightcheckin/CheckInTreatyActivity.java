/*
 * Shows the check-in terms: onCreate sets the treaty layout and title, then init registers the
 * activity with SzAirApplication and puts the CKI_PROTOCOL_INFO property from the word dictionary
 * into the Treaty_CheckIn view.
 */
package com.neusoft.szair.ui.flightcheckin;

import android.os.Bundle;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

public class CheckInTreatyActivity extends BaseActivity{
    /** 字典数据取得接口类 */
    private DicDataWordSelectCtrl mDicDataWordSelectCtrl;

	/** 条约说明内容 */
	private TextView Treaty_CheckIn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitleBar(R.layout.checkin_treatyactivity,
				getString(R.string.fc_treaty));
		
		init();

	}

	
	/**
	 * 初始化
	 */
	private void init(){
	    
	    SzAirApplication.getInstance().addActivity(this);
	    
		Treaty_CheckIn=(TextView)findViewById(R.id.Treaty_CheckIn);
		mDicDataWordSelectCtrl = DicDataWordSelectCtrl.getInstance();
		
		// If the dictionary has no CKI_PROTOCOL_INFO key, Properties.getProperty returns null and
		// the view shows no text.
		Treaty_CheckIn.setText(mDicDataWordSelectCtrl
				.getWordSelectProperties().getProperty(
						"CKI_PROTOCOL_INFO"));
		
	}
	
	/**
	 * onPause and onResume only call the superclass.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
