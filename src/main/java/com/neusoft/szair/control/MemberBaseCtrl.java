/*
 * Wraps the member web service's SOAP operations (query by user id, register, log off, log in,
 * update profile, change and recover password) behind one shared instance. Each public method
 * takes a caller id from getThreadId, checks its required arguments and builds a request VO
 * stamped with the shared app fields. It then hands the request to AsyncClient.sendRequest. Each
 * AsyncCallback maps the reply: with no transport exception, result code "0000" goes to onSuccess
 * and any other code becomes a SOAPException for onFailure, while exceptions go through
 * Tools.failureCallback. Passwords are never sent as given but MD5-hashed, encrypted under a daily
 * key and Base64 encoded, and every method returns its caller id before the reply arrives.
 */
package com.neusoft.szair.control;

import android.text.TextUtils;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.encrypt.CryptUtility;
import com.neusoft.szair.model.encrypt.MD5Util;
import com.neusoft.szair.model.memberbase.MemberBaseWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.memberbase.baseRespVO;
import com.neusoft.szair.model.memberbase.changePassword;
import com.neusoft.szair.model.memberbase.changePasswordResponse;
import com.neusoft.szair.model.memberbase.changePwdReqVO;
import com.neusoft.szair.model.memberbase.login;
import com.neusoft.szair.model.memberbase.loginReqVO;
import com.neusoft.szair.model.memberbase.loginResponse;
import com.neusoft.szair.model.memberbase.logoff;
import com.neusoft.szair.model.memberbase.logoffReqVO;
import com.neusoft.szair.model.memberbase.logoffResponse;
import com.neusoft.szair.model.memberbase.queryByUserId;
import com.neusoft.szair.model.memberbase.queryByUserIdResponse;
import com.neusoft.szair.model.memberbase.queryByUserIdVO;
import com.neusoft.szair.model.memberbase.queryRespVO;
import com.neusoft.szair.model.memberbase.recoveryPassword;
import com.neusoft.szair.model.memberbase.recoveryPasswordResponse;
import com.neusoft.szair.model.memberbase.recoveryPwdReqVO;
import com.neusoft.szair.model.memberbase.regist;
import com.neusoft.szair.model.memberbase.registReqVO;
import com.neusoft.szair.model.memberbase.registRespVO;
import com.neusoft.szair.model.memberbase.registResponse;
import com.neusoft.szair.model.memberbase.update;
import com.neusoft.szair.model.memberbase.updateMemberReqVO;
import com.neusoft.szair.model.memberbase.updateResponse;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.umeng.message.UmengRegistrar;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * _APP_ID, _APP_IP and _DEVICE_TYPE are copied into request VOs by the methods below; since there
 * is one instance, a change to them would affect every later request.
 */
public class MemberBaseCtrl extends BaseCtrl {

	// APP_ID
	private String _APP_ID = "5";
	// APP_IP
	private String _APP_IP = "127.0.0.1";
	// DEVICE_TYPE
	private String _DEVICE_TYPE = "ANDROID";
	/**
	 * aes_key
	 */
	public static final String AES_KEY = "szair-";

	/**
	 * Private, so the holder's instance is the only one.
	 */
	private MemberBaseCtrl() {

	}

	/**
	 * The first call loads MemberBaseCtrlHolder, whose static initializer builds the instance
	 * once; the JVM's class-initialization rules make this lazy and thread-safe without locking.
	 */
	public static MemberBaseCtrl getInstance() {
		return MemberBaseCtrlHolder.instance;
	}

	private static class MemberBaseCtrlHolder {
		public static MemberBaseCtrl instance = new MemberBaseCtrl();
	}

