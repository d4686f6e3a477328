/*
 * Holds the addresses of the SOAP endpoints, the client and server error codes with their display
 * messages, and assorted app constants. The endpoint URLs are built at class load from a host
 * taken from the system property szair.web.host, with a fixed fallback. They are non-final so that
 * changeHost can rebuild every one of them for another host at runtime. A static block fills a
 * private map from error code to message through UiUtil.getString, and getErrorMsg reads that map.
 * The block runs when the class is first initialized, for example by reading a URL field or
 * calling getErrorMsg; reading an inlined literal constant does not trigger it.
 */
package com.neusoft.szair.model.soap;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.common.UiUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * webservice常量定义
 */
public class SOAPConstants {
	/**
	 * APP ID
	 */
	public static final String APP_ID = "5";

	/**
	 * 占位IP
	 */
	public static final String APP_IP = "127.0.0.1";

	/**
	 * 设备类型
	 */
	public static final String DEVICE_TYPE = "ANDROID";

	/**
	 * 错误码：会话超时
	 */
	public static final String EC_INTERNATION_MSG_ERR_SESSION = "150001";

	/**
	 * webService主机
	 */
	public static final String WEB_HOST = System.getProperty("szair.web.host", "203.0.113.10");

	/**
	 * 客服主机
	 */
	public static final String WEB_CUSTOMER_HOST = System.getProperty("szair.web.customer.host", "203.0.113.10");

	/**
	 * 客服模式
	 */
	public static final String CLOSE = "close";
	/**
	 * Pairs with CLOSE as the two customer-service mode values; both are plain lowercase strings,
	 * so comparisons against them are case-sensitive.
	 */
	public static final String OPEN = "open";

	/**
	 * 服务
	 */
	private static final String WEB_SERVER = "http://" + WEB_HOST + "/szairMobileWS/";

	/**
	 * 服务连接
	 */
	private static final String WEB_SERVER_URL = WEB_SERVER + "services/";

	/**
	 * 银行列表
	 */
	public static String URL_BANK_LIST = WEB_SERVER_URL + "bankListWebService?wsdl";

	/**
	 * 航站信息
	 */
	public static String URL_CITY_LIST = WEB_SERVER_URL + "cityListWebService?wsdl";

	/**
	 * 常用航线
	 */
	public static String URL_COMMON_ROUTE = WEB_SERVER_URL + "CommonRouteWebService?wsdl";

	/**
	 * 优惠信息
	 */
	public static String URL_COUPON = WEB_SERVER_URL + "couponWebService?wsdl";

	/**
	 * 信用卡信息
	 */
	public static String URL_CREDIT_CARD = WEB_SERVER_URL + "CreditCardWebService?wsdl";

	/**
	 * 取消值机
	 */
	public static String URL_CANCEL_CHECK_IN = WEB_SERVER_URL + "cancelCheckInWebServiceBean?wsdl";

	/**
	 * 确认值机
	 */
	public static String URL_CONFIRM_CHECK_IN = WEB_SERVER_URL + "CheckInSubmitWebService?wsdl";

	/**
	 * 预订值机
	 */
	public static String URL_CHECK_IN_SEAT_MAP = WEB_SERVER_URL + "showSeatCheckInWebservice?wsdl";

	/**
	 * 航班动态查询
	 */
	public static String URL_FLIGHT_DYNA = WEB_SERVER_URL + "FlightDynaWebService?wsdl";

	/**
	 * 航班检索
	 */
	public static String URL_FLIGHT_SEARCH = WEB_SERVER_URL + "flightSearchWebService?wsdl";

	/**
	 * 常旅客
	 */
	public static String URL_FREQUENT_FLYER = WEB_SERVER_URL + "FrequentFlyerWebService?wsdl";

	/**
	 * 会员地址信息
	 */
	public static String URL_MEMBER_ADDRESS = WEB_SERVER_URL + "MemberAddressWebService?wsdl";

	/**
	 * 会员基本信息
	 */
	public static String URL_MEMBER_BASE = WEB_SERVER_URL + "MemberBaseWebService?wsdl";

	/**
	 * 会员其他契约信息
	 */
	public static String URL_MEMBER_CONTACT = WEB_SERVER_URL + "MemberContactWebService?wsdl";

	/**
	 * 会员联系方式信息
	 */
	public static String URL_MEMBER_PHONE = WEB_SERVER_URL + "MemberPhoneWebService?wsdl";

	/**
	 * 客户端程序版本信息
	 */
	public static String URL_CLIENT_VERSION = WEB_SERVER_URL + "mobileMasterClientVersionWebService?wsdl";

	/**
	 * 客户端通用数据版本信息
	 */
	public static String URL_DICT_DATA_TAGTIME = WEB_SERVER_URL + "mobileMasterDictDataTagtimeWebService?wsdl";

	/**
	 * 功能开关信息
	 */
	public static String URL_FUNC_SWITCH = WEB_SERVER_URL + "mobileMasterFuncSwitchWebService?wsdl";

	/**
	 * 保险信息
	 */
	public static String URL_INSURANCE_TYPE = WEB_SERVER_URL + "mobileMasterInsuranceTypeWebService?wsdl";

	/**
	 * 支付方式
	 */
	public static String URL_PAYMENT_SWITCH = WEB_SERVER_URL + "mobileMasterPaymentSwitchWebService?wsdl";

