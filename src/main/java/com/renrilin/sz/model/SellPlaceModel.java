/*
 * Holds a sales outlet: phone, fax, name, address and its position as longitude and latitude.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Sales outlet with its position.
 */
public class SellPlaceModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	/**
	 * Phone and fax are text, so leading zeros and separators are kept as given.
	 */
	private String tel;
	private String fax;
	private String name;
	private String address;
	/**
	 * A boxed Float, so a missing position stays null; float x = getLongitude() throws
	 * NullPointerException when it is null.
	 */
	private Float longitude;
	private Float latitude;

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Float getLongitude() {
		return longitude;
	}

	public void setLongitude(Float longitude) {
		this.longitude = longitude;
	}

	public Float getLatitude() {
		return latitude;
	}

	public void setLatitude(Float latitude) {
		this.latitude = latitude;
	}
}
