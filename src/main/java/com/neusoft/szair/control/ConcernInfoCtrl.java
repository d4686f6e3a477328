/*
 * Wraps the flight-concern and flight-status SOAP services behind one shared controller. Each
 * request method checks its required strings, builds a request object for a SOAPConstants
 * endpoint, and passes it to AsyncClient.sendRequest along with the operation name and an
 * anonymous AsyncCallback. That callback's onProcess reads a status code from the response and
 * calls the caller's ResponseCallback with either the result or a SOAPException, so results reach
 * the caller only through the callback. Each request method returns the ID from getThreadId, even
 * when validation stops the request. Member and anonymous variants differ in binding, endpoint,
 * and whether the user ID or the phone number is sent.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.concerninfo.ConcernInfoWebServiceServiceSoapBinding;
import com.neusoft.szair.model.concerninfo.addConcernInfo;
import com.neusoft.szair.model.concerninfo.addConcernInfoResponse;
import com.neusoft.szair.model.concerninfo.cancelConcernInfo;
import com.neusoft.szair.model.concerninfo.cancelConcernInfoResponse;
import com.neusoft.szair.model.concerninfo.concernConditionVO;
import com.neusoft.szair.model.concerninfo.concernInfoReturnVO;
import com.neusoft.szair.model.concerninfo.concernInfoVO;
import com.neusoft.szair.model.concerninfo.getMyConcernList;
import com.neusoft.szair.model.concerninfo.getMyConcernListResponse;
import com.neusoft.szair.model.concerninfo.myConcernCancelResultVO;
import com.neusoft.szair.model.concerninfo.myConcernResultInfoVO;
import com.neusoft.szair.model.concerninfobymp.ConcernInfoByMPWebServiceServiceSoapBinding;
import com.neusoft.szair.model.concerninfobymp.concernConditionByMPVO;
import com.neusoft.szair.model.concerninfobymp.concernInfoByMPVO;
import com.neusoft.szair.model.flightdyna.FlightDynaWebServiceServiceSoapBinding;
import com.neusoft.szair.model.flightdyna.flightDynaInfoVO;
import com.neusoft.szair.model.flightdyna.flightDynaSearchConditionVO;
import com.neusoft.szair.model.flightdyna.queryConcernFlightDyna;
import com.neusoft.szair.model.flightdyna.queryConcernFlightDynaResponse;
import com.neusoft.szair.model.flightdyna.queryFlightDyna;
import com.neusoft.szair.model.flightdyna.queryFlightDynaResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are created only inside ConcernInfoCtrlHolder, and the class has no instance fields of
 * its own, so concurrent calls share nothing declared here.
 */
public class ConcernInfoCtrl extends BaseCtrl {

	/**
	 * Private so that the holder's static field is the only place an instance is made; callers
	 * must go through getInstance.
	 */
	private ConcernInfoCtrl() {
	}

	/**
	 * The JVM initializes the holder class the first time this method reads its field, so the
	 * instance is built lazily and only once. The class-initialization lock means concurrent first
	 * calls all see the same fully built object without explicit synchronization.
	 */
	public static ConcernInfoCtrl getInstance() {
		return ConcernInfoCtrlHolder.instance;
	}

