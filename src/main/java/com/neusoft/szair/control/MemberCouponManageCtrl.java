/*
 * Sends three kinds of coupon requests to remote SOAP services: listing a member's coupons,
 * fetching one coupon's details (with a variant for used coupons), and adding a coupon to a
 * member. Each public method takes a thread id from the base class and skips the request when
 * Tools.isEmpty rejects an id. Otherwise it wraps the id in a condition object inside an operation
 * object and passes it to AsyncClient.sendRequest with an anonymous callback. That callback
 * separates transport errors, non-success result codes and success, and reports them to the
 * caller's ResponseCallback.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.usercouponadd.UserCouponAddWebServiceServiceSoapBinding;
import com.neusoft.szair.model.usercouponadd.addUserCoupon;
import com.neusoft.szair.model.usercouponadd.addUserCouponResponse;
import com.neusoft.szair.model.usercouponadd.userCouponAddConditionVO;
import com.neusoft.szair.model.usercouponadd.userCouponAddResultVO;
import com.neusoft.szair.model.usercoupondetail.UserCouponDetailWebServiceServiceSoapBinding;
import com.neusoft.szair.model.usercoupondetail.queryCouponDetail;
import com.neusoft.szair.model.usercoupondetail.queryCouponDetailResponse;
import com.neusoft.szair.model.usercoupondetail.userCouponDetailConditionVO;
import com.neusoft.szair.model.usercoupondetail.userCouponDetailResultVO;
import com.neusoft.szair.model.usercouponsearch.UserCouponSearchWebServiceServiceSoapBinding;
import com.neusoft.szair.model.usercouponsearch.couponInfoVO;
import com.neusoft.szair.model.usercouponsearch.queryUserCoupon;
import com.neusoft.szair.model.usercouponsearch.queryUserCouponResponse;
import com.neusoft.szair.model.usercouponsearch.userCouponSearchConditionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理
 * 
 */
public class MemberCouponManageCtrl extends BaseCtrl {

	/**
	 * Private so that the holder class below creates the only instance.
	 */
	private MemberCouponManageCtrl() {}

	/**
	 * Holder idiom: the JVM initializes this nested class on the first getInstance call, so the
	 * instance is created lazily, and class initialization makes that creation thread-safe.
	 */
	private static class CouponManageCtrlHolder {
		public static MemberCouponManageCtrl instance = new MemberCouponManageCtrl();
	}

	public static MemberCouponManageCtrl getInstance() {
		return CouponManageCtrlHolder.instance;
	}

/**
 * 查询会员所拥有的优惠券
 * 
 * @param _USER_ID
 *            用户ID
 * @param callback
 *            响应回调接口
 * @return 线程ID
 */
	public String queryCouponResult(final String _USER_ID,
			final ResponseCallback<List<couponInfoVO>> callback) {

		// The id is taken before validation, so it is returned even when no request is sent.
		final String threadId = getThreadId();

			if (!Tools.isEmpty(_USER_ID, callback)) {
			UserCouponSearchWebServiceServiceSoapBinding bind = new UserCouponSearchWebServiceServiceSoapBinding(
					SOAPConstants.URL_USER_COUPON_SEARCH);

			
			userCouponSearchConditionVO reqvo = new userCouponSearchConditionVO();
			reqvo._USER_ID = _USER_ID;

			queryUserCoupon queryCoupon = new queryUserCoupon();
			queryCoupon._USERCOUPON_SEARCH_CONDITION = reqvo;

			// The operation name, the single-element argument array and the binding go to
			// AsyncClient together, and its callback delivers the typed response to onProcess.
			AsyncClient.sendRequest(threadId, bind, "queryUserCoupon",
					new Object[] { queryCoupon },
					new AsyncCallback<queryUserCouponResponse>() {
						@Override
						public void onProcess(queryUserCouponResponse response) {
							// A non-null exception means the call itself failed, so the result
							// object is not read; that exception goes straight to failureCallback
							// in the else branch.
							if (response.getexception() == null) {
								// The try also catches a NullPointerException when
								// _USERCOUPON_SEARCH_RESULT is absent, and turns it into an
								// exception failure instead of letting it escape the callback.
								try {
									// 正常的数据
									if ("0"
											.equals(response._USERCOUPON_SEARCH_RESULT._OP_RESULT))
									{
										// 优惠券列表为空时
										if (response._USERCOUPON_SEARCH_RESULT._COUPON_INFO_LIST == null)
										{
											// Replacing a null list means onSuccess never receives
											// null. For example, result "0" with no list element
											// delivers an empty ArrayList.
											response._USERCOUPON_SEARCH_RESULT._COUPON_INFO_LIST = new ArrayList<couponInfoVO>();
										}
										callback.onSuccess(response._USERCOUPON_SEARCH_RESULT._COUPON_INFO_LIST);
									} else if ("3".equals(response._USERCOUPON_SEARCH_RESULT._OP_RESULT)) {
										// 优惠券列表为空时
										if (response._USERCOUPON_SEARCH_RESULT._COUPON_INFO_LIST == null)
										{
											response._USERCOUPON_SEARCH_RESULT._COUPON_INFO_LIST = new ArrayList<couponInfoVO>();
										}
										// Result code "3" is handled exactly like "0": the list,
										// made empty if it was null, is delivered as a success.
										callback.onSuccess(response._USERCOUPON_SEARCH_RESULT._COUPON_INFO_LIST);
									}else {
										// Any other code, such as "1", is passed as a string to
										// Tools.failureCallback, which reports the failure.
										Tools.failureCallback(
												response._USERCOUPON_SEARCH_RESULT._OP_RESULT,
												callback);
									}

								} catch (Exception ex) {
									Tools.failureCallback(ex, callback);
								}
							} else {
								Tools.failureCallback(response.getexception(),
										callback);
							}
						}
					});

		}

		return threadId;
	}
	
