/*
 * Holds one contact person as strings: id, name, phone number and a default marker. isDefault is
 * text, not a boolean.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Contact person; isDefault "1" marks the default one.
 */
public class ContactUserInfoModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String userId;
	private String userName;
	private String phoneNo;
	/**
	 * Compare it as text, for example "1".equals(getIsDefault()); it is null when never set.
	 */
	private String isDefault;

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

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