	/**
	 * [航信接口 MemberBaseWebService]根据USER_ID取得会员信息
	 * 
	 * @param _USER_ID
	 *            USER_ID登录名
	 * @param callback
	 *            回调
	 * @return 调用标识
	 */
	public String queryMemberInfoByUserId(final String _USER_ID,
			final ResponseCallback<wrappedQueryRespVO> callback) {
		// The id is taken before any check, so even an early return hands back an id; the same id
		// is passed to sendRequest for the request it starts.
		String callerId = getThreadId();
		// 参数检测_USER_ID
		if (Tools.isEmpty(_USER_ID, callback)) {
			// When Tools.isEmpty, given the callback, reports the user id empty, no request is
			// built and the id is returned at once.
			return callerId;
		}

		// A new binding pointed at SOAPConstants.URL_MEMBER_BASE is made on every call; none is
		// shared between requests.
		MemberBaseWebServiceImplServiceSoapBinding soapBinding = new MemberBaseWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_MEMBER_BASE);

		queryByUserIdVO paramVO = new queryByUserIdVO();
		paramVO._APP_ID = _APP_ID;
		paramVO._APP_IP = _APP_IP;
		paramVO._USER_ID = _USER_ID;
		queryByUserId args = new queryByUserId();
		args._QUERY_BY_USER_ID_PARAM = paramVO;
		// "queryByUserId" names the SOAP operation, and its single argument is wrapped in a
		// one-element array.
		AsyncClient.sendRequest(callerId, soapBinding, "queryByUserId",
				new Object[] { args }, new AsyncCallback<queryByUserIdResponse>() {

					@Override
					public void onProcess(queryByUserIdResponse result) {
						// A non-null getexception means the call itself failed, so the business
						// fields of the result are not read.
						if (result.getexception() == null) {
							try {
								// Only "0000" counts as success, and onSuccess receives just the
								// _VIP part rather than the whole result.
								if ("0000".equals(result._QUERY_BY_USER_ID_RESULT._CODE)) {
									callback.onSuccess(result._QUERY_BY_USER_ID_RESULT._VIP);
								} else {
									SOAPException e = new SOAPException(
											result._QUERY_BY_USER_ID_RESULT._CODE,
											result._QUERY_BY_USER_ID_RESULT._MSG);
									callback.onFailure(e);
								}
							} catch (Exception e) {
								// An exception while reading the reply, such as a null
								// _QUERY_BY_USER_ID_RESULT, is turned into a failure instead of
								// escaping the callback.
								Tools.failureCallback(e, callback);
							}
						} else {
							Tools.failureCallback(result.getexception(), callback);
						}
					}
				});
		return callerId;
	}

	/**
	 * [航信接口 ]注册用户
	 * 
	 * @param args
	 *            参数
	 * @param callback
	 *            回调函数
	 * @return 调用标识
	 */
	public String regist(registReqVO args,
			final ResponseCallback<registRespVO> callback) {
		String callerId = getThreadId();
		// 参数检测
		if (Tools.isEmpty(args._LOGIN_NAME, callback)) {
			// The five fields are checked in this order, and the first empty one stops the call,
			// so only that one is reported.
			return callerId;
		}
		if (Tools.isEmpty(args._WEB_PWD, callback)) {
			return callerId;
		}
		if (Tools.isEmpty(args._REGISTWAY, callback)) {
			return callerId;
		}
		if (Tools.isEmpty(args._USER_TYPE, callback)) {
			return callerId;
		}
		if (Tools.isEmpty(args._PHONE_CAPTCHA, callback)) {
			return callerId;
		}
		// 加密
		/** 加密/解密私钥 */
		String keyString = AES_KEY
				+ new SimpleDateFormat("yyyy-MM-dd").format(Calendar
						.getInstance().getTime());
		// The key is AES_KEY followed by the date of the call as yyyy-MM-dd in the device's
		// default time zone, so it changes each calendar day. The password becomes an MD5 string,
		// that string's bytes are encrypted with the key's bytes, and the result is Base64
		// encoded.
		String _WEB_PWD_MD5 = MD5Util.MD5Encode(args._WEB_PWD);
		byte[] ecryptedString = CryptUtility.encrypt(_WEB_PWD_MD5.getBytes(),
				keyString.getBytes());
		// Any newlines in the Base64 text are removed so the value travels as one unbroken field.
		String EncryptionString = CryptUtility.base64Encode(ecryptedString)
				.replaceAll("\n", "");
		// args is changed in place: the caller's plain password is overwritten with the encrypted
		// one, so passing the same registReqVO again would encrypt it a second time.
		args._WEB_PWD = EncryptionString;
		args._APP_ID = _APP_ID;
		args._APP_IP = _APP_IP;
		MemberBaseWebServiceImplServiceSoapBinding soapBinding = new MemberBaseWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_MEMBER_BASE);
		regist obj = new regist();
		obj._REGIST_PARAM = args;

		AsyncClient.sendRequest(callerId, soapBinding, "regist",
				new Object[] { obj }, new AsyncCallback<registResponse>() {

					@Override
					public void onProcess(registResponse result) {
						if (result.getexception() == null) {
							try {
								if ("0000".equals(result._REGIST_RESULT._CODE)) {
									// On success the whole _REGIST_RESULT goes to the callback.
									callback.onSuccess(result._REGIST_RESULT);
								} else {
									SOAPException e = new SOAPException(
											result._REGIST_RESULT._CODE,
											result._REGIST_RESULT._MSG);
									callback.onFailure(e);
								}
							} catch (Exception e) {
								Tools.failureCallback(e, callback);
							}
						} else {
							Tools.failureCallback(result.getexception(), callback);
						}
					}
				});
		return callerId;
	}

	/**
	 * [航信接口 ]注销
	 * 
	 * @param memberName
	 *            会员ID
	 * @return 调用标识
	 */
	public String logoff(String memberName) {
		// Unlike the other methods, this one takes no callback, checks no argument and sets no app
		// id or ip. memberName is sent as _USER_ID exactly as given.
		String callerId = getThreadId();

		logoff parameters = new logoff();
		parameters._LOGOFF_PARAM = new logoffReqVO();
		parameters._LOGOFF_PARAM._USER_ID = memberName;

		MemberBaseWebServiceImplServiceSoapBinding soapBinding = new MemberBaseWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_MEMBER_BASE);
		AsyncClient.sendRequest(callerId, soapBinding, "logoff",
				new Object[] { parameters }, new AsyncCallback<logoffResponse>() {

					@Override
					public void onProcess(logoffResponse result) {
					}
				});
		return callerId;
	}

	/**
	 * 
	 * [航信接口 MemberBaseWebServiceImplService]用户登录
	 * 
	 * @param _LOGIN_NAME
	 *            登录名
	 * @param _WEB_PWD
	 *            密码或验证码
	 * @param isPassword
	 *            是否密码登录：true为密码，false为验证码
	 * @param _REGISTWAY
	 *            EMAIL（邮箱） TEL（电话） CHINAMOBILE（中国移动） CHINAUNICOM（中国联通）
	 * @param callback
	 *            回调
	 * @return 调用标识
	 */
	public String login(final String _LOGIN_NAME, String _WEB_PWD,
			boolean isPassword, String _REGISTWAY,
			final ResponseCallback<queryRespVO> callback) {
		String callerId = getThreadId();
		// 参数检测_LOGIN_NAME
		if (Tools.isEmpty(_LOGIN_NAME, callback)) {
			return callerId;
		}
		// 参数检测_WEB_PWD
		if (Tools.isEmpty(_WEB_PWD, callback)) {
			return callerId;
		}
		// 参数检测_REGISTWAY
		if (Tools.isEmpty(_REGISTWAY, callback)) {
			return callerId;
		}
		MemberBaseWebServiceImplServiceSoapBinding soapBinding = new MemberBaseWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_MEMBER_BASE);

		loginReqVO paramVO = new loginReqVO();
		paramVO._LOGIN_NAME = _LOGIN_NAME;
		// isPassword picks the request shape. A password login encrypts _WEB_PWD and sets
		// _CAPTCHA_LOGIN to "0", while a captcha login sends the given value unchanged as
		// _PHONE_CAPTCHA, sets "1" and leaves _WEB_PWD unset.
		if(isPassword){
			String EncryptionString;
			try {
				// 加密
				/** 加密/解密私钥 */
				String keyString = AES_KEY
						+ new SimpleDateFormat("yyyy-MM-dd").format(Calendar
								.getInstance().getTime());
				String _WEB_PWD_MD5 = MD5Util.MD5Encode(_WEB_PWD);
				byte[] ecryptedString = CryptUtility.encrypt(_WEB_PWD_MD5.getBytes(),
						keyString.getBytes());
				EncryptionString = CryptUtility.base64Encode(ecryptedString)
						.replaceAll("\n", "");
			} catch (Exception e) {
				// Here a failure while encrypting is caught and reported through the callback, and
				// no request is sent.
				Tools.failureCallback(e, callback);
				return callerId;
			}
			paramVO._WEB_PWD = EncryptionString;
			paramVO._CAPTCHA_LOGIN = "0";
		}else{
			paramVO._CAPTCHA_LOGIN = "1";
			paramVO._PHONE_CAPTCHA = _WEB_PWD;
		}
		paramVO._REGISTWAY = _REGISTWAY;
		paramVO._APP_ID = _APP_ID;
		paramVO._APP_IP = _APP_IP;
		paramVO._DEVICE_TYPE = _DEVICE_TYPE;
		// The device's UmengRegistrar registration id is sent as _DEVICE_TOKEN; TextUtils.isEmpty
		// treats null and "" alike, and either becomes "none" so the field is never blank.
		String deviceToken = UmengRegistrar.getRegistrationId(SzAirApplication.getAppContext());
		if(TextUtils.isEmpty(deviceToken)){
			deviceToken = "none";
		}
		paramVO._DEVICE_TOKEN = deviceToken;
		login obj = new login();
		obj._LOGIN_PARAM = paramVO;
		AsyncClient.sendRequest(callerId, soapBinding, "login",
				new Object[] { obj }, new AsyncCallback<loginResponse>() {

					@Override
					public void onProcess(loginResponse result) {
						if (result.getexception() == null) {
							try {
								if ("0000".equals(result._LOGIN_RESULT._CODE)) {
									// Before success is reported, a leading "+86" on _LOGIN_MOBILE
									// is cut off and the rest trimmed, so "+86 1234" becomes
									// "1234"; the result object itself is changed. The null checks
									// skip this when _VIP or its details are missing.
									if (result._LOGIN_RESULT._VIP != null && result._LOGIN_RESULT._VIP._VIPDETAILS != null ) {
										String phoneNO = result._LOGIN_RESULT._VIP._VIPDETAILS._LOGIN_MOBILE;
										if (phoneNO.startsWith("+86")) {
											result._LOGIN_RESULT._VIP._VIPDETAILS._LOGIN_MOBILE = phoneNO.substring("+86".length()).trim();
										}
									}
									callback.onSuccess(result._LOGIN_RESULT);
								} else if ("6018".equals(result._LOGIN_RESULT._CODE)) {
									SOAPException e = new SOAPException(
											result._LOGIN_RESULT._CODE,"");
									callback.onFailure(e);
								} else {
									SOAPException e = new SOAPException(
											result._LOGIN_RESULT._CODE,
											result._LOGIN_RESULT._MSG);
									callback.onFailure(e);
								}
							} catch (Exception e) {
								// Exceptions raised while reading or adjusting the reply, for
								// example a null _LOGIN_RESULT, end up here as a failure.
								Tools.failureCallback(e, callback);
							}
						} else {
							Tools.failureCallback(result.getexception(), callback);
						}
					}
				});
		return callerId;
	}

	/**
	 * [航信接口 ]会员基本信息更新
	 * 
	 * @param args
	 *            参数
	 * @param callback
	 *            回调函数
	 * @return 调用标识
	 */
	public String updateMemberBaseInfo(updateMemberReqVO args,
			final ResponseCallback<baseRespVO> callback) {
		String callerId = getThreadId();
		// 参数检测_USER_ID
		if (Tools.isEmpty(args._USER_ID, callback)) {
			return callerId;
		}
		// A phone captcha is required only when a new _PHONENO is given; with no phone number,
		// _PHONE_CAPTCHA may be empty.
		if(!Tools.isEmpty(args._PHONENO)){
			if (Tools.isEmpty(args._PHONE_CAPTCHA, callback)) {
				return callerId;
			}
		}
		// The caller's args object is filled in and sent as is, so its app fields are overwritten.
		args._APP_ID = _APP_ID;
		args._APP_IP = _APP_IP;
		MemberBaseWebServiceImplServiceSoapBinding soapBinding = new MemberBaseWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_MEMBER_BASE);
		update obj = new update();
		obj._UPDATE_PARAM = args;
		
		AsyncClient.sendRequest(callerId, soapBinding, "update",
				new Object[] { obj }, new AsyncCallback<updateResponse>() {
					
					@Override
					public void onProcess(updateResponse result) {
						if (result.getexception() == null) {
							try {
								if ("0000".equals(result._UPDATE_RESULT._CODE)) {
									// On success the whole _UPDATE_RESULT is handed over.
									callback.onSuccess(result._UPDATE_RESULT);
								} else {
									SOAPException e = new SOAPException(
											result._UPDATE_RESULT._CODE,
											result._UPDATE_RESULT._MSG);
									callback.onFailure(e);
								}
							} catch (Exception e) {
								Tools.failureCallback(e, callback);
							}
						} else {
							Tools.failureCallback(result.getexception(), callback);
						}
					}
				});
		
		return callerId;
	}

	/**
	 * 
	 * [航信接口 MemberBaseWebServiceImplService]修改会员密码
	 * 
	 * @param _USER_ID user_id
	 * @param _OLD_PWD 旧密码
	 * @param _NEW_PWD 新密码
	 * @param callback
	 *            回调
	 * @return 调用标识
	 */
	public String changePassword(String _USER_ID, String _OLD_PWD, String _NEW_PWD,final ResponseCallback<baseRespVO> callback) {
		String callerId = getThreadId();
		// 参数检测_USER_ID
		if (Tools.isEmpty(_USER_ID, callback)) {
			return callerId;
		}
		
		// 参数检测_OLD_PWD
		if (Tools.isEmpty(_OLD_PWD, callback)) {
			return callerId;
		}
		
		// 参数检测_NEW_PWD
		if (Tools.isEmpty(_NEW_PWD, callback)) {
			return callerId;
		}

		MemberBaseWebServiceImplServiceSoapBinding soapBinding = new MemberBaseWebServiceImplServiceSoapBinding(
				SOAPConstants.URL_MEMBER_BASE);
		
		// All three arguments were checked before this point, so both passwords are non-empty when
		// they are encrypted.
		changePwdReqVO paramVO = new changePwdReqVO();
		// 赋值
		paramVO._APP_ID = _APP_ID;
		paramVO._APP_IP = _APP_IP;
		paramVO._USER_ID = _USER_ID;
		
		// 加密
		
		/** 加密/解密私钥 */
		String keyString = AES_KEY
				+ new SimpleDateFormat("yyyy-MM-dd").format(Calendar
						.getInstance().getTime());
		
		// 旧密码加密
		String _OLD_PWD_MD5 = MD5Util.MD5Encode(_OLD_PWD);
		// Both passwords go through the same MD5, encrypt and Base64 steps under one daily key
		// built once for this call.
		byte[] ecryptedStringForOldPwd = CryptUtility.encrypt(_OLD_PWD_MD5.getBytes(), keyString.getBytes());
		String oldPwd = CryptUtility.base64Encode(ecryptedStringForOldPwd).replaceAll("\n", "");
		// 新密码加密
		String _NEW_PWD_MD5 = MD5Util.MD5Encode(_NEW_PWD);
		byte[] ecryptedStringForNewPwd = CryptUtility.encrypt(_NEW_PWD_MD5.getBytes(), keyString.getBytes());
		String newPwd = CryptUtility.base64Encode(ecryptedStringForNewPwd).replaceAll("\n", "");
		
		// The old password goes in _WEB_PWD and the new one in _NEW_PWD.
		paramVO._WEB_PWD = oldPwd;
		paramVO._NEW_PWD = newPwd;
		
		changePassword obj = new changePassword();
		obj._CHANGE_PASSWORD_PARAM = paramVO;
		
		AsyncClient.sendRequest(callerId, soapBinding, "changePassword", new Object[] {obj}, new AsyncCallback<changePasswordResponse>() {
			
			@Override
			public void onProcess(changePasswordResponse result) {
				if (result.getexception() == null) {
					try {
						if ("0000".equals(result._CHANGE_PASSWORD_RESULT._CODE)) {
							// On success the whole _CHANGE_PASSWORD_RESULT is passed on.
							callback.onSuccess(result._CHANGE_PASSWORD_RESULT);
						} else {
							SOAPException e = new SOAPException(
									result._CHANGE_PASSWORD_RESULT._CODE,
									result._CHANGE_PASSWORD_RESULT._MSG);
							callback.onFailure(e);
						}
					} catch (Exception e) {
						Tools.failureCallback(e, callback);
					}
				} else {
					Tools.failureCallback(result.getexception(), callback);
				}
			}
		});
		
		return callerId;
	}
	
	/**
	 * 找回密码
	 * 
	 * @param _LOGIN_NAME 登录名
	 * @param _NEWPWD 新密码
	 * @param _PHONE_CAPTCHA 找回密码使用的短信验证码
	 * @param _REGISTWAY 注册方式（邮箱、电话、用户ID）
	 * @return 调用标识
	 */
	public String recoveryPassword(String _LOGIN_NAME,String _NEWPWD,String _PHONE_CAPTCHA, String _REGISTWAY,final ResponseCallback<baseRespVO> callback) {
		String callerId = getThreadId();
		// 参数判断_LOGIN_NAME
		if (Tools.isEmpty(_LOGIN_NAME, callback)) {
			return callerId;
		}
		// 参数判断_NEWPWD
		if (Tools.isEmpty(_NEWPWD, callback)) {
			return callerId;
		}
		// 参数判断_PHONE_CAPTCHA
		if (Tools.isEmpty(_PHONE_CAPTCHA, callback)) {
			return callerId;
		}
		// 参数判断_REGISTWAY
		if (Tools.isEmpty(_REGISTWAY, callback)) {
			return callerId;
		}
		// All four arguments must be non-empty, checked in the order shown, before the binding is
		// built.
		MemberBaseWebServiceImplServiceSoapBinding soapBinding = new MemberBaseWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_BASE);
		// 赋值
		recoveryPwdReqVO paramVO = new recoveryPwdReqVO();
		paramVO._APP_ID = _APP_ID;
		paramVO._APP_IP = _APP_IP;
		paramVO._LOGIN_NAME = _LOGIN_NAME;
		/**密码加密*/
		String keyString = AES_KEY+ new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
		// Only the new password is encrypted, in the same way as at login; the captcha and
		// registration method are sent as given.
		String _NEWPWD_MD5 = MD5Util.MD5Encode(_NEWPWD);
		byte[] ecryptedString = CryptUtility.encrypt(_NEWPWD_MD5.getBytes(), keyString.getBytes());
		String EncryptionString = CryptUtility.base64Encode(ecryptedString).replaceAll("\n", "");
		
		paramVO._NEWPWD = EncryptionString;
		paramVO._PHONE_CAPTCHA = _PHONE_CAPTCHA;
		paramVO._REGISTWAY = _REGISTWAY;
		// 调用接口
		recoveryPassword obj = new recoveryPassword();
		obj._RECOVERY_PASSWORD_PARAM = paramVO;
		AsyncClient.sendRequest(callerId, soapBinding, "recoveryPassword",new Object[] { obj }, new AsyncCallback<recoveryPasswordResponse>() {

					@Override
					public void onProcess(recoveryPasswordResponse result) {
						if (result.getexception() == null) {
							try {
								// "0000" alone is success; any other code reaches onFailure with
								// the server's code and message.
								if ("0000".equals(result._RECOVERY_PASSWORD_RESULT._CODE)) {
									callback.onSuccess(result._RECOVERY_PASSWORD_RESULT);
								} else {
									SOAPException e = new SOAPException(result._RECOVERY_PASSWORD_RESULT._CODE,result._RECOVERY_PASSWORD_RESULT._MSG);
									callback.onFailure(e);
								}
							} catch (Exception e) {
								Tools.failureCallback(e, callback);
							}
						} else {
							Tools.failureCallback(result.getexception(), callback);
						}
					}
				});
		return callerId;
	}
}
