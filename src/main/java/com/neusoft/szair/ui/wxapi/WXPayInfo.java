/*
 * Holds the data for one WeChat payment in a single shared instance. init parses the server's JSON
 * for the signing fields and stores the order details the caller passes in. The getters return
 * those values later in the payment flow.
 */
package com.neusoft.szair.ui.wxapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 * 
 */
public class WXPayInfo {

	/**
	 * Lazily created by getInstance. Each init overwrites the previous payment's values.
	 */
	private static WXPayInfo instance = null;

	private String sign;

	private String timestamp;
	
	private String noncestr;
	
	private String prepayid;
	
	private String packageValue;
	
	private String partnerid;
	
	private String orderNum;
	
	private String orderPrice;
	
	private String startCity;
	
	private String arriveCity;
	
	private String mHctype;
	
	private String message;
	
	private String contactPhone;

	private WXPayInfo() {
	}

	public static WXPayInfo getInstance() {
		if (null == instance) {
			instance = new WXPayInfo();
		}
		return instance;
	}

	/**
	 * A missing key or malformed JSON raises JSONException, which is rethrown as a plain Exception
	 * with no message or cause. Fields are assigned in order, so a failure on a later key leaves
	 * the earlier JSON fields updated while the order fields keep their old values.
	 */
	public void init(String jsonStr, String orderNum, String orderPrice,String startCity, String arriveCity,String mHctype,String message,String contactPhone) throws Exception {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			sign = jsonObject.getString("sign");
			timestamp = jsonObject.getString("timestamp");
			noncestr = jsonObject.getString("noncestr");
			prepayid = jsonObject.getString("prepayid");
			// The JSON key "package" is stored as packageValue because package is a Java keyword.
			packageValue = jsonObject.getString("package");
			partnerid = jsonObject.getString("partnerid");

			this.orderNum = orderNum;
			this.orderPrice = orderPrice;
			this.startCity = startCity;
			this.arriveCity = arriveCity;
			this.mHctype = mHctype;
			this.message = message;
			this.contactPhone = contactPhone;
		} catch (JSONException e) {
			throw new Exception();
		}

	}

	public String getSign() {
		return sign;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public String getStartCity() {
		return startCity;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public String getmHctype() {
		return mHctype;
	}
	
	public String getMessage() {
		return message;
	}
	
	public String getContactPhone() {
		return contactPhone;
	}
	
}
