/*
 * Plain serializable bean for one bargain-price entry: ten String fields with matching getters and
 * setters, no validation or derived values, and every field null until its setter runs.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * 砍价返回对象
 */
public class BargainModel implements Serializable,StBaseType{
	private static final long serialVersionUID = 1L;
	 private String targetCity;//到达城市
	 private String cityCodeDouble;
	 private String startFlyTime;
	 private String flightNumber;
	 /**
	  * Seat count, price, discount and renew time are stored as text exactly as given, so any
	  * comparison or arithmetic needs the caller to parse them first, and a blank or non-numeric
	  * value is accepted here without complaint.
	  */
	 private String seatCount;
	 private String bargainPrice;
	 private String renewTime;
	 private String discount;
	 /**
	  * goCode and targetCode are independent of targetCity and cityCodeDouble; nothing here keeps
	  * the codes and names in step.
	  */
	 private String goCode;
	 private String targetCode;
	public String getTargetCity() {
		return targetCity;
	}
	public void setTargetCity(String targetCity) {
		this.targetCity = targetCity;
	}
	public String getCityCodeDouble() {
		return cityCodeDouble;
	}
	public void setCityCodeDouble(String cityCodeDouble) {
		this.cityCodeDouble = cityCodeDouble;
	}
	public String getStartFlyTime() {
		return startFlyTime;
	}
	public void setStartFlyTime(String startFlyTime) {
		this.startFlyTime = startFlyTime;
	}
	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public String getSeatCount() {
		return seatCount;
	}
	public void setSeatCount(String seatCount) {
		this.seatCount = seatCount;
	}
	public String getBargainPrice() {
		return bargainPrice;
	}
	public void setBargainPrice(String bargainPrice) {
		this.bargainPrice = bargainPrice;
	}
	public String getRenewTime() {
		return renewTime;
	}
	public void setRenewTime(String renewTime) {
		this.renewTime = renewTime;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getGoCode() {
		return goCode;
	}
	public void setGoCode(String goCode) {
		this.goCode = goCode;
	}
	public String getTargetCode() {
		return targetCode;
	}
	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}
	
	 

}
