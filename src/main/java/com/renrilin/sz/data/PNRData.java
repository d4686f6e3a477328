/*
 * Top-level booking request that bundles base settings, payment parameters, flight segments,
 * passengers and contact details, plus an add-on flagged by isKey and priced by keyPrice, into one
 * Serializable object graph.
 */
package com.renrilin.sz.data;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;
import java.util.List;

public class PNRData  implements Serializable,StBaseType{
	private static final long serialVersionUID = 1L;
	/**
	 * keyPrice is an int, unlike the string prices in PNRBaseData and PNRFlightData, and nothing
	 * here ties a nonzero price to isKey being set.
	 */
	private int keyPrice; //护航金额
	private boolean isKey; //是否购买护航
	private PNRBaseData pnrBaseData;	
	private PNRPayData pnrPayData; // 订单定额支付参数
	/**
	 * Serializing this object also writes every referenced list and object, so each element type
	 * and the runtime List class must be serializable or writing fails.
	 */
	private List<PNRFlightData> pnrFlightDataList;
	private List<PNRPassengerData> pnrPassengerDataList;
	private PNRLinkData pnrLinkData; // 联系人 
	private String other; // 预留项

	public PNRBaseData getPnrBaseData() {
		return pnrBaseData;
	}
	public void setPnrBaseData(PNRBaseData pnrBaseData) {
		this.pnrBaseData = pnrBaseData;
	}
	public List<PNRFlightData> getPnrFlightDataList() {
		return pnrFlightDataList;
	}
	public void setPnrFlightDataList(List<PNRFlightData> pnrFlightDataList) {
		this.pnrFlightDataList = pnrFlightDataList;
	}
	public List<PNRPassengerData> getPnrPassengerDataList() {
		return pnrPassengerDataList;
	}
	public void setPnrPassengerDataList(List<PNRPassengerData> pnrPassengerDataList) {
		this.pnrPassengerDataList = pnrPassengerDataList;
	}
	public PNRPayData getPnrPayData() {
		return pnrPayData;
	}
	public void setPnrPayData(PNRPayData pnrPayData) {
		this.pnrPayData = pnrPayData;
	}
	public PNRLinkData getPnrLinkData() {
		return pnrLinkData;
	}
	public void setPnrLinkData(PNRLinkData pnrLinkData) {
		this.pnrLinkData = pnrLinkData;
	}
	public String getOther() {
		return other;
	}
	public void setOther(String other) {
		this.other = other;
	}
	/**
	 * The boolean field isKey is exposed as isKey() and setKey(), which bean-style tools read as a
	 * property named key.
	 */
	public boolean isKey() {
		return isKey;
	}
	public void setKey(boolean isKey) {
		this.isKey = isKey;
	}
	public int getKeyPrice() {
		return keyPrice;
	}
	public void setKeyPrice(int keyPrice) {
		this.keyPrice = keyPrice;
	}	
}
