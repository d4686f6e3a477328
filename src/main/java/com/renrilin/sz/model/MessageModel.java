/*
 * Holds one message-centre entry: its id, its text and the total page count repeated on every
 * entry.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Message-centre entry; every entry of a page carries the page total.
 */
public class MessageModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	/**
	 * ServiceManager compares this id with the last one it posted, and a null id is never posted.
	 */
	private String msgid;
	private String msg;
	/**
	 * Any entry of a page gives the page total; it is boxed, so it may be null.
	 */
	private Integer pageToatal;

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Integer getPageToatal() {
		return pageToatal;
	}

	public void setPageToatal(Integer pageToatal) {
		this.pageToatal = pageToatal;
	}
}
