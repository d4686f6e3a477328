/*
 * Sends a request to share Alipay user info through a SOAP service. Before sending, it fills in a
 * fixed app ID and IP and the logged-in member's user ID. Callers use the single instance from
 * getInstance; queryAliSecurity sends only when Tools.isEmpty reports the request as non-empty,
 * and it returns the thread ID either way. The callback maps result codes: "MERGE_MEMBER" and
 * "0000" are successes, "6010" and "4000" become app-defined errors with messages from
 * SOAPConstants, and any other code is passed on with the service's own code and message.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.alilogin.AlipayUserinfoShareWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.alilogin.alipayUserinfoShareReqVO;
import com.neusoft.szair.model.alilogin.alipayUserinfoShareRespVO;
import com.neusoft.szair.model.alilogin.shareAlipayUserinfo;
import com.neusoft.szair.model.alilogin.shareAlipayUserinfoResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;

/**
 * 服务层类：支付宝安全账号接口.
 */
public class LoginAliCtrl extends BaseCtrl{
    
    /**
     * 私有构造方法.
     */
    private LoginAliCtrl() {
    }
    
    /**
     * 内部类，提供延迟加载的单例.
     */
    private static class LoginAliCtrlHolder {
        
        /**
         * Created once, on the first getInstance call, when the JVM initializes this holder.
         */
        public static LoginAliCtrl instance = new LoginAliCtrl();
    }
    
    /**
     * 获取实例.
     * 
     * @return 实例
     */
    public static LoginAliCtrl getInstance() {
        return LoginAliCtrlHolder.instance;
    }
    
    /**
     * 共享支付宝用户信息.
     * 
     * @param _alipayUserinfoShareReqVO 参数
     * @param callback 回调
     * @return 线程ID
     */
    public String queryAliSecurity(alipayUserinfoShareReqVO _alipayUserinfoShareReqVO,
            final ResponseCallback<alipayUserinfoShareRespVO> callback) {
        
        final String _threadId = getThreadId();
        // When Tools.isEmpty returns true, nothing is built or sent, and only the thread ID is
        // returned.
        if(!Tools.isEmpty(_alipayUserinfoShareReqVO, callback)) {
            
            // The following assignments write into the caller's own request object, so the caller
            // sees the fixed app ID, IP and user ID afterwards.
            AlipayUserinfoShareWebServiceImplServiceSoapBinding soap = 
                            new AlipayUserinfoShareWebServiceImplServiceSoapBinding(SOAPConstants.URL_LOGIN_ALIPAY);
            
            // 应用ID,写死为5
            _alipayUserinfoShareReqVO._APP_ID = "5";
            // IP
            _alipayUserinfoShareReqVO._APP_IP = "127.0.0.1";
            // 当前会员的用户ID
            _alipayUserinfoShareReqVO._UUID = 
                          SzAirApplication.getInstance().getWrappedQueryRespVO()._VIPDETAILS._USER_ID;
            
            // The modified caller object becomes the single parameter of the shareAlipayUserinfo
            // operation.
            shareAlipayUserinfo _shareAlipayUserinfo = new shareAlipayUserinfo();
            _shareAlipayUserinfo._ALIPAY_USERINFO_SHARE_PARAM = _alipayUserinfoShareReqVO;
            
            AsyncClient.sendRequest(_threadId,soap, "shareAlipayUserinfo", new Object[] { _shareAlipayUserinfo }, 
                    new AsyncCallback<shareAlipayUserinfoResponse>() {
                        
                @Override
                public void onProcess(shareAlipayUserinfoResponse response) {
                            
                    // Only the exception field decides the branch; a response without one has its
                    // result code inspected.
                    if( response.getexception()== null) {
                        
                        try {

                            // Both success codes pass the same result object on unchanged, so a
                            // caller that must tell a merge apart from a plain success has to read
                            // _CODE itself.
                            if ("MERGE_MEMBER".equals(response._ALIPAY_USERINFO_SHARE_RESULT._CODE)) {
                                callback.onSuccess(response._ALIPAY_USERINFO_SHARE_RESULT);
                                
                            } else if ("0000".equals(response._ALIPAY_USERINFO_SHARE_RESULT._CODE)) {
                                callback.onSuccess(response._ALIPAY_USERINFO_SHARE_RESULT);
                                
                            } else if ("6010".equals(response._ALIPAY_USERINFO_SHARE_RESULT._CODE)) {
                                // Service code "6010" is replaced by the app's code "145021", with
                                // the message looked up in SOAPConstants.
                                SOAPException _SOAPException = new SOAPException("145021", SOAPConstants.getErrorMsg("145021"));
                                callback.onFailure(_SOAPException);
                                
                            } else if ("4000".equals(response._ALIPAY_USERINFO_SHARE_RESULT._CODE)) {
                                // Service code "4000" is mapped the same way, to "145022".
                                SOAPException _SOAPException = new SOAPException("145022", SOAPConstants.getErrorMsg("145022"));
                                callback.onFailure(_SOAPException);
                                
                            } else {
                                // Example: a result with code "9999" and message M reaches the
                                // caller as SOAPException("9999", M).
                                SOAPException _SOAPException = new SOAPException(response._ALIPAY_USERINFO_SHARE_RESULT._CODE, response._ALIPAY_USERINFO_SHARE_RESULT._MSG);
                                callback.onFailure(_SOAPException);
                            }
                            
                        } catch(Exception ex) {
                            // If the result object is null, reading _CODE throws, and that
                            // exception ends up here together with anything thrown by the caller's
                            // callbacks.
                            Tools.failureCallback(ex,callback);
                        }
                        
                    } else {
                        Tools.failureCallback(response.getexception(),callback);
                    }
                        }
                    });
            }
            // Returned whether or not a request was actually sent.
            return _threadId;
        }
    
}
