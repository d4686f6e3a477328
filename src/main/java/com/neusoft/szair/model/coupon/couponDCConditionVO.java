package com.neusoft.szair.model.coupon;

/**
 * 特惠/减免的入力。
 */
public class couponDCConditionVO
{
    /** 舱等 */
    public String _CLASS_CODE = null;
    
    /** 航班号 */
    public String _FLIGHT_NO = null;
    
    /** 用户名 */
    public String _USER_ID = null;
    
    /** 查询所有优惠券标志("Y"查询所有优惠券,不管是否适用,将不适用的置为不可选) */
    public String _LOAD_ALL = null;
}