	/**
	 * 产品开关
	 */
	public static String URL_PRODUCT_SWITCH = WEB_SERVER_URL + "mobileMasterProductSwitchWebService?wsdl";

	/**
	 * 配置项信息
	 */
	public static String URL_SPML_KV = WEB_SERVER_URL + "mobileMasterSpmlKvListWebService?wsdl";

	/**
	 * 起始页图片
	 */
	public static String URL_TOP_PAGE_PIC = WEB_SERVER_URL + "mobileMasterTopPagePicWebService?wsdl";

	/**
	 * 网络售票点信息
	 */
	public static String URL_SELL_PLACE = WEB_SERVER_URL + "sellPlaceWebService?wsdl";

	/**
	 * 卫星结算网点地址信息
	 */
	public static String URL_PICKUP = WEB_SERVER_URL + "pickupWebService?wsdl";

	/**
	 * 航班动态订阅
	 */
	public static String URL_CONCERN_INFO = WEB_SERVER_URL + "concernInfoWebService?wsdl";

	/**
	 * 航班动态订阅（方便旅行）
	 */
	public static String URL_CONCERN_BY_MP_INFO = WEB_SERVER_URL + "concernInfoByMPWebService?wsdl";

	/**
	 * 预订时电话签证
	 */
	public static String URL_PRE_BOOKING_PHONE_CAPTCHA = WEB_SERVER_URL + "PreBookingPhoneCaptchaWebService?wsdl";

	/**
	 * 点评
	 */
	public static String URL_MOBILE_APP_COMMENT = WEB_SERVER_URL + "mobileAppCommentWebService?wsdl";

	/**
	 * 支付宝支付
	 */
	public static String URL_PAYMENT_ALIPAY = WEB_SERVER_URL + "aliPaymentWebService?wsdl";

	/**
	 * 支付宝账户登录
	 */
	public static String URL_LOGIN_ALIPAY = WEB_SERVER_URL + "AlipayUserinfoShareWebService?wsdl";

	/**
	 * 微信支付
	 */
	public static String URL_PAYMENT_WEIXIN = WEB_SERVER_URL + "weixinPaymentWebService?wsdl";

	/**
	 * 招行网银支付
	 */
	public static String URL_PAYMENT_CMBWAP = WEB_SERVER_URL + "CMBWapPaymentWebService?wsdl";

	/**
	 * 太富通支付
	 */
	public static String URL_PAYMENT_TFTPAY = WEB_SERVER_URL + "tftPaymentWebService?wsdl";

	/**
	 * 易宝支付
	 */
	public static String URL_PAYMENT_YEEPAY = WEB_SERVER_URL + "yeepayPaymentWebService?wsdl";

	/**
	 * 取消订单
	 */
	public static String URL_ORDER_CANCLE = WEB_SERVER_URL + "OrderCancleWebServiceBean?wsdl";

	/**
	 * 订单保存
	 */
	public static String URL_ORDER_SAVE = WEB_SERVER_URL + "OrderSaveWebService?wsdl";

	/**
	 * 查询常用订单
	 */
	public static String URL_ORDER_LOGINED_SEARCH = WEB_SERVER_URL + "OrderSearchLoginedWebServiceBean?wsdl";

	/**
	 * 查询订单
	 */
	public static String URL_ORDER_SEARCH = WEB_SERVER_URL + "OrderSearchWebServiceBean?wsdl";

	/**
	 * 短信找回密码
	 */
	public static String URL_PASSWORD_RECOVERY = WEB_SERVER_URL + "PasswordRecoveryWebService?wsdl";

	/**
	 * 促销优惠新增/兑换
	 */
	public static String URL_USER_COUPON_ADD = WEB_SERVER_URL + "userCouponAddWebService?wsdl";

	/**
	 * 促销优惠查询详细信息
	 */
	public static String URL_USER_COUPON_DETAIL = WEB_SERVER_URL + "userCouponDetailWebService?wsdl";

	/**
	 * 促销优惠查询列表信息
	 */
	public static String URL_USER_COUPON_SEARCH = WEB_SERVER_URL + "userCouponSearchWebService?wsdl";

	/**
	 * 退票
	 */
	public static String URL_RETURN_TICKET = WEB_SERVER_URL + "ReturnTicketWebService?wsdl";

	/**
	 * 公告栏信息
	 */
	public static String URL_NOTICE_LIST = WEB_SERVER_URL + "noticeListWebService?wsdl";

	/**
	 * 获取目的地/出发地/回程地匹配机场
	 */
	public static String URL_WORD_SELECT = WEB_SERVER_URL + "wordSelectWebService?wsdl";

	/**
	 * 获取首页加载广告信息地址
	 */
	public static String URL_LOADING_SELECT_WORD = WEB_SERVER_URL + "loadingSelectWordWebService?wsdl";

	/**
	 * 检验
	 */
	public static String URL_CHECK_TICKET = WEB_SERVER_URL + "checkTicketWebService?wsdl";

	/**
	 * 厅堂活动
	 */
	public static String URL_ACTIVITY = WEB_SERVER_URL + "activityListWebService?wsdl";
	/**
	 * Activity banner pictures come from a separate picture-configuration service and not from the
	 * activity list service above; changeHost rebuilds this address as well.
	 */
	public static String URL_ACTIVITY_PIC = WEB_SERVER_URL + "mobileMasterCampaignBannerPicConfigWebService?wsdl";

