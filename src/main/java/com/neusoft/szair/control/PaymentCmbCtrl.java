/*
 * Fetches the CMB wap payment parameters for one order number and reports them through a callback.
 * queryCMBWapPaymentParam puts the order number into a condition object, places that object inside
 * a queryCMBWapPaymentParam message, and sends it asynchronously via AsyncClient to
 * SOAPConstants.URL_PAYMENT_CMBWAP. It returns the BaseCtrl thread ID immediately. The
 * AsyncCallback handles the reply later: only result code "0" yields success, and every other
 * outcome reaches the callback as a failure.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.cmbwappayment.CMBWapPaymentWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.cmbwappayment.cmbWapPaymentParamQueryConditonVO;
import com.neusoft.szair.model.cmbwappayment.cmbWapPaymentParamQueryResultVO;
import com.neusoft.szair.model.cmbwappayment.queryCMBWapPaymentParam;
import com.neusoft.szair.model.cmbwappayment.queryCMBWapPaymentParamResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

/**
 * CmbwapPayment支付操作类
 * 
 */
public class PaymentCmbCtrl extends BaseCtrl {

    // 单例的类
    private PaymentCmbCtrl() {}

    // 获得实例
    public static PaymentCmbCtrl getInstance() {
        // The holder class is initialized lazily by the JVM on first use, which creates the one
        // shared instance exactly once.
        return PaymentCmbCtrlHolder.instance;
    }

    private static class PaymentCmbCtrlHolder{
        public static PaymentCmbCtrl instance = new PaymentCmbCtrl();
    }

    /**
     * @Title queryCMBWapPaymentParam
     * @Description 根据订单号来查询一网通的回传参数。
     * @param _ORDER_NO
     * @param callback
     */
    public String queryCMBWapPaymentParam(String _ORDER_NO, final ResponseCallback<cmbWapPaymentParamQueryResultVO> callback) {
        // 获得线程ID
        String threadId = this.getThreadId();

        // With an empty order number no request is made, and the caller still receives a thread
        // ID.
        if (Tools.isEmpty(_ORDER_NO, callback)) {
            return threadId;
        }

        CMBWapPaymentWebServiceImplServiceSoapBinding binding = new CMBWapPaymentWebServiceImplServiceSoapBinding(SOAPConstants.URL_PAYMENT_CMBWAP);

        queryCMBWapPaymentParam _queryCMBWapPaymentParam = new queryCMBWapPaymentParam();
        // The order number travels two levels deep: first into the condition object, then the
        // condition is attached to the message, which is the only argument sent.
        cmbWapPaymentParamQueryConditonVO _CMB_PAYMENT_PARAM_QUERY_CONDITION = new cmbWapPaymentParamQueryConditonVO();
        _CMB_PAYMENT_PARAM_QUERY_CONDITION._ORDER_NO = _ORDER_NO;
        _queryCMBWapPaymentParam._CMB_PAYMENT_PARAM_QUERY_CONDITION = _CMB_PAYMENT_PARAM_QUERY_CONDITION;

        AsyncClient.sendRequest(threadId, binding, "queryCMBWapPaymentParam", new Object[] {_queryCMBWapPaymentParam}, new AsyncCallback<queryCMBWapPaymentParamResponse>() {
            @Override
            public void onProcess(queryCMBWapPaymentParamResponse response) {
                // An exception carried on the response bypasses the code check and goes straight
                // to Tools.failureCallback.
                if (response.getexception() == null) {
                    try {
                        // Only the exact string "0" counts as success. Any other code, for example
                        // "8" or null, is reported as the fixed error 145010, with its message
                        // looked up in SOAPConstants.
                        if ("0".equals(response._CMB_PAYMENT_PARAM_QUERY_RESULT._OP_RESULT)) {
                            callback.onSuccess(response._CMB_PAYMENT_PARAM_QUERY_RESULT);
                        } else {
                            SOAPException e = new SOAPException("145010", SOAPConstants.getErrorMsg("145010"));
                            callback.onFailure(e);
                        }

                    } catch (Exception ex) {
                        // Exceptions thrown while reading the result or inside the callback are
                        // routed to the shared failure handler.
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
