/*
 * Carries a service reply as a result code and a message, both strings, so callers compare the
 * code as text.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Reply code and its message.
 */
public class ResultModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String resultValue;
	private String resultInfo;

	public String getResultValue() {
		return resultValue;
	}

	public void setResultValue(String resultValue) {
		this.resultValue = resultValue;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}
}
