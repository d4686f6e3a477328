/*
 * Sends the user's notification switch settings, or another operation chosen by OPERATE, to the
 * settings service through AsyncClient. settingSwitchState fills an appSettingReqVO with a fixed
 * app id and address, the logged-in user's id when one exists and, for operation "1", the three
 * switch values. It then sends the request as operateSetting and maps the reply to the callback.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.setting.AppSettingWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.setting.appSettingReqVO;
import com.neusoft.szair.model.setting.appSettingRespVO;
import com.neusoft.szair.model.setting.operateSetting;
import com.neusoft.szair.model.setting.operateSettingResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;

/**
 * <h1>开关设置</h1>
 */
public class AppSettingCtrl extends BaseCtrl {

	/**
	 * holder
	 */
	private static class AppSettingCtrlHolder {

		/**
		 * 单例
		 */
		public static AppSettingCtrl instance = new AppSettingCtrl();
	}

	/**
	 * 单例
	 */
	private AppSettingCtrl() {
	}

	/**
	 * 获得单例引用
	 * 
	 * @return AppSettingCtrl
	 */
	public static AppSettingCtrl getInstance() {
		// The holder class creates the singleton lazily, on the first call.
		return AppSettingCtrlHolder.instance;
	}

	/**
	 * 设置开关状态
	 * 
	 * @param OPERATE
	 *            操作标识，"1"时提交各开关状态
	 * @param MSG_RECORD
	 *            消息通知
	 * @param NOTICE_BAR
	 *            在线即时通知
	 * @param SOUND
	 *            声音
	 * @param callback
	 *            回调
	 * @return 异步调用唯一码
	 */
	public String settingSwitchState(String OPERATE, String MSG_RECORD,
			String NOTICE_BAR, String SOUND,
			final ResponseCallback<appSettingRespVO> callback) {
		String thread = getThreadId();
		// When Tools.isEmpty reports the callback as empty, the id is returned and no request is
		// sent.
		if (Tools.isEmpty(callback)) {
			return thread;
		}
		AppSettingWebServiceImplServiceSoapBinding bind = new AppSettingWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_MOBILE_SETTING);
		appSettingReqVO _appSettingReqVO = new appSettingReqVO();
		_appSettingReqVO._APP_ID = "5";
		_appSettingReqVO._APP_IP = "127.0.0.1";
		// _UUID is set only when a wrapped query response is present; otherwise it is not
		// assigned.
		if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
			_appSettingReqVO._UUID = SzAirApplication.getInstance()
					.getWrappedQueryRespVO()._VIPDETAILS._USER_ID;
		}
		// For any OPERATE other than "1", including null, the switch fields are not assigned, so
		// only the operation and identity fields go out.
		if ("1".equals(OPERATE)) {
			_appSettingReqVO._MSG_RECORD = MSG_RECORD;
			_appSettingReqVO._NOTICE_BAR = NOTICE_BAR;
			_appSettingReqVO._SOUND = SOUND;
		}
		_appSettingReqVO._OPERATE = OPERATE;
		operateSetting _operateSetting = new operateSetting();
		_operateSetting._APP_SETTING_PARAM = _appSettingReqVO;
		AsyncClient.sendRequest(thread, bind, "operateSetting",
				new Object[] { _operateSetting },
				new AsyncCallback<operateSettingResponse>() {

					@Override
					public void onProcess(operateSettingResponse response) {
						if (null == response.getexception()) {// 调用流程成功
							try {
                                // This service signals success with "0000" in _CODE, not with the
                                // "0" _OP_RESULT used elsewhere; any other code goes to
                                // Tools.failureCallback.
                                if ("0000".equals(response._APP_SETTING_RESULT._CODE)) {
                                    // 调用服务成功
                                	callback.onSuccess(response._APP_SETTING_RESULT);
                                } else {
                                	Tools.failureCallback(response._APP_SETTING_RESULT._CODE,callback);
                                }
                            } catch (Exception ex) {
                                // 服务异常
                            	Tools.failureCallback(ex, callback);
                            }
						} else {
							// 流程失败
                        	Tools.failureCallback(response.getexception(), callback);
						}

					}
				});
		// The returned id can be passed to AsyncClient.cancelRequest.
		return thread;
	}

}
