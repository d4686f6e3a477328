/*
 * Requests phone captchas and verifies them through SOAP web services, reporting each outcome
 * through a ResponseCallback. Each public method takes a thread id from BaseCtrl and checks its
 * required arguments with Tools.isEmpty. It then builds a request object and hands it, with a
 * binding and an operation name, to AsyncClient.sendRequest, and returns the thread id at once.
 * Five fetch methods differ only in the captcha type string they set and share the private
 * sendPhoneCaptcha helper. The pre-booking fetch and the verify call build their own requests and
 * bindings. Every response handler treats result code "0000" as success and turns any other code,
 * a transport exception or a thrown exception into a failure.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.phonecaptcha.MemberPhoneCaptchaWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.phonecaptcha.baseRespVO;
import com.neusoft.szair.model.phonecaptcha.sendPhoneCaptchaReqVO;
import com.neusoft.szair.model.phonecaptcha.sendPhoneCaptchaRespVO;
import com.neusoft.szair.model.phonecaptcha.verifyPhoneCaptcha;
import com.neusoft.szair.model.phonecaptcha.verifyPhoneCaptchaReqVO;
import com.neusoft.szair.model.phonecaptcha.verifyPhoneCaptchaResponse;
import com.neusoft.szair.model.prebookingphonecaptcha.PreBookingPhoneCaptchaWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.prebookingphonecaptcha.sendPhoneCaptcha;
import com.neusoft.szair.model.prebookingphonecaptcha.sendPhoneCaptchaResponse;
import com.neusoft.szair.model.prebookingphonecaptcha.sendPreBookingPhoneCaptchaReqVO;
import com.neusoft.szair.model.prebookingphonecaptcha.sendPreBookingPhoneCaptchaRespVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

/**
 * Has no fields of its own, and the private constructor means instances come only from the holder
 * class, so all callers share one controller.
 */
public class PhoneCaptchaCtrl extends BaseCtrl{
	
	private PhoneCaptchaCtrl(){
	}
	
	/**
	 * The holder class is initialized, and the instance built, on the first call only, following
	 * JVM class-initialization rules.
	 */
	public static PhoneCaptchaCtrl getInstance(){
		return PhoneCaptchaCtrlHolder.instance;
	}
	/**
	 * 注册时获取验证码
	 * @param callback
	 * 			成功获取sendPhoneCaptchaRespVO对象<br/>
	 * 			失败SOAPException
	 * @return
	 * 			线程ID
	 */
	public String fetchCaptchaForRegist(String _PHONE_NUMBER,ResponseCallback<sendPhoneCaptchaRespVO> callback){
		// The id is taken before validation, so it is returned even when no request is sent.
		String threadId = getThreadId();
		
		// Tools.isEmpty also receives the callback; when it reports the number empty, no request
		// is made and the caller gets only the thread id.
		if(!Tools.isEmpty(_PHONE_NUMBER, callback)){
			sendPhoneCaptchaReqVO req = new sendPhoneCaptchaReqVO();
			req._PHONE_NUMBER = _PHONE_NUMBER;
			// Type "0" is what marks this request; the other member fetch methods set "2", "1",
			// "3" or "5" instead.
			req._CAPTCHA_TYPE = "0";
			sendPhoneCaptcha(threadId, req, callback);
		}
		
		return threadId;
	}
	
	/**
	 * 登入校验时获取验证码
	 * @param callback
	 * 			成功获取sendPhoneCaptchaRespVO对象<br/>
	 * 			失败SOAPException
	 * @return
	 * 			线程ID
	 */
	public String fetchCaptchaForLoginCheck(String _PHONE_NUMBER, String _LOGIN_NAME, ResponseCallback<sendPhoneCaptchaRespVO> callback){
		String threadId = getThreadId();
		
		if(!Tools.isEmpty(_PHONE_NUMBER, callback)){
			sendPhoneCaptchaReqVO req = new sendPhoneCaptchaReqVO();
			req._PHONE_NUMBER = _PHONE_NUMBER;
			// Login check sends type "2" and adds the login name, which is not checked for
			// emptiness; verifyPhoneCaptcha adds login name and password for this same type.
			req._CAPTCHA_TYPE = "2";
			req._LOGIN_NAME = _LOGIN_NAME;
			sendPhoneCaptcha(threadId, req, callback);
		}
		
		return threadId;
	}
	
