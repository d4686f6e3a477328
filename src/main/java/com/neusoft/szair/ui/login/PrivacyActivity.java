/*
 * Displays the privacy protection text held in DicDataWordSelectCtrl's word properties under
 * REG_SECRET_PROTECT_PROTOCOL; the lifecycle overrides only call the superclass.
 */
package com.neusoft.szair.ui.login;

import android.os.Bundle;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

public class PrivacyActivity extends BaseActivity {
	private TextView privacy_protected;
	private DicDataWordSelectCtrl mDicDataWordSelectCtrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.privacy_protection, getString(R.string.protect_title));
		init();
	}

	private void init() {
		SzAirApplication.getInstance().addActivity(this);
		privacy_protected = (TextView) findViewById(R.id.privacy_protected);
		mDicDataWordSelectCtrl = DicDataWordSelectCtrl.getInstance();
		// The text is read once during onCreate, so later changes to the properties show only when
		// the screen is opened again.
		privacy_protected.setText(mDicDataWordSelectCtrl.getWordSelectProperties().getProperty("REG_SECRET_PROTECT_PROTOCOL"));
	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