	/**
	 * 查询用户的优惠券基本信息
	 * @param _COUPON_ID 优惠券ID
	 * @param callback 响应回调接口
	 * @return 线程ID
	 */
	public String queryCouponDetail(final String _COUPON_ID,
			final ResponseCallback<userCouponDetailResultVO> callback) {

		final String threadId = getThreadId();

			if (!Tools.isEmpty(_COUPON_ID, callback)) {
			UserCouponDetailWebServiceServiceSoapBinding bind = new UserCouponDetailWebServiceServiceSoapBinding(
					SOAPConstants.URL_USER_COUPON_DETAIL);

			
			userCouponDetailConditionVO reqvo = new userCouponDetailConditionVO();
			// Only the coupon id is set; queryUsedCouponDetail calls the same endpoint and
			// operation but also fills _COUPON_STATUS.
			reqvo._COUPON_ID = _COUPON_ID;
			queryCouponDetail queryDetail = new queryCouponDetail();
			queryDetail._USERCOUPON_DETAIL_CONDITION = reqvo;

			AsyncClient.sendRequest(threadId, bind, "queryCouponDetail",
					new Object[] { queryDetail },
					new AsyncCallback<queryCouponDetailResponse>() {
						@Override
						public void onProcess(queryCouponDetailResponse response) {
							if (response.getexception() == null) {
								try {
							if ("0"
							.equals(response._USERCOUPON_DETAIL_RESULT._OP_RESULT))
							{
									// On code "0" the whole result object is passed on, not just
									// selected fields.
									callback.onSuccess(response._USERCOUPON_DETAIL_RESULT);
									}else {
										Tools.failureCallback(
												response._USERCOUPON_DETAIL_RESULT._OP_RESULT,
												callback);
									}

								} catch (Exception ex) {
									Tools.failureCallback(ex, callback);
								}
							} else {
								Tools.failureCallback(response.getexception(),
										callback);
							}
						}
					});

		}

		return threadId;
	}

	/**
	 * 查询用户已使用的优惠券基本信息
	 * @param _COUPON_ID 优惠券ID
	 * @param callback 响应回调接口
	 * @return 线程ID
	 */
	public String queryUsedCouponDetail(final String _COUPON_ID,
			final ResponseCallback<userCouponDetailResultVO> callback) {

		final String threadId = getThreadId();

			if (!Tools.isEmpty(_COUPON_ID, callback)) {
			UserCouponDetailWebServiceServiceSoapBinding bind = new UserCouponDetailWebServiceServiceSoapBinding(
					SOAPConstants.URL_USER_COUPON_DETAIL);

			// Apart from the status field set below, the request and the response handling are
			// identical to queryCouponDetail.
			userCouponDetailConditionVO reqvo = new userCouponDetailConditionVO();
			reqvo._COUPON_ID = _COUPON_ID;
			// 已使用的优惠券
			reqvo._COUPON_STATUS = "1";
			queryCouponDetail queryDetail = new queryCouponDetail();
			queryDetail._USERCOUPON_DETAIL_CONDITION = reqvo;

			AsyncClient.sendRequest(threadId, bind, "queryCouponDetail",
					new Object[] { queryDetail },
					new AsyncCallback<queryCouponDetailResponse>() {
						@Override
						public void onProcess(queryCouponDetailResponse response) {
							if (response.getexception() == null) {
								try {
							if ("0"
							.equals(response._USERCOUPON_DETAIL_RESULT._OP_RESULT))
							{
									callback.onSuccess(response._USERCOUPON_DETAIL_RESULT);
									}else {
										Tools.failureCallback(
												response._USERCOUPON_DETAIL_RESULT._OP_RESULT,
												callback);
									}

								} catch (Exception ex) {
									Tools.failureCallback(ex, callback);
								}
							} else {
								Tools.failureCallback(response.getexception(),
										callback);
							}
						}
					});

		}

		return threadId;
	}

