/*
 * Holds the reply to submitOrder: an order number and a pay number, or a message, all as strings.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Reply to an order: order and pay numbers, or a message.
 */
public class SubmitOrderModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String orderNumber;
	private String payNumber;
	/**
	 * Callers tell the cases apart by which fields are set; this class enforces neither.
	 */
	private String msg;

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getPayNumber() {
		return payNumber;
	}

	public void setPayNumber(String payNumber) {
		this.payNumber = payNumber;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