	/**
	 * 密码恢复获取验证码
	 * @param callback
	 * 			成功获取sendPhoneCaptchaRespVO对象<br/>
	 * 			失败SOAPException
	 * @return
	 * 			线程ID
	 */
	public String fetchCaptchaForRecoveryPassword(String _PHONE_NUMBER, ResponseCallback<sendPhoneCaptchaRespVO> callback){
		String threadId = getThreadId();
		
		if(!Tools.isEmpty(_PHONE_NUMBER, callback)){
			sendPhoneCaptchaReqVO req = new sendPhoneCaptchaReqVO();
			req._PHONE_NUMBER = _PHONE_NUMBER;
			req._CAPTCHA_TYPE = "1";
			sendPhoneCaptcha(threadId, req, callback);
		}
		
		return threadId;
	}

	/**
	 * 更新手机号码获取验证码
	 * @param callback
	 * 			成功获取sendPhoneCaptchaRespVO对象<br/>
	 * 			失败SOAPException
	 * @return
	 * 			线程ID
	 */
	public String fetchCaptchaForUpdateMobile(String _PHONE_NUMBER, String _USER_ID,ResponseCallback<sendPhoneCaptchaRespVO> callback){
		String threadId = getThreadId();
		
		// Both the phone number and the user id must pass; because && short-circuits, the user id
		// is not checked when the phone number already fails.
		if(!Tools.isEmpty(_PHONE_NUMBER, callback) && !Tools.isEmpty(_USER_ID, callback)){
			sendPhoneCaptchaReqVO req = new sendPhoneCaptchaReqVO();
			req._PHONE_NUMBER = _PHONE_NUMBER;
			req._CAPTCHA_TYPE = "3";
			req._USER_ID = _USER_ID ;
			sendPhoneCaptcha(threadId, req, callback);
		}
		
		return threadId;
	}
	
