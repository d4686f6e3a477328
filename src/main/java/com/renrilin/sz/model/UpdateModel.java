/*
 * Holds the reply to getSoftwareUpdate: a result code and message like ResultModel, plus a url and
 * a version number.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class UpdateModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String resultValue;
	private String resultInfo;
	private String url;
	/**
	 * The version is a string, so ordering versions needs parsing; plain string comparison puts
	 * "10" before "9".
	 */
	private String versionNo;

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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
}
