/*
 * Serializable bean describing one city by id, code and name, all plain strings.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class CityModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	/**
	 * cityid, code and name are set separately; nothing here checks that they describe the same
	 * city.
	 */
	private String cityid;
	private String code;
	private String name;

	public String getCityid() {
		return cityid;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}
}
