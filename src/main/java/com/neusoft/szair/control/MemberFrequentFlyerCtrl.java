/*
 * Asynchronous client for the frequent-flyer SOAP service, offering delete, query, add and update
 * calls for a logged-in user's frequent flyers through one lazily created singleton. Each public
 * method takes a thread id, checks its required inputs, builds a request with fixed app id and app
 * IP values, and hands it with a new binding to AsyncClient.sendRequest. The response comes back
 * in an AsyncCallback: a result code of "0000" goes to callback.onSuccess, while any other code,
 * transport exception or runtime exception goes down the failure path. The thread id is returned
 * in every case, including the early returns after a failed check.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.frequentflyer.FrequentFlyerWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.frequentflyer.addFrequentFlyer;
import com.neusoft.szair.model.frequentflyer.addFrequentFlyerReqVO;
import com.neusoft.szair.model.frequentflyer.addFrequentFlyerRespVO;
import com.neusoft.szair.model.frequentflyer.addFrequentFlyerResponse;
import com.neusoft.szair.model.frequentflyer.baseRespVO;
import com.neusoft.szair.model.frequentflyer.deleteFrequentFlyer;
import com.neusoft.szair.model.frequentflyer.deleteFrequentFlyerReqVO;
import com.neusoft.szair.model.frequentflyer.deleteFrequentFlyerResponse;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.frequentflyer.frequentFlyerWrapVO;
import com.neusoft.szair.model.frequentflyer.queryFrequentFlyer;
import com.neusoft.szair.model.frequentflyer.queryFrequentFlyerReqVO;
import com.neusoft.szair.model.frequentflyer.queryFrequentFlyerResponse;
import com.neusoft.szair.model.frequentflyer.updateFrequentFlyer;
import com.neusoft.szair.model.frequentflyer.updateFrequentFlyerReqVO;
import com.neusoft.szair.model.frequentflyer.updateFrequentFlyerResponse;
import com.neusoft.szair.model.frequentflyer.vipMypax;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.ArrayList;
import java.util.List;

public class MemberFrequentFlyerCtrl extends BaseCtrl {

	/**
	 * The JVM initializes this holder only on the first getInstance call, so the single instance
	 * is created lazily and exactly once, even when several threads make that first call together.
	 */
	private static class FrequentFlyerCtrlHolder {
		public static MemberFrequentFlyerCtrl instance = new MemberFrequentFlyerCtrl();
	}

	/**
	 * Private so that getInstance is the only way to get the controller.
	 */
	private MemberFrequentFlyerCtrl() {
	}

	public static MemberFrequentFlyerCtrl getInstance() {
		return FrequentFlyerCtrlHolder.instance;
	}

	/**
	 * 删除常旅客
	 * 
	 * @param _USER_ID
	 *            登陆用户的ID
	 * @param _ID
	 *            常旅客ID
	 * @param callback
	 *            异步回调
	 * @return 请求线程Id
	 */
	public String deleteFrequentFlyer(String _USER_ID, String _ID,final ResponseCallback<baseRespVO> callback) {
		// The same id is passed to sendRequest and also returned, even on the early returns below,
		// so the caller can tie later callbacks to this call.
		final String thead = getThreadId();

		// Both ids are required; each check receives the callback, and when it reports an empty
		// value the method returns before any binding or request is built.
		if (Tools.isEmpty(_USER_ID, callback)) {
			return thead;
		}

		if (Tools.isEmpty(_ID, callback)) {
			return thead;
		}

		FrequentFlyerWebServiceImplServiceSoapBinding bind = new FrequentFlyerWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_FREQUENT_FLYER);
		
		deleteFrequentFlyerReqVO reqvo = new deleteFrequentFlyerReqVO();
		// The fixed application id and IP are sent with every request from this controller; the
		// two builder methods at the end set the same values.
		reqvo._APP_ID = "5";
		reqvo._APP_IP = "127.0.0.1";
		reqvo._USER_ID = _USER_ID;
		reqvo._ID=_ID;

		deleteFrequentFlyer deleteFrequentFlyer = new deleteFrequentFlyer();
		deleteFrequentFlyer._DELETE_FREQUENT_FLYER_PARAM = reqvo;
		
		AsyncClient.sendRequest(thead, bind, "deleteFrequentFlyer",
				new Object[] { deleteFrequentFlyer },
				new AsyncCallback<deleteFrequentFlyerResponse>() {

					@Override
					public void onProcess(deleteFrequentFlyerResponse response) {
						// A transport exception takes precedence, and result fields are read only
						// when getexception is null. Only the exact code "0000" counts as success,
						// and because the constant is on the left of equals, a null code falls
						// into the failure branch instead of throwing.
						if (response.getexception() == null) {
							// 请求没有出错
							try {
								// 数据返回成功
								if ("0000"
										.equals(response._DELETE_FREQUENT_FLYER_RESULT._CODE)) {
									callback.onSuccess(response._DELETE_FREQUENT_FLYER_RESULT);
								} else {
									// 数据返回失败
									SOAPException e = new SOAPException(
											response._DELETE_FREQUENT_FLYER_RESULT._CODE,
													response._DELETE_FREQUENT_FLYER_RESULT._MSG);
									// The failure carries the server's own code and message, so
									// the caller can show them or branch on them.
									callback.onFailure(e);
								}

							} catch (Exception ex) {
								// Catches runtime errors raised while reading the result, such as
								// a NullPointerException when the response holds no result object,
								// and routes them to the same failure path.
								Tools.failureCallback(ex, callback);
							}
						} else {
							// 调用过程出错
							Tools.failureCallback(response.getexception(),
									callback);
						}

					}
				});
		return thead;
	}

	/**
	 * 根据用户ID查询常旅客列表
	 * 
	 * @param _USER_ID
	 *            登陆用户的ID
	 * @param callback
	 *            异步回调
	 * @return 请求线程ID
	 */
	public String searchFrequentFlyerByUserId(String _USER_ID,final ResponseCallback<List<frequentFlyerVO>> callback) {
		String thread = getThreadId();

		// Only the user id is required for the query.
		if (Tools.isEmpty(_USER_ID, callback)) {
			return thread;
		}

		FrequentFlyerWebServiceImplServiceSoapBinding bind = new FrequentFlyerWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_FREQUENT_FLYER);

		queryFrequentFlyerReqVO reqvo = new queryFrequentFlyerReqVO();

		reqvo._APP_ID = "5";
		reqvo._APP_IP = "127.0.0.1";
		reqvo._USER_ID = _USER_ID;
		queryFrequentFlyer queryfrequentflyer = new queryFrequentFlyer();
		queryfrequentflyer._QUERY_FREQUENT_FLYER_PARAM = reqvo;

		AsyncClient.sendRequest(thread, bind, "queryFrequentFlyer",
				new Object[]{queryfrequentflyer},new AsyncCallback<queryFrequentFlyerResponse>() {

					@Override
					public void onProcess(queryFrequentFlyerResponse response) {
						// 请求正常
						if (response.getexception() == null) {
							try {
								// 返回值正常
								if ("0000"
										.equals(response._QUERY_FREQUENT_FLYER_RESULT._CODE)) {
									//当对象为null时
									if(response._QUERY_FREQUENT_FLYER_RESULT._VIPMYPAX==null)
										response._QUERY_FREQUENT_FLYER_RESULT._VIPMYPAX=new ArrayList<vipMypax>();
									// A missing pax list has just been replaced by an empty one,
									// so a success with no entries yields an empty list instead of
									// a NullPointerException.
									List<frequentFlyerVO> list = new ArrayList<frequentFlyerVO>();
									frequentFlyerWrapVO _frequentFlyerWrapVO = null;
									// Each vipMypax is converted through frequentFlyerWrapVO in
									// server order; for example, three pax entries give a
									// three-element list in the same order.
									for (vipMypax _vipMypax : response._QUERY_FREQUENT_FLYER_RESULT._VIPMYPAX) {
										_frequentFlyerWrapVO = new frequentFlyerWrapVO(
												_vipMypax);
										list.add(_frequentFlyerWrapVO
												.getFrequentFlyerVO());
									}
									callback.onSuccess(list);
								} else {
									// 返回值不正常
									SOAPException e = new SOAPException(
											response._QUERY_FREQUENT_FLYER_RESULT._CODE,
											response._QUERY_FREQUENT_FLYER_RESULT._MSG);
									callback.onFailure(e);
								}
							} catch (Exception ex) {
								// 异常
								Tools.failureCallback(ex, callback);
							}
						} else {
							// 请求异常
							Tools.failureCallback(response.getexception(),
									callback);
						}

					}
				});

		return thread;
	}

	/**
	 * 添加用户常旅客
	 * 
	 * @param _frequentFlyerVO
	 *            传入到web服务的VO
	 * @param callback
	 *            异步回调
	 * @return 请求线程ID
	 */
	public String addFrequentFlyer(
			frequentFlyerVO _frequentFlyerVO,final ResponseCallback<addFrequentFlyerRespVO> callback) {
		String thread = getThreadId();
		// The checks run in the order VO, user id, document type, document number, and the first
		// empty value stops the call, so a null VO is caught before its fields are read.
		if (Tools.isEmpty(_frequentFlyerVO, callback)) {
			return thread;
		}
		// 用户ID不能为空
		if (Tools.isEmpty(_frequentFlyerVO._USER_ID, callback)) {
			return thread;
		}
		// 证件类型类型不能为空
		if (Tools.isEmpty(_frequentFlyerVO._DOC_TYPE, callback)) {
			return thread;
		}
		// 证件号码不能为空
		if (Tools.isEmpty(_frequentFlyerVO._DOC_NUM, callback)) {
			return thread;
		}

		FrequentFlyerWebServiceImplServiceSoapBinding bind = new FrequentFlyerWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_FREQUENT_FLYER);

		// The request object is built by getAddFrequentFlyerObject while the argument array is
		// being created, before sendRequest runs.
		AsyncClient.sendRequest(thread, bind, "addFrequentFlyer",
				new Object[]{getAddFrequentFlyerObject(_frequentFlyerVO)},new AsyncCallback<addFrequentFlyerResponse>() {
					@Override
					public void onProcess(addFrequentFlyerResponse response) {
						// 请求正常
						if (response.getexception() == null) {
							try {
								// 返回值正常
								if ("0000"
										.equals(response._ADD_FREQUENT_FLYER_RESULT._CODE)) {
									// On success the whole add result VO is passed on, not just
									// its code.
									callback.onSuccess(response._ADD_FREQUENT_FLYER_RESULT);
								} else {
									// 返回值不正常
									SOAPException e = new SOAPException(
											response._ADD_FREQUENT_FLYER_RESULT._CODE,
											response._ADD_FREQUENT_FLYER_RESULT._MSG);
									callback.onFailure(e);
								}
							} catch (Exception ex) {
								// 异常
								Tools.failureCallback(ex, callback);
							}
						} else {
							// 请求异常
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}
				});

		return thread;
	}

	/**
	 * 更新用户常旅客
	 * 
	 * @param _frequentFlyerVO
	 *            传入到web服务的VO
	 * @param callback
	 *            异步回调
	 * @return 请求线程ID
	 */
	public String updateFrequentFlyer(
			frequentFlyerVO _frequentFlyerVO,final ResponseCallback<baseRespVO> callback) {
		final String thead = getThreadId();
		// Update requires only the VO and its frequent flyer id; no other field is checked here.
		if (Tools.isEmpty(_frequentFlyerVO, callback)) {
			return thead;
		}
		// 常旅客ID不能为空
		if (Tools.isEmpty(_frequentFlyerVO._ID, callback)) {
			return thead;
		}

		FrequentFlyerWebServiceImplServiceSoapBinding bind = new FrequentFlyerWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_FREQUENT_FLYER);

		AsyncClient.sendRequest(thead, bind, "updateFrequentFlyer",
				new Object[]{getUpdateFrequentFlyerObject(_frequentFlyerVO)},new AsyncCallback<updateFrequentFlyerResponse>() {

					@Override
					public void onProcess(
							updateFrequentFlyerResponse response) {
						if (response.getexception() == null) {
							// 请求没有出错
							try {
								// 数据返回成功
								if ("0000"
										.equals(response._UPDATE_FREQUENT_FLYER_RESULT._CODE)) {
									callback.onSuccess(response._UPDATE_FREQUENT_FLYER_RESULT);
								} else {
									// 数据返回失败
									SOAPException e = new SOAPException(
											response._UPDATE_FREQUENT_FLYER_RESULT._CODE,
											response._UPDATE_FREQUENT_FLYER_RESULT._MSG);
									callback.onFailure(e);
								}

							} catch (Exception ex) {
								Tools.failureCallback(ex, callback);
							}
						} else {
							// 调用过程出错
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}
				});
		return thead;
	}

	/**
	 * 用于构造添加常旅客的的Object
	 * 
	 * @param _frequentFlyerVO
	 *            常旅客VO
	 * @return 用于WeService的Object
	 */
	private addFrequentFlyer getAddFrequentFlyerObject(
			frequentFlyerVO _frequentFlyerVO) {
		addFrequentFlyer addff = new addFrequentFlyer();

		frequentFlyerWrapVO wrap = new frequentFlyerWrapVO(_frequentFlyerVO);
		// The wrapper turns the frequent flyer VO into the add request VO. The app id and IP are
		// set after that VO is attached to addff, which still works because addff holds the same
		// object reference.
		addFrequentFlyerReqVO reqvo = wrap.getAddFrequentFlyerReqVO();
		addff._ADD_FREQUENT_FLYER_PARAM = reqvo;

		reqvo._APP_ID = "5";
		reqvo._APP_IP = "127.0.0.1";

		return addff;
	}

	/**
	 * Builds the update call object the same way as the add builder: it wraps the VO, takes its
	 * update request VO, attaches it, then sets the fixed app id and IP on that same reference.
	 */
	private updateFrequentFlyer getUpdateFrequentFlyerObject(
			frequentFlyerVO _frequentFlyerVO) {
		updateFrequentFlyer updateff = new updateFrequentFlyer();

		frequentFlyerWrapVO wrap = new frequentFlyerWrapVO(_frequentFlyerVO);
		updateFrequentFlyerReqVO reqvo = wrap.getUpdateFrequentFlyerReqVO();
		updateff._UPDATE_FREQUENT_FLYER_PARAM = reqvo;

		reqvo._APP_ID = "5";
		reqvo._APP_IP = "127.0.0.1";

		return updateff;
	}
}
