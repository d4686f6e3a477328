package com.neusoft.szair.model.coupon;

/**
 * 可用現金券查询（减免）的入力。
 */
public class couponWFConditionVO
{
    /** 舱等1 */
    public String _CLASS_CODE = null;
    
    /** 舱等2 */
    public String _CLASS_CODE2 = null;
    
    /** 航班1 */
    public String _FLIGHT_NO = null;
    
    /** 航班2 */
    public String _FLIGHT_NO2 = null;
    
    /** 用户名 */
    public String _USER_ID = null;
    
    /** 查询所有优惠券标志("Y"查询所有优惠券,不管是否适用,将不适用的置为不可选) */
    public String _LOAD_ALL = null;
}
