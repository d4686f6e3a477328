/*
 * Carries one seat assignment for a ticket: seat number, ticket number, start and target codes, an
 * update count, a seat status and a mobile number, all as Strings. The accessors store and return
 * values unchanged, so updateCount is never incremented here, and no seat status rule is checked.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class OrderSeatInfoModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	
	 private String seatNo;	
	private String ticketNo;
	private String startCode;
	private String targetCode;
	/**
	 * A String, so any numeric comparison or increment needs parsing first.
	 */
	private String updateCount;
	
	private String seatStatus;
	private String mobile;
	public String getTicketNo() {
		return ticketNo;
	}


	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}


	public String getStartCode() {
		return startCode;
	}


	public void setStartCode(String startCode) {
		this.startCode = startCode;
	}


	public String getTargetCode() {
		return targetCode;
	}


	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}


	public String getUpdateCount() {
		return updateCount;
	}


	public void setUpdateCount(String updateCount) {
		this.updateCount = updateCount;
	}


	public String getSeatStatus() {
		return seatStatus;
	}


	public void setSeatStatus(String seatStatus) {
		this.seatStatus = seatStatus;
	}


	public String getSeatNo() {
		return seatNo;
	}


	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}


	public String getMobile() {
		return mobile;
	}


	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	

}
