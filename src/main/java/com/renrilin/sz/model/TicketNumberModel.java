/*
 * Describes one ticket within an order: number and holder name, fare, airport fee and total with
 * currency, booking references, usage limits, a change site, flight date and number, status and
 * route codes. Every field is a String copied in and out unchanged. Amounts are not summed, status
 * codes are not validated and dates are not parsed here.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

//订单对应的票号信息
public class TicketNumberModel implements Serializable, StBaseType {
    private static final long serialVersionUID = 1L;
    private String ticketNumber;
    private String name;
    /**
     * ticketPrice, airportCost and totalPrice are set independently; nothing here checks that the
     * total equals the other two.
     */
    private String ticketPrice;
    private String airportCost;
    private String totalPrice;
    private String currency;
    /**
     * pnr and pnr1 are separate fields that are never copied into each other, so setting one
     * leaves the other unchanged.
     */
    private String pnr; // 用于支付返回的pnr
    private String useLimit;
    /**
     * useLimit and isUseLimit are independent strings; nothing links the flag to the limit value.
     */
    private String isUseLimit;
    private String site;// 改签网址
    /**
     * flightDate and startFlyDateTime are independent, and neither has a format imposed.
     */
    private String flightDate;
    private String startFlyDateTime;
    private String flightNumber;// 航班号
    private String pnr1;// 改签，退单使用pnr
    /**
     * The listed codes are not enforced, so any other string is stored as given.
     */
    private String ticketStatus; // 1为已出票 0为未出票 3为退单 4已退款
    private String startCode;// 起始地编码
    private String targetCode;
    public String getTicketNumber() {
        return ticketNumber;
    }
    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getTicketPrice() {
        return ticketPrice;
    }
    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }
    public String getAirportCost() {
        return airportCost;
    }
    public void setAirportCost(String airportCost) {
        this.airportCost = airportCost;
    }
    public String getTotalPrice() {
        return totalPrice;
    }
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
    public String getCurrency() {
        return currency;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public String getPnr() {
        return pnr;
    }
    public void setPnr(String pnr) {
        this.pnr = pnr;
    }
    public String getUseLimit() {
        return useLimit;
    }
    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }
    public String getIsUseLimit() {
        return isUseLimit;
    }
    public void setIsUseLimit(String isUseLimit) {
        this.isUseLimit = isUseLimit;
    }
    public String getSite() {
        return site;
    }
    public void setSite(String site) {
        this.site = site;
    }
    public String getFlightDate() {
        return flightDate;
    }
    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }
    public String getStartFlyDateTime() {
        return startFlyDateTime;
    }
    public void setStartFlyDateTime(String startFlyDateTime) {
        this.startFlyDateTime = startFlyDateTime;
    }
    public String getFlightNumber() {
        return flightNumber;
    }
    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }
    public String getPnr1() {
        return pnr1;
    }
    public void setPnr1(String pnr1) {
        this.pnr1 = pnr1;
    }
    public String getTicketStatus() {
        return ticketStatus;
    }
    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }
    public String getStartCode() {
        return startCode;
    }
    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }
    public String getTargetCode() {
        return targetCode;
    }
    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

}
