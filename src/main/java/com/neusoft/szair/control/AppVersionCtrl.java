/*
 * Asks the client-version service for the version record under data key "VER_ANDROID" through
 * AsyncClient, and hands the result to a ResponseCallback.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.clientversion.MobileMasterClientVersionWebServiceServiceSoapBinding;
import com.neusoft.szair.model.clientversion.clientVersionConditionVO;
import com.neusoft.szair.model.clientversion.clientVersionResultVO;
import com.neusoft.szair.model.clientversion.queryClientVersion;
import com.neusoft.szair.model.clientversion.queryClientVersionResponse;
import com.neusoft.szair.model.soap.SOAPConstants;

/**
 * <h1>应用版本</h1>
 */
public class AppVersionCtrl extends BaseCtrl {

	/**
	 * holder
	 */
	private static class AppVersionCtrlHolder {

		/**
		 * 单例
		 */
		public static AppVersionCtrl instance = new AppVersionCtrl();
	}

	/**
	 * 单例
	 */
	private AppVersionCtrl() {
	}

	/**
	 * 获得单例引用
	 * 
	 * @return AppVersionCtrl
	 */
	public static AppVersionCtrl getInstance() {
		// The holder class creates the singleton on the first call.
		return AppVersionCtrlHolder.instance;
	}

	/**
	 * 查询应用最新版本信息
	 * 
	 * @param callback
	 *            回调
	 * @return 异步调用唯一码
	 */
	public String queryVersion(
			final ResponseCallback<clientVersionResultVO> callback) {
		String threadId = getThreadId();

		MobileMasterClientVersionWebServiceServiceSoapBinding binding = new MobileMasterClientVersionWebServiceServiceSoapBinding(
				SOAPConstants.URL_CLIENT_VERSION);

		clientVersionConditionVO _clientVersionConditionVO = new clientVersionConditionVO();
		// The data key is the only condition sent; no other field is assigned.
		_clientVersionConditionVO._DATA_KEY = "VER_ANDROID";
		queryClientVersion _queryClientVersion = new queryClientVersion();
		_queryClientVersion._CLIENT_VERSION_CONDITION = _clientVersionConditionVO;
		AsyncClient.sendRequest(threadId, binding, "queryClientVersion",
				new Object[] { _queryClientVersion },
				new AsyncCallback<queryClientVersionResponse>() {

					@Override
					public void onProcess(queryClientVersionResponse response) {
						if (null == response.getexception()) {// 调用流程成功
							// Exceptions thrown by onSuccess are caught and reported through
							// Tools.failureCallback.
							try {
								// No result code is checked. Any reply without an exception is
								// passed to onSuccess, even when _CLIENT_VERSION_RESULT is null,
								// so the caller must inspect the result itself.
								callback.onSuccess(response._CLIENT_VERSION_RESULT);

							} catch (Exception ex) {
								// 服务异常
								Tools.failureCallback(ex,callback);
							}
						} else {
							// 流程失败
							Tools.failureCallback(response.getexception(), callback);
						}
					}
				});
		// The id is the key for this task in AsyncClient and can be used to cancel it.
		return threadId;
	}
}