	/**
	 * 航空资讯
	 */
	public static String URL_NEWS_LIST = WEB_SERVER_URL + "newsListWebService?wsdl";
	/**
	 * News banner pictures use their own configuration service, distinct from the one behind
	 * URL_ACTIVITY_PIC, even though the two service names differ only by the Campaign part.
	 */
	public static String URL_NEWS_PIC = WEB_SERVER_URL + "mobileMasterBannerPicConfigWebService?wsdl";

	/**
	 * 电话验证
	 */
	public static String URL_PHONE_CAPTCHA = WEB_SERVER_URL + "PhoneCaptchaWebService?wsdl";

	/**
	 * 团检金额
	 */
	public static String URL_TJ_TICKET_SEARCH = WEB_SERVER_URL + "tjTicketSearchWebService?wsdl";

	/**
	 * 国际代码对称
	 */
	public static String URL_KDDC = WEB_SERVER_URL + "kddcWebService?wsdl";

	/**
	 * 国际3D验证
	 */
	public static String URL_3D_CAPTCHA = WEB_SERVER_URL + "m3dCaptchaWebService?wsdl";

	/**
	 * 国际机票预订
	 */
	public static String URL_INTERNATIONAL_TICKET = WEB_SERVER_URL + "internationalBookingWebService?wsdl";

	/**
	 * 地图全渠道航班检索
	 */
	public static String URL_FULL_CHANNEL_SEARCH = WEB_SERVER_URL + "searchFullchannelWebService?wsdl";

	/**
	 * 改签查询
	 */
	public static String URL_CHANGE_TICKET = WEB_SERVER_URL + "orderChangeWebService?wsdl";
	/**
	 * Companion to URL_CHANGE_TICKET; it points at the ticket-number service, and changeHost
	 * rebuilds it together with its partner.
	 */
	public static String URL_CHANGE_TICKET_VALID = WEB_SERVER_URL + "ticketNoWebService?wsdl";

	/**
	 * 推送消息统计
	 */
	public static String URL_MOBILE_MSG = WEB_SERVER_URL + "mobileMsgWebService?wsdl";

	/**
	 * 凤凰知音
	 */
	public static String URL_MEMBER_PHOENIX = WEB_SERVER_URL + "CRMFrequentFlyerWebService?wsdl";

	/**
	 * 个人设置
	 */
	public static String URL_MOBILE_SETTING = WEB_SERVER_URL + "AppSettingWebService?wsdl";

	/**
	 * 配餐
	 */
	public static String URL_ORDER_FOOD = WEB_SERVER_URL + "firstClassMealWebService?wsdl";

	/**
	 * 问卷调查
	 */
	public static String URL_QUESTION_NAIRE = WEB_SERVER_URL + "questionnaireWebService?wsdl";

	/**
	 * 里程赎回
	 */
	public static String URL_MILEAGE_REDEMPTION = WEB_SERVER_URL + "mileageRedemptionWebService?wsdl";
	
	/**
	 * 图片分类
	 */
	public static final String PIC_CATEGORY_HOME = "home";//闪屏
	/**
	 * Picture category value for advertisement images, alongside home for the splash screen.
	 */
	public static final String PIC_CATEGORY_ACTIVITY = "activity";//广告
	/**
	 * Picture category value for news images; the three category strings are distinct, lowercase
	 * and case-sensitive.
	 */
	public static final String PIC_CATEGORY_NEWS = "news";//资讯图片

	/**
	 * 每页记录数
	 */
	public static final int PAGE_COUNT = 10;
	/**
	 * Kept much shorter than SOCKET_TIMEOUT, so a failure to connect is reported quickly while an
	 * established call can still wait a long time for a reply.
	 */
	public static final int CONNECTION_TIMEOUT = 5000;
	/**
	 * 120000 is 24 times CONNECTION_TIMEOUT, which gives slow server responses far more time than
	 * connection setup gets.
	 */
	public static final int SOCKET_TIMEOUT = 120000;

	/**
	 * 应用工作路径
	 */
	public static String APP_PATH = "/data/data/com.renrilin.sz/files/";
	/**
	 * Unlike APP_PATH, this path is relative and has no leading slash, so it only becomes a full
	 * path once it is joined to a base directory; the trailing slash lets a file name be appended
	 * directly.
	 */
	public static String SD_PATH = "szair/files/";
	/**
	 * Relative subdirectory that ends in a slash, so it can be appended to APP_PATH or SD_PATH
	 * without an extra separator; it is non-final, so it can be reassigned at runtime.
	 */
	public static String DIC_PATH = "dic/";

	/**
	 * 合并会员信息码
	 */
	public static final String CODE_MERGE_MEMBER = "MERGE_MEMBER";

	/**
	 * 手机号码不一致
	 */
	public static final String CODE_PHONE_DIFF = "PHONE_DIFF";

	/**
	 * 数据库位置
	 */
	public static final String DATE_PATH = "/data/data";