	/**
	 * 登入获取验证码
	 * @param callback
	 * 			成功获取sendPhoneCaptchaRespVO对象<br/>
	 * 			失败SOAPException
	 * @return
	 * 			线程ID
	 */
	public String fetchCaptchaForLogin(String _PHONE_NUMBER,ResponseCallback<sendPhoneCaptchaRespVO> callback){
		String threadId = getThreadId();
		
		if(!Tools.isEmpty(_PHONE_NUMBER, callback)){
			sendPhoneCaptchaReqVO req = new sendPhoneCaptchaReqVO();
			req._PHONE_NUMBER = _PHONE_NUMBER;
			req._CAPTCHA_TYPE = "5";
			sendPhoneCaptcha(threadId, req, callback);
		}
		
		return threadId;
	}
	
	
	/**
	 * 机票预订获取验证码
	 * @param callback
	 * 			成功获取sendPreBookingPhoneCaptchaRespVO对象<br/>
	 * 			失败SOAPException
	 * @return
	 * 			线程ID
	 */
	public String fetchCaptchaForPreBooking(String _PHONE_NUMBER, ResponseCallback<sendPreBookingPhoneCaptchaRespVO> callback){
		String threadId = getThreadId();
		
		if(!Tools.isEmpty(_PHONE_NUMBER, callback)){
			// Built here instead of in the shared helper, because the prebookingphonecaptcha
			// request and response are different classes from the member captcha ones and use
			// their own service URL.
			sendPhoneCaptcha _sendPhoneCaptcha = new sendPhoneCaptcha();
			sendPreBookingPhoneCaptchaReqVO _SEND_PHONE_CAPTCHA_PARAM = new sendPreBookingPhoneCaptchaReqVO();
			_SEND_PHONE_CAPTCHA_PARAM._PHONE_NUMBER = _PHONE_NUMBER ;
			_SEND_PHONE_CAPTCHA_PARAM._APP_ID = "5";
			_SEND_PHONE_CAPTCHA_PARAM._APP_IP = "127.0.0.1";
			_sendPhoneCaptcha._SEND_PHONE_CAPTCHA_PARAM = _SEND_PHONE_CAPTCHA_PARAM;
			
			PreBookingPhoneCaptchaWebServiceImplServiceSoapBinding binding = 
					new PreBookingPhoneCaptchaWebServiceImplServiceSoapBinding(SOAPConstants.URL_PRE_BOOKING_PHONE_CAPTCHA);
			
			AsyncClient.sendRequest(threadId, binding, "sendPhoneCaptcha", new Object[]{_sendPhoneCaptcha}, new AsyncCallback<sendPhoneCaptchaResponse>(){

				@Override
				public void onProcess(sendPhoneCaptchaResponse response) {
					// A non-null exception on the response means the call itself failed, so the
					// result body is not read.
					if(response.getexception()==null){
						// A null _SEND_PHONE_CAPTCHA_RESULT throws inside this try and is reported
						// through Tools.failureCallback instead of escaping the handler.
						try{
							if("0000".equals(response._SEND_PHONE_CAPTCHA_RESULT._CODE)){
								callback.onSuccess(response._SEND_PHONE_CAPTCHA_RESULT);
							}
							else{
								// Any code other than "0000" becomes a SOAPException that carries
								// the server's own code and message.
								SOAPException e = new SOAPException(response._SEND_PHONE_CAPTCHA_RESULT._CODE, response._SEND_PHONE_CAPTCHA_RESULT._MSG);
								callback.onFailure(e);
							}
						}
						catch(Exception ex){
							Tools.failureCallback(ex, callback);
						}
					}
					else{
						Tools.failureCallback(response.getexception(), callback);
					}
				}
			});
		}
		
		return threadId;
	}
	
	

	
	/**
	 * 校验验证码
	 * @param _CAPTCHA_TYPE
	 * 			验证码类型
	 * @param _PHONE_CAPTCHA
	 * 			验证码
	 * @param _PHONE_NUMBER
	 * 			手机号码
	 * @param _USER_ID
	 * 			用户ID
	 * @param callback
	 * 			调用失败返回SOAPException
	 * 			调用成功返回baseRespVO
	 * @return
	 * 			线程ID
	 */
	public String verifyPhoneCaptcha(String _CAPTCHA_TYPE, String _PHONE_CAPTCHA, 
			String _PHONE_NUMBER, String _USER_ID, String _LOGIN_NAME, String _PASSWORD,
			ResponseCallback<baseRespVO> callback){
		String threadId = getThreadId();
		
		// Type, captcha and phone number are required; user id, login name and password may be
		// null and are passed on as given.
		if(!Tools.isEmpty(_CAPTCHA_TYPE, callback) && !Tools.isEmpty(_PHONE_CAPTCHA, callback) && !Tools.isEmpty(_PHONE_NUMBER, callback)){
			verifyPhoneCaptchaReqVO _VERIFY_PHONE_CAPTCHA_PARAM = new verifyPhoneCaptchaReqVO();
			_VERIFY_PHONE_CAPTCHA_PARAM._CAPTCHA_TYPE = _CAPTCHA_TYPE;
			_VERIFY_PHONE_CAPTCHA_PARAM._PHONE_CAPTCHA = _PHONE_CAPTCHA;
			_VERIFY_PHONE_CAPTCHA_PARAM._PHONE_NUMBER = _PHONE_NUMBER;
			_VERIFY_PHONE_CAPTCHA_PARAM._USER_ID = _USER_ID;
			_VERIFY_PHONE_CAPTCHA_PARAM._APP_ID = "5";
			_VERIFY_PHONE_CAPTCHA_PARAM._APP_IP = "127.0.0.1";
			// Only type "2" carries login name and password; for any other type those two
			// arguments are ignored.
			if("2".equals(_CAPTCHA_TYPE)){
				_VERIFY_PHONE_CAPTCHA_PARAM._LOGIN_NAME = _LOGIN_NAME;
				_VERIFY_PHONE_CAPTCHA_PARAM._PASSWORD = _PASSWORD;
			}
			
			verifyPhoneCaptcha _verifyPhoneCaptcha = new verifyPhoneCaptcha();
			_verifyPhoneCaptcha._VERIFY_PHONE_CAPTCHA_PARAM = _VERIFY_PHONE_CAPTCHA_PARAM;
			
			
			MemberPhoneCaptchaWebServiceImplServiceSoapBinding binding = 
					new MemberPhoneCaptchaWebServiceImplServiceSoapBinding(SOAPConstants.URL_PHONE_CAPTCHA);
			
			AsyncClient.sendRequest(threadId, binding, "verifyPhoneCaptcha", new Object[]{_verifyPhoneCaptcha}, new AsyncCallback<verifyPhoneCaptchaResponse>(){

				@Override
				public void onProcess(verifyPhoneCaptchaResponse response) {
					if(response.getexception()==null){
						try{
							// Same rule as the fetch handlers: only "0000" calls onSuccess, and
							// the result object itself is passed as the baseRespVO.
							if("0000".equals(response._VERIFY_PHONE_CAPTCHA_RESULT._CODE)){
								callback.onSuccess(response._VERIFY_PHONE_CAPTCHA_RESULT);
							}
							else{
								SOAPException e = new SOAPException(response._VERIFY_PHONE_CAPTCHA_RESULT._CODE, response._VERIFY_PHONE_CAPTCHA_RESULT._MSG);
								callback.onFailure(e);
							}
						}
						catch(Exception ex){
							Tools.failureCallback(ex, callback);
						}
					}
					else{
						Tools.failureCallback(response.getexception(), callback);
					}
				}
			});
		}
		
		return threadId;
	}
	
