/*
 * Shows a screen that only inflates the blank layout, on top of CommonActivity's setup.
 */
package com.renrilin.sz.ui.login;

import android.os.Bundle;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.CommonActivity;

public class InfoActivity  extends CommonActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.blank);
	}
}
