/*
 * Shows a plain text screen. It reads optional "tips" and "title" extras from the intent, uses the
 * common_tips string when no title is given, sets the title through UiUtil.customeTitle and puts
 * the tips into textView_tips.
 */
package com.renrilin.sz.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.renrilin.sz.R;

public class TipsActivity extends Activity {

	public static final String Extra_TTITLE = "title";
	public static final String Extra_TIPS = "tips";
	String title = "";
	String tips = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must be called before setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips_activity);

		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_TIPS)) {
			tips = getIntent().getStringExtra(Extra_TIPS);
		}
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_TTITLE)) {
			title = getIntent().getStringExtra(Extra_TTITLE);
		}
		if ("".equals(title)) {
			title = getText(R.string.common_tips).toString();
		}
		UiUtil.customeTitle(this,title );

		TextView tv = (TextView) findViewById(R.id.textView_tips);
		tv.setText(tips + "");
	}

}
