/*
 * Serializable bean for one passenger's flight entry, the element type of FlightLandModel's list.
 * It carries the same seventeen fields as FlightLandModel's top level, without cardType, and each
 * getter returns exactly what its setter stored, or null if never set.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class FlightListInfoModule  implements Serializable,StBaseType{
	private static final long serialVersionUID = 1L;
	private String name;//旅客姓名
	private String identityCard;//旅客身份证号
	private String cardCount;//证件号
	/**
	 * Counts are held as text; callers must parse them before arithmetic, and a non-numeric value
	 * is stored without error.
	 */
	private String memberCode;//成人数量
	private String flightCount;//儿童数量
	/**
	 * id is a String, so trip-type codes are compared as text; "1" and " 1" count as different
	 * values.
	 */
	private String id;//航程类型 1为单程 0往返
	private String flightNumber;//起飞航班号
	/**
	 * City codes and city names are separate fields with no cross-check, so a code can be changed
	 * without its name following.
	 */
	private String startCityCode;//起飞地三字码
	private String startCity;//起飞地名称
	private String startAirport;//起飞地机场
	private String targetCityCode;//到达地三字码
	private String targetCity;//到达地名称
	private String targeAirport;//到达地机场
	/**
	 * Departure date and time are split over two text fields with no format enforced here;
	 * combining them into one moment is up to the reader.
	 */
	private String flightDate;//起飞日期
	private String startFlyTime;//起飞时间
	private String isPrintCard;//是否已经打印登机牌
	/**
	 * Accepts any text, including null, even though only two values are expected; checking for
	 * them is left to the reader.
	 */
	private String isReservationSeat;//是否接受预留舱位后续调剂 “是” | “否”
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIdentityCard() {
		return identityCard;
	}
	public void setIdentityCard(String identityCard) {
		this.identityCard = identityCard;
	}
	public String getCardCount() {
		return cardCount;
	}
	public void setCardCount(String cardCount) {
		this.cardCount = cardCount;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getFlightCount() {
		return flightCount;
	}
	public void setFlightCount(String flightCount) {
		this.flightCount = flightCount;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public String getStartCityCode() {
		return startCityCode;
	}
	public void setStartCityCode(String startCityCode) {
		this.startCityCode = startCityCode;
	}
	public String getStartCity() {
		return startCity;
	}
	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}
	public String getStartAirport() {
		return startAirport;
	}
	public void setStartAirport(String startAirport) {
		this.startAirport = startAirport;
	}
	public String getTargetCityCode() {
		return targetCityCode;
	}
	public void setTargetCityCode(String targetCityCode) {
		this.targetCityCode = targetCityCode;
	}
	public String getTargetCity() {
		return targetCity;
	}
	public void setTargetCity(String targetCity) {
		this.targetCity = targetCity;
	}
	public String getTargeAirport() {
		return targeAirport;
	}
	public void setTargeAirport(String targeAirport) {
		this.targeAirport = targeAirport;
	}
	public String getFlightDate() {
		return flightDate;
	}
	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}
	public String getStartFlyTime() {
		return startFlyTime;
	}
	public void setStartFlyTime(String startFlyTime) {
		this.startFlyTime = startFlyTime;
	}
	public String getIsPrintCard() {
		return isPrintCard;
	}
	public void setIsPrintCard(String isPrintCard) {
		this.isPrintCard = isPrintCard;
	}
	public String getIsReservationSeat() {
		return isReservationSeat;
	}
	public void setIsReservationSeat(String isReservationSeat) {
		this.isReservationSeat = isReservationSeat;
	}
}
