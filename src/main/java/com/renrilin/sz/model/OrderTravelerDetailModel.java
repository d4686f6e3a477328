/*
 * Holds one traveller of an order: name, type, birthday, certificate type and code, an id, and
 * three charges made for him: airport cost, oil cost and insurance price. Every value is a string,
 * so the caller must parse them before adding them up.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Traveller of an order with the costs charged for him.
 */
public class OrderTravelerDetailModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String travelerName;
	private String travelerType;
	private String birthday;
	/**
	 * Example: airport "50" and oil "110" must be parsed before they can be summed to 160; a null
	 * or non-numeric value makes the parse throw.
	 */
	private String airportCost;
	private String oilCost;
	/**
	 * The getter and setter use this exact spelling, so mapping by field or property name must use
	 * it too.
	 */
	private String insurancePrcie;
	private String certificateCode;
	private String certificateType;
	/**
	 * Id of this traveller record; the model sets no rule on its format.
	 */
	private String id;

	public String getTravelerName() {
		return travelerName;
	}

	public void setTravelerName(String travelerName) {
		this.travelerName = travelerName;
	}

	public String getTravelerType() {
		return travelerType;
	}

	public void setTravelerType(String travelerType) {
		this.travelerType = travelerType;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAirportCost() {
		return airportCost;
	}

	public void setAirportCost(String airportCost) {
		this.airportCost = airportCost;
	}

	public String getOilCost() {
		return oilCost;
	}

	public void setOilCost(String oilCost) {
		this.oilCost = oilCost;
	}

	public String getInsurancePrcie() {
		return insurancePrcie;
	}

	public void setInsurancePrcie(String insurancePrcie) {
		this.insurancePrcie = insurancePrcie;
	}

	public String getCertificateCode() {
		return certificateCode;
	}

	public void setCertificateCode(String certificateCode) {
		this.certificateCode = certificateCode;
	}

	public String getCertificateType() {
		return certificateType;
	}

	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
