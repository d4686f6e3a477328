/*
 * Shows an informational text and a button that opens a fixed web address. onCreate installs the
 * sinaweibo_activity layout under a title bar and registers the activity with SzAirApplication.
 * init then wires the views, so it must run after setTitleBar has set the content.
 */
package com.neusoft.szair.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;

/**
 * 新浪微博关注
 */
public class SinaWeiboActivity extends BaseActivity {

	private TextView sinaweibo_zhengwen;
	private Button sBtn;
	
	
	private Button headTitleBackButton_return = null;
	/** 初始化属性文件读取工具类 */
	DicDataWordSelectCtrl mDataWordSelectCtrl;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleBar(R.layout.sinaweibo_activity,
				getString(R.string.sinaweibo_title_tv));
	
		SzAirApplication.getInstance().addActivity(this);

		init();
	}

	private void init() {
		sinaweibo_zhengwen = (TextView) findViewById(R.id.sinaweibo_zhengwen);
		
		sBtn = (Button)findViewById(R.id.sinaweibo_btn);
		sBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The address travels in the "pay_url" extra of an explicit intent to
				// ZhaoHangPayemnt.
				Intent intent=new Intent();  
		        intent.putExtra("pay_url", "http://microblog.example/airline");  
		        intent.setClass(SinaWeiboActivity.this,ZhaoHangPayemnt.class); 
		        SinaWeiboActivity.this.startActivity(intent); 
			}
		});
		/** 初始化属性文件读取工具类 */
		mDataWordSelectCtrl = DicDataWordSelectCtrl.getInstance();
		

		// Body text is the SZAIR_INFO entry of the word-select properties; if the key is absent,
		// getProperty returns null.
		sinaweibo_zhengwen.setText(mDataWordSelectCtrl.getWordSelectProperties().getProperty("SZAIR_INFO"));

	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}
}
