/*
 * Error screen that inherits the title-less window from CommonActivity and shows a blank layout;
 * its constants name the intent key and values for a UI or service-data error.
 */
package com.renrilin.sz.ui.common;

import android.os.Bundle;

import com.renrilin.sz.R;

/**
 * 错误页
 * 
 */
public class ErrorActivity extends CommonActivity{
	/**
	 * 错误代码key
	 */
	public static final String KEY_ERROR_CODE="errorCodeKey";
	/**
	 * 界面错误
	 */
	public static final String VALUE_UI_ERROR="uiError";
	/**
	 * 服务端数据错误
	 */
	public static final String VALUE_SERVICE_ERROR="serviceError";
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank);
    }
}