	/**
	 * 程序异常
	 */
	public static final String EX_NET_NOT_AVAILABLE_EXCEPTION = "990000";
	/**
	 * Client-side failure codes all sit in the 9900xx range, in steps of 10, which keeps them
	 * apart from the server codes further down; each has an entry in errorMsgMap.
	 */
	public static final String EX_NULL_POINTER_EXCEPTION = "990010";
	public static final String EX_CONNECT_TIMEOUT_EXCEPTION = "990020";
	public static final String EX_SOCKET_TIMEOUT_EXCEPTION = "990030";
	public static final String EX_PIC_DOWNLOAD_EXCEPTION = "990040";
	/**
	 * Last client-side code, 990050; a new local failure would take the next free slot in this
	 * sequence and also needs an entry in the static block.
	 */
	public static final String EX_RESULT_NULL_EXCEPTION = "990050";

	/**
	 * 服务器异常
	 */
	public static final String EX_WEB_SERVICE_EXCEPTION = "999999";

	/**
	 * 定义错误码：创建订单
	 */
	public static final String EC_ORDER_CREATE_FAILURE = "120010";
	/**
	 * Differs from EC_ORDER_CREATE_FAILURE only in its last digit (120011 against 120010), and it
	 * maps to its own message for international orders.
	 */
	public static final String EC_ORDER_CREATE_INTERNATIONAL_FAILURE = "120011";
	public static final String EC_ORDER_CREATE_COUPON_UNUSE = "120020";
	public static final String EC_ORDER_CREATE_COUPON_USED = "120030";
	/**
	 * Order-creation codes share the 120 prefix and step by 10; every one of them is registered in
	 * errorMsgMap.
	 */
	public static final String EC_ORDER_CREATE_PASSENGER = "120040";

	/**
	 * 定义错误码：订单取消
	 */
	public static final String EC_ORDER_CANCEL_FAILURE = "122010";
	/**
	 * Order-cancel codes use the 122 prefix, in steps of 10 from 122010 to 122040.
	 */
	public static final String EC_ORDER_CANCEL_FAILURE_PAYMENT = "122020";
	public static final String EC_ORDER_CANCEL_FAILURE_NO_ORDER = "122030";
	public static final String EC_ORDER_CANCEL_FAILURE_EXCEPTION = "122040";

	/**
	 * 定义错误码：预订值机
	 */
	public static final String EC_CHECK_IN_NO_EXISTS = "140000";
	/**
	 * Check-in codes run from 140000 to 140070 in steps of 10.
	 */
	public static final String EC_CHECK_IN_FAILURE = "140010";
	public static final String EC_CHECK_IN_NO_SEAT = "140020";
	public static final String EC_CHECK_IN_ALREADY = "140030";
	public static final String EC_CHECK_IN_SEAT_NO_ERROR = "140040";
	/**
	 * This code has no put in the static block, so getErrorMsg returns null for 140050.
	 */
	public static final String EC_CHECK_TICKET_ERROR = "140050";
	public static final String EC_CHECK_NOT_INIT = "140060";
	/**
	 * Registered in errorMsgMap together with EC_CHECK_NOT_INIT, so both initialization states
	 * have a message.
	 */
	public static final String EC_CHECK_IS_INIT = "140070";

	/**
	 * 定义错误码：取消值机
	 */
	public static final String EC_CANCEL_CHECK_IN_FAILURE = "142010";
	/**
	 * Cancel-check-in codes use the 142 prefix; all four are registered in errorMsgMap.
	 */
	public static final String EC_CANCEL_CHECK_IN_NO_CHECK_IN = "142020";
	public static final String EC_CANCEL_CHECK_IN_WITH_LUGGAGE = "142030";
	public static final String EC_CANCEL_CHECK_MOBILE_MISMATCH = "142040";

	/**
	 * 定义错误码：座位图预订值机
	 */
	public static final String EC_CHECK_IN_SEAT_MAP_TICKET_ERROR = "143010";
	/**
	 * Seat-map check-in codes use the 143 prefix and are all registered in errorMsgMap.
	 */
	public static final String EC_CHECK_IN_SEAT_MAP_ALREADY = "143020";
	public static final String EC_CHECK_IN_SEAT_CHILD = "143030";

	/**
	 * 定义错误码：支付方式
	 */
	public static final String EC_PAYMENT_FAILURE = "145010";
	/**
	 * Payment codes: 145020 is the timeout, and the login codes that follow continue the sequence
	 * with 145021 and 145022 instead of stepping by 10.
	 */
	public static final String EC_PAYMENT_TIMEOUT = "145020";
	public static final String EC_LOGIN_IN = "145021";
	public static final String EC_LOGIN_GET_INFO_FAIL = "145022";
	/**
	 * This code is four digits long and breaks the six-digit scheme; it is never put into
	 * errorMsgMap, so getErrorMsg returns null for it.
	 */
	public static final String EC_LOGIN_FAILURE_6018 = "6018";

	/**
	 * 定义错误码：动态订阅
	 */
	public static final String EC_CONCERN_INFO_FAILURE = "146010";
	/**
	 * Subscription codes use the 146 prefix; all three are registered in errorMsgMap.
	 */
	public static final String EC_CONCERN_INFO_ALREADY = "146020";
	public static final String EC_CONCERN_INFO_CANCEL_FAILURE = "146030";

	/**
	 * 定义错误码：公众点评
	 */
	public static final String EC_COMMENT_FAILURE = "147010";

