/*
 * Describes one flight leg in a search result: code-share carrier, flight number, departure and
 * arrival dates and times, meal, aircraft and stop flags, and the fare classes offered. Departure
 * and arrival are each split into date and time strings, and nothing here parses them or checks
 * their order. The StatusSeatDetailModel list holds each fare class, and defaultSeat marks the
 * class to show first. lowPrice and saveMoney are set from outside, since no method here derives
 * them from the list.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;
import java.util.List;

//航程
public class StatusDetailModel implements Serializable, StBaseType {

	private static final long serialVersionUID = 1L;
	//航空公司共享代码
	private String shareCode;
	//航空公司共享名称
			private String shareName;
	//航班号
						private String flightNumber;
	//是否共享航班
						private String isShareFlight;
//			出发机场三字码
						private String startCityCode1;
//			出发日期
						private String startflightDate;
//			出发时间
						private String startflyTime;
//			到达日期
						private String arriveFlightDate;
//			到达时间
						private String arriveTime;
//			是否有餐食
						private String isFood;
//			机型
						private String airplaneType;
//			是否经停
						private String isStop;
	//航班类型信息
	private List<StatusSeatDetailModel> statusSeatDetailList;
	/**
	 * Kept as text like the other prices, unlike saveMoney below.
	 */
	private String lowPrice;//最低价格
	/**
	 * An int that stays 0 until set, so 0 cannot distinguish "no saving" from "never set".
	 */
	private int saveMoney;//节省费用
    /**
     * Any seat object can be set; nothing checks that it is one of the entries in
     * statusSeatDetailList.
     */
    private	StatusSeatDetailModel defaultSeat;//默认折扣舱
	public String getShareCode() {
		return shareCode;
	}
	public void setShareCode(String shareCode) {
		this.shareCode = shareCode;
	}
	public String getShareName() {
		return shareName;
	}
	public void setShareName(String shareName) {
		this.shareName = shareName;
	}
	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public String getIsShareFlight() {
		return isShareFlight;
	}
	public void setIsShareFlight(String isShareFlight) {
		this.isShareFlight = isShareFlight;
	}
	public String getStartCityCode1() {
		return startCityCode1;
	}
	public void setStartCityCode1(String startCityCode1) {
		this.startCityCode1 = startCityCode1;
	}
	public String getStartflightDate() {
		return startflightDate;
	}
	public void setStartflightDate(String startflightDate) {
		this.startflightDate = startflightDate;
	}
	public String getStartflyTime() {
		return startflyTime;
	}
	public void setStartflyTime(String startflyTime) {
		this.startflyTime = startflyTime;
	}
	public String getArriveFlightDate() {
		return arriveFlightDate;
	}
	public void setArriveFlightDate(String arriveFlightDate) {
		this.arriveFlightDate = arriveFlightDate;
	}
	public String getArriveTime() {
		return arriveTime;
	}
	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}
	public String getIsFood() {
		return isFood;
	}
	public void setIsFood(String isFood) {
		this.isFood = isFood;
	}
	public String getAirplaneType() {
		return airplaneType;
	}
	public void setAirplaneType(String airplaneType) {
		this.airplaneType = airplaneType;
	}
	public String getIsStop() {
		return isStop;
	}
	public void setIsStop(String isStop) {
		this.isStop = isStop;
	}
	public List<StatusSeatDetailModel> getStatusSeatDetailList() {
		return statusSeatDetailList;
	}
	/**
	 * Keeps the caller's list rather than copying it, so later changes to that list show through
	 * this object.
	 */
	public void setStatusSeatDetailList(
			List<StatusSeatDetailModel> statusSeatDetailList) {
		this.statusSeatDetailList = statusSeatDetailList;
	}
	public void setLowPrice(String lowPrice){
		this.lowPrice = lowPrice;
	}
	public String getLowPrice(){
		return this.lowPrice;
	}
	public int getSaveMoney() {
		return saveMoney;
	}
	public void setSaveMoney(int saveMoney) {
		this.saveMoney = saveMoney;
	}
	public StatusSeatDetailModel getDefaultSeat() {
		return defaultSeat;
	}
	public void setDefaultSeat(StatusSeatDetailModel obj) {
		 this.defaultSeat=obj;
	}
	


}
