/*
 * Serializable bean carrying two text fields, a cancel value and its accompanying info, each null
 * until set and stored without any checks.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class CancelOrderModel implements Serializable,StBaseType{
	 private static final long serialVersionUID = 1L;
	 private String cancelValue;
	 private String cancelInfo;
	public String getCancelValue() {
		return cancelValue;
	}
	public void setCancelValue(String cancelValue) {
		this.cancelValue = cancelValue;
	}
	public String getCancelInfo() {
		return cancelInfo;
	}
	public void setCancelInfo(String cancelInfo) {
		this.cancelInfo = cancelInfo;
	}
	 
}