	/**
	 * 定义错误码：促销优惠
	 */
	public static final String EC_COUPON_ADD_NO_EXISTS = "148010";
	/**
	 * Coupon-add codes run from 148010 to 148050 in steps of 10, and each one maps to its own
	 * message.
	 */
	public static final String EC_COUPON_ADD_REPEAT = "148020";
	public static final String EC_COUPON_ADD_UESED = "148030";
	public static final String EC_COUPON_ADD_EXPIRED = "148040";
	public static final String EC_COUPON_ADD_EXCEPTION = "148050";

	/**
	 * 定义错误码：预定电话验证
	 */
	public static final String EC_ORDER_MSG_FAILURE = "149010";
	/**
	 * The sub-codes are the base code 149010 followed by an underscore and a number, for example
	 * "149010_8"; the map stores them as separate keys, so each matches only when the reply
	 * carries that exact string.
	 */
	public static final String EC_ORDER_MSG_FAILURE_8 = "149010_8";
	public static final String EC_ORDER_MSG_FAILURE_9 = "149010_9";
	public static final String EC_ORDER_MSG_FAILURE_10 = "149010_10";
	public static final String EC_ORDER_MSG_FAILURE_11 = "149010_11";
	public static final String EC_ORDER_MSG_FAILURE_12 = "149010_12";
	public static final String EC_ORDER_MSG_FAILURE_13 = "149010_13";
	public static final String EC_ORDER_MSG_FAILURE_14 = "149010_14";
	/**
	 * Last sub-code, "149010_15"; sub-codes 8 to 15 are all registered, and any other suffix is
	 * absent from the map.
	 */
	public static final String EC_ORDER_MSG_FAILURE_15 = "149010_15";

	/**
	 * 定义错误码：3D预定验证
	 */
	public static final String EC_M3D_CAPTCHA_FAILURE = "149011";

	/**
	 * 异常错误码
	 */
	private static final Map<String, String> errorMsgMap = new HashMap<String, String>();