	/** addConcernInfo - 添加我关注的航班(以会员身份) */
	public String addConcernInfo(String _DEP_TIME, String _DST_CITY,
			String _FLIGHT_NO, String _ORG_CITY, String _USER_ID,
			final ResponseCallback<concernInfoReturnVO> callback) {
		// 记录请求的线程ID
		String threadId = getThreadId();
		// The do-while(false) runs exactly once and gives validation a break target. Breaking
		// skips building and sending the request but still reaches the return of threadId, so the
		// caller gets an ID whether or not anything was sent.
		do {
			// The || chain stops at the first value for which Tools.isEmpty returns true, so the
			// later fields are not examined. Tools.isEmpty receives the callback along with the
			// value; this method itself calls nothing on the callback when it breaks here.
			if (Tools.isEmpty(_DEP_TIME, callback) || // 出发时间
					Tools.isEmpty(_DST_CITY, callback) || // 目的地
					Tools.isEmpty(_FLIGHT_NO, callback) || // 航班号
					Tools.isEmpty(_ORG_CITY, callback) || // 起飞城市
					Tools.isEmpty(_USER_ID, callback)) // 会员号
				break;

			// 创建请求
			ConcernInfoWebServiceServiceSoapBinding binding = new ConcernInfoWebServiceServiceSoapBinding(
					SOAPConstants.URL_CONCERN_INFO);

			 // 关注航班信息
			concernInfoVO _ADD_CONCERN_IMPORT = new concernInfoVO();
			// These are exactly the five values checked above, so the request goes out only after
			// each has passed Tools.isEmpty.
			_ADD_CONCERN_IMPORT._DEP_TIME = _DEP_TIME; // 出发时间
			_ADD_CONCERN_IMPORT._DST_CITY = _DST_CITY; // 目的地
			_ADD_CONCERN_IMPORT._FLIGHT_NO = _FLIGHT_NO; // 航班号
			_ADD_CONCERN_IMPORT._ORG_CITY = _ORG_CITY; // 起飞城市
			_ADD_CONCERN_IMPORT._USER_ID = _USER_ID; // 会员号

			// 参数
			addConcernInfo _addConcernInfo = new addConcernInfo();
			// The wrapper holds the value object under _ADD_CONCERN_IMPORT, and sendRequest
			// receives the wrapper as the single element of its parameter array.
			_addConcernInfo._ADD_CONCERN_IMPORT = _ADD_CONCERN_IMPORT; // 关注航班信息

			// sendRequest gets the threadId taken at the start, the member binding, the SOAP
			// operation name and the wrapper. The outcome reaches the caller only through the
			// onProcess override below.
			AsyncClient.sendRequest(threadId, binding, "addConcernInfo", // 接口方法名
					new Object[] { _addConcernInfo }, // 参数
					new AsyncCallback<addConcernInfoResponse>() { // 回调

						@Override
						public void onProcess(addConcernInfoResponse response) {

							// A non-null getexception() means the call itself failed, so that
							// exception is forwarded and the result body is never read.
							if (response.getexception() == null) {

								// A missing _ADD_CONCERN_RUSULT makes the field access throw
								// NullPointerException. The catch sends that to
								// Tools.failureCallback, so it does not escape onProcess.
								try {
									// 关注结果：1:成功；2:失败(146020)；其他:失败(146010)
									if ("1".equals(response._ADD_CONCERN_RUSULT._IS_CONCERN)) {
										// On "1" the whole concernInfoReturnVO, not just the flag,
										// is passed to onSuccess.
										callback
												.onSuccess(response._ADD_CONCERN_RUSULT);
									} else if ("2".equals(response._ADD_CONCERN_RUSULT._IS_CONCERN)) {
										// For "2", the exception's code is the returned value
										// itself, so the caller sees code "2" while the message is
										// the one SOAPConstants holds for 146020.
										SOAPException e = new SOAPException(
												response._ADD_CONCERN_RUSULT._IS_CONCERN,
												SOAPConstants.getErrorMsg("146020"));
										callback.onFailure(e);
									} else {
										// Comparing against the literal means a null _IS_CONCERN
										// does not throw. Null, "0", an empty string or any other
										// value all end here with code 146010 and its message.
										SOAPException e = new SOAPException(
												"146010",
												SOAPConstants.getErrorMsg("146010"));
										callback.onFailure(e);
									}
								} catch (Exception ex) {
									// XML解析失败
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);
		// 返回线程ID
		return threadId;
	}

	/** addConcernInfo - 添加我关注的航班(匿名访问) */
	public String addConcernInfoAnonymous(String _DEP_TIME, String _DST_CITY,
			String _FLIGHT_NO, String _ORG_CITY, String _MOBILE_PHONE,
			final ResponseCallback<concernInfoReturnVO> callback) {
		// 记录请求的线程ID
		String threadId = getThreadId();
		// Same flow as addConcernInfo, but against ConcernInfoByMPWebServiceServiceSoapBinding at
		// URL_CONCERN_BY_MP_INFO, with _MOBILE_PHONE required in place of _USER_ID.
		do {
			if (Tools.isEmpty(_DEP_TIME, callback) || // 出发时间
					Tools.isEmpty(_DST_CITY, callback) || // 目的地
					Tools.isEmpty(_FLIGHT_NO, callback) || // 航班号
					Tools.isEmpty(_ORG_CITY, callback) || // 起飞城市
					Tools.isEmpty(_MOBILE_PHONE, callback)) // 电话号码
				break;

			// 创建请求
			ConcernInfoByMPWebServiceServiceSoapBinding binding = new ConcernInfoByMPWebServiceServiceSoapBinding(
					SOAPConstants.URL_CONCERN_BY_MP_INFO);

			// 关注航班信息
			concernInfoByMPVO _ADD_CONCERN_IMPORT = new concernInfoByMPVO();
			// concernInfoByMPVO comes from the concerninfobymp package, so it is a different type
			// from concernInfoVO even though the four shared fields are filled the same way.
			_ADD_CONCERN_IMPORT._DEP_TIME = _DEP_TIME; // 出发时间
			_ADD_CONCERN_IMPORT._DST_CITY = _DST_CITY; // 目的地
			_ADD_CONCERN_IMPORT._FLIGHT_NO = _FLIGHT_NO; // 航班号
			_ADD_CONCERN_IMPORT._ORG_CITY = _ORG_CITY; // 起飞城市
			_ADD_CONCERN_IMPORT._MOBILE_PHONE = _MOBILE_PHONE; // 电话号码

			// 参数
			com.neusoft.szair.model.concerninfobymp.addConcernInfo _addConcernInfo = new com.neusoft.szair.model.concerninfobymp.addConcernInfo();
			// The wrapper and response types are written fully qualified because the imported
			// addConcernInfo names belong to the member service package.
			_addConcernInfo._ADD_CONCERN_IMPORT = _ADD_CONCERN_IMPORT; // 关注航班信息

			AsyncClient.sendRequest(threadId, binding, "addConcernInfo", // 接口方法名
					new Object[] { _addConcernInfo }, // 参数
					new AsyncCallback<com.neusoft.szair.model.concerninfobymp.addConcernInfoResponse>() { // 回调

						@Override
						public void onProcess(
								com.neusoft.szair.model.concerninfobymp.addConcernInfoResponse response) {

							// Result handling matches the member variant: "1" succeeds, "2" fails
							// with code "2" and the 146020 message, and anything else fails with
							// 146010.
							if (response.getexception() == null) {

								try {
									// 关注结果：1:成功；2:失败(146020)；其他:失败(146010)
									if ("1".equals(response._ADD_CONCERN_RUSULT._IS_CONCERN)) {
										callback
												.onSuccess(response._ADD_CONCERN_RUSULT);
									} else if ("2".equals(response._ADD_CONCERN_RUSULT._IS_CONCERN)) {
										SOAPException e = new SOAPException(
												response._ADD_CONCERN_RUSULT._IS_CONCERN,
												SOAPConstants.getErrorMsg("146020"));
										callback.onFailure(e);
									} else {
										SOAPException e = new SOAPException(
												"146010",
												SOAPConstants.getErrorMsg("146010"));
										callback.onFailure(e);
									}

								} catch (Exception ex) {
									// XML解析失败
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);
		// 返回线程ID
		return threadId;
	}

	/** getMyConcernList - 我的关注 */
	public String getMyConcernList(String _USER_ID, String _MOBILE_PHONE,
			final ResponseCallback<List<myConcernResultInfoVO>> callback) {

		// 记录请求的线程ID
		String threadId = getThreadId();
		// Only _USER_ID is required. _MOBILE_PHONE is copied into the condition without any check,
		// so it may be null or empty.
		do {
			if (Tools.isEmpty(_USER_ID, callback)) // 会员号
				break;

			// 创建请求
			ConcernInfoWebServiceServiceSoapBinding binding = new ConcernInfoWebServiceServiceSoapBinding(
					SOAPConstants.URL_CONCERN_INFO);
			// In this overload the condition carries both identifiers; the deprecated overload
			// below fills only _USER_ID.
			concernConditionVO _GET_CONCERN_IMPORT = new concernConditionVO();
			_GET_CONCERN_IMPORT._USER_ID = _USER_ID; // 会员号
			_GET_CONCERN_IMPORT._MOBILE_PHONE = _MOBILE_PHONE; // 电话号码

			getMyConcernList _getMyConcernList = new getMyConcernList();
			_getMyConcernList._GET_CONCERN_IMPORT = _GET_CONCERN_IMPORT; // 关注信息

			// Same member binding and endpoint as addConcernInfo, but the getMyConcernList
			// operation.
			AsyncClient.sendRequest(threadId, binding, "getMyConcernList", // 接口方法名
					new Object[] { _getMyConcernList }, // 参数
					new AsyncCallback<getMyConcernListResponse>() { // 回调

						@Override
						public void onProcess(
								getMyConcernListResponse response) {
							if (response.getexception() == null) {
								// This operation signals success with "0", the reverse of the add
								// and cancel operations, where "1" means success. Any other
								// _OP_RESULT, including null, takes the failure branch, which
								// passes that string to Tools.failureCallback.
								try {
									// 操作结果 0:成功; 1:失败
									if ("0".equals(response._GET_CONCERN_RUSULT._OP_RESULT)) {
										// 我的关注列表
										if (response._GET_CONCERN_RUSULT._CONCERN_RESULTVO == null) {
											// A successful reply with no list is given an empty
											// ArrayList, so a "0" result never hands null to
											// onSuccess and callers can iterate without a null
											// check.
											response._GET_CONCERN_RUSULT._CONCERN_RESULTVO = new ArrayList<myConcernResultInfoVO>();
										}
										// The list object stored on the response is the same
										// reference passed to the caller; nothing is copied here.
										callback
												.onSuccess(response._GET_CONCERN_RUSULT._CONCERN_RESULTVO);
									} else {
										// 返回了错误
										Tools
												.failureCallback(
														response._GET_CONCERN_RUSULT._OP_RESULT,
														callback);
									}
								} catch (Exception ex) {
									// XML解析失败
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);

		// 返回线程ID
		return threadId;
	}

	/** getMyConcernList - 我的关注 */
	@Deprecated
	public String getMyConcernList(String _USER_ID,
			final ResponseCallback<List<myConcernResultInfoVO>> callback) {
		// Differs from the overload above only in that _MOBILE_PHONE is never assigned on the
		// condition.
		String threadId = getThreadId();
		do {
			if (Tools.isEmpty(_USER_ID, callback)) // 会员号
				break;

			ConcernInfoWebServiceServiceSoapBinding binding = new ConcernInfoWebServiceServiceSoapBinding(
					SOAPConstants.URL_CONCERN_INFO);

			concernConditionVO _GET_CONCERN_IMPORT = new concernConditionVO();
			_GET_CONCERN_IMPORT._USER_ID = _USER_ID;

			getMyConcernList _getMyConcernList = new getMyConcernList();
			_getMyConcernList._GET_CONCERN_IMPORT = _GET_CONCERN_IMPORT;

			AsyncClient.sendRequest(threadId, binding, "getMyConcernList", // 接口方法名
					new Object[] { _getMyConcernList }, // 参数
					new AsyncCallback<getMyConcernListResponse>() { // 回调

						@Override
						public void onProcess(
								getMyConcernListResponse response) {
							if (response.getexception() == null) {
								// Response handling is the same as in the overload above,
								// including the empty-list substitution when _CONCERN_RESULTVO is
								// null.
								try {
									// 操作结果 0:成功; 1:失败
									if ("0".equals(response._GET_CONCERN_RUSULT._OP_RESULT)) {
										// 我的关注列表
										if (response._GET_CONCERN_RUSULT._CONCERN_RESULTVO == null) {
											response._GET_CONCERN_RUSULT._CONCERN_RESULTVO = new ArrayList<myConcernResultInfoVO>();
										}
										callback
												.onSuccess(response._GET_CONCERN_RUSULT._CONCERN_RESULTVO);
									} else {
										// 返回了错误
										Tools
												.failureCallback(
														response._GET_CONCERN_RUSULT._OP_RESULT,
														callback);
									}
								} catch (Exception ex) {
									// XML解析失败
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);
		// As in every request method here, the ID is returned even if validation broke out early.
		return threadId;
	}

	/** getMyConcernListAnonymous - 我的关注(匿名访问) */
	public String getMyConcernListAnonymous(String _MOBILE_PHONE,
			final ResponseCallback<List<myConcernResultInfoVO>> callback) {
		// 记录请求的线程ID
		String threadId = getThreadId();
		do {
			// Only the phone number is required, and it is the only field set on the condition
			// below.
			if (Tools.isEmpty(_MOBILE_PHONE, callback)) 
				break;

			// 创建请求
			ConcernInfoByMPWebServiceServiceSoapBinding binding = new ConcernInfoByMPWebServiceServiceSoapBinding(
					SOAPConstants.URL_CONCERN_BY_MP_INFO);
			concernConditionByMPVO _GET_CONCERN_IMPORT = new concernConditionByMPVO();
			_GET_CONCERN_IMPORT._MOBILE_PHONE = _MOBILE_PHONE; // 电话号码

			// Fully qualified because the imported getMyConcernList is the member service's type;
			// the reply is still read through _GET_CONCERN_RUSULT and _OP_RESULT.
			com.neusoft.szair.model.concerninfobymp.getMyConcernList _getMyConcernList = new com.neusoft.szair.model.concerninfobymp.getMyConcernList();
			_getMyConcernList._GET_CONCERN_IMPORT = _GET_CONCERN_IMPORT; // 关注信息

			AsyncClient.sendRequest(threadId, binding, "getMyConcernList", // 接口方法名
					new Object[] { _getMyConcernList }, // 参数
					new AsyncCallback<com.neusoft.szair.model.concerninfobymp.getMyConcernListResponse>() { // 回调

						@Override
						public void onProcess(
								com.neusoft.szair.model.concerninfobymp.getMyConcernListResponse response) {
							if (response.getexception() == null) {
								try {
									// 操作结果 0:成功; 1:失败
									if ("0".equals(response._GET_CONCERN_RUSULT._OP_RESULT)) {
										// 我的关注列表
										if (response._GET_CONCERN_RUSULT._CONCERN_RESULTVO == null) {
											// The substituted list uses the imported
											// myConcernResultInfoVO, the same element type the
											// callback declares, so both list services deliver
											// that type to the caller.
											response._GET_CONCERN_RUSULT._CONCERN_RESULTVO = new ArrayList<myConcernResultInfoVO>();
										}
										callback
												.onSuccess(response._GET_CONCERN_RUSULT._CONCERN_RESULTVO);
									} else {
										// 返回了错误
										Tools
												.failureCallback(
														response._GET_CONCERN_RUSULT._OP_RESULT,
														callback);
									}
								} catch (Exception ex) {
									// XML解析失败
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);
		// 返回线程ID
		return threadId;
	}

	/** cancelConcernInfo - 删除我关注的航班(以会员身份) */
	public String cancelConcernInfo(String _DEP_TIME, String _DST_CITY,
			String _FLIGHT_NO, String _ORG_CITY, String _USER_ID,
			String _MOBILE_PHONE,
			final ResponseCallback<myConcernCancelResultVO> callback) {
		// 记录请求的线程ID
		String threadId = getThreadId();
		do {
			// Five values are required. _MOBILE_PHONE is also sent but not checked, so it may be
			// null or empty.
			if (Tools.isEmpty(_DEP_TIME, callback) || // 出发时间
					Tools.isEmpty(_DST_CITY, callback) || // 目的地
					Tools.isEmpty(_FLIGHT_NO, callback) || // 航班号
					Tools.isEmpty(_ORG_CITY, callback) || // 起飞城市
					Tools.isEmpty(_USER_ID, callback)) // 会员号
				break;

			// 创建请求
			ConcernInfoWebServiceServiceSoapBinding binding = new ConcernInfoWebServiceServiceSoapBinding(
					SOAPConstants.URL_CONCERN_INFO);

			// 关注航班信息
			concernInfoVO _CANCLE_CONCERN_IMPORT = new concernInfoVO();
			_CANCLE_CONCERN_IMPORT._DEP_TIME = _DEP_TIME; // 出发时间
			_CANCLE_CONCERN_IMPORT._DST_CITY = _DST_CITY; // 目的地
			_CANCLE_CONCERN_IMPORT._FLIGHT_NO = _FLIGHT_NO; // 航班号
			_CANCLE_CONCERN_IMPORT._ORG_CITY = _ORG_CITY; // 起飞城市
			_CANCLE_CONCERN_IMPORT._USER_ID = _USER_ID; // 会员号
			// Unlike addConcernInfo, the member cancel also copies the phone number into the value
			// object.
			_CANCLE_CONCERN_IMPORT._MOBILE_PHONE = _MOBILE_PHONE; // 电话号码

			// 参数
			cancelConcernInfo _cancelConcernInfo = new cancelConcernInfo();
			_cancelConcernInfo._CANCLE_CONCERN_IMPORT = _CANCLE_CONCERN_IMPORT; // 关注航班信息

			AsyncClient.sendRequest(threadId, binding, "cancelConcernInfo", // 接口方法名
					new Object[] { _cancelConcernInfo }, // 参数
					new AsyncCallback<cancelConcernInfoResponse>() { // 回调

						@Override
						public void onProcess(cancelConcernInfoResponse response) {
							// A service exception skips the result entirely and goes straight to
							// Tools.failureCallback.
							if (response.getexception() == null) {
								// Only "1" in _IS_CANCEL_CONCERN counts as cancelled. A failure, a
								// concern that does not exist, null or any other value all become
								// code 146030, so the caller cannot tell those cases apart from
								// the exception alone.
								try {
									// 是否成功取消关注：0:失败或不存在此条关注航班信息；1:成功
									if ("1".equals(response._CANCLE_CONCERN_RUSULT._IS_CANCEL_CONCERN)) {
										// On success the whole myConcernCancelResultVO is
										// returned, not just the flag.
										callback
												.onSuccess(response._CANCLE_CONCERN_RUSULT);
									} else {
										SOAPException e = new SOAPException(
												"146030",
												SOAPConstants.getErrorMsg("146030"));
										callback.onFailure(e);
									}
								} catch (Exception ex) {
									// XML解析失败
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);
		// 返回线程ID
		return threadId;
	}

	/** cancelConcernInfoAnonymous - 删除我关注的航班(以匿名方式) */
	public String cancelConcernInfoAnonymous(String _DEP_TIME,
			String _DST_CITY, String _FLIGHT_NO, String _ORG_CITY,
			String _MOBILE_PHONE,
			final ResponseCallback<myConcernCancelResultVO> callback) {
		// 记录请求的线程ID
		String threadId = getThreadId();
		do {
			// Mirrors cancelConcernInfo on the phone-number binding, requiring _MOBILE_PHONE where
			// the member version requires _USER_ID.
			if (Tools.isEmpty(_DEP_TIME, callback) || // 出发时间
					Tools.isEmpty(_DST_CITY, callback) || // 目的地
					Tools.isEmpty(_FLIGHT_NO, callback) || // 航班号
					Tools.isEmpty(_ORG_CITY, callback) || // 起飞城市
					Tools.isEmpty(_MOBILE_PHONE, callback)) // 电话号码
				break;

			// 创建请求
			ConcernInfoByMPWebServiceServiceSoapBinding binding = new ConcernInfoByMPWebServiceServiceSoapBinding(
					SOAPConstants.URL_CONCERN_BY_MP_INFO);

			// 关注航班信息
			concernInfoByMPVO _CANCLE_CONCERN_IMPORT = new concernInfoByMPVO();
			_CANCLE_CONCERN_IMPORT._DEP_TIME = _DEP_TIME; // 出发时间
			_CANCLE_CONCERN_IMPORT._DST_CITY = _DST_CITY; // 目的地
			_CANCLE_CONCERN_IMPORT._FLIGHT_NO = _FLIGHT_NO; // 航班号
			_CANCLE_CONCERN_IMPORT._ORG_CITY = _ORG_CITY; // 起飞城市
			_CANCLE_CONCERN_IMPORT._MOBILE_PHONE = _MOBILE_PHONE; // 电话号码

			// 参数
			com.neusoft.szair.model.concerninfobymp.cancelConcernInfo _cancelConcernInfo = new com.neusoft.szair.model.concerninfobymp.cancelConcernInfo();
			// Fully qualified types keep this concerninfobymp request apart from the imported
			// member cancelConcernInfo class.
			_cancelConcernInfo._CANCLE_CONCERN_IMPORT = _CANCLE_CONCERN_IMPORT; // 关注航班信息

			AsyncClient.sendRequest(threadId, binding, "cancelConcernInfo", // 接口方法名
					new Object[] { _cancelConcernInfo }, // 参数
					new AsyncCallback<com.neusoft.szair.model.concerninfobymp.cancelConcernInfoResponse>() { // 回调

						@Override
						public void onProcess(
								com.neusoft.szair.model.concerninfobymp.cancelConcernInfoResponse response) {
							if (response.getexception() == null) {
								// Same rule as the member cancel: "1" succeeds and anything else
								// becomes 146030.
								try {
									// 是否成功取消关注：0:失败或不存在此条关注航班信息；1:成功
									if ("1".equals(response._CANCLE_CONCERN_RUSULT._IS_CANCEL_CONCERN)) {
										callback
												.onSuccess(response._CANCLE_CONCERN_RUSULT);
									} else {
										SOAPException e = new SOAPException(
												"146030",
												SOAPConstants.getErrorMsg("146030"));
										callback.onFailure(e);
									}
								} catch (Exception ex) {
									// XML解析失败
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);
		// 返回线程ID
		return threadId;
	}

	/** queryFlightDynaForPreFlight - 指定航班动态（包下航班） */
	public String queryFlightDynaForPreFlight(String _FLIGHT_NO,
			String _DEP_DATE, String _DEPT_TIME,
			final ResponseCallback<List<flightDynaInfoVO>> callback) {
		// 记录请求的线程ID
		String thread = getThreadId();
		do {
			// Flight number and departure date are required. _DEPT_TIME is copied into the
			// condition unchecked, so it may be null.
			if (Tools.isEmpty(_FLIGHT_NO, callback)) {
				break;
			}
			if (Tools.isEmpty(_DEP_DATE, callback)) {
				break;
			}

			// 指定航班动态
			FlightDynaWebServiceServiceSoapBinding bind = new FlightDynaWebServiceServiceSoapBinding(
					SOAPConstants.URL_FLIGHT_DYNA);
			// The search is keyed by flight number, whereas queryFlightDyna fills the origin and
			// destination cities instead.
			flightDynaSearchConditionVO reqvo = new flightDynaSearchConditionVO();
			reqvo._FLIGHT_NO = _FLIGHT_NO; // 航班号
			reqvo._DEP_DATE = _DEP_DATE; // 出发日期
			reqvo._DEPT_TIME = _DEPT_TIME; // 出发时间
			// _EX_FLIGHT is set to "1" only in this method. queryFlightDynaByFlightNo sends the
			// same condition without it and without _DEPT_TIME, and those two fields are the
			// entire difference between the two requests.
			reqvo._EX_FLIGHT = "1";
			queryFlightDyna queryflightdyna = new queryFlightDyna();
			queryflightdyna._FLIGHT_DYNA_SEARCH_CONDITION = reqvo;

			// The flight-status binding at URL_FLIGHT_DYNA, with the queryFlightDyna operation, is
			// shared by three methods of this class.
			AsyncClient.sendRequest(thread, bind, "queryFlightDyna", // 接口方法名
					new Object[] { queryflightdyna }, // 接口方法的参数
					new AsyncCallback<queryFlightDynaResponse>() {

						@Override
						public void onProcess(queryFlightDynaResponse response) {
							if (response.getexception() == null) {
								// "0" in _OP_RESULT means success, as for the concern list; other
								// values are passed as a string to Tools.failureCallback.
								try {
									// 操作结果 0:成功; 1:失败
									if ("0".equals(response._FLIGHT_DYNA_SEARCH_RESULT._OP_RESULT)) {
										// 返回了数据
										if (response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO == null) {
											// A null _FLIGHT_DYNA_INFO becomes an empty list, so a
											// reply with no status rows reaches onSuccess as an
											// empty list rather than null.
											response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO = new ArrayList<flightDynaInfoVO>();
										}
										callback
												.onSuccess(response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO);
									} else {
										// 返回了错误
										Tools
												.failureCallback(
														response._FLIGHT_DYNA_SEARCH_RESULT._OP_RESULT,
														callback);
									}
								}
								// XML解析读取失败
								catch (Exception ex) {
									// Catches the NullPointerException from a missing
									// _FLIGHT_DYNA_SEARCH_RESULT, as well as any other error
									// raised while reading the reply.
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);

		// 返回请求线程的ID
		return thread;
	}

	/** queryFlightDynaByFlightNo - 指定航班动态（不包下航班） */
	public String queryFlightDynaByFlightNo(String _FLIGHT_NO,
			String _DEP_DATE,
			final ResponseCallback<List<flightDynaInfoVO>> callback) {
		// 记录请求的线程ID
		String thread = getThreadId();
		do {
			if (Tools.isEmpty(_FLIGHT_NO, callback)) {
				break;
			}
			if (Tools.isEmpty(_DEP_DATE, callback)) {
				break;
			}

			// 指定航班动态
			FlightDynaWebServiceServiceSoapBinding bind = new FlightDynaWebServiceServiceSoapBinding(
					SOAPConstants.URL_FLIGHT_DYNA);
			// Only flight number and date are set, so this is queryFlightDynaForPreFlight's
			// condition without _DEPT_TIME and _EX_FLIGHT.
			flightDynaSearchConditionVO reqvo = new flightDynaSearchConditionVO();
			reqvo._FLIGHT_NO = _FLIGHT_NO; // 航班号
			reqvo._DEP_DATE = _DEP_DATE; // 出发日期
			queryFlightDyna queryflightdyna = new queryFlightDyna();
			queryflightdyna._FLIGHT_DYNA_SEARCH_CONDITION = reqvo;

			AsyncClient.sendRequest(thread, bind, "queryFlightDyna", // 接口方法名
					new Object[] { queryflightdyna }, // 接口方法的参数
					new AsyncCallback<queryFlightDynaResponse>() {

						@Override
						public void onProcess(queryFlightDynaResponse response) {
							if (response.getexception() == null) {
								try {
									// 操作结果 0:成功; 1:失败
									if ("0".equals(response._FLIGHT_DYNA_SEARCH_RESULT._OP_RESULT)) {
										// 返回了数据
										if (response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO == null) {
											// Same null-to-empty substitution as the other flight
											// queries, so onSuccess never gets null here.
											response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO = new ArrayList<flightDynaInfoVO>();
										}
										callback
												.onSuccess(response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO);
									} else {
										// 返回了错误
										Tools
												.failureCallback(
														response._FLIGHT_DYNA_SEARCH_RESULT._OP_RESULT,
														callback);
									}
								}
								// XML解析读取失败
								catch (Exception ex) {
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);

		// 返回请求线程的ID
		return thread;
	}

	/** queryFlightDyna - 查询航班动态信息（不包涵包下） */
	public String queryFlightDyna(String _ORG_CITY, String _DST_CITY,
			String _DEP_DATE,
			final ResponseCallback<List<flightDynaInfoVO>> callback) {
		String thread = getThreadId();
		do {
			// The search is by route: origin, destination and date are all required and checked in
			// that order, and the first empty one stops the request.
			if (Tools.isEmpty(_ORG_CITY, callback)) {
				break;
			}
			if (Tools.isEmpty(_DST_CITY, callback)) {
				break;
			}
			if (Tools.isEmpty(_DEP_DATE, callback)) {
				break;
			}

			// 查询航班动态信息
			FlightDynaWebServiceServiceSoapBinding bind = new FlightDynaWebServiceServiceSoapBinding(
					SOAPConstants.URL_FLIGHT_DYNA);
			// No flight number is set, so route and date are the only criteria sent.
			flightDynaSearchConditionVO reqvo = new flightDynaSearchConditionVO();
			reqvo._ORG_CITY = _ORG_CITY;
			reqvo._DST_CITY = _DST_CITY;
			reqvo._DEP_DATE = _DEP_DATE;
			queryFlightDyna queryflightdyna = new queryFlightDyna();
			queryflightdyna._FLIGHT_DYNA_SEARCH_CONDITION = reqvo;

			AsyncClient.sendRequest(thread, bind, "queryFlightDyna", // 接口方法名
					new Object[] { queryflightdyna }, // 接口方法的参数
					new AsyncCallback<queryFlightDynaResponse>() {

						@Override
						public void onProcess(queryFlightDynaResponse response) {
							if (response.getexception() == null) {
								try {
									// 操作结果 0:成功; 1:失败
									if ("0".equals(response._FLIGHT_DYNA_SEARCH_RESULT._OP_RESULT)) {
										// 返回了数据
										if (response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO == null) {
											// An absent list again becomes an empty ArrayList
											// before onSuccess.
											response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO = new ArrayList<flightDynaInfoVO>();
										}
										callback
												.onSuccess(response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO);
									} else {
										// 返回了错误
										Tools
												.failureCallback(
														response._FLIGHT_DYNA_SEARCH_RESULT._OP_RESULT,
														callback);
									}
								}
								// XML解析读取失败
								catch (Exception ex) {
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);

		// 返回请求线程的ID
		return thread;
	}

	/** queryConcernFlightDyna - 查询关注航班动态信息 */
	public String queryConcernFlightDyna(String _ORG_CITY, String _DST_CITY,
			String _DEP_DATE, String _FLIGHT_NO,
			final ResponseCallback<List<flightDynaInfoVO>> callback) {
		String thread = getThreadId();
		do {
			// All four criteria are required, checked in the order origin, destination, date,
			// flight number, and the first empty one stops the request.
			if (Tools.isEmpty(_ORG_CITY, callback)) {
				break;
			}
			if (Tools.isEmpty(_DST_CITY, callback)) {
				break;
			}
			if (Tools.isEmpty(_DEP_DATE, callback)) {
				break;
			}
			if (Tools.isEmpty(_FLIGHT_NO, callback)) {
				break;
			}

			FlightDynaWebServiceServiceSoapBinding bind = new FlightDynaWebServiceServiceSoapBinding(
					SOAPConstants.URL_FLIGHT_DYNA);
			flightDynaSearchConditionVO _CONCERN_FLIGHT_DYNA_SEARCH_CONDITION = new flightDynaSearchConditionVO();
			_CONCERN_FLIGHT_DYNA_SEARCH_CONDITION._ORG_CITY = _ORG_CITY;
			_CONCERN_FLIGHT_DYNA_SEARCH_CONDITION._DST_CITY = _DST_CITY;
			_CONCERN_FLIGHT_DYNA_SEARCH_CONDITION._DEP_DATE = _DEP_DATE;
			_CONCERN_FLIGHT_DYNA_SEARCH_CONDITION._FLIGHT_NO = _FLIGHT_NO;

			// The condition goes to the separate queryConcernFlightDyna operation under
			// _CONCERN_FLIGHT_DYNA_SEARCH_CONDITION. The reply is still read through the same
			// _FLIGHT_DYNA_SEARCH_RESULT shape as queryFlightDyna.
			queryConcernFlightDyna _queryConcernFlightDyna = new queryConcernFlightDyna();
			_queryConcernFlightDyna._CONCERN_FLIGHT_DYNA_SEARCH_CONDITION = _CONCERN_FLIGHT_DYNA_SEARCH_CONDITION;

			AsyncClient.sendRequest(thread, bind, "queryConcernFlightDyna", // 接口方法名
					new Object[] { _queryConcernFlightDyna }, // 接口方法的参数
					new AsyncCallback<queryConcernFlightDynaResponse>() {

						@Override
						public void onProcess(queryConcernFlightDynaResponse response) {
							if (response.getexception() == null) {
								try {
									// 操作结果 0:成功; 1:失败
									if ("0".equals(response._FLIGHT_DYNA_SEARCH_RESULT._OP_RESULT)) {
										// 返回了数据
										if (response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO == null) {
											// As in the other flight queries, an absent list is
											// replaced by an empty one before onSuccess.
											response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO = new ArrayList<flightDynaInfoVO>();
										}
										callback
												.onSuccess(response._FLIGHT_DYNA_SEARCH_RESULT._FLIGHT_DYNA_INFO);
									} else {
										// 返回了错误
										Tools
												.failureCallback(
														response._FLIGHT_DYNA_SEARCH_RESULT._OP_RESULT,
														callback);
									}
								}
								// XML解析读取失败
								catch (Exception ex) {
									Tools.failureCallback(ex, callback);
								}
							} else {
								// 返回了异常信息
								Tools
										.failureCallback(
												response.getexception(),
												callback);
							}
						}
					});
		} while (false);

		// 返回请求线程的ID
		return thread;
	}

	/**
	 * This nested class is not initialized until getInstance first reads instance, which delays
	 * building the controller until it is first needed.
	 */
	private static class ConcernInfoCtrlHolder {
		public static ConcernInfoCtrl instance = new ConcernInfoCtrl();
	}

}
