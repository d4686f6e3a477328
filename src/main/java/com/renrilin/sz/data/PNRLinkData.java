/*
 * Holds an order's contact as plain strings set by the caller. Only name and tel can be read back;
 * phone, logonName and memberID have setters only, so they leave the object only when its fields
 * are serialized.
 */
package com.renrilin.sz.data;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Contact of an order.
 */
public class PNRLinkData implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String name;
	private String tel;
	private String phone;
	private String logonName;
	private String memberID;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setLogonName(String logonName) {
		this.logonName = logonName;
	}

	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}
}
