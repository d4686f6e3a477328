/*
 * Describes one airport as strings: the city id it belongs to, its name, its code and a pinyin
 * spelling. All are set and read as given.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Airport entry: city id, airport name, three-letter code and pinyin.
 */
public class AirPortModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String cityid;
	private String name;
	/**
	 * No length or case check is made, so any string the caller sets is kept.
	 */
	private String code;
	private String quanPin;

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getQuanPin() {
		return quanPin;
	}

	public void setQuanPin(String quanPin) {
		this.quanPin = quanPin;
	}
}
