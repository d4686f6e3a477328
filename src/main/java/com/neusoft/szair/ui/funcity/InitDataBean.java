/*
 * Holds the init data a page receives, filled from Configs defaults. Gson turns field names into
 * JSON keys, so renaming a field changes the data the page sees.
 */
package com.neusoft.szair.ui.funcity;

/**
 * 页面getInitData取得的初始数据（由Gson转成JSON），默认值取自Configs
 */
public class InitDataBean {
	private boolean orderHome400 = Configs.ORDER_HOME400;
	private boolean orderHis = Configs.ORDER_HIS;
	private boolean order2Pay = Configs.ORDER_2PAY;
	private String orderFrom = Configs.ORDER_FROM;
	private String orderTo = Configs.ORDER_TO;
	private String sources = Configs.SOURCES;
	private String mobile;

	public InitDataBean(String mobile) {
		// A null or empty number falls back to Configs.MOBILE.
		this.mobile = mobile == null || mobile.length() == 0 ? Configs.MOBILE : mobile;
	}
}
