/*
 * Plain holder for three string values, a channel code, a sending account and an accepted account,
 * each set and read through its own getter and setter with no checks.
 */
package com.neusoft.szair.media;

public class Account {
	private String channelCode;
	private String sendAccount;
	private String acceptedAccount;
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getSendAccount() {
		return sendAccount;
	}
	public void setSendAccount(String sendAccount) {
		this.sendAccount = sendAccount;
	}
	public String getAcceptedAccount() {
		return acceptedAccount;
	}
	public void setAcceptedAccount(String acceptedAccount) {
		this.acceptedAccount = acceptedAccount;
	}
}
