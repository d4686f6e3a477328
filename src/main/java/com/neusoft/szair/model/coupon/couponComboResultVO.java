/*
 * Holds the result of a combined coupon check as plain public fields: the adult passengers, the
 * discount amount, the price after coupons, the share flag, the passenger count and a limit
 * message. It has no XML code of its own and every field starts null.
 */
package com.neusoft.szair.model.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * 可使用优惠券查询（1-2/特惠）的出力。
 */
public class couponComboResultVO implements Serializable
{
    private static final long serialVersionUID = 7280703882676977927L;

    /** 成人姓名列表 */
    public List<com.neusoft.szair.model.ordersave.passengerInfoVO> _ADULT_PASSENGER_LIST = null;
    
    /** 使用优惠券后的金额 */
    public String _AFTER_COUPON_PRICE = null;
    
    /** 优惠券使用结果 */
    public String _COUPON_COMBO_RESULT = null;
    
    /** 优惠券可优惠金额 */
    public String _COUPON_PRICE = null;
    
    /** 优惠券共享标记 */
    public String _COUPON_SHARE = null;
    
    /** 成人乘客数量 */
    public String _PASSENGER_NUM = null;
    
    /** 优惠券使用提示语 */
    public String _COUPON_LIMIT_MESSAGE = null;

}