	static {
		// The EX_ entries are written with the class name in front while the EC_ entries below are
		// not; inside the class both forms resolve to the same constants.
		errorMsgMap.put(SOAPConstants.EX_NET_NOT_AVAILABLE_EXCEPTION, UiUtil.getString(R.string.ex_net_not_available_exception));
		errorMsgMap.put(SOAPConstants.EX_NULL_POINTER_EXCEPTION, UiUtil.getString(R.string.ex_null_pointer_exception));
		errorMsgMap.put(SOAPConstants.EX_CONNECT_TIMEOUT_EXCEPTION, UiUtil.getString(R.string.ex_connect_timeout_exception));
		errorMsgMap.put(SOAPConstants.EX_SOCKET_TIMEOUT_EXCEPTION, UiUtil.getString(R.string.ex_socket_timeout_exception));
		errorMsgMap.put(SOAPConstants.EX_PIC_DOWNLOAD_EXCEPTION, UiUtil.getString(R.string.ex_pic_download_exception));
		errorMsgMap.put(SOAPConstants.EX_RESULT_NULL_EXCEPTION, UiUtil.getString(R.string.ex_result_null_exception));
		// The generic server failure code 999999 also gets a message here, so callers can show
		// text for an unspecified server error.
		errorMsgMap.put(SOAPConstants.EX_WEB_SERVICE_EXCEPTION, UiUtil.getString(R.string.ex_web_service_exception));
		// 错误信息
		errorMsgMap.put(EC_ORDER_CREATE_FAILURE, UiUtil.getString(R.string.ec_order_create_failure));
		// Each put stores the string returned by UiUtil.getString at class initialization, so the
		// text is fixed from then on and later changes to the resources are not reflected.
		errorMsgMap.put(EC_ORDER_CREATE_INTERNATIONAL_FAILURE, UiUtil.getString(R.string.ec_order_create_international_failure));
		errorMsgMap.put(EC_ORDER_CREATE_COUPON_UNUSE, UiUtil.getString(R.string.ec_order_create_coupon_unuse));
		errorMsgMap.put(EC_ORDER_CREATE_COUPON_USED, UiUtil.getString(R.string.ec_order_create_coupon_used));
		errorMsgMap.put(EC_ORDER_CREATE_PASSENGER, UiUtil.getString(R.string.ec_order_create_passenger));

		// Order-cancel messages; all four codes declared above are registered here.
		errorMsgMap.put(EC_ORDER_CANCEL_FAILURE, UiUtil.getString(R.string.ec_order_cancel_failure));
		errorMsgMap.put(EC_ORDER_CANCEL_FAILURE_PAYMENT, UiUtil.getString(R.string.ec_order_cancel_failure_payment));
		errorMsgMap.put(EC_ORDER_CANCEL_FAILURE_NO_ORDER, UiUtil.getString(R.string.ec_order_cancel_failure_no_order));
		errorMsgMap.put(EC_ORDER_CANCEL_FAILURE_EXCEPTION, UiUtil.getString(R.string.ec_order_cancel_failure_exception));

		// Check-in messages; the entries keep declaration order but skip EC_CHECK_TICKET_ERROR.
		errorMsgMap.put(EC_CHECK_IN_NO_EXISTS, UiUtil.getString(R.string.ec_check_in_no_exists));
		errorMsgMap.put(EC_CHECK_IN_FAILURE, UiUtil.getString(R.string.ec_check_in_failure));
		errorMsgMap.put(EC_CHECK_IN_NO_SEAT, UiUtil.getString(R.string.ec_check_in_no_seat));
		errorMsgMap.put(EC_CHECK_IN_ALREADY, UiUtil.getString(R.string.ec_check_in_already));
		errorMsgMap.put(EC_CHECK_IN_SEAT_NO_ERROR, UiUtil.getString(R.string.ec_check_in_seat_no_error));
		errorMsgMap.put(EC_CHECK_NOT_INIT, UiUtil.getString(R.string.ec_check_not_init));
		errorMsgMap.put(EC_CHECK_IS_INIT, UiUtil.getString(R.string.ec_check_is_init));

		// Cancel-check-in messages, one for each of the four codes.
		errorMsgMap.put(EC_CANCEL_CHECK_IN_FAILURE, UiUtil.getString(R.string.ec_cancel_check_in_failure));
		errorMsgMap.put(EC_CANCEL_CHECK_IN_NO_CHECK_IN, UiUtil.getString(R.string.ec_cancel_check_in_no_check_in));
		errorMsgMap.put(EC_CANCEL_CHECK_IN_WITH_LUGGAGE, UiUtil.getString(R.string.ec_cancel_check_in_with_luggage));
		errorMsgMap.put(EC_CANCEL_CHECK_MOBILE_MISMATCH, UiUtil.getString(R.string.ec_cancel_check_mobile_mismatch));

		// Seat-map check-in messages, one for each of the three codes.
		errorMsgMap.put(EC_CHECK_IN_SEAT_MAP_TICKET_ERROR, UiUtil.getString(R.string.ec_check_in_seat_map_ticket_error));
		errorMsgMap.put(EC_CHECK_IN_SEAT_MAP_ALREADY, UiUtil.getString(R.string.ec_check_in_seat_map_already));
		errorMsgMap.put(EC_CHECK_IN_SEAT_CHILD, UiUtil.getString(R.string.ec_check_in_seat_child));

		// Payment and login messages; EC_LOGIN_FAILURE_6018 has no entry.
		errorMsgMap.put(EC_PAYMENT_FAILURE, UiUtil.getString(R.string.ec_payment_failure));
		errorMsgMap.put(EC_PAYMENT_TIMEOUT, UiUtil.getString(R.string.ec_payment_timeout));
		errorMsgMap.put(EC_LOGIN_IN, UiUtil.getString(R.string.ec_login_in));
		// EC_LOGIN_GET_INFO_FAIL is mapped to the ec_login_fail resource, whose name does not
		// match the constant's name.
		errorMsgMap.put(EC_LOGIN_GET_INFO_FAIL, UiUtil.getString(R.string.ec_login_fail));

		// Messages for the flight-subscription codes.
		errorMsgMap.put(EC_CONCERN_INFO_FAILURE, UiUtil.getString(R.string.ec_concern_info_failure));
		errorMsgMap.put(EC_CONCERN_INFO_ALREADY, UiUtil.getString(R.string.ec_concern_info_already));
		errorMsgMap.put(EC_CONCERN_INFO_CANCEL_FAILURE, UiUtil.getString(R.string.ec_concern_info_cancel_failure));

		// The comment code has only one failure message.
		errorMsgMap.put(EC_COMMENT_FAILURE, UiUtil.getString(R.string.ec_comment_failure));

		// Coupon-add messages, one for each of the five codes.
		errorMsgMap.put(EC_COUPON_ADD_NO_EXISTS, UiUtil.getString(R.string.ec_coupon_add_no_exists));
		errorMsgMap.put(EC_COUPON_ADD_REPEAT, UiUtil.getString(R.string.ec_coupon_add_repeat));
		errorMsgMap.put(EC_COUPON_ADD_UESED, UiUtil.getString(R.string.ec_coupon_add_uesed));
		errorMsgMap.put(EC_COUPON_ADD_EXPIRED, UiUtil.getString(R.string.ec_coupon_add_expired));
		errorMsgMap.put(EC_COUPON_ADD_EXCEPTION, UiUtil.getString(R.string.ec_coupon_add_exception));

		// Phone-verification messages: the base code and each suffixed sub-code are separate keys
		// with their own text.
		errorMsgMap.put(EC_ORDER_MSG_FAILURE, UiUtil.getString(R.string.ec_order_msg_failure));
		errorMsgMap.put(EC_ORDER_MSG_FAILURE_8, UiUtil.getString(R.string.ec_order_msg_failure_8));
		errorMsgMap.put(EC_ORDER_MSG_FAILURE_9, UiUtil.getString(R.string.ec_order_msg_failure_9));
		errorMsgMap.put(EC_ORDER_MSG_FAILURE_10, UiUtil.getString(R.string.ec_order_msg_failure_10));
		errorMsgMap.put(EC_ORDER_MSG_FAILURE_11, UiUtil.getString(R.string.ec_order_msg_failure_11));
		errorMsgMap.put(EC_ORDER_MSG_FAILURE_12, UiUtil.getString(R.string.ec_order_msg_failure_12));
		errorMsgMap.put(EC_ORDER_MSG_FAILURE_13, UiUtil.getString(R.string.ec_order_msg_failure_13));
		errorMsgMap.put(EC_ORDER_MSG_FAILURE_14, UiUtil.getString(R.string.ec_order_msg_failure_14));
		errorMsgMap.put(EC_ORDER_MSG_FAILURE_15, UiUtil.getString(R.string.ec_order_msg_failure_15));
		// Session timeout, 150001, is put last; no later put uses the same key, so this entry is
		// not overwritten.
		errorMsgMap.put(SOAPConstants.EC_INTERNATION_MSG_ERR_SESSION, UiUtil.getString(R.string.msg_err_session_out));
	}

