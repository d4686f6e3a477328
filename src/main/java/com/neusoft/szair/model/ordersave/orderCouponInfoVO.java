/*
 * Plain holder for a coupon flag, coupon ID list and rule ID.
 */
package com.neusoft.szair.model.ordersave;

import java.util.List;

public class orderCouponInfoVO {

	/** 达标标志 */
	public String _COUPON_FLAG = null;
	/** 优惠券编号列表 */
	public List<String> _COUPON_IDS = null;
	public String _RULE_ID = null;

}