	/**
	 * Adds a coupon to a member and reports the service's add outcome, checking two result fields
	 * in turn.
	 */
	public String addUserCoupon(final String _COUPON_ID, final String _USER_ID,
			final ResponseCallback<userCouponAddResultVO> callback) {

		final String threadId = getThreadId();

			// Both ids must pass the check; because && short-circuits, an empty coupon id stops
			// the check before the user id is examined.
			if (!Tools.isEmpty(_COUPON_ID, callback) && !Tools.isEmpty(_USER_ID, callback)) {
			// 绑定
			UserCouponAddWebServiceServiceSoapBinding bind = new UserCouponAddWebServiceServiceSoapBinding(
					SOAPConstants.URL_USER_COUPON_ADD);

			// 设置请求数据
			userCouponAddConditionVO _USERCOUPON_ADD_CONDITION = new userCouponAddConditionVO();
			_USERCOUPON_ADD_CONDITION._COUPON_ID = _COUPON_ID;
			_USERCOUPON_ADD_CONDITION._USER_ID = _USER_ID;

			addUserCoupon _addUserCoupon = new addUserCoupon();
			_addUserCoupon._USERCOUPON_ADD_CONDITION = _USERCOUPON_ADD_CONDITION;

			AsyncClient.sendRequest(threadId, bind, "addUserCoupon",
					new Object[] { _addUserCoupon },
					new AsyncCallback<addUserCouponResponse>() {
						@Override
						public void onProcess(addUserCouponResponse response) {
							if (response.getexception() == null) {
								try {
									// 正常的数据
									if ("0"
											.equals(response._USERCOUPON_ADD_RESULT._OP_RESULT)) {
										// The add outcome is read only after _OP_RESULT is "0".
										// "out1" is the one success value, and "out0", "out2" to
										// "out5" map to fixed codes. For example, "out3" becomes
										// SOAPException("148030",
										// SOAPConstants.getErrorMsg("148030")).
										if ("out0".equals(response._USERCOUPON_ADD_RESULT._ADD_RESULT))
										{
											// These failures are built here and sent through
											// callback.onFailure directly, so the message comes
											// from SOAPConstants.getErrorMsg for the fixed code.
											SOAPException e = new SOAPException(
													"148010",
													SOAPConstants.getErrorMsg("148010"));
											callback.onFailure(e);
										} else if ("out1".equals(response._USERCOUPON_ADD_RESULT._ADD_RESULT))
										{
											//正常接收
											callback.onSuccess(response._USERCOUPON_ADD_RESULT);
										}else if ("out2".equals(response._USERCOUPON_ADD_RESULT._ADD_RESULT))
										{
											SOAPException e = new SOAPException(
													"148020",
													SOAPConstants.getErrorMsg("148020"));
											callback.onFailure(e);
										}else if ("out3".equals(response._USERCOUPON_ADD_RESULT._ADD_RESULT))
										{
											SOAPException e = new SOAPException(
													"148030",
													SOAPConstants.getErrorMsg("148030"));
											callback.onFailure(e);
										}else if ("out4".equals(response._USERCOUPON_ADD_RESULT._ADD_RESULT))
										{
											SOAPException e = new SOAPException(
													"148040",
													SOAPConstants.getErrorMsg("148040"));
											callback.onFailure(e);
										}else if ("out5".equals(response._USERCOUPON_ADD_RESULT._ADD_RESULT))
										{
											SOAPException e = new SOAPException(
													"148050",
													SOAPConstants.getErrorMsg("148050"));
											callback.onFailure(e);
										}
									} else {
										// A non-"0" operation result skips the add-outcome mapping
										// entirely and reports the raw code.
										Tools.failureCallback(
												response._USERCOUPON_ADD_RESULT._OP_RESULT,
												callback);
									}

								} catch (Exception ex) {
									Tools.failureCallback(ex, callback);
								}
							} else {
								Tools.failureCallback(response.getexception(),
										callback);
							}
						}
					});

		}
		// Returned immediately; the outcome reaches the caller only through the callback.
		return threadId;
	}

}
