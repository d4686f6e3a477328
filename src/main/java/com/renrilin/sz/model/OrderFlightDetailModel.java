/*
 * Holds one flight segment of an order: booking reference, route, times, fare, ticket state and
 * the traveler it belongs to. Every value except the traveler is a String stored exactly as set,
 * and no accessor converts, checks or defaults anything, so parsing dates, prices or flags is left
 * to callers. It implements both Serializable and StBaseType, so it can be passed where either
 * type is expected. Serializing it also serializes the nested OrderTravelerDetailModel, which must
 * itself be serializable for that to succeed.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * 订单结果
 */
public class OrderFlightDetailModel implements Serializable, StBaseType {

    /**
     * Kept fixed so that previously serialized instances stay readable, as long as the field
     * layout remains compatible.
     */
    private static final long serialVersionUID = 1L;
    private String food; // 是否有餐食
    private String pnr;
    private String stop;
    private String seattype;
    private String isShare;// 是否是共享航班
    private String flightNumber;
    /**
     * Departure date and time are separate strings, as are arrival date and time below; combining
     * them into one moment is up to the caller.
     */
    private String startFlyDate;
    private String startFlyTime;
    private String discount;
    private String discountCode; // 折扣码
    private String startCity; // 出发城市
    private String targetCity;// 到达城市
    private String ticketNumber;// 票号
    /**
     * Held as text, so any arithmetic on the price needs a parse step first.
     */
    private String ticketPrice;
    /**
     * ticketPayStatus and ticketType are independent strings; nothing here keeps them consistent,
     * so reading one says nothing about whether the other was updated.
     */
    private String ticketPayStatus;
    private String arriveFlightDate;
    private String arriveTime;
    private String ticketType; // 是否已出票(1: 已出票）
    private String ticketId;
    private String startCityCode; // 出发城市机场三字码
    private String targetCityCode;// 到达城市机场三字码
    /**
     * A single traveler reference rather than a list, so each instance pairs one segment with one
     * traveler; it is null until setTrave is called.
     */
    private OrderTravelerDetailModel trave;
    /**
     * The field starts with a capital letter while its accessors are getIsCanBookSeats and
     * setIsCanBookSeats; bean-style introspection takes the property name from the accessors, not
     * from this field.
     */
    private String IsCanBookSeats;// 是否可以进行团队打位操作
    public String getFood() {
        return food;
    }
    public void setFood(String food) {
        this.food = food;
    }
    public String getPnr() {
        return pnr;
    }
    public void setPnr(String pnr) {
        this.pnr = pnr;
    }
    public String getStop() {
        return stop;
    }
    public void setStop(String stop) {
        this.stop = stop;
    }
    public String getSeattype() {
        return seattype;
    }
    public void setSeattype(String seattype) {
        this.seattype = seattype;
    }
    public String getIsShare() {
        return isShare;
    }
    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }
    public String getFlightNumber() {
        return flightNumber;
    }
    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }
    public String getStartFlyDate() {
        return startFlyDate;
    }
    public void setStartFlyDate(String startFlyDate) {
        this.startFlyDate = startFlyDate;
    }
    public String getStartFlyTime() {
        return startFlyTime;
    }
    public void setStartFlyTime(String startFlyTime) {
        this.startFlyTime = startFlyTime;
    }
    public String getDiscount() {
        return discount;
    }
    public void setDiscount(String discount) {
        this.discount = discount;
    }
    public String getDiscountCode() {
        return discountCode;
    }
    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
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
    public String getTicketNumber() {
        return ticketNumber;
    }
    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
    public String getTicketPrice() {
        return ticketPrice;
    }
    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }
    public String getTicketPayStatus() {
        return ticketPayStatus;
    }
    public void setTicketPayStatus(String ticketPayStatus) {
        this.ticketPayStatus = ticketPayStatus;
    }
    public String getArriveFlightDate() {
        return arriveFlightDate;
    }
    public void setArriveFlightDate(String arriveFlightDate) {
        this.arriveFlightDate = arriveFlightDate;
    }
    public String getArriveTime() {
        return arriveTime;
    }
    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }
    public String getTicketType() {
        return ticketType;
    }
    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }
    public String getTicketId() {
        return ticketId;
    }
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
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
    public OrderTravelerDetailModel getTrave() {
        return trave;
    }
    public void setTrave(OrderTravelerDetailModel trave) {
        this.trave = trave;
    }
    public String getIsCanBookSeats() {
        return IsCanBookSeats;
    }
    public void setIsCanBookSeats(String isCanBookSeats) {
        this.IsCanBookSeats = isCanBookSeats;
    }

}
