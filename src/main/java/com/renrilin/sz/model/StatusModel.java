/*
 * Carries a flight search response: trip type, outbound and return result counts, lowest outbound
 * price, adult and child taxes, airport fee, departure and arrival airport codes and names, an
 * error message and the legs found. All scalar values are Strings stored as received, so counts
 * and amounts need parsing before arithmetic. Each StatusDetailModel in statusDetailList holds its
 * own fare classes. errorMsg sits alongside the data, and setting it clears none of the other
 * fields.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;
import java.util.List;

//航班信息
public class StatusModel implements Serializable, StBaseType {

	private static final long serialVersionUID = 1L;
	//错误信息
	private String errorMsg;
	//单程 往返类型
	private String flightType;
	//去程航班记录数
	private String flightCount;
	//返程航班记录数
	private String flightBackCount;
	//去程最低价格
	private String flightPrice;
	//成人机票燃油费（RMB）
	private String adultTax;
	//儿童机票燃油费（RMB）
	private String childTax;
	//机场建设费（RMB）
	private String airportCost;
	//出发城市的机场三字码
	private String startCityCode;
	//出发城市的机场名
	private String startCityName;
	//出发城市的机场简称
	private String startCityAirport;
	//到达城市的机场三字码
	private String targetCityCode;
	//到达城市的机场名
	private String targetCityName;
	//到达城市的机场简称
	private String targetCityAirport;
	//航程列表(可能是往程,也可能是返程)
	private List<StatusDetailModel> statusDetailList;
	public String getFlightType() {
		return flightType;
	}
	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}
	/**
	 * The counts are text and are not checked against the size of statusDetailList.
	 */
	public String getFlightCount() {
		return flightCount;
	}
	public void setFlightCount(String flightCount) {
		this.flightCount = flightCount;
	}
	public String getFlightBackCount() {
		return flightBackCount;
	}
	public void setFlightBackCount(String flightBackCount) {
		this.flightBackCount = flightBackCount;
	}
	public String getFlightPrice() {
		return flightPrice;
	}
	public void setFlightPrice(String flightPrice) {
		this.flightPrice = flightPrice;
	}
	/**
	 * Taxes and the airport fee are held apart from the fares in the seat models; no method here
	 * adds them to a fare.
	 */
	public String getAdultTax() {
		return adultTax;
	}
	public void setAdultTax(String adultTax) {
		this.adultTax = adultTax;
	}
	public String getChildTax() {
		return childTax;
	}
	public void setChildTax(String childTax) {
		this.childTax = childTax;
	}
	public String getAirportCost() {
		return airportCost;
	}
	public void setAirportCost(String airportCost) {
		this.airportCost = airportCost;
	}
	public String getStartCityCode() {
		return startCityCode;
	}
	public void setStartCityCode(String startCityCode) {
		this.startCityCode = startCityCode;
	}
	public String getStartCityName() {
		return startCityName;
	}
	public void setStartCityName(String startCityName) {
		this.startCityName = startCityName;
	}
	public String getStartCityAirport() {
		return startCityAirport;
	}
	public void setStartCityAirport(String startCityAirport) {
		this.startCityAirport = startCityAirport;
	}
	public String getTargetCityCode() {
		return targetCityCode;
	}
	public void setTargetCityCode(String targetCityCode) {
		this.targetCityCode = targetCityCode;
	}
	public String getTargetCityName() {
		return targetCityName;
	}
	public void setTargetCityName(String targetCityName) {
		this.targetCityName = targetCityName;
	}
	public String getTargetCityAirport() {
		return targetCityAirport;
	}
	public void setTargetCityAirport(String targetCityAirport) {
		this.targetCityAirport = targetCityAirport;
	}
	public List<StatusDetailModel> getStatusDetailList() {
		return statusDetailList;
	}
	/**
	 * Stores the caller's list reference without copying, so both sides see the same list.
	 */
	public void setStatusDetailList(List<StatusDetailModel> statusDetailList) {
		this.statusDetailList = statusDetailList;
	}
	/**
	 * A static accessor that returns the serialization version constant; it has no link to
	 * instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	
}
