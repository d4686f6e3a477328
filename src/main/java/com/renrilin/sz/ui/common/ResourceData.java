/*
 * Process-wide holder of the signed-in user's id, name, password and mobile number, reached
 * through one instance; callers share it by setting fields on sign-in and reading only the id
 * back.
 */
package com.renrilin.sz.ui.common;

/**
 * The signed-in user of this process; an empty user id means nobody is signed in.
 */
public class ResourceData {
	/**
	 * Created when the class loads, so getInstance never returns null; every field starts null
	 * until set.
	 */
	private static ResourceData instance = new ResourceData();
	private String userID;
	private String name;
	private String password;
	private String mobileNumber;

	public static ResourceData getInstance() {
		return instance;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
}
