/*
 * Pairs a pay type id with its display name as two plain strings, set and read without checks.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class PayTypeModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String payTypeId;
	/**
	 * Null until set; the getter returns whatever string was stored.
	 */
	private String payTypeName;

	public String getPayTypeId() {
		return payTypeId;
	}

	public void setPayTypeId(String payTypeId) {
		this.payTypeId = payTypeId;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}
}