	/**
	 * Used by the five member fetch methods. It fills the app fields on the caller's request,
	 * wraps the request in the phonecaptcha sendPhoneCaptcha, and posts it to URL_PHONE_CAPTCHA.
	 */
	private void sendPhoneCaptcha(String threadId, sendPhoneCaptchaReqVO req, ResponseCallback<sendPhoneCaptchaRespVO> callback){
		// Fully qualified because both model packages define sendPhoneCaptcha, and the import
		// binds the prebooking one.
		com.neusoft.szair.model.phonecaptcha.sendPhoneCaptcha _sendPhoneCaptcha = new com.neusoft.szair.model.phonecaptcha.sendPhoneCaptcha();
		_sendPhoneCaptcha._SEND_PHONE_CAPTCHA_PARAM = req;
		// These writes land on req itself, since the field holds the same object the caller built.
		_sendPhoneCaptcha._SEND_PHONE_CAPTCHA_PARAM._APP_ID = "5";
		_sendPhoneCaptcha._SEND_PHONE_CAPTCHA_PARAM._APP_IP = "127.0.0.1";
		
		MemberPhoneCaptchaWebServiceImplServiceSoapBinding binding = 
				new MemberPhoneCaptchaWebServiceImplServiceSoapBinding(SOAPConstants.URL_PHONE_CAPTCHA);
		
		AsyncClient.sendRequest(threadId, binding, "sendPhoneCaptcha", new Object[]{_sendPhoneCaptcha}, new AsyncCallback<com.neusoft.szair.model.phonecaptcha.sendPhoneCaptchaResponse>(){

			@Override
			public void onProcess(com.neusoft.szair.model.phonecaptcha.sendPhoneCaptchaResponse response) {
				if(response.getexception()==null){
					try{
						if("0000".equals(response._SEND_PHONE_CAPTCHA_RESULT._CODE)){
							callback.onSuccess(response._SEND_PHONE_CAPTCHA_RESULT);
						}
						else{
							SOAPException e = new SOAPException(response._SEND_PHONE_CAPTCHA_RESULT._CODE, response._SEND_PHONE_CAPTCHA_RESULT._MSG);
							callback.onFailure(e);
						}
					}
					catch(Exception ex){
						Tools.failureCallback(ex, callback);
					}
				}
				else{
					Tools.failureCallback(response.getexception(), callback);
				}
			}
		});
	}
	
	private static class PhoneCaptchaCtrlHolder{
		public static PhoneCaptchaCtrl instance = new PhoneCaptchaCtrl();
	}
}
