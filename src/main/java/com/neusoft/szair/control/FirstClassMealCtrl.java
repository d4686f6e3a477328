/*
 * Looks up first-class meal flight segments, meal status and meal lists, and places meal orders,
 * by sending SOAP requests to the SOAPConstants.URL_ORDER_FOOD endpoint through a single shared
 * controller. Each public method takes a session id from getThreadId, checks its inputs with
 * Tools.isEmpty, fills a condition VO, wraps it in a request object and passes it to
 * AsyncClient.sendRequest with an operation name. The anonymous AsyncCallback then routes the
 * reply to callback.onSuccess or Tools.failureCallback. Every method returns the session id, both
 * on the early validation exit and after sending.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.food.FirstClassMealWebServiceServiceSoapBinding;
import com.neusoft.szair.model.food.fcMealListConditionVO;
import com.neusoft.szair.model.food.fcMealListResultVO;
import com.neusoft.szair.model.food.fcMealOrderConditionVO;
import com.neusoft.szair.model.food.fcMealSegmentConditionVO;
import com.neusoft.szair.model.food.fcMealStatusConditionVO;
import com.neusoft.szair.model.food.mealNameConditionVO;
import com.neusoft.szair.model.food.offeringConditionVO;
import com.neusoft.szair.model.food.orderFCMeal;
import com.neusoft.szair.model.food.orderFCMealResponse;
import com.neusoft.szair.model.food.queryFCMealList;
import com.neusoft.szair.model.food.queryFCMealListResponse;
import com.neusoft.szair.model.food.queryFCMealSegment;
import com.neusoft.szair.model.food.queryFCMealSegmentResponse;
import com.neusoft.szair.model.food.queryFCMealStatus;
import com.neusoft.szair.model.food.queryFCMealStatusResponse;
import com.neusoft.szair.model.food.segmentVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.List;

/**
 * Singleton controller with no instance fields, so each call builds its own binding and request
 * and calls share no mutable state.
 */
public class FirstClassMealCtrl extends BaseCtrl {

	/**
	 * Private so the holder below is the only place an instance is created.
	 */
	private FirstClassMealCtrl() {

	}

	/**
	 * Lazy holder: the JVM initializes this nested class once, on the first getInstance call, so
	 * every caller gets the same instance.
	 */
	private static class FirstClassMealCtrlHolder {
		public static FirstClassMealCtrl instance = new FirstClassMealCtrl();
	}

	public static FirstClassMealCtrl getInstance() {
		return FirstClassMealCtrlHolder.instance;
	}

