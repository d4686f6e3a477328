/*
 * Carries one passenger of an order as strings: type, name, card type and number, card VIP number,
 * birthday and insurance. Name and card VIP number have setters only, so they leave the object
 * only when its fields are serialized.
 */
package com.renrilin.sz.data;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Passenger of an order.
 */
public class PNRPassengerData implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String passengerType;
	private String passengerName;
	private String cardType;
	private String cardNo;
	private String cardVIPNo;
	/**
	 * The birthday is free text, and no format is checked here.
	 */
	private String birthday;
	private String insurance;

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardVIPNo(String cardVIPNo) {
		this.cardVIPNo = cardVIPNo;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getInsurance() {
		return insurance;
	}

	public void setInsurance(String insurance) {
		this.insurance = insurance;
	}
}
