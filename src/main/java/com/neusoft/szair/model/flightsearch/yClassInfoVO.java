package com.neusoft.szair.model.flightsearch;

import java.io.Serializable;

/**
 *   航班查询中Y舱信息
 */
public class yClassInfoVO implements Serializable {
	/**
	 * 经济舱对应的价格
	 */
	public String _Y_PUBLIC_CLASS_PRICE = null;
	/**
	 * Y舱座位信息
	 */
	public String _Y_STORGE = null;
}
