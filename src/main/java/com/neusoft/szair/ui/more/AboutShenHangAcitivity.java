/*
 * Shows the company introduction screen. After setting the title layout, init registers the
 * activity with SzAirApplication, finds the layout's views and fills context_tv with the
 * SZAIR_INFO entry from the DicDataWordSelectCtrl word-select properties.
 */
package com.neusoft.szair.ui.more;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.model.bannerpicconfig.bannerPicConfigInfoVO;
import com.neusoft.szair.model.newslist.noticeInfoListVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * “关于深航”主界面
 * 
 */
public class AboutShenHangAcitivity extends BaseActivity {
	RelativeLayout shenRelativeLayout;
	String jianjie;
	String xinwen;
	String threadID;
	ImageView imageView;
	private int picNo = 0;
	ImageView[] imageViews;
	DicDataWordSelectCtrl mDataWordSelectCtrl;
	LinearLayout shenhang_adv;
	TextView context_tv;
	ListView shenhang_listview;
	List<noticeInfoListVO> ndata = new ArrayList<noticeInfoListVO>();

	List<bannerPicConfigInfoVO> mList = new ArrayList<bannerPicConfigInfoVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设定标题
		setTitleBar(R.layout.about_shenhang_main,
				getString(R.string.about_shenzhen_air));
		init();
	}

	public void init() {
		// Registers this screen with the application object, as the notice screen does too.
		SzAirApplication.getInstance().addActivity(this);
		shenRelativeLayout = (RelativeLayout) findViewById(R.id.about_shenhang_rl);
		shenhang_adv = (LinearLayout) findViewById(R.id.botton);
		context_tv = (TextView) findViewById(R.id.context_tv);

		mDataWordSelectCtrl = DicDataWordSelectCtrl.getInstance();

		// 公司简介
		String introduce = UiUtil.ToDBC(mDataWordSelectCtrl
				.getWordSelectProperties().getProperty("SZAIR_INFO"));
		context_tv.setText(introduce);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
