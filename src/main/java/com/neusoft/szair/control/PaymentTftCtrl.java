/*
 * Sends a payment parameter object to the TFT payment web service and reports the result through a
 * callback. payment wraps the caller's parameters in a tftPayment message, sends it asynchronously
 * via AsyncClient to SOAPConstants.URL_PAYMENT_TFTPAY, and returns the BaseCtrl thread ID
 * immediately. Success requires two fields of the reply to agree: the operation result and the
 * payment result.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.tftpayment.TftPaymentWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.tftpayment.tftPayment;
import com.neusoft.szair.model.tftpayment.tftPaymentParamVO;
import com.neusoft.szair.model.tftpayment.tftPaymentResponse;
import com.neusoft.szair.model.tftpayment.tftPaymentResultVO;

/**
 * TftPayment支付操作类
 * 
 */
public class PaymentTftCtrl extends BaseCtrl {

    // 单例的类
    private PaymentTftCtrl() {}

    // 获得实例
    public static PaymentTftCtrl getInstance() {
        // The instance lives in a nested holder class, so it is built on the first getInstance
        // call and then shared by every caller.
        return PaymentTftCtrlHolder.instance;
    }

    private static class PaymentTftCtrlHolder{
        public static PaymentTftCtrl instance = new PaymentTftCtrl();
    }

    /**
     * @Title payment
     * @Description 天添财盟支付
     * @param _TFT_PAYMENT_PARAM
     * @param callback
     */
    public String payment(tftPaymentParamVO _TFT_PAYMENT_PARAM, final ResponseCallback<tftPaymentResultVO> callback) {
        // 获得线程ID
        String threadId = this.getThreadId();

        // An empty parameter object stops the call before any binding or request is created, and
        // the thread ID is returned unchanged.
        if (Tools.isEmpty(_TFT_PAYMENT_PARAM, callback)) {
            return threadId;
        }

        TftPaymentWebServiceImplServiceSoapBinding binding = new TftPaymentWebServiceImplServiceSoapBinding(SOAPConstants.URL_PAYMENT_TFTPAY);

        tftPayment _tftPayment = new tftPayment();
        _tftPayment._TFT_PAYMENT_PARAM = _TFT_PAYMENT_PARAM;

        // The operation name "tftPayment" and the single wrapper object are what the binding
        // sends, and the reply arrives later in onProcess.
        AsyncClient.sendRequest(threadId, binding, "tftPayment", new Object[] {_tftPayment}, new AsyncCallback<tftPaymentResponse>() {
            @Override
            public void onProcess(tftPaymentResponse response) {
                if (response.getexception() == null) {
                    // Both checks must pass: _OP_RESULT "0" and _PAYMENT_RESULT "1". For example,
                    // "0" with "0" still fails. Both failure branches raise the same error 145010,
                    // so the caller cannot tell them apart.
                    if ("0".equals(response._TFT_PAYMENT_RESULT._OP_RESULT)) {
                        if ("1".equals(response._TFT_PAYMENT_RESULT._PAYMENT_RESULT)) {
                            callback.onSuccess(response._TFT_PAYMENT_RESULT);
                        } else {
                            SOAPException e = new SOAPException("145010", SOAPConstants.getErrorMsg("145010"));
                            callback.onFailure(e);
                        }
                    } else {
                        SOAPException e = new SOAPException("145010", SOAPConstants.getErrorMsg("145010"));
                        callback.onFailure(e);
                    }

                } else {
                    // An exception attached to the response is forwarded as is, without looking at
                    // any result fields.
                    Tools.failureCallback(response.getexception(), callback);
                }
            }
        });

        return threadId;

    }

}
