/*
 * Looks up orders by user id or by order number plus contact number, cancels an order, and checks
 * whether an order has timed out, using three SOAP services. Each public method takes an id from
 * getThreadId, validates its string arguments with Tools.isEmpty, sends one request object through
 * AsyncClient.sendRequest, and returns the id before the reply arrives. The reply handlers in
 * onProcess turn the service's result codes into onSuccess or onFailure calls. Both search methods
 * sort the first passenger's flight list by numeric segment id before delivering an order.
 * Cancellation and the timeout check share the same binding and URL.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.ordercancle.OrderCancleWebServiceServiceSoapBinding;
import com.neusoft.szair.model.ordercancle.cancleOrder;
import com.neusoft.szair.model.ordercancle.cancleOrderResponse;
import com.neusoft.szair.model.ordercancle.checkOrderTimeout;
import com.neusoft.szair.model.ordercancle.checkOrderTimeoutResponse;
import com.neusoft.szair.model.ordersearch.OrderSearchWebServiceServiceSoapBinding;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.ordersearch.orderSearchConditionVO;
import com.neusoft.szair.model.ordersearch.queryOrderByOrderNo;
import com.neusoft.szair.model.ordersearch.queryOrderByOrderNoResponse;
import com.neusoft.szair.model.ordersearchlogined.OrderSearchLoginedWebServiceServiceSoapBinding;
import com.neusoft.szair.model.ordersearchlogined.orderSearchLoginedConditionVO;
import com.neusoft.szair.model.ordersearchlogined.queryOrderByUserId;
import com.neusoft.szair.model.ordersearchlogined.queryOrderByUserIdResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderManageCtrl extends BaseCtrl {

	private OrderManageCtrl() {
	}

	/**
	 * Returns the one instance held by the nested holder class, which the JVM initialises once, on
	 * first access.
	 */
	public static OrderManageCtrl getInstance() {
		return OrderManageCtrlHolder.instance;
	}

	private static class OrderManageCtrlHolder {
		public static OrderManageCtrl instance = new OrderManageCtrl();
	}

	public String queryOrderByUserId(String _USER_ID, Integer _PAGE_COUNT,
			Integer _PAGE_INDEX,
			final ResponseCallback<List<orderInfoVO>> callback) {
		String threadId = getThreadId();

		// The page values are checked as strings because the condition object stores them as
		// strings. Any empty argument stops the request, and only the id is returned.
		if (Tools.isEmpty(_USER_ID, callback)
				|| Tools.isEmpty(String.valueOf(_PAGE_COUNT), callback)
				|| Tools.isEmpty(String.valueOf(_PAGE_INDEX), callback)) {
			return threadId;
		}

		OrderSearchLoginedWebServiceServiceSoapBinding binding = new OrderSearchLoginedWebServiceServiceSoapBinding(
				SOAPConstants.URL_ORDER_LOGINED_SEARCH);

		orderSearchLoginedConditionVO orderSearchLoginedConditionvo = new orderSearchLoginedConditionVO();
		orderSearchLoginedConditionvo._USER_ID = _USER_ID;
		orderSearchLoginedConditionvo._PAGE_COUNT = String.valueOf(_PAGE_COUNT);
		orderSearchLoginedConditionvo._PAGE_INDEX = String.valueOf(_PAGE_INDEX);

		queryOrderByUserId _queryOrderByUserId = new queryOrderByUserId();
		_queryOrderByUserId._ORDER_SEARCH_CONDITION = orderSearchLoginedConditionvo;

		AsyncClient.sendRequest(threadId, binding, "queryOrderByUserId",
				new Object[] { _queryOrderByUserId },
				new AsyncCallback<queryOrderByUserIdResponse>() {

					@Override
					public void onProcess(queryOrderByUserIdResponse response) {
						if (response.getexception() == null) {
							// A reply without a search result is treated as "no orders": the
							// caller gets an empty list, not an error.
							if (response._ORDER_SEARCH_RESULT == null) {
								callback.onSuccess(new ArrayList<orderInfoVO>());
							} else {
								try {
									// A result code other than "0" is not passed on. The caller
									// always receives the generic code "999999" with the message
									// that SOAPConstants maps to it.
									if ("0".equals(response._ORDER_SEARCH_RESULT._OP_RESULT)) {
										if (response._ORDER_SEARCH_RESULT._ORDER_INFOS == null) {
											response._ORDER_SEARCH_RESULT._ORDER_INFOS = new ArrayList<orderInfoVO>();
										}

										// Sort the first passenger's flights of each order by segment id
										List<orderInfoVO> _ORDER_INFOS = response._ORDER_SEARCH_RESULT._ORDER_INFOS;
										// Sorting happens in place on the reply's lists, so the
										// list handed to onSuccess already holds sorted flights.
										// An order with no passengers makes get(0) throw, and a
										// non-numeric segment id makes parseInt throw. The catch
										// below turns either into a failure for the whole query.
										for (orderInfoVO _orderInfoVO : _ORDER_INFOS) {
											List<orderPnrInfoVO> _FLIGHT_INFO = _orderInfoVO._PASSENGERS
													.get(0)._FLIGHT_INFO;
											Collections.sort(_FLIGHT_INFO,
													new Comparator<orderPnrInfoVO>() {

														@Override
														public int compare(
																orderPnrInfoVO o1,
																orderPnrInfoVO o2) {
															// Segment ids are compared as numbers, not as text.
															// For example, "10" and "2" parse to 10 and 2; since
															// 10 > 2 the result is 1, so "2" sorts before "10",
															// whereas string order would put "10" first.
															int lhs = Integer.parseInt(o1._SEGMENT_ID);
															int rhs = Integer.parseInt(o2._SEGMENT_ID);
															return lhs > rhs ? 1
																			: (lhs == rhs) ? 0 : -1;
														}
													});
										}

										callback.onSuccess(response._ORDER_SEARCH_RESULT._ORDER_INFOS);
									} else {
										SOAPException e = new SOAPException(
												"999999",
												SOAPConstants
														.getErrorMsg("999999"));
										callback.onFailure(e);
									}
								} catch (Exception ex) {
									Tools.failureCallback(ex, callback);
								}
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}
				});
		return threadId;
	}

	public String queryOrderByOrderNo(String _ORDER_NO, String _CONTACT_NUMBER,
			final ResponseCallback<orderInfoVO> callback) {
		String threadId = getThreadId();

		// Both the order number and the contact number must be non-empty before the request is
		// built.
		if (Tools.isEmpty(_ORDER_NO, callback)
				|| Tools.isEmpty(_CONTACT_NUMBER, callback)) {
			return threadId;
		}

		OrderSearchWebServiceServiceSoapBinding binding = new OrderSearchWebServiceServiceSoapBinding(
				SOAPConstants.URL_ORDER_SEARCH);

		orderSearchConditionVO orderSearchConditionvo = new orderSearchConditionVO();
		orderSearchConditionvo._ORDER_NO = _ORDER_NO;
		orderSearchConditionvo._CONTACT_NUMBER = _CONTACT_NUMBER;

		queryOrderByOrderNo _queryOrderByOrderNo = new queryOrderByOrderNo();
		_queryOrderByOrderNo._ORDER_SEARCH_CONDITION = orderSearchConditionvo;

		AsyncClient.sendRequest(threadId, binding, "queryOrderByOrderNo",
				new Object[] { _queryOrderByOrderNo },
				new AsyncCallback<queryOrderByOrderNoResponse>() {

					@Override
					public void onProcess(queryOrderByOrderNoResponse response) {
						if (response.getexception() == null) {
							// The caller receives null in three cases: no search result, code "0"
							// with no order, and code "3". A null success value therefore cannot
							// tell these cases apart.
							if (response._ORDER_SEARCH_RESULT == null) {
								callback.onSuccess(null);
							} else {
								try {
									if ("0".equals(response._ORDER_SEARCH_RESULT._OP_RESULT)) {
										if (response._ORDER_SEARCH_RESULT._ORDER_INFOS == null) {
											callback.onSuccess(null);
										} else {
											// Sort the first passenger's flights by segment id
											orderInfoVO _orderInfo = response._ORDER_SEARCH_RESULT._ORDER_INFOS;
											List<orderPnrInfoVO> _FLIGHT_INFO = _orderInfo._PASSENGERS
													.get(0)._FLIGHT_INFO;
											Collections.sort(_FLIGHT_INFO,
													new Comparator<orderPnrInfoVO>() {

														@Override
														public int compare(
																orderPnrInfoVO o1,
																orderPnrInfoVO o2) {
															int lhs = Integer.parseInt(o1._SEGMENT_ID);
															int rhs = Integer.parseInt(o2._SEGMENT_ID);
															return lhs > rhs ? 1
																			: (lhs == rhs) ? 0 : -1;
														}
													});

											callback.onSuccess(response._ORDER_SEARCH_RESULT._ORDER_INFOS);
										}
									} else if ("3"
											.equals(response._ORDER_SEARCH_RESULT._OP_RESULT)) {
										callback.onSuccess(null);
									} else {
										// Codes other than "0" and "3" are replaced with the
										// generic "999999" error rather than forwarded.
										SOAPException e = new SOAPException(
												"999999",
												SOAPConstants
														.getErrorMsg("999999"));
										callback.onFailure(e);
									}
								} catch (Exception ex) {
									Tools.failureCallback(ex, callback);
								}
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}
				});
		return threadId;
	}

	public String cancleOrder(String _ORDER_NO,
			final ResponseCallback<cancleOrderResponse> callback) {
		String threadId = getThreadId();

		if (Tools.isEmpty(_ORDER_NO, callback)) {
			return threadId;
		}

		OrderCancleWebServiceServiceSoapBinding binding = new OrderCancleWebServiceServiceSoapBinding(
				SOAPConstants.URL_ORDER_CANCLE);

		cancleOrder _cancleOrder = new cancleOrder();
		_cancleOrder._ORDER_NO = _ORDER_NO;

		// The reply handler does not check getexception. A reply whose _ORDER_CANCLE_RESULT is
		// null matches none of the codes and falls through to the generic "999999" failure.
		AsyncClient.sendRequest(threadId, binding, "cancleOrder",
				new Object[] { _cancleOrder },
				new AsyncCallback<cancleOrderResponse>() {

					@Override
					public void onProcess(cancleOrderResponse response) {

						// Only "1" is success, and the whole response is passed on. For "0", "2"
						// and "3" the failure keeps the service's code but takes its message from
						// SOAPConstants under a fixed key per code.
						if ("1".equals(response._ORDER_CANCLE_RESULT)) {
							callback.onSuccess(response);
						} else if ("0".equals(response._ORDER_CANCLE_RESULT)) {
							SOAPException e = new SOAPException(
									response._ORDER_CANCLE_RESULT,
									SOAPConstants.getErrorMsg("122010"));
							callback.onFailure(e);
						} else if ("2".equals(response._ORDER_CANCLE_RESULT)) {
							SOAPException e = new SOAPException(
									response._ORDER_CANCLE_RESULT,
									SOAPConstants.getErrorMsg("122020"));
							callback.onFailure(e);
						} else if ("3".equals(response._ORDER_CANCLE_RESULT)) {
							SOAPException e = new SOAPException(
									response._ORDER_CANCLE_RESULT,
									SOAPConstants.getErrorMsg("122030"));
							callback.onFailure(e);
						} else {
							SOAPException e = new SOAPException("999999",
									SOAPConstants.getErrorMsg("999999"));
							callback.onFailure(e);
						}
					}
				});
		return threadId;
	}

	public String checkOrderTimeout(String _ORDER_NO,
			final ResponseCallback<checkOrderTimeoutResponse> callback) {
		String threadId = getThreadId();

		if (Tools.isEmpty(_ORDER_NO, callback)) {
			return threadId;
		}

		OrderCancleWebServiceServiceSoapBinding binding = new OrderCancleWebServiceServiceSoapBinding(
				SOAPConstants.URL_ORDER_CANCLE);

		checkOrderTimeout _checkOrderTimeout = new checkOrderTimeout();
		_checkOrderTimeout._ORDER_NO = _ORDER_NO;
		// This check reuses the cancellation service's binding and URL; only the operation name
		// differs.
		AsyncClient.sendRequest(threadId, binding, "checkOrderTimeout",
				new Object[] { _checkOrderTimeout },
				new AsyncCallback<checkOrderTimeoutResponse>() {

					@Override
					public void onProcess(checkOrderTimeoutResponse response) {
						if (response.getexception() == null) {
							// Both "0" and "1" are successes that hand over the whole response, so
							// the caller must read _ORDER_TIMEOUT_RESULT to tell them apart. Any
							// other code goes to Tools.failureCallback as the error code.
							if ("0".equals(response._ORDER_TIMEOUT_RESULT)) {
								callback.onSuccess(response);
							} else if ("1".equals(response._ORDER_TIMEOUT_RESULT)) {
								callback.onSuccess(response);
							} else {
								Tools.failureCallback(
										response._ORDER_TIMEOUT_RESULT,
										callback);
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}
				});
		return threadId;
	}
}
