/*
 * Serializable bean for one order's detail: payment, contact, fare totals, outbound and return
 * flight legs, and travellers. Most fields are plain text stored as given, but pay status and
 * ticket status are normalised on set and turned into display titles through the two static
 * arrays. The title getters also rewrite their field when it is outside the accepted codes, so
 * calling them can change what the plain getters return afterwards.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;
import java.util.List;

public class OrderDetailModel implements Serializable,StBaseType {
	private static final long serialVersionUID = 1L;
	private String orderId;//订单ID
	private String sysTeime;//系统当前时间
	private String payStatus;//支付状态 0:未支付 1:已支付
	private String payButtonStatus;//支付按钮状态
	private String payBank;//支付银行
	private String payNo;//支付流水号
	private String contactName;//联系人
	private String mail;//邮箱
	private String telephone;//手机
	private String tel;//座机
	private String flightType;//飞行类型 1:单程 0:往返
	private String totalPrice;//订单总金额
	private String orderTime;//支付时间
	private String ticketPriceSum;//票面价格总和
	private String airportCostSum;//机场建设费总和
	private String oilCostSum;//燃油费总和
	private String concernType;//1已关注
	private String ticketPayStatus;//出票状态
	/**
	 * The three lists are kept by reference and stay null until their setters run.
	 */
	private List<OrderFlightDetailModel> orderFlightDetailList;//订单去程列明
	private List<OrderFlightDetailModel> orderFlightBackDetailList;//订单回程列明
	private List<OrderTravelerDetailModel> orderTravelerDetailList;//乘机人信息集合
	private boolean isInitGoway;
	private boolean isInitBackway;
	
	/**
	 * Indexed by payStatus, so only "0" and "1" are valid positions.
	 */
	static String []payStatusTitle=new String[]{"未支付","已支付"};
	/**
	 * Eight titles for indices 0 to 7; every index from 2 up gives the same cancelled title, and
	 * the setter only ever stores "0", "1" or "7".
	 */
	static String []ticketPayStatusTitle=new String[]{"未出票","已出票","已取消","已取消","已取消","已取消","已取消","已取消"};
	
	
	/**
	 * 1关注
	 */
	public String getConcernType() {
		return concernType;
	}
	public void setConcernType(String concernType) {
		this.concernType = concernType;
	}
	public String getPayButtonStatus() {
		return payButtonStatus;
	}
	public void setPayButtonStatus(String payButtonStatus) {
		this.payButtonStatus = payButtonStatus;
	}
	public List<OrderFlightDetailModel> getOrderFlightDetailList() {
		return orderFlightDetailList;
	}
	public void setOrderFlightDetailList(
			List<OrderFlightDetailModel> orderFlightDetailList) {
		this.orderFlightDetailList = orderFlightDetailList;
	}
	public List<OrderFlightDetailModel> getOrderFlightBackDetailList() {
		return orderFlightBackDetailList;
	}
	public void setOrderFlightBackDetailList(
			List<OrderFlightDetailModel> orderFlightBackDetailList) {
		this.orderFlightBackDetailList = orderFlightBackDetailList;
	}
	public List<OrderTravelerDetailModel> getOrderTravelerDetailList() {
		return orderTravelerDetailList;
	}
	public void setOrderTravelerDetailList(
			List<OrderTravelerDetailModel> orderTravelerDetailList) {
		this.orderTravelerDetailList = orderTravelerDetailList;
	}
	public String getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(String payStatus) {
		// Null or empty input becomes "0" rather than staying blank.
		if(payStatus==null||"".equals(payStatus)){
			this.payStatus="0";
		}else{
			// Parses the text, so a non-numeric value such as "abc" throws NumberFormatException
			// and leaves the field unchanged; anything above 1, e.g. "3", becomes "0", while a
			// negative such as "-1" is stored as given.
			if(Integer.parseInt(payStatus)>1){
				this.payStatus="0";
			}else{
				this.payStatus = payStatus;
			}
			
		}
	}
	public String getPayStatusTitle() {
		// Forces any value other than "0" or "1", including null or "-1", back to "0" in the field
		// itself before indexing, so the array lookup stays in range and getPayStatus then returns
		// "0" too.
		if(!"0".equals(payStatus)&&!"1".equals(payStatus)){
			payStatus="0";
		}
		return payStatusTitle[Integer.parseInt(payStatus)];
	}
	public String getPayBank() {
		return payBank;
	}
	public void setPayBank(String payBank) {
		this.payBank = payBank;
	}
	public String getPayNo() {
		return payNo;
	}
	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getFlightType() {
		return flightType;
	}
	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getTicketPayStatus() {
		return ticketPayStatus;
	}
	public String getTicketPayStatusTitle() {
		try {
			// A status that was never set stays null and yields the cancelled title without
			// touching the field.
			if(ticketPayStatus!=null&&!"".equals(ticketPayStatus)){
				// Any code other than "0", "1" or "7" is rewritten to "7" in the field before
				// indexing, e.g. "5" becomes "7" and gives the cancelled title.
				if(!"0".equals(ticketPayStatus)&&!"1".equals(ticketPayStatus)&&!"7".equals(ticketPayStatus)){
					ticketPayStatus="7";
				}
				return ticketPayStatusTitle[Integer.parseInt(ticketPayStatus)];
			}else{
				return "已取消";
			}
		} catch (Exception e) {
			
		}
		// Reached only when the try block threw; the caught exception is discarded and the
		// cancelled title returned.
		return "已取消";
	}
	public void setTicketPayStatus(String ticketPayStatus) {
		// Null or empty input is stored as "7", whose title is the cancelled one, rather than left
		// blank.
		if(ticketPayStatus==null||"".equals(ticketPayStatus)){
			this.ticketPayStatus="7";
		}else{
			// Only "0", "1" and "7" are kept; every other text, numeric or not, becomes "7", and
			// no parsing happens here, so this setter cannot throw on bad input.
			if(!"0".equals(ticketPayStatus)&&!"1".equals(ticketPayStatus)&&!"7".equals(ticketPayStatus)){
				this.ticketPayStatus="7";
			}else{
				this.ticketPayStatus = ticketPayStatus;
			}
		}
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getTicketPriceSum() {
		return ticketPriceSum;
	}
	public void setTicketPriceSum(String ticketPriceSum) {
		this.ticketPriceSum = ticketPriceSum;
	}
	public String getAirportCostSum() {
		return airportCostSum;
	}
	public void setAirportCostSum(String airportCostSum) {
		this.airportCostSum = airportCostSum;
	}
	public String getOilCostSum() {
		return oilCostSum;
	}
	public void setOilCostSum(String oilCostSum) {
		this.oilCostSum = oilCostSum;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getSysTeime() {
		return sysTeime;
	}
	public void setSysTeime(String sysTeime) {
		this.sysTeime = sysTeime;
	}
	public boolean isInitGoway() {
		return isInitGoway;
	}
	public void setInitGoway(boolean isInitGoway) {
		this.isInitGoway = isInitGoway;
	}
	public boolean isInitBackway() {
		return isInitBackway;
	}
	public void setInitBackway(boolean isInitBackway) {
		this.isInitBackway = isInitBackway;
	}
	
}
