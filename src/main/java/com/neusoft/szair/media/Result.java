/*
 * Holds a result code, a tenant code and a result message as strings, each with a plain getter and
 * setter. Gson fills instances from a JSON response.
 */
package com.neusoft.szair.media;

public class Result {
	private String resultCode;
	private String tenantCode;
	private String resultMsg;
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