	/**
	 * Finds meal-eligible segments for a ticket number and delivers the segment list when the
	 * server's _OP_RESULT is "0".
	 */
	public String queryMealFlightByTicketNo(String ticketNo,
			final ResponseCallback<List<segmentVO>> callback) {
		// The id is taken before validation so the caller gets a session id even when the request
		// is never sent.
		String sessionId = getThreadId();

		if (Tools.isEmpty(ticketNo, callback)) {
			return sessionId;

		}

		// A new binding is built per call and is not reused between requests.
		FirstClassMealWebServiceServiceSoapBinding binding = new FirstClassMealWebServiceServiceSoapBinding(
				SOAPConstants.URL_ORDER_FOOD);

		queryFCMealSegment pram = new queryFCMealSegment();
		pram._FCMEAL_SEGMENT_CONDITION = new fcMealSegmentConditionVO();
		// "1": look up segments by ticket number
		pram._FCMEAL_SEGMENT_CONDITION._WAY = "1";
		pram._FCMEAL_SEGMENT_CONDITION._TICKET_NO = ticketNo;

		// The single-element array carries the request object for the "queryFCMealSegment"
		// operation.
		AsyncClient.sendRequest(sessionId, binding, "queryFCMealSegment",
				new Object[] { pram },
				new AsyncCallback<queryFCMealSegmentResponse>() {
					@Override
					public void onProcess(queryFCMealSegmentResponse response) {
						// Three outcomes: a transport exception is passed on as is; a missing
						// result or any _OP_RESULT other than "0" fails with an empty-coded
						// SOAPException, so the server's reason is not passed on.
						if (response.getexception() == null) {
							if (response._FCMEAL_SEGMENT_RESULT != null) {
								if ("0"
										.equals(response._FCMEAL_SEGMENT_RESULT._OP_RESULT)) {
									callback.onSuccess(response._FCMEAL_SEGMENT_RESULT._FCMEAL_SEGMENT_LIST);
								} else {
									Tools.failureCallback(
											new SOAPException("", ""), callback);
								}

							} else {
								Tools.failureCallback(new SOAPException("", ""),
										callback);
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}

					}

				});

		return sessionId;
	}

	/**
	 * Finds segments by passenger name, certificate number, flight date and route instead of by
	 * ticket, and decodes the reply the same way as the ticket lookup.
	 */
	public String queryMealFlightByIdNo(String psgName, String idNo,
			String date, String orgCity, String dstCity,
			final ResponseCallback<List<segmentVO>> callback) {

		String sessionId = getThreadId();

		// The || chain short-circuits, so checking stops at the first empty field and
		// Tools.isEmpty receives the callback only for that field. For example, with an empty
		// idNo, date, orgCity and dstCity are never checked.
		if (Tools.isEmpty(psgName, callback)
				|| Tools.isEmpty(idNo, callback)
				|| Tools.isEmpty(date, callback)
				|| Tools.isEmpty(orgCity, callback)
				|| Tools.isEmpty(dstCity, callback)) {
			return sessionId;
		}

		FirstClassMealWebServiceServiceSoapBinding binding = new FirstClassMealWebServiceServiceSoapBinding(
				SOAPConstants.URL_ORDER_FOOD);

		queryFCMealSegment pram = new queryFCMealSegment();
		pram._FCMEAL_SEGMENT_CONDITION = new fcMealSegmentConditionVO();
		// "0": look up segments by passenger, certificate and route
		pram._FCMEAL_SEGMENT_CONDITION._WAY = "0";
		pram._FCMEAL_SEGMENT_CONDITION._PSG_NEME = psgName;
		pram._FCMEAL_SEGMENT_CONDITION._CERT_NO = idNo;
		pram._FCMEAL_SEGMENT_CONDITION._FLIGHT_DATE = date;
		pram._FCMEAL_SEGMENT_CONDITION._ORG_CITY = orgCity;
		pram._FCMEAL_SEGMENT_CONDITION._DST_CITY = dstCity;

		AsyncClient.sendRequest(sessionId, binding, "queryFCMealSegment",
				new Object[] { pram },
				new AsyncCallback<queryFCMealSegmentResponse>() {
					@Override
					public void onProcess(queryFCMealSegmentResponse response) {
						// Same decoding as the ticket lookup: only _OP_RESULT "0" yields the
						// segment list.
						if (response.getexception() == null) {
							if (response._FCMEAL_SEGMENT_RESULT != null) {
								if ("0".equals(response._FCMEAL_SEGMENT_RESULT._OP_RESULT)) {
									callback.onSuccess(response._FCMEAL_SEGMENT_RESULT._FCMEAL_SEGMENT_LIST);
								} else {
									Tools.failureCallback(
											new SOAPException("", ""), callback);
								}

							} else {
								Tools.failureCallback(new SOAPException("", ""),
										callback);
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}
				});

		return sessionId;
	}

	/**
	 * Asks for one passenger's meal status on a flight and delivers the status string on success.
	 */
	public String queryFCMealStatus(String flightNo, String flightDate,
			String ticketNo, String psgName,
			final ResponseCallback<String> callback) {
		String sessionId = getThreadId();

		if (Tools.isEmpty(flightNo, callback)
				|| Tools.isEmpty(flightDate, callback)
				|| Tools.isEmpty(ticketNo, callback)
				|| Tools.isEmpty(psgName, callback)) {
			return sessionId;
		}

		queryFCMealStatus pram = new queryFCMealStatus();
		pram._FCMEAL_STATUS_CONDITION = new fcMealStatusConditionVO();
		pram._FCMEAL_STATUS_CONDITION._FLIGHT_NO = flightNo;
		pram._FCMEAL_STATUS_CONDITION._FLIGHT_DATE = flightDate;
		pram._FCMEAL_STATUS_CONDITION._TICKET_NO = ticketNo;
		pram._FCMEAL_STATUS_CONDITION._PSG_NAME = psgName;

		FirstClassMealWebServiceServiceSoapBinding binding = new FirstClassMealWebServiceServiceSoapBinding(
				SOAPConstants.URL_ORDER_FOOD);
		AsyncClient.sendRequest(sessionId, binding, "queryFCMealStatus",
				new Object[] { pram },
				new AsyncCallback<queryFCMealStatusResponse>() {
					@Override
					public void onProcess(queryFCMealStatusResponse response) {
						if (response.getexception() == null) {
							if (response._FCMEAL_STATUS_RESULT != null) {
								// Codes "0" and "1" both count as success and both deliver
								// _FCMEAL_STATUS. Code "2" fails with the server's own code and
								// message. Any other code, such as "3", fails with an empty code
								// and message.
								if ("0".equals(response._FCMEAL_STATUS_RESULT._CODE)) {
									callback.onSuccess(response._FCMEAL_STATUS_RESULT._FCMEAL_STATUS);
								} else if ("1".equals(response._FCMEAL_STATUS_RESULT._CODE)) {
									callback.onSuccess(response._FCMEAL_STATUS_RESULT._FCMEAL_STATUS);
								} else if ("2".equals(response._FCMEAL_STATUS_RESULT._CODE)) {
									Tools.failureCallback(
											new SOAPException(
													response._FCMEAL_STATUS_RESULT._CODE,
													response._FCMEAL_STATUS_RESULT._MESSAGE),
											callback);
								} else {
									Tools.failureCallback(new SOAPException("",
											""), callback);
								}
							} else {
								Tools.failureCallback(new SOAPException("", ""),
										callback);
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}

				});

		return sessionId;
	}

	/**
	 * Fetches the meals offered on a flight. On success it delivers the whole fcMealListResultVO
	 * rather than one field of it, so the caller reads the lists itself.
	 */
	public String queryFCMealList(String flightNo, String flightDate,
			String orgCity, final ResponseCallback<fcMealListResultVO> callback) {
		String sessionId = getThreadId();

		if (Tools.isEmpty(flightNo, callback)
				|| Tools.isEmpty(flightDate, callback)
				|| Tools.isEmpty(orgCity, callback)) {
			return sessionId;
		}

		queryFCMealList pram = new queryFCMealList();
		pram._FCMEAL_LIST_CONDITION = new fcMealListConditionVO();
		pram._FCMEAL_LIST_CONDITION._FLIGHT_NO = flightNo;
		pram._FCMEAL_LIST_CONDITION._FLIGHT_DATE = flightDate;
		pram._FCMEAL_LIST_CONDITION._ORG_CITY = orgCity;

		FirstClassMealWebServiceServiceSoapBinding binding = new FirstClassMealWebServiceServiceSoapBinding(
				SOAPConstants.URL_ORDER_FOOD);
		AsyncClient.sendRequest(sessionId, binding, "queryFCMealList",
				new Object[] { pram },
				new AsyncCallback<queryFCMealListResponse>() {
					@Override
					public void onProcess(queryFCMealListResponse response) {
						if (response.getexception() == null) {
							if (response._FCMEAL_LIST_RESULT != null) {
								// Uses the same "0" success rule as the segment lookups. Failures
								// carry no server message.
								if ("0".equals(response._FCMEAL_LIST_RESULT._OP_RESULT)) {
									callback.onSuccess(response._FCMEAL_LIST_RESULT);
								} else {
									Tools.failureCallback(
											new SOAPException("", ""), callback);
								}
							} else {
								Tools.failureCallback(new SOAPException("", ""),
										callback);
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}

				});

		return sessionId;
	}

	/**
	 * Places a meal order. The two VO arguments are passed into the order condition as received,
	 * with no copying.
	 */
	public String orderFCMeal(String flightNo, String flightDate,
			String ticketNo, String psgName, String operator,
			mealNameConditionVO _MEAL_NAME_LIST,
			offeringConditionVO _OFFERING_LIST,
			final ResponseCallback<String> callback) {
		String sessionId = getThreadId();
		// Seven checks, including the two VO objects. As above, only the first empty value reaches
		// Tools.isEmpty.
		if (Tools.isEmpty(flightNo, callback)
				|| Tools.isEmpty(flightDate, callback)
				|| Tools.isEmpty(ticketNo, callback)
				|| Tools.isEmpty(psgName, callback)
				|| Tools.isEmpty(operator, callback)
				|| Tools.isEmpty(_MEAL_NAME_LIST, callback)
				|| Tools.isEmpty(_OFFERING_LIST, callback)) {
			return sessionId;
		}

		FirstClassMealWebServiceServiceSoapBinding binding = new FirstClassMealWebServiceServiceSoapBinding(
				SOAPConstants.URL_ORDER_FOOD);

		orderFCMeal pram = new orderFCMeal();
		pram._FCMEAL_ORDER_CONDITION = new fcMealOrderConditionVO();
		pram._FCMEAL_ORDER_CONDITION._FLIGHT_NO = flightNo;
		pram._FCMEAL_ORDER_CONDITION._FLIGHT_DATE = flightDate;
		pram._FCMEAL_ORDER_CONDITION._TICKET_NO = ticketNo;
		pram._FCMEAL_ORDER_CONDITION._PSG_NAME = psgName;
		pram._FCMEAL_ORDER_CONDITION._OPERATE = operator;
		pram._FCMEAL_ORDER_CONDITION._MEAL_NAME_LIST = _MEAL_NAME_LIST;
		pram._FCMEAL_ORDER_CONDITION._OFFERING_LIST = _OFFERING_LIST;

		AsyncClient.sendRequest(sessionId, binding, "orderFCMeal",
				new Object[] { pram },
				new AsyncCallback<orderFCMealResponse>() {

					@Override
					public void onProcess(orderFCMealResponse response) {
						if (response.getexception() == null) {
							if (response._FCMEAL_ORDER_RESULT != null) {
								// For orders, success is code "1", not "0" as in the list and
								// segment replies, and the caller receives _ORDER_MEAL_RESULT. Any
								// other code, "0" included, fails with the server's code and
								// message.
								if ("1".equals(response._FCMEAL_ORDER_RESULT._CODE)) {
									callback.onSuccess(response._FCMEAL_ORDER_RESULT._ORDER_MEAL_RESULT);
								} else {
									Tools.failureCallback(
											new SOAPException(
													response._FCMEAL_ORDER_RESULT._CODE,
													response._FCMEAL_ORDER_RESULT._MESSAGE),
											callback);
								}
							} else {
								// A reply without an order result fails with an empty-coded
								// SOAPException.
								Tools.failureCallback(new SOAPException("", ""),
										callback);
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}

				});

		return sessionId;
	}
}
