/*
 * Serializable record of one flight segment in a booking: the requesting user and device, the
 * route by airport code and Chinese name, departure and arrival times, and a fare breakdown for
 * adult, child and infant tickets covering ticket price, seat class, discount, airport
 * construction fee and fuel charge. Every value is a string stored as given, so formats and units
 * are whatever the producer supplies, and any unset field reads as null.
 */
package com.renrilin.sz.data;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class PNRFlightData implements Serializable,StBaseType {
	private static final long serialVersionUID = 1L;
	/**
	 * These identify who requested the segment and from which device, and they travel with each
	 * segment rather than once per booking.
	 */
	private String userId; // 用户标识
	private String deviceID; // 设备ID
	private String deviceType; // 设备类型
	/**
	 * Flag-like values kept as strings; this class defines no allowed values for them.
	 */
	private String stop;
	private String food;
	private String isShare;
	/**
	 * Origin and destination are held twice, as a three-letter airport code here and as a display
	 * name in orgCityCN and dstCityCN, and whoever fills them must keep the two in step.
	 */
	private String orgCity; // 出发机场三字码 
	private String dstCity; // 到达机场三字码
	private String orgCityCN; //中文
	private String dstCityCN; //中文
	/**
	 * Departure date and time are separate strings, so combining or comparing them needs parsing
	 * by the caller.
	 */
	private String goDate; // 出发日期
	private String flightTime; // 出发时间
	private String flightNo; // 航班号
	/**
	 * Adult fare fields; the child and infant groups below repeat the pattern of price, seat,
	 * discount, construction fee and fuel, but only the adult group stores both before- and
	 * after-discount prices.
	 */
	private String adultPrice; // 成人票面价
	private String adultSeat; // 成人舱位
	private String adultAfterDiscount; // 成人折扣后价
	private String adultBeforeDiscount; // 成人折扣前价
	private String adultConstruct; // 成人机建
	private String adultOil; //成人燃油
	private String childPrice; // 儿童票面价
	private String childSeat; // 儿童舱位
	private String childDiscount; // 儿童折扣
	private String childConstruct; //  儿童机建
	private String childOil;//儿童燃油
	private String babyPrice; // 婴儿票面价
	private String babySeat; // 婴儿舱位
	private String babyDiscount; // 婴儿折扣
	private String babyConstruct; //  婴儿机建
	private String babyOil;//婴儿燃油
	/**
	 * Quote identifier from the pricing platform, kept with the segment it priced.
	 */
	private String priceID;//平台报价ID
	/**
	 * Arrival date and time mirror goDate and flightTime for the landing end of the segment.
	 */
	private String arriveFlightDate;
	private String arriveTime;
	/**
	 * Insurance cost is held per segment and, like the fares, is a string the caller must parse.
	 */
	private String insureCost; // 保险价格
	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return the deviceID
	 */
	public String getDeviceID() {
		return deviceID;
	}
	/**
	 * @param deviceID the deviceID to set
	 */
	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}
	/**
	 * @return the deviceType
	 */
	public String getDeviceType() {
		return deviceType;
	}
	/**
	 * @param deviceType the deviceType to set
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public String getStop() {
		return stop;
	}
	public void setStop(String stop) {
		this.stop = stop;
	}
	public String getFood() {
		return food;
	}
	public void setFood(String food) {
		this.food = food;
	}
	public String getIsShare() {
		return isShare;
	}
	public void setIsShare(String isShare) {
		this.isShare = isShare;
	}
	public String getOrgCity() {
		return orgCity;
	}
	public void setOrgCity(String orgCity) {
		this.orgCity = orgCity;
	}
	public String getDstCity() {
		return dstCity;
	}
	public void setDstCity(String dstCity) {
		this.dstCity = dstCity;
	}
	public String getGoDate() {
		return goDate;
	}
	public void setGoDate(String goDate) {
		this.goDate = goDate;
	}
	public String getFlightTime() {
		return flightTime;
	}
	public void setFlightTime(String flightTime) {
		this.flightTime = flightTime;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public String getAdultPrice() {
		return adultPrice;
	}
	public void setAdultPrice(String adultPrice) {
		this.adultPrice = adultPrice;
	}
	public String getAdultSeat() {
		return adultSeat;
	}
	public void setAdultSeat(String adultSeat) {
		this.adultSeat = adultSeat;
	}
	/**
	 * These accessors read and write adultAfterDiscount; no accessor bears that field's name, so
	 * bean-style mapping sees this value as adultDiscount.
	 */
	public String getAdultDiscount() {
		return adultAfterDiscount;
	}
	public void setAdultDiscount(String adultDiscount) {
		this.adultAfterDiscount = adultDiscount;
	}
	public String getAdultBeforeDiscount() {
		return adultBeforeDiscount;
	}
	public void setAdultBeforeDiscount(String adultBeforeDiscount) {
		this.adultBeforeDiscount = adultBeforeDiscount;
	}
	public String getAdultConstruct() {
		return adultConstruct;
	}
	public void setAdultConstruct(String adultConstruct) {
		this.adultConstruct = adultConstruct;
	}
	public String getAdultOil() {
		return adultOil;
	}
	public void setAdultOil(String adultOil) {
		this.adultOil = adultOil;
	}
	public String getChildPrice() {
		return childPrice;
	}
	public void setChildPrice(String childPrice) {
		this.childPrice = childPrice;
	}
	public String getChildSeat() {
		return childSeat;
	}
	public void setChildSeat(String childSeat) {
		this.childSeat = childSeat;
	}
	public String getChildDiscount() {
		return childDiscount;
	}
	public void setChildDiscount(String childDiscount) {
		this.childDiscount = childDiscount;
	}
	public String getChildConstruct() {
		return childConstruct;
	}
	public void setChildConstruct(String childConstruct) {
		this.childConstruct = childConstruct;
	}
	public String getChildOil() {
		return childOil;
	}
	public void setChildOil(String childOil) {
		this.childOil = childOil;
	}
	public String getBabyPrice() {
		return babyPrice;
	}
	public void setBabyPrice(String babyPrice) {
		this.babyPrice = babyPrice;
	}
	public String getBabySeat() {
		return babySeat;
	}
	public void setBabySeat(String babySeat) {
		this.babySeat = babySeat;
	}
	public String getBabyDiscount() {
		return babyDiscount;
	}
	public void setBabyDiscount(String babyDiscount) {
		this.babyDiscount = babyDiscount;
	}
	public String getBabyConstruct() {
		return babyConstruct;
	}
	public void setBabyConstruct(String babyConstruct) {
		this.babyConstruct = babyConstruct;
	}
	public String getBabyOil() {
		return babyOil;
	}
	public void setBabyOil(String babyOil) {
		this.babyOil = babyOil;
	}
	/**
	 * The Chinese display names get their accessors here, after the fare groups, though their
	 * fields sit beside the airport codes.
	 */
	public String getOrgCityCN() {
		return orgCityCN;
	}
	public void setOrgCityCN(String orgCityCN) {
		this.orgCityCN = orgCityCN;
	}
	public String getDstCityCN() {
		return dstCityCN;
	}
	public void setDstCityCN(String dstCityCN) {
		this.dstCityCN = dstCityCN;
	}
	public String getPriceID() {
		return priceID;
	}
	public void setPriceID(String priceID) {
		this.priceID = priceID;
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
	public String getInsureCost() {
		return insureCost;
	}
	public void setInsureCost(String insureCost) {
		this.insureCost = insureCost;
	}
}
