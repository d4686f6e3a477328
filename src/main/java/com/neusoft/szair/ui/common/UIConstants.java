package com.neusoft.szair.ui.common;

/**
 * Codes in different groups share the same text: INVITE, USEDED, PLAT_ID, COMM_PERSON and
 * UPCOBINCOUPON are all "1"; DISPENSE, INSURANCE, COUPON and UNCOMM_PERSON are all "0". Compare
 * against the constant of the right group, not the raw value.
 */
public class UIConstants {

	/* 用于判断登录成功之后返回到哪个页面*/
	public static final int EXEMPTLOGIN_CUSTOMER = 211;
	
	// PAX_type , 0:adult, 1:child, 2:baby
	public static final Integer PAX_adult = 0;
	/**
	 * The passenger codes are boxed Integers. Compare them with equals() or against an int. Using
	 * == between two Integer objects only works here because 0 to 2 fall in the Integer cache.
	 */
	public static final Integer PAX_child = 1;
	public static final Integer PAX_BABY = 2;

	// CLASS_TYPE
	public static final String ACTIVE_CLASS_TYPE = "3";

	// 注册类型
	public static final String REGIST_WAY = "MOBILE"; // 用户注册方式 手机号
	/**
	 * Pairs with REGIST_WAY; the registration way is told apart only by these strings.
	 */
	public static final String REGTST_WAY_E = "EMAIL";// 用户注册方式 电邮
	public static final String USER_TYPE = "P"; // 用户类型 (P:个人 C:公司)
												// 注册时为个人

	// 0:中转登陆用户,1:已经发表意见用户,2: 普通执行消费者,3:手机注册用户 ,4:呼叫中心受理用户 ,9:注册VIP
	// 客户
	public static final String PLAT_ID = "1";

	// 用户道具状态,0:未使用 1:已使用
	public static final String USEDED = "1";
	
	// 邮寄类型,1:等待预约中 2:待投递 3:已发送 4:投递成功 5:投递失败
	public static final String POST_TYPE = "3";
	
	//性别
	public static final String MAN = "M";
	public static final String WOMAN = "F";
	
	//证件类型
	public static final String IDENTIFICATION = "NI";
	public static final String PASSPORT = "PP";
	public static final String OTHER = "OD";
	
	/*录入更多选项*/
	public static final String TICKETNO = "TN";	// 机票
	
	/**
	 * 乘坐人
	 */
	public static final String COMM_PERSON = "1";		// 常用乘机人
	public static final String UNCOMM_PERSON = "0";	// 非常用乘机人
	
	/**
	 * 证件类型
	 */
	public static final String CARD_TYPE = "C";	//证件类型-身份证
	/**
	 * 选座；
	 */
	public static final String DISPENSE = "0";	//不需要选座
	public static final String EXPRESS = "2";	//快速选座
	
	/**
	 * 保险
	 */
	public static final String INSURANCE = "0";	//不需要保险
	
	/**
	 * 普通优惠券、返现优惠券、礼物优惠券等
	 */
	public static final String COUPON = "0";	//普通优惠券
	public static final String UPCOBINCOUPON = "1";	//返现优惠券
	public static final String GIFTCOUPON = "2";	//礼物优惠券

	
	/**
	 *优惠券和信用卡共存 的情况下
	 * 判断是邀请还是享受使用人特权 
	 */
	public static final String INVITE = "1";
	
	/**
	 * 信用卡的种类
	 */
	public static final String CREDITCARD = "CC";	//信用卡
	
	/**
	 * 支付方式
	 */
	public static final String PAYWAYTFT = "TFT";
	public static final String PAYWAYYEE = "YEEPAY";

	/**
	 * 票价计算时需要的字段和初始化
	 * */
	public enum Items{//票价计算的item amount条件
		ALL,Portion
	}

	/**
	 * 用户授权状态
	 */
	public enum Auth{//authentication的判断
		AUTH,//is authorized 已经授权的用户
		NO//is unauthorized 未授权的用户
	}

}
