package com.neusoft.szair.model.coupon;

import java.util.List;

/**
 * 优惠券模式1-2的入力。
 */
public class couponComboConditionVO
{
    /** 舱等 */
    public String _CLASS_CODE = null;
    
    /** 正常使用优惠券的id */
    public List<String> _COUPON_IDS = null;
    
    /** 航班号 */
    public String _FLIGHT_NO = null;
}
