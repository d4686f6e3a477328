/*
 * Base activity that removes the window title, so subclasses must call super.onCreate before
 * setContentView; onStart clears a first-start flag.
 */
package com.renrilin.sz.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class CommonActivity extends Activity{
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
	}
	private boolean isFirstStart=true;
	@Override
	protected void onStart() {
		super.onStart();
		if(isFirstStart){
			isFirstStart=false;
    	}
	}
}
