/*
 * Serializable holder for order-level booking settings (product id, ticket type, sales channel,
 * exchange and auto-ticketing flags, price and score), all stored as plain strings with no
 * validation.
 */
package com.renrilin.sz.data;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

public class PNRBaseData  implements Serializable,StBaseType{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String projectId;
	private String fligthType; // 机票类型
	private String platformId; // 渠道来源
	private String isExchange; // 是否换开
	private String isCreateOrder; // 是否自动出票
	/**
	 * Price and score are strings, so callers must parse them before comparing or doing
	 * arithmetic; an unset field reads as null.
	 */
	private String price; // 价格
	private String score; // 得分
	
	public String getProjectId() {
		return projectId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public String getFligthType() {
		return fligthType;
	}
	public void setFligthType(String fligthType) {
		this.fligthType = fligthType;
	}
	public String getPlatformId() {
		return platformId;
	}
	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}
	public String getIsExchange() {
		return isExchange;
	}
	public void setIsExchange(String isExchange) {
		this.isExchange = isExchange;
	}
	public String getIsCreateOrder() {
		return isCreateOrder;
	}
	public void setIsCreateOrder(String isCreateOrder) {
		this.isCreateOrder = isCreateOrder;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}

}
