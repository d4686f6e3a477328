package com.neusoft.szair.model.ordersave;

/**
 * 往返订单的基础信息
 */
public class orderWFBaseInfoVO {

	/** 去程舱位 */
	public String _CLASS_CODE = null;

	/** 去程儿童舱位 */
	public String _CLD_CLASS_CODE = null;

	/** 返程舱位 */
	public String _CLASS_CODE2 = null;

	/** 返程儿童舱位 */
	public String _CLD_CLASS_CODE2 = null;

	/** 联系人邮箱 */
	public String _CONTACT_EMAIL = null;

	/** 联系人手机 */
	public String _CONTACT_MOBILE = null;

	/** 联系人姓名 */
	public String _CONTACT_NAME = null;

	/** 联系人座机号码 */
	public String _CONTACT_PHONE = null;

	/** 去程航班号 */
	public String _FLIGHT_NO = null;

	/** 返程航班号 */
	public String _FLIGHT_NO2 = null;

	/** 注册会员号 */
	public String _MEMBER_ID = null;

	/** 机票总价格 */
	public String _TOTAL_PRICE = null;

	/** 订座是否需要验证码标识 */
	public String _IS_ORDER_CAPTCHA = null;

	/** 输入的验证码 */
	public String _CAPTCHA_STRING = null;

	/** 生成的3DES加密的验证码串 */
	public String _M3D_CAPTCHA_RESULT = null;

	/** 是否一来一往 */
	public String _IS_YLYW = null;
}