	/**
	 * 返回错误信息
	 *
	 * @param key 错误码
	 * @return 错误信息
	 */
	public static String getErrorMsg(String key) {
		// A plain HashMap lookup: it returns null for any code that was never put, including
		// EC_M3D_CAPTCHA_FAILURE and null itself. The map is written only in the static block, so
		// later reads never race with writes.
		return errorMsgMap.get(key);
	}

	/**
	 * 切换主机
	 *
	 * @param host 主机
	 */
	public static void changeHost(String host) {
		// The empty initial value is always replaced by one of the two branches below.
		String url = "";
		// A host that already names http or https keeps its scheme; host must be non-null, or
		// startsWith throws a NullPointerException.
		if (host.startsWith("http://") || host.startsWith("https://")) {
			url = host + "/szairMobileWS/services/";
		} else {
			url = "http://" + host + "/szairMobileWS/services/";
		}
		// 银行列表
		URL_BANK_LIST = url + "bankListWebService?wsdl";
		// 航站信息
		URL_CITY_LIST = url + "cityListWebService?wsdl";
		// 常用航线
		URL_COMMON_ROUTE = url + "CommonRouteWebService?wsdl";
		// 优惠信息
		URL_COUPON = url + "couponWebService?wsdl";
		// 信用卡信息
		URL_CREDIT_CARD = url + "CreditCardWebService?wsdl";
		// 取消值机
		URL_CANCEL_CHECK_IN = url + "cancelCheckInWebServiceBean?wsdl";
		// 确认值机
		URL_CONFIRM_CHECK_IN = url + "CheckInSubmitWebService?wsdl";
		// 预订值机
		URL_CHECK_IN_SEAT_MAP = url + "showSeatCheckInWebservice?wsdl";
		// 航班动态查询
		URL_FLIGHT_DYNA = url + "FlightDynaWebService?wsdl";
		// 航班检索
		URL_FLIGHT_SEARCH = url + "flightSearchWebService?wsdl";
		// 常旅客
		URL_FREQUENT_FLYER = url + "FrequentFlyerWebService?wsdl";
		// 会员地址信息
		URL_MEMBER_ADDRESS = url + "MemberAddressWebService?wsdl";
		// 会员基本信息
		URL_MEMBER_BASE = url + "MemberBaseWebService?wsdl";
		// 会员其他契约信息
		URL_MEMBER_CONTACT = url + "MemberContactWebService?wsdl";
		// 会员联系方式信息
		URL_MEMBER_PHONE = url + "MemberPhoneWebService?wsdl";
		// 客户端程序版本信息
		URL_CLIENT_VERSION = url + "mobileMasterClientVersionWebService?wsdl";
		// 客户端通用数据版本信息
		URL_DICT_DATA_TAGTIME = url + "mobileMasterDictDataTagtimeWebService?wsdl";
		// 功能开关信息
		URL_FUNC_SWITCH = url + "mobileMasterFuncSwitchWebService?wsdl";
		// 保险信息
		URL_INSURANCE_TYPE = url + "mobileMasterInsuranceTypeWebService?wsdl";
		// 支付方式
		URL_PAYMENT_SWITCH = url + "mobileMasterPaymentSwitchWebService?wsdl";
		// 产品开关
		URL_PRODUCT_SWITCH = url + "mobileMasterProductSwitchWebService?wsdl";
		// 配置项信息
		URL_SPML_KV = url + "mobileMasterSpmlKvListWebService?wsdl";
		// 起始页图片
		URL_TOP_PAGE_PIC = url + "mobileMasterTopPagePicWebService?wsdl";
		// 网络售票点信息
		URL_SELL_PLACE = url + "sellPlaceWebService?wsdl";
		// 卫星结算网点地址信息
		URL_PICKUP = url + "pickupWebService?wsdl";
		// 航班动态订阅
		URL_CONCERN_INFO = url + "concernInfoWebService?wsdl";
		// 航班动态订阅（方便旅行）
		URL_CONCERN_BY_MP_INFO = url + "concernInfoByMPWebService?wsdl";
		// 预订时电话签证
		URL_PRE_BOOKING_PHONE_CAPTCHA = url + "PreBookingPhoneCaptchaWebService?wsdl";
		// 点评
		URL_MOBILE_APP_COMMENT = url + "mobileAppCommentWebService?wsdl";
		// 支付宝支付
		URL_PAYMENT_ALIPAY = url + "aliPaymentWebService?wsdl";
		// 支付宝账户登录
		URL_LOGIN_ALIPAY = url + "AlipayUserinfoShareWebService?wsdl";
		// 微信支付
		URL_PAYMENT_WEIXIN = url + "weixinPaymentWebService?wsdl";
		// 招行网银支付
		URL_PAYMENT_CMBWAP = url + "CMBWapPaymentWebService?wsdl";
		// 太富通支付
		URL_PAYMENT_TFTPAY = url + "tftPaymentWebService?wsdl";
		// 易宝支付
		URL_PAYMENT_YEEPAY = url + "yeepayPaymentWebService?wsdl";
		// 取消订单
		URL_ORDER_CANCLE = url + "OrderCancleWebServiceBean?wsdl";
		// 订单保存
		URL_ORDER_SAVE = url + "OrderSaveWebService?wsdl";
		// 查询常用订单
		URL_ORDER_LOGINED_SEARCH = url + "OrderSearchLoginedWebServiceBean?wsdl";
		// 查询订单
		URL_ORDER_SEARCH = url + "OrderSearchWebServiceBean?wsdl";
		// 短信找回密码
		URL_PASSWORD_RECOVERY = url + "PasswordRecoveryWebService?wsdl";
		// 促销优惠新增/兑换
		URL_USER_COUPON_ADD = url + "userCouponAddWebService?wsdl";
		// 促销优惠查询详细信息
		URL_USER_COUPON_DETAIL = url + "userCouponDetailWebService?wsdl";
		// 促销优惠查询列表信息
		URL_USER_COUPON_SEARCH = url + "userCouponSearchWebService?wsdl";
		// 退票
		URL_RETURN_TICKET = url + "ReturnTicketWebService?wsdl";
		// 公告栏信息
		URL_NOTICE_LIST = url + "noticeListWebService?wsdl";
		// 获取目的地/出发地/回程地匹配机场
		URL_WORD_SELECT = url + "wordSelectWebService?wsdl";
		// 获取首页加载广告信息地址
		URL_LOADING_SELECT_WORD = url + "loadingSelectWordWebService?wsdl";
		// 检验
		URL_CHECK_TICKET = url + "checkTicketWebService?wsdl";
		// 厅堂活动
		URL_ACTIVITY = url + "activityListWebService?wsdl";
		// Every URL field has to be reassigned here with the same service name as its initializer;
		// a field that is left out stays on the startup host after a switch.
		URL_ACTIVITY_PIC = url + "mobileMasterCampaignBannerPicConfigWebService?wsdl";
		// 航空资讯
		URL_NEWS_LIST = url + "newsListWebService?wsdl";
		// Mirrors the URL_NEWS_PIC initializer. Code that copied a URL string before changeHost
		// ran still holds the old address.
		URL_NEWS_PIC = url + "mobileMasterBannerPicConfigWebService?wsdl";
		// 电话验证
		URL_PHONE_CAPTCHA = url + "PhoneCaptchaWebService?wsdl";
		// 团检金额
		URL_TJ_TICKET_SEARCH = url + "tjTicketSearchWebService?wsdl";
		// 国际代码对称
		URL_KDDC = url + "kddcWebService?wsdl";
		// 国际3D验证
		URL_3D_CAPTCHA = url + "m3dCaptchaWebService?wsdl";
		// 国际机票预订
		URL_INTERNATIONAL_TICKET = url + "internationalBookingWebService?wsdl";
		// 地图全渠道航班检索
		URL_FULL_CHANNEL_SEARCH = url + "searchFullchannelWebService?wsdl";
		// 改签查询
		URL_CHANGE_TICKET = url + "orderChangeWebService?wsdl";
		// Rebuilt together with URL_CHANGE_TICKET so that both change-related services move to the
		// new host together.
		URL_CHANGE_TICKET_VALID = url + "ticketNoWebService?wsdl";
		// 推送消息统计
		URL_MOBILE_MSG = url + "mobileMsgWebService?wsdl";
		// 凤凰知音
		URL_MEMBER_PHOENIX = url + "CRMFrequentFlyerWebService?wsdl";
		// 个人设置
		URL_MOBILE_SETTING = url + "AppSettingWebService?wsdl";
		// 配餐
		URL_ORDER_FOOD = url + "firstClassMealWebService?wsdl";
		// 问卷调查
		URL_QUESTION_NAIRE = url + "questionnaireWebService?wsdl";
		// 里程赎回
		URL_MILEAGE_REDEMPTION = url + "mileageRedemptionWebService?wsdl";
	}

