/*
 * Carries a seat reply as a success flag and a seat string. The flag is a primitive, so it is
 * false until set.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class ResultSeatModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private boolean success;
	private String seatStr;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getSeatStr() {
		return seatStr;
	}

	public void setSeatStr(String seatStr) {
		this.seatStr = seatStr;
	}
}
