/*
 * Holds the signed-in member's profile as plain strings: id, name, password, card type and number,
 * phone, member number, email and passenger type. ServiceManager reads userId from it and sends an
 * empty id when no user object exists. No field is checked or normalised here, so values stay as
 * the reply or the caller set them.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * The signed-in member.
 */
public class UserDetailModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	/**
	 * Read by ServiceManager as the user id of the message check.
	 */
	private String userId;
	private String userName;
	private String userPwd;
	private String cardType;
	private String cardNo;
	private String phoneNo;
	/**
	 * Kept apart from userId; both are stored as given.
	 */
	private String memberNo;
	private String email;
	private String passengerType;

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

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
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

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getMemberNo() {
		return memberNo;
	}

	public void setMemberNo(String memberNo) {
		this.memberNo = memberNo;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}
}
