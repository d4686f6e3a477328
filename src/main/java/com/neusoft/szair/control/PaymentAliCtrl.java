/*
 * Asks the Alipay payment web service for security data for a request and hands the outcome to a
 * callback supplied by the caller. The caller gets the singleton through getInstance and then
 * calls queryAliSecurity. That method wraps the request in a queryAliSecurity message and sends it
 * asynchronously through AsyncClient over a SOAP binding to SOAPConstants.URL_PAYMENT_ALIPAY. The
 * anonymous AsyncCallback maps the reply's result code either to onSuccess with the result object
 * or to onFailure with a SOAPException. The BaseCtrl thread ID is returned at once, before any
 * reply arrives.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.alipayment.AliPaymentWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.alipayment.aliPayRequestVO;
import com.neusoft.szair.model.alipayment.aliSecurityResultVO;
import com.neusoft.szair.model.alipayment.queryAliSecurity;
import com.neusoft.szair.model.alipayment.queryAliSecurityResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

/**
 * AliPayment支付操作类
 * 
 */
public class PaymentAliCtrl extends BaseCtrl {

    // 单例的类
    private PaymentAliCtrl() {}

    // 获得实例
    public static PaymentAliCtrl getInstance() {
        // The JVM initializes the holder class on the first call only, so the single instance is
        // created lazily and just once, even with concurrent callers.
        return PaymentAliCtrlHolder.instance;
    }

    private static class PaymentAliCtrlHolder{
        public static PaymentAliCtrl instance = new PaymentAliCtrl();
    }

    /**
     * @Title queryAliSecurity
     * @Description 查询支付宝Security等信息
     * @param _ALIPAY_REQUEST_VO
     * @param callback
     */
    public String queryAliSecurity(aliPayRequestVO _ALIPAY_REQUEST_VO, final ResponseCallback<aliSecurityResultVO> callback) {
        // 获得线程ID
        String threadId = this.getThreadId();

        // When Tools.isEmpty reports the request or callback empty, nothing is sent, but the
        // thread ID is still returned as in the normal path.
        if (Tools.isEmpty(_ALIPAY_REQUEST_VO, callback)) {
            return threadId;
        }

        AliPaymentWebServiceImplServiceSoapBinding binding = new AliPaymentWebServiceImplServiceSoapBinding(SOAPConstants.URL_PAYMENT_ALIPAY);

        queryAliSecurity _queryAliSecurity = new queryAliSecurity();
        _queryAliSecurity._ALIPAY_REQUEST_VO = _ALIPAY_REQUEST_VO;

        // The string names the SOAP operation that the binding invokes with the one wrapper
        // object, and the reply is delivered later to onProcess.
        AsyncClient.sendRequest(threadId, binding, "queryAliSecurity", new Object[] {_queryAliSecurity}, new AsyncCallback<queryAliSecurityResponse>() {
            @Override
            public void onProcess(queryAliSecurityResponse response) {
                // An exception carried on the response skips the result-code mapping and is
                // forwarded to Tools.failureCallback.
                if (response.getexception() == null) {
                    try {
                        // Codes are compared as strings. "0" gives success with the result object,
                        // "8" becomes the fixed error 145020, and "1001" passes the server's own
                        // code and _RETURN_MSG through. Any other value, including null, becomes
                        // 145010.
                        if ("0".equals(response._ALI_SECURITY_RESULT._OP_RESULT)) {
                            callback.onSuccess(response._ALI_SECURITY_RESULT);
                        } else if ("8".equals(response._ALI_SECURITY_RESULT._OP_RESULT)) {
                            SOAPException e = new SOAPException("145020", SOAPConstants.getErrorMsg("145020"));
                            callback.onFailure(e);
                        } else if ("1001".equals(response._ALI_SECURITY_RESULT._OP_RESULT)) {
                             SOAPException e = new SOAPException(response._ALI_SECURITY_RESULT._OP_RESULT, response._ALI_SECURITY_RESULT._RETURN_MSG);
                             callback.onFailure(e);
						} else {
                            SOAPException e = new SOAPException("145010", SOAPConstants.getErrorMsg("145010"));
                            callback.onFailure(e);
                        }

                    } catch (Exception ex) {
                        // Any exception raised while reading the result or thrown by the callback
                        // itself is routed here instead of escaping onProcess.
                        Tools.failureCallback(ex, callback);
                    }
                } else {
                    Tools.failureCallback(response.getexception(), callback);
                }
            }
        });

        return threadId;

    }

}