	/**
	 * 查询舱位
	 */
	public static final String CLASS_TYPE_FIRST = "0";                                               //商务公务舱
	/**
	 * Cabin class codes are the digit strings "0" to "4"; CLASS_TYPE_FIRST is "0" and
	 * CLASS_TYPE_FIRST_F is "4", so the two are different codes.
	 */
	public static final String CLASS_TYPE_BUSINESS = "1";                                             //商务公务舱
	public static final String CLASS_TYPE_ECONOMY = "2";                                              //经济舱
	public static final String CLASS_TYPE_SPECIAL = "3";                                              //超经舱
	public static final String CLASS_TYPE_FIRST_F = "4";                                              //头等舱
	/**
	 * Price string used as the sold-out marker for a cabin; it is a string, not a number, so it
	 * only matches by string comparison.
	 */
	public static final String CLASS_SALL_OUT_PRICE = "1000000";                                      //舱位售罄价格

	/**
	 * 阿拉伯数字
	 */
	public static final String[] ARABIC_NUMERALS = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

	/**
	 * 舱位代码
	 */
	public static final String[] PRIOR_ECONOMY = new String[]{CLASS_TYPE_ECONOMY, CLASS_TYPE_FIRST, CLASS_TYPE_FIRST_F, CLASS_TYPE_BUSINESS};

	/**
	 * 证件类型
	 */
	public static final String HC_TYPE_WF = "WF";
	/**
	 * Second document-type code, alongside HC_TYPE_WF; both are two uppercase letters and are
	 * compared as exact strings.
	 */
	public static final String HC_TYPE_DC = "DC";
}
