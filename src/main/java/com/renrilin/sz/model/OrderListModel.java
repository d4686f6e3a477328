/*
 * Represents one row of an order list and turns its raw payment and ticketing codes into Chinese
 * status labels. The setters receive the codes, and getPayStatusTitle and getTicketPayStatusTitle
 * use them to index the two static label arrays. Both title methods can rewrite the stored code as
 * a side effect, so reading a title may change what getPayStatus or getTicketPayStatus returns
 * afterwards.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

//航班订单结果
public class OrderListModel implements Serializable, StBaseType {
	/**
	 * Indexed by the numeric pay code, so only indexes 0 and 1 exist.
	 */
	static String[] payStatusTitle = { "未支付", "已支付" };
	/**
	 * Eight entries so that index 7 exists; getTicketPayStatusTitle only ever reads indexes 0, 1
	 * and 7.
	 */
	static String[] ticketPayStatusTitle = { "未出票", "已出票", "已取消", "已取消",
			"已取消", "已取消", "已取消", "已取消" };
	private static final long serialVersionUID = 1L;
	private String orderNumber;
	private String startFlyTime;// 飞行日期
	private String backFlyTime;// 返程时间
	private String startCityCode;// 出发城市机场三字
	private String targetCityCode;// 到达城市机场三字
	private String startCity;// 出发城市名
	private String targetCity;// 到达城市名
	private String payStatus; // 0为未支付；1为已支付；
	private String ticketPayStatus; // 未出票0；已出票1；已取消7
	private String orderTime;// 下单时间
	private String totalPrice;// 总金额
	private String flightType;// 航班类型

	public OrderListModel() {
		super();
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getStartFlyTime() {
		return startFlyTime;
	}

	public void setStartFlyTime(String startFlyTime) {
		this.startFlyTime = startFlyTime;
	}

	public String getBackFlyTime() {
		return backFlyTime;
	}

	public void setBackFlyTime(String backFlyTime) {
		this.backFlyTime = backFlyTime;
	}

	public String getStartCityCode() {
		return startCityCode;
	}

	public void setStartCityCode(String startCityCode) {
		this.startCityCode = startCityCode;
	}

	public String getTargetCityCode() {
		return targetCityCode;
	}

	public void setTargetCityCode(String targetCityCode) {
		this.targetCityCode = targetCityCode;
	}

	public String getStartCity() {
		return startCity;
	}

	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}

	public String getTargetCity() {
		return targetCity;
	}

	public void setTargetCity(String targetCity) {
		this.targetCity = targetCity;
	}

	public String getPayStatus() {
		return payStatus;
	}

	/**
	 * Null or empty is stored as "0", and any number above 1 is also stored as "0" (e.g. "2"
	 * becomes "0"). Other numbers, including negatives such as "-1", are stored unchanged.
	 * Non-numeric text makes Integer.parseInt throw NumberFormatException and leaves the field as
	 * it was.
	 */
	public void setPayStatus(String status) {
		if (status == null || "".equals(status)) {
			this.payStatus = "0";
		} else if (Integer.parseInt(status) > 1) {// 1为已支付，0为未支付
			this.payStatus = "0";
		} else {
			this.payStatus = status;
		}
	}

	/**
	 * Resets payStatus to "0" when it is anything but "0" or "1", including null, so the array
	 * index is always 0 or 1; e.g. a stored "-1" becomes "0" and 未支付 is returned.
	 */
	public String getPayStatusTitle() {
		if (!"0".equals(payStatus) && !"1".equals(payStatus)) {
			payStatus = "0";
		}
		return payStatusTitle[Integer.parseInt(payStatus)];
	}

	public String getTicketPayStatus() {
		return ticketPayStatus;

	}

	/**
	 * 未出票("0")；已出票("1")；已取消("7")；其他状态按已取消处理
	 */
	public String getTicketPayStatusTitle() {
		// Default label, returned if no branch below replaces it.
		String status = "已取消";
		try {
			// Null or empty yields the cancelled label but, unlike the fallback branch, leaves the
			// field untouched.
			if (ticketPayStatus == null || "".equals(ticketPayStatus)) {
				status = ticketPayStatusTitle[7];
			} else if ("0".equals(ticketPayStatus) || "1".equals(ticketPayStatus)
					|| "7".equals(ticketPayStatus)) {
				status = ticketPayStatusTitle[Integer.parseInt(ticketPayStatus)];
			} else {
				// Any other code, e.g. "3", is rewritten to "7" before the cancelled label is
				// returned, so a later getTicketPayStatus returns "7".
				ticketPayStatus = "7";
				status = ticketPayStatusTitle[7];
			}
		} catch (Exception e) {
		}
		return status;
	}

	public void setTicketPayStatus(String ticketStatus) {
		if (ticketStatus == null || "".equals(ticketStatus)) {
			this.ticketPayStatus = "7";
		} else if ("0".equals(ticketStatus) || "1".equals(ticketStatus)
				|| "7".equals(ticketStatus)) {
		} else {
			this.ticketPayStatus = "7";
		}
		this.ticketPayStatus = ticketStatus;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getFlightType() {
		return flightType;
	}

	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}

	

}
