/*
 * Plain holder that Gson fills by reflection from the configuration JSON. It has only getters, so
 * values are fixed once parsed. Any key absent from the JSON leaves its field null, and lists are
 * null rather than empty in that case.
 */
package com.neusoft.szair.ui;

import java.util.List;

/**
 * 客户端配置（分享文案、活动链接、微信支付标签时段等），随应用发布于 assets/config.json，字段名与配置的键相同。
 */
public class ConfigData {

	/** 里程补登可选的航空公司 */
	public static class Airline {
		/**
		 * Filled from each entry's "text" key.
		 */
		private String text;

		public String getText() {
			return text;
		}
	}

	/**
	 * These are kept as raw strings. Any parsing or comparison happens in the callers.
	 */
	private String wx_start;
	private String wx_end;
	private String ylywswitch;
	private String ylywpic;
	private String ylywurl;
	private String tcljUrl;
	private String myddc;
	private String shareWx;
	private String sharePyq;
	private String shareWb;
	private String shareTxt;
	/**
	 * This is null, not empty, when the key is missing, so callers must check before iterating.
	 */
	private List<String> cityList;
	private List<String> classCodeList;
	private List<Airline> airlineList;

	public String getWx_start() {
		return wx_start;
	}

	public String getWx_end() {
		return wx_end;
	}

	public String getYlywswitch() {
		return ylywswitch;
	}

	public String getYlywpic() {
		return ylywpic;
	}

	public String getYlywurl() {
		return ylywurl;
	}

	public String getTcljUrl() {
		return tcljUrl;
	}

	public String getMyddc() {
		return myddc;
	}

	public String getShareWx() {
		return shareWx;
	}

	public String getSharePyq() {
		return sharePyq;
	}

	public String getShareWb() {
		return shareWb;
	}

	public String getShareTxt() {
		return shareTxt;
	}

	/** 热门城市三字码 */
	public List<String> getCityList() {
		return cityList;
	}

	public List<String> getClassCodeList() {
		return classCodeList;
	}

	public List<Airline> getAirlineList() {
		return airlineList;
	}
}
