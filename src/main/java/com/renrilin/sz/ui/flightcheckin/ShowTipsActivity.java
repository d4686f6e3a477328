/*
 * Shows a titled tips page with the text passed in the "tipstr" extra, or empty text when that
 * extra is absent.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.os.Bundle;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.widget.StLoadableActivity;

public class ShowTipsActivity extends StLoadableActivity {

	private String tipstr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_tips);
		UiUtil.customeTitle(this, "提示");
		tipstr = getIntent().getStringExtra("tipstr") != null ? getIntent().getStringExtra("tipstr")
				: "";
		((TextView) findViewById(R.id.tipContent)).setText(tipstr);
	}

}
