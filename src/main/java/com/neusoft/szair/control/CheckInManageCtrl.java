/*
 * Wraps the airline check-in web-service calls behind one lazily created singleton. The calls are
 * submit, cancel, seat map, two flight-list queries and the flight init status. Each public method
 * takes an id from getThreadId and checks its input with Tools.isEmpty. It then builds a SOAP
 * binding for a SOAPConstants URL, wraps the condition in a request object, and passes everything
 * to AsyncClient.sendRequest with an anonymous AsyncCallback. That callback's onProcess turns the
 * response into either callback.onSuccess or a failure: a transport exception, an unexpected
 * _OP_RESULT or a thrown exception goes to Tools.failureCallback, and known server codes become
 * SOAPException objects built from local codes. The class keeps no state of its own between calls.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.cancelcheckin.CancelCheckInWebServiceServiceSoapBinding;
import com.neusoft.szair.model.cancelcheckin.cancelCheckInVO;
import com.neusoft.szair.model.cancelcheckin.delPsrCheckin;
import com.neusoft.szair.model.cancelcheckin.delPsrCheckinResponse;
import com.neusoft.szair.model.cancelcheckin.returnCancelCheckInVO;
import com.neusoft.szair.model.checkinsubmit.CheckInSubmit;
import com.neusoft.szair.model.checkinsubmit.CheckInSubmitResponse;
import com.neusoft.szair.model.checkinsubmit.CheckInSubmitWebServiceServiceSoapBinding;
import com.neusoft.szair.model.checkinsubmit.checkInSubmitVO;
import com.neusoft.szair.model.checkinsubmit.returnCheckInVO;
import com.neusoft.szair.model.showseatcheckin.ShowSeatCheckInWebserviceServiceSoapBinding;
import com.neusoft.szair.model.showseatcheckin.checkInFlightVO;
import com.neusoft.szair.model.showseatcheckin.isInit;
import com.neusoft.szair.model.showseatcheckin.isInitConditionVO;
import com.neusoft.szair.model.showseatcheckin.isInitResponse;
import com.neusoft.szair.model.showseatcheckin.isTrueCheckInVO;
import com.neusoft.szair.model.showseatcheckin.queryCKIBookingFlightList;
import com.neusoft.szair.model.showseatcheckin.queryCKIBookingFlightListResponse;
import com.neusoft.szair.model.showseatcheckin.queryCKIBookingListConditionVO;
import com.neusoft.szair.model.showseatcheckin.queryCheckInFlightList;
import com.neusoft.szair.model.showseatcheckin.queryCheckInFlightListResponse;
import com.neusoft.szair.model.showseatcheckin.queryCheckInListConditionVO;
import com.neusoft.szair.model.showseatcheckin.showSeatCheckIn;
import com.neusoft.szair.model.showseatcheckin.showSeatCheckInResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.ArrayList;
import java.util.List;

public class CheckInManageCtrl extends BaseCtrl {
	/**
	 * Holder idiom: the JVM initialises this nested class, and so creates the single instance,
	 * only on the first call to getInstance, and class initialisation is serialised by the
	 * language.
	 */
	private static class CheckInManageCtrlHolder {
		public static CheckInManageCtrl instance = new CheckInManageCtrl();
	}

	/**
	 * Private so that the holder's instance is the only one that can exist.
	 */
	private CheckInManageCtrl() {

	}

	public static CheckInManageCtrl getInstance() {
		return CheckInManageCtrlHolder.instance;
	}

	/**
	 * 确认提交值机
	 * 
	 * ResponseCallback<returnCheckInVO>:
	 */
	public String confirmCheckIn(checkInSubmitVO _CHECKIN_SUBMIT_CONDITION,
			ResponseCallback<returnCheckInVO> callback) {

		// The same id is given to AsyncClient.sendRequest and returned at the end, so the caller
		// holds the id under which the request was sent; it is returned even when the input check
		// below stops the request.
		String asyncThreadID = getThreadId();

		// The request is built and sent only when Tools.isEmpty does not report the condition
		// empty; otherwise nothing is sent and only the id is returned.
		if (!Tools.isEmpty(_CHECKIN_SUBMIT_CONDITION, callback)) {
			CheckInSubmitWebServiceServiceSoapBinding binding = new CheckInSubmitWebServiceServiceSoapBinding(
					SOAPConstants.URL_CONFIRM_CHECK_IN);

			CheckInSubmit checkInSubmit = new CheckInSubmit();
			// Writes the platform id into the caller's own condition object before it is wrapped,
			// so the caller's VO is changed by this call.
			_CHECKIN_SUBMIT_CONDITION._PLAT_ID = "androidClient";
			checkInSubmit._CHECKIN_SUBMIT_CONDITION = _CHECKIN_SUBMIT_CONDITION;

			AsyncClient.sendRequest(asyncThreadID, binding, "CheckInSubmit",
					new Object[] { checkInSubmit },
					new AsyncCallback<CheckInSubmitResponse>() {

						@Override
						public void onProcess(
								CheckInSubmitResponse checkInSubmitResponse) {

							// A response that carries an exception skips all result parsing and
							// hands that exception to Tools.failureCallback.
							if (checkInSubmitResponse.getexception() == null) {

								// Catches, for example, the NullPointerException raised when
								// _CHECKIN_SUBMIT_RESULT is null, so the callback still receives a
								// failure instead of nothing.
								try {
									// An _OP_RESULT of "0" means the call itself went through, and
									// _RETURN_CODE then picks the outcome; for example, code
									// "90003" becomes SOAPException("140030",
									// getErrorMsg("140030")).
									if ("0".equals(checkInSubmitResponse._CHECKIN_SUBMIT_RESULT._OP_RESULT)) {

										if ("90000"
												.equals(checkInSubmitResponse._CHECKIN_SUBMIT_RESULT._RETURN_CODE)) {

											// Only return code "90000" counts as success, and the
											// whole result VO is handed to the caller.
											callback.onSuccess(checkInSubmitResponse._CHECKIN_SUBMIT_RESULT);

										} else if ("90002"
												.equals(checkInSubmitResponse._CHECKIN_SUBMIT_RESULT._RETURN_CODE)) {

											SOAPException exception = new SOAPException(
													"140020",
													SOAPConstants
															.getErrorMsg("140020"));
											callback.onFailure(exception);

										} else if ("90003"
												.equals(checkInSubmitResponse._CHECKIN_SUBMIT_RESULT._RETURN_CODE)) {

											SOAPException exception = new SOAPException(
													"140030",
													SOAPConstants
															.getErrorMsg("140030"));
											callback.onFailure(exception);

										} else if ("90004"
												.equals(checkInSubmitResponse._CHECKIN_SUBMIT_RESULT._RETURN_CODE)) {

											SOAPException exception = new SOAPException(
													"140040",
													SOAPConstants
															.getErrorMsg("140040"));
											callback.onFailure(exception);

										} else if ("90011"
												.equals(checkInSubmitResponse._CHECKIN_SUBMIT_RESULT._RETURN_CODE)) {

											// 直接使用服务端返回的错误码和信息
											SOAPException exception = new SOAPException(
													checkInSubmitResponse._CHECKIN_SUBMIT_RESULT._RETURN_CODE,
													checkInSubmitResponse._CHECKIN_SUBMIT_RESULT._RETURN_MSG);
											callback.onFailure(exception);

										} else {

											// Every other return code lands here, including a null
											// one, because the literal-first equals calls above
											// return false for null.
											SOAPException exception = new SOAPException(
													"140010",
													SOAPConstants
															.getErrorMsg("140010"));
											callback.onFailure(exception);
										}
									} else {

										// Any _OP_RESULT other than "0", null included, is passed
										// as the raw string to Tools.failureCallback, which builds
										// the failure from it.
										Tools.failureCallback(
												checkInSubmitResponse._CHECKIN_SUBMIT_RESULT._OP_RESULT,
												callback);
									}

								} catch (Exception e) {
									Tools.failureCallback(e, callback);
								}

							} else {

								Tools.failureCallback(
										checkInSubmitResponse.getexception(),
										callback);
							}
						}
					});

		}

		return asyncThreadID;
	}

	/**
	 * 取消值机
	 * 
	 * ResponseCallback<returnCancelCheckInVO>:
	 */
	public String cancelCheckIn(cancelCheckInVO _CHECKIN_CANCEL_CONDITION,
			ResponseCallback<returnCancelCheckInVO> callback) {
		// Same flow as confirmCheckIn, but the condition is sent unchanged, with no platform id
		// written into it.
		String asyncThreadID = getThreadId();

		if (!Tools.isEmpty(_CHECKIN_CANCEL_CONDITION, callback)) {
			CancelCheckInWebServiceServiceSoapBinding binding = new CancelCheckInWebServiceServiceSoapBinding(
					SOAPConstants.URL_CANCEL_CHECK_IN);

			delPsrCheckin _delPsrCheckin = new delPsrCheckin();
			_delPsrCheckin._CHECKIN_CANCEL_CONDITION = _CHECKIN_CANCEL_CONDITION;

			AsyncClient.sendRequest(asyncThreadID, binding, "delPsrCheckin",
					new Object[] { _delPsrCheckin },
					new AsyncCallback<delPsrCheckinResponse>() {

						@Override
						public void onProcess(
								delPsrCheckinResponse _delPsrCheckinResponse) {

							if (_delPsrCheckinResponse.getexception() == null) {

								try {
									// Return-code mapping for cancel: "90000" succeeds, "90009"
									// maps to 142020, "90008" to 142030, "90015" to 142040,
									// "90011" keeps the server's code and message, and anything
									// else maps to 142010.
									if ("0".equals(_delPsrCheckinResponse._CHECKIN_CANCEL_RESULT._OP_RESULT)) {

										if ("90000"
												.equals(_delPsrCheckinResponse._CHECKIN_CANCEL_RESULT._RETURN_CODE)) {

											callback.onSuccess(_delPsrCheckinResponse._CHECKIN_CANCEL_RESULT);

										} else if ("90009"
												.equals(_delPsrCheckinResponse._CHECKIN_CANCEL_RESULT._RETURN_CODE)) {

											SOAPException exception = new SOAPException(
													"142020",
													SOAPConstants
															.getErrorMsg("142020"));
											callback.onFailure(exception);

										} else if ("90008"
												.equals(_delPsrCheckinResponse._CHECKIN_CANCEL_RESULT._RETURN_CODE)) {

											SOAPException exception = new SOAPException(
													"142030",
													SOAPConstants
															.getErrorMsg("142030"));
											callback.onFailure(exception);

										} else if ("90015"
												.equals(_delPsrCheckinResponse._CHECKIN_CANCEL_RESULT._RETURN_CODE)) {

											SOAPException exception = new SOAPException(
													"142040",
													SOAPConstants
															.getErrorMsg("142040"));
											callback.onFailure(exception);

										} else if ("90011"
												.equals(_delPsrCheckinResponse._CHECKIN_CANCEL_RESULT._RETURN_CODE)) {

											// 直接使用服务端返回的错误码和信息
											SOAPException exception = new SOAPException(
													_delPsrCheckinResponse._CHECKIN_CANCEL_RESULT._RETURN_CODE,
													_delPsrCheckinResponse._CHECKIN_CANCEL_RESULT._RETURN_MSG);
											callback.onFailure(exception);

										} else {

											SOAPException exception = new SOAPException(
													"142010",
													SOAPConstants
															.getErrorMsg("142010"));
											callback.onFailure(exception);

										}

									} else {
										Tools.failureCallback(
												_delPsrCheckinResponse._CHECKIN_CANCEL_RESULT._OP_RESULT,
												callback);
									}

								} catch (Exception e) {
									// A null _CHECKIN_CANCEL_RESULT or any other exception thrown
									// while mapping ends here as a failure.
									Tools.failureCallback(e, callback);
								}

							} else {
								Tools.failureCallback(
										_delPsrCheckinResponse.getexception(),
										callback);
							}
						}
					});
		}

		return asyncThreadID;
	}

	/**
	 * 取座位图
	 * 
	 * ResponseCallback<List<String>>:
	 */
	public String fetchSeatMap(isTrueCheckInVO _ISTRUE_CHECKIN_CONDITION,
			ResponseCallback<List<String>> callback) {
		String asyncThreadID = getThreadId();

		// The seat map is asked for with the check-in condition and is delivered as a list of
		// strings.
		if (!Tools.isEmpty(_ISTRUE_CHECKIN_CONDITION, callback)) {
			ShowSeatCheckInWebserviceServiceSoapBinding binding = new ShowSeatCheckInWebserviceServiceSoapBinding(
					SOAPConstants.URL_CHECK_IN_SEAT_MAP);

			showSeatCheckIn _showSeatCheckIn = new showSeatCheckIn();
			_showSeatCheckIn._ISTRUE_CHECKIN_CONDITION = _ISTRUE_CHECKIN_CONDITION;

			AsyncClient.sendRequest(asyncThreadID, binding, "showSeatCheckIn",
					new Object[] { _showSeatCheckIn },
					new AsyncCallback<showSeatCheckInResponse>() {

						@Override
						public void onProcess(
								showSeatCheckInResponse _showSeatCheckInResponse) {

							if (_showSeatCheckInResponse.getexception() == null) {

								try {
									// Inside a successful call, the branch order matters: the
									// _CHECKIN_RESULT codes "0" and "1" come first, then a
									// non-empty message, then a non-empty _SHOW_SEAT. Only when
									// none of these applies is the seat list delivered.
									if ("0".equals(_showSeatCheckInResponse._CHECKIN_RESULT._OP_RESULT)) {

										if ("0".equals(_showSeatCheckInResponse._CHECKIN_RESULT._CHECKIN_RESULT)) {

											SOAPException exception = new SOAPException(
													"143010",
													SOAPConstants
															.getErrorMsg("143010"));
											callback.onFailure(exception);

										} else if ("1".equals(_showSeatCheckInResponse._CHECKIN_RESULT._CHECKIN_RESULT)) {
											SOAPException exception = new SOAPException(
													"143030",
													SOAPConstants
															.getErrorMsg("143030"));
											callback.onFailure(exception);

										} else if ((null != _showSeatCheckInResponse._CHECKIN_RESULT._CHECKIN_MESSAGE)
												&& _showSeatCheckInResponse._CHECKIN_RESULT._CHECKIN_MESSAGE
														.length() > 0) {
											// 服务端返回了提示信息，作为错误信息返回
											SOAPException exception = new SOAPException(
													_showSeatCheckInResponse._CHECKIN_RESULT._OP_RESULT,
													_showSeatCheckInResponse._CHECKIN_RESULT._CHECKIN_MESSAGE);
											callback.onFailure(exception);

										} else if (!Tools
												.isEmpty(_showSeatCheckInResponse._CHECKIN_RESULT._SHOW_SEAT)) {

											SOAPException exception = new SOAPException(
													"143020",
													SOAPConstants
															.getErrorMsg("143020")
															+ _showSeatCheckInResponse._CHECKIN_RESULT._SHOW_SEAT);
											callback.onFailure(exception);

										} else {

											// A _FIRST_THREE_ROW of "1" is signalled to the caller
											// in-band rather than through a separate field.
											if ("1".equals(_showSeatCheckInResponse._CHECKIN_RESULT._FIRST_THREE_ROW)) {// 包含三排

												List<String> _showSeatList = _showSeatCheckInResponse._CHECKIN_RESULT._CHECKIN_SHOWSEAT_RESULT;
												// Inserts a marker at index 0 of the response's own
												// list; for example, [a, b] becomes
												// ["FIRST_THREE_ROW", a, b]. Consumers must
												// therefore check and skip the first entry. A null
												// list makes add throw, and the catch below turns
												// that into a failure.
												_showSeatList.add(0,
														"FIRST_THREE_ROW");

												callback.onSuccess(_showSeatList);
											} else {
												// Without the marker the list is passed on as
												// received and may be null here, because no
												// empty-list substitution happens in this method.
												callback.onSuccess(_showSeatCheckInResponse._CHECKIN_RESULT._CHECKIN_SHOWSEAT_RESULT);
											}

										}

									} else {
										Tools.failureCallback(
												_showSeatCheckInResponse._CHECKIN_RESULT._OP_RESULT,
												callback);
									}

								} catch (Exception e) {
									Tools.failureCallback(e, callback);
								}

							} else {
								Tools.failureCallback(
										_showSeatCheckInResponse.getexception(),
										callback);
							}
						}
					});
		}

		return asyncThreadID;
	}

	/**
	 * 查询值机航班列表
	 * 
	 * ResponseCallback<List<checkInFlightVO>>:
	 */
	public String queryCheckInFlight(
			queryCheckInListConditionVO _CHECKIN_CONDITION,
			ResponseCallback<List<checkInFlightVO>> callback) {
		String asyncThreadID = getThreadId();

		// Uses the same binding class and seat-map URL as fetchSeatMap and isInit; only the
		// operation name "queryCheckInFlightList" differs.
		if (!Tools.isEmpty(_CHECKIN_CONDITION, callback)) {
			ShowSeatCheckInWebserviceServiceSoapBinding binding = new ShowSeatCheckInWebserviceServiceSoapBinding(
					SOAPConstants.URL_CHECK_IN_SEAT_MAP);

			queryCheckInFlightList _queryCheckInFlightList = new queryCheckInFlightList();
			_queryCheckInFlightList._CHECKIN_CONDITION = _CHECKIN_CONDITION;

			AsyncClient
					.sendRequest(
							asyncThreadID,
							binding,
							"queryCheckInFlightList",
							new Object[] { _queryCheckInFlightList },
							new AsyncCallback<queryCheckInFlightListResponse>()
							{

								@Override
								public void onProcess(
										queryCheckInFlightListResponse _queryCheckInFlightListResponse) {

									if (_queryCheckInFlightListResponse
											.getexception() == null) {

										try {
											// Unlike the other methods, every _OP_RESULT is mapped
											// here rather than passed to Tools.failureCallback:
											// "0" and "3" succeed, "4" maps to 140060, and "1" or
											// any other value, null included, maps to 140000.
											if ("0".equals(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._OP_RESULT)) {
												// 返回成功

												if (null == _queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT) {

													// Replaces a null flight list with an empty
													// ArrayList inside the response, so onSuccess never
													// receives null on this path.
													_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT = new ArrayList<checkInFlightVO>();
												}

												callback.onSuccess(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT);

											} else if ("1"
													.equals(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._OP_RESULT)) {

												SOAPException exception = new SOAPException(
														"140000",
														SOAPConstants
																.getErrorMsg("140000"));
												callback.onFailure(exception);

											} else if ("3"
													.equals(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._OP_RESULT)) {
												// 列表为空时返回空的List

												if (null == _queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT) {

													// Status "3" is treated as a success with no
													// flights, so the caller gets an empty list rather
													// than an error.
													_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT = new ArrayList<checkInFlightVO>();
												}

												callback.onSuccess(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT);

											} else if ("4"
													.equals(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._OP_RESULT)) {
												SOAPException exception = new SOAPException(
														"140060",
														SOAPConstants
																.getErrorMsg("140060"));
												callback.onFailure(exception);

											} else {
												// 默认 140000

												SOAPException exception = new SOAPException(
														"140000",
														SOAPConstants
																.getErrorMsg("140000"));
												callback.onFailure(exception);
											}
										} catch (Exception e) {
											// Exceptions, such as a null _CHECKIN_FLIGHT_LIST, are
											// reported through Tools.failureCallback instead of
											// the local codes.
											Tools.failureCallback(e, callback);
										}

									} else {
										Tools.failureCallback(
												_queryCheckInFlightListResponse
														.getexception(),
												callback);
									}
								}
							});
		}

		return asyncThreadID;
	}

	/**
	 * 按预订信息查询值机航班列表
	 * 
	 * ResponseCallback<List<checkInFlightVO>>:
	 */
	public String queryCKIBookingFlightList(
			queryCKIBookingListConditionVO _CHECKIN_BOOKING_CONDITION,
			ResponseCallback<List<checkInFlightVO>> callback) {
		// Mirrors queryCheckInFlight but sends a booking condition under the operation
		// "queryCKIBookingFlightList".
		String asyncThreadID = getThreadId();

		if (!Tools.isEmpty(_CHECKIN_BOOKING_CONDITION, callback)) {
			ShowSeatCheckInWebserviceServiceSoapBinding binding = new ShowSeatCheckInWebserviceServiceSoapBinding(
					SOAPConstants.URL_CHECK_IN_SEAT_MAP);

			queryCKIBookingFlightList _queryCheckInFlightList = new queryCKIBookingFlightList();
			_queryCheckInFlightList._CHECKIN_BOOKING_CONDITION = _CHECKIN_BOOKING_CONDITION;

			AsyncClient
					.sendRequest(
							asyncThreadID,
							binding,
							"queryCKIBookingFlightList",
							new Object[] { _queryCheckInFlightList },
							new AsyncCallback<queryCKIBookingFlightListResponse>()
							{

								@Override
								public void onProcess(
										queryCKIBookingFlightListResponse _queryCheckInFlightListResponse) {

									if (_queryCheckInFlightListResponse
											.getexception() == null) {

										try {
											// Same status mapping as queryCheckInFlight, plus "5",
											// which maps to 140070; "0" and "3" both deliver a
											// non-null list.
											if ("0".equals(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._OP_RESULT)) {
												// 返回成功

												if (null == _queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT) {

													// Same null-to-empty-list substitution, so callers
													// can iterate the result without a null check.
													_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT = new ArrayList<checkInFlightVO>();
												}

												callback.onSuccess(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT);

											} else if ("1"
													.equals(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._OP_RESULT)) {

												SOAPException exception = new SOAPException(
														"140000",
														SOAPConstants
																.getErrorMsg("140000"));
												callback.onFailure(exception);

											} else if ("3"
													.equals(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._OP_RESULT)) {
												// 列表为空时返回空的List

												if (null == _queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT) {

													_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT = new ArrayList<checkInFlightVO>();
												}

												callback.onSuccess(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._CHECKIN_FLIGHT);

											} else if ("4"
													.equals(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._OP_RESULT)) {

												SOAPException exception = new SOAPException(
														"140060",
														SOAPConstants
																.getErrorMsg("140060"));
												callback.onFailure(exception);

											} else if ("5"
													.equals(_queryCheckInFlightListResponse._CHECKIN_FLIGHT_LIST._OP_RESULT)) {

												SOAPException exception = new SOAPException(
														"140070",
														SOAPConstants
																.getErrorMsg("140070"));
												callback.onFailure(exception);

											} else {
												// 默认 140000

												SOAPException exception = new SOAPException(
														"140000",
														SOAPConstants
																.getErrorMsg("140000"));
												callback.onFailure(exception);
											}
										} catch (Exception e) {
											Tools.failureCallback(e, callback);
										}

									} else {
										Tools.failureCallback(
												_queryCheckInFlightListResponse
														.getexception(),
												callback);
									}
								}
							});
		}

		return asyncThreadID;
	}

	/**
	 * 查询航班的值机初始化状态
	 * 
	 * ResponseCallback<String>:
	 */
	public String isInit(String _FLIGHT_NO, String _FROM_CITY,
			String _TO_CITY, String _TAKEOFF_DATE_TIME,
			ResponseCallback<String> callback) {
		String asyncThreadID = getThreadId();

		// The && chain short-circuits, so Tools.isEmpty is not called on the fields after the
		// first one it reports empty; no request is sent unless all four pass.
		if (!Tools.isEmpty(_FLIGHT_NO, callback)
				&& !Tools.isEmpty(_FROM_CITY, callback)
				&& !Tools.isEmpty(_TO_CITY, callback)
				&& !Tools.isEmpty(_TAKEOFF_DATE_TIME, callback)) {
			ShowSeatCheckInWebserviceServiceSoapBinding binding = new ShowSeatCheckInWebserviceServiceSoapBinding(
					SOAPConstants.URL_CHECK_IN_SEAT_MAP);

			isInit _isInit = new isInit();
			// The four separate arguments are copied into a new condition VO, so, unlike the other
			// methods, the caller does not build the VO.
			isInitConditionVO _IS_INIT_CONDITION = new isInitConditionVO();

			_IS_INIT_CONDITION._FLIGHT_NO = _FLIGHT_NO;
			_IS_INIT_CONDITION._FROM_CITY = _FROM_CITY;
			_IS_INIT_CONDITION._TO_CITY = _TO_CITY;
			_IS_INIT_CONDITION._TAKEOFF_DATE_TIME = _TAKEOFF_DATE_TIME;

			_isInit._IS_INIT_CONDITION = _IS_INIT_CONDITION;

			AsyncClient.sendRequest(asyncThreadID, binding, "isInit",
					new Object[] { _isInit },
					new AsyncCallback<isInitResponse>() {

						@Override
						public void onProcess(isInitResponse _isInitResponse) {

							if (_isInitResponse.getexception() == null) {

								try {
									// Only _OP_RESULT "0" succeeds, and the _IS_INIT string is
									// passed through unchecked, so it may be null; any other
									// status goes to Tools.failureCallback as the raw string.
									if ("0".equals(_isInitResponse._IS_INIT_RESULT._OP_RESULT)) { // 返回成功

										callback.onSuccess(_isInitResponse._IS_INIT_RESULT._IS_INIT);

									} else {
										Tools.failureCallback(
												_isInitResponse._IS_INIT_RESULT._OP_RESULT,
												callback);
									}

								} catch (Exception e) {
									// A null _IS_INIT_RESULT throws on field access and is
									// reported here.
									Tools.failureCallback(e, callback);
								}

							} else {
								Tools.failureCallback(
										_isInitResponse.getexception(),
										callback);
							}
						}
					});
		}

		// As in every method here, the id comes back at once, before any response is processed,
		// whether or not the input check let the request go out.
		return asyncThreadID;
	}
}
