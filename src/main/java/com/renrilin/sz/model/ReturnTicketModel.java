/*
 * Carries the reply to a ticket return as a value and a message, both strings;
 * ServiceCtrl2.returnTicket casts its parsed result to this type.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class ReturnTicketModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String returnValue;
	private String returnInfo;

	public String getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	public String getReturnInfo() {
		return returnInfo;
	}

	public void setReturnInfo(String returnInfo) {
		this.returnInfo = returnInfo;
	}
}
