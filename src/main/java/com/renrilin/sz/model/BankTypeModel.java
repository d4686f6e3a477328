/*
 * Describes a bank offered for payment with its id, display name and a pay type string, all held
 * as plain strings.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Bank that can be chosen for paying, with its pay type.
 */
public class BankTypeModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String bankId;
	private String bankName;
	/**
	 * Stored as given; the values it can take come from whoever fills the object.
	 */
	private String bankPayType;

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankPayType() {
		return bankPayType;
	}

	public void setBankPayType(String bankPayType) {
		this.bankPayType = bankPayType;
	}
}
