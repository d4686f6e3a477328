/*
 * Serializable holder for payment data passed between screens. entryType records which flow filled
 * it, next to domestic flight and passenger lists, an international flight and an order.
 */
package com.neusoft.szair.ui.ticketbooking;

import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.internation.InternationalFight;
import com.neusoft.szair.model.ordersearch.orderInfoVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 预订、国际预订、订单查询、改期共用的支付数据
 */
public class PaymentIntegrateItem implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static int BOOK_TYPE = 0;// 国内预订类型
	public static int INTERNATION_TYPE = 1;// 国际预订类型
	public static int ORDER_TYPE = 2;// 订单查询或者免登陆订单查询
	public static int CHANGE_DATE_TYPE = 3;// 改期
	
	/**
	 * -1 matches none of the four type constants, so an item whose source was never set can be
	 * told apart.
	 */
	public int entryType = -1;// 标识数据的来源
	
	public ArrayList<flightInfoVO> book_Info_List = new ArrayList<flightInfoVO>();
	public ArrayList<frequentFlyerVO> book_Passenger_List = new ArrayList<frequentFlyerVO>();
	
    // 国际航班的信息存放在此
	public InternationalFight intern_Info_List = null;
	/**
	 * Unlike the other fields this list has package access, so only classes in this package can
	 * reach it.
	 */
	ArrayList<frequentFlyerVO> intern_Passenger_List = new ArrayList<frequentFlyerVO>();

    // 订单信息
    public orderInfoVO order_List = null;
}
