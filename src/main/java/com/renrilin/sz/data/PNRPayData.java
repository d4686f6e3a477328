/*
 * Carries only the pay type of an order; the field has a setter only and leaves the object through
 * serialization.
 */
package com.renrilin.sz.data;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class PNRPayData implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String payType;

	public void setPayType(String payType) {
		this.payType = payType;
	}
}
