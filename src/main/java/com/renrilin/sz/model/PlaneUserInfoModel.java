/*
 * Holds a passenger kept by a member, together with string constants for passenger type, insurance
 * and card type. The booking and check-in card constants share the values "1" to "3" and differ
 * only in name. INSURANCE_PRICE is a fixed int of 20, unlike the string codes.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Passenger kept by a member.
 */
public class PlaneUserInfoModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	/**
	 * The type codes are strings, so compare getPassengerType() with equals, not ==.
	 */
	public static final String TYPE_ADULTS = "0";
	public static final String TYPE_CHILDREN = "1";
	/**
	 * These are the two string values meant for the insurance field.
	 */
	public static final String INSURANCE_NO = "0";
	public static final String INSURANCE_YES = "1";
	public static final int INSURANCE_PRICE = 20;
	// card types of booking and of check-in ("1".."3", check-in sends them as NI/PP/TN)
	public static final String ID_TYPE_IDCARD = "1";
	public static final String ID_TYPE_PASSPORT = "2";
	public static final String ID_TYPE_MARSHAL = "3";
	/**
	 * These equal the booking values, so a stored card type reads the same under either set of
	 * names.
	 */
	public static final String ID_TYPE_CHECK_IDCARD = "1";
	public static final String ID_TYPE_CHECK_PASSPORT = "2";
	public static final String ID_TYPE_CHECK_TN = "3";
	private String userId;
	private String userName;
	private String cardType;
	private String cardNo;
	private String memberNo;
	private String passengerType;
	/**
	 * Birthday of a child passenger as free text; its format is not checked here.
	 */
	private String childBirthday;
	/**
	 * A plain int, so it is 0 when never set.
	 */
	private int ischildToAudit;
	private String insurance;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public String getMemberNo() {
		return memberNo;
	}

	public void setMemberNo(String memberNo) {
		this.memberNo = memberNo;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	public String getChildBirthday() {
		return childBirthday;
	}

	public void setChildBirthday(String childBirthday) {
		this.childBirthday = childBirthday;
	}

	public int getIschildToAudit() {
		return ischildToAudit;
	}

	public void setIschildToAudit(int ischildToAudit) {
		this.ischildToAudit = ischildToAudit;
	}

	public String getInsurance() {
		return insurance;
	}

	public void setInsurance(String insurance) {
		this.insurance = insurance;
	}
}
