/*
 * Holds one fare class on a flight: seat code, discounts, adult and child prices, remaining seats,
 * refund rule and policy id, all as Strings. computerSave and computerSaveView parse price,
 * beforeDiscount and a passed-in reference price to work out a saving, then cache it in save or
 * saveView and return it. getSave and getSaveView return 0 until the matching compute method has
 * run.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

//机票详情
public class StatusSeatDetailModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String seat;
	//折扣（百分比）
	private String beforeDiscount;
	private String afterDiscount;
	//成人价格（折扣后）
	private String price;
	private String childPrice;
	//航班剩余机票
	private String seatCnt;
	private String returnRule;
	//政策规则ID
	private String policyID;
	public String getChildPrice() {
		return childPrice;
	}
	public void setChildPrice(String childPrice) {
		this.childPrice = childPrice;
	}
	public String getSeat() {
		return seat;
	}
	public String getSeatTitle() {
		// Appends 舱 to the seat code; a null seat produces the text "null舱".
		String seatT=seat+"舱";
		return seatT;
	}
	/**
	 * Package-private caches that are written only by the compute methods below.
	 */
	int save;
	int saveView;
	public int getSave() {
		return save;
	}
	public int getSaveView() {
		return saveView;
	}
	// 节省金额 = 航班价格 × 折扣 − 实际价格
	public int  computerSave(String statusPrice){
		// Float.valueOf fails unless price, beforeDiscount and statusPrice are all numeric
		// strings; e.g. statusPrice "1000", beforeDiscount "100" and price "700" give 1000 × 1.0 −
		// 700 = 300.
		float Price1=Float.valueOf(this.getPrice());
		float Price2=Float.valueOf(statusPrice);		
		float discount=Float.valueOf(this.getBeforeDiscount())*(0.01F);		
		// The int cast drops any fraction toward zero, and a negative result is kept when the fare
		// exceeds the discounted reference.
		save= (int)(Price2*discount-Price1);
		return save;
	}
	
	// 节省金额四舍五入到十位
	public int  computerSaveView(String statusPrice){
		float Price1=Float.valueOf(this.getPrice());
		float Price2=Float.valueOf(statusPrice);
		float discount=Float.valueOf(this.getBeforeDiscount())*(0.01F);
		// Rounds the saving to the nearest ten: with statusPrice "1000", beforeDiscount "100" and
		// price "653", the difference 347 becomes 34.7, rounds to 35 and 350 is returned.
		saveView=Math.round((Price2*discount-Price1)/10.0F)*10;
		return saveView;
	}
	
	public void setSeat(String seat) {
		this.seat = seat;
	}
	public String getBeforeDiscount() {
		return beforeDiscount;
	}
	public void setBeforeDiscount(String beforeDiscount) {
		this.beforeDiscount = beforeDiscount;
	}
	public String getAfterDiscount() {
		return afterDiscount;
	}
	public void setAfterDiscount(String afterDiscount) {
		this.afterDiscount = afterDiscount;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getSeatCnt() {
		return seatCnt;
	}
	public void setSeatCnt(String seatCnt) {
		this.seatCnt = seatCnt;
	}
	public String getReturnRule() {
		return returnRule;
	}
	public void setReturnRule(String returnRule) {
		this.returnRule = returnRule;
	}
	public String getPolicyID() {
		return policyID;
	}
	public void setPolicyID(String policyID) {
		this.policyID = policyID;
	}


}
