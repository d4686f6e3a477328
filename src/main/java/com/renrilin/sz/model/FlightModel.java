/*
 * Serializable bean for one flight's schedule and live status, plus whether it is being followed.
 * Every value is a String stored without parsing, so times, states and status codes are compared
 * as text by whoever reads them. Static label strings sit alongside the fields, but no method here
 * reads them or maps codes to labels.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class FlightModel implements Serializable,StBaseType{
	private static final long serialVersionUID = 1L;
	/**
	 * 航班号
	 */
	private String flightNumber;
	/**
	 * 起飞地
	 */
	private String startCity;
	/**
	 * 目的地
	 */
	private String targetCity;
	/**
	 * 计划起飞时间
	 */
	private String planFly;
	/**
	 * 计划到达时间
	 */
	private String planArrival;
	/**
	 * 实际起飞时间
	 */
	private String actualFly;
	/**
	 * 实际到达时间
	 */
	private String realArrival;
	/**
	 * 登机口
	 */
	private String boardingGate;
	/**
	 * 转盘
	 */
	private String carousel;
	/**
	 * 延误原因
	 */
	private String delayReason;
	/**
	 * 实际状态
	 */
	private String realState;
	/**
	 * 航班起飞时区状态： 1-准点、备降地、延误、航班取消。
	 */
	private String startState;
	/**
	 * 预计起飞时间
	 */
	private String startTime;
	/**
	 * 航班到达时区状态： 1-准点、备降地、延误、航班取消。
	 */
	private String endState;
	/**
	 * 航班到达预计时间
	 */
	private String endTime;
	/**
	 * 起飞日期
	 */
	private String airDate;
	/**
	 * 计划起飞时间
	 */
	private String planStartTime;
	/**
	 * 计划到达时间
	 */
	private String planEndTime;
	
	/**
	 *航班状态 0正常；1取消；2延误
	 */
	private String concernType;
	
	/**
	 * isConcern is an ordinary field with no link to the constants below; setting it to
	 * CONCERN_YES, CONCERN_NO or any other text is up to the caller.
	 */
	private String isConcern;//是否已经关注
	/**
	 * These label constants are public static but not final, so an assignment anywhere changes the
	 * value seen through every reference in the process.
	 */
	public static String CONCERN_YES="已关注";
	public static String CONCERN_NO="未关注";
	
	/**
	 * Public as well as wrapped by a getter and setter, so it can be written directly, bypassing
	 * setCanConcern; its content is plain text with no fixed values here.
	 */
	public String canConcern;//判断是否需要加上“航班当前状态，赶快行动吧。”
	
	/**
	 * The three labels follow the order of concernType's documented codes, so code n pairs with
	 * STATIS_(n+1), e.g. "2" with STATIS_3; this class performs no such lookup itself.
	 */
	public static String STATIS_1="正常";
	public static String STATIS_2="取消";
	public static String STATIS_3="延误";
	public String getCanConcern() {
		return canConcern;
	}
	public void setCanConcern(String canConcern) {
		this.canConcern = canConcern;
	}
	public String getIsConcern() {
		return isConcern;
	}
	public void setIsConcern(String isConcern) {
		this.isConcern = isConcern;
	}
	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public String getStartCity() {
		return startCity;
	}
	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}
	public String getTargetCity() {
		return targetCity;
	}
	public void setTargetCity(String targetCity) {
		this.targetCity = targetCity;
	}
	public String getPlanFly() {
		return planFly;
	}
	public void setPlanFly(String planFly) {
		this.planFly = planFly;
	}
	public String getPlanArrival() {
		return planArrival;
	}
	public void setPlanArrival(String planArrival) {
		this.planArrival = planArrival;
	}
	public String getActualFly() {
		return actualFly;
	}
	public void setActualFly(String actualFly) {
		this.actualFly = actualFly;
	}
	public String getRealArrival() {
		return realArrival;
	}
	public void setRealArrival(String realArrival) {
		this.realArrival = realArrival;
	}
	
	public String getRealState() {
		return realState;
	}
	public void setRealState(String realState) {
		this.realState = realState;
	}
	/**
	 * startState and endState hold text codes independent of concernType; nothing here derives one
	 * from another.
	 */
	public String getStartState() {
		return startState;
	}
	public void setStartState(String startState) {
		this.startState = startState;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndState() {
		return endState;
	}
	public void setEndState(String endState) {
		this.endState = endState;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	/**
	 * planStartTime and planEndTime are separate from planFly and planArrival, though both pairs
	 * are documented as planned times; setting one pair never updates the other.
	 */
	public String getPlanStartTime() {
		return planStartTime;
	}
	public void setPlanStartTime(String planStartTime) {
		this.planStartTime = planStartTime;
	}
	public String getPlanEndTime() {
		return planEndTime;
	}
	public void setPlanEndTime(String planEndTime) {
		this.planEndTime = planEndTime;
	}
	
	public String getDelayReason() {
		return delayReason;
	}
	public void setDelayReason(String delayReason) {
		this.delayReason = delayReason;
	}
	public String getBoardingGate() {
		return boardingGate;
	}
	public void setBoardingGate(String boardingGate) {
		this.boardingGate = boardingGate;
	}
	public String getCarousel() {
		return carousel;
	}
	public void setCarousel(String carousel) {
		this.carousel = carousel;
	}
	
	public String getConcernType() {
		return concernType;
	}
	public void setConcernType(String concernType) {
		this.concernType = concernType;
	}
	public String getAirDate() {
		return airDate;
	}
	public void setAirDate(String airDate) {
		this.airDate = airDate;
	}
	
	
}
