/*
 * Submits a Yeepay payment parameter object to the Yeepay payment web service and reports the
 * outcome through a callback. payment wraps the parameters in a yeepayPayment message, sends it
 * asynchronously via AsyncClient to SOAPConstants.URL_PAYMENT_YEEPAY, and returns the BaseCtrl
 * thread ID immediately. The AsyncCallback then turns the reply's result code into either
 * onSuccess with the result object or onFailure with a SOAPException.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.yeepaypayment.YeepayPaymentWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.yeepaypayment.yeepayPayment;
import com.neusoft.szair.model.yeepaypayment.yeepayPaymentParamVO;
import com.neusoft.szair.model.yeepaypayment.yeepayPaymentResponse;
import com.neusoft.szair.model.yeepaypayment.yeepayPaymentResultVO;

/**
 * YeepayPayment支付操作类
 * 
 */
public class PaymentYeeCtrl extends BaseCtrl {

    // 单例的类
    private PaymentYeeCtrl() {}

    // 获得实例
    public static PaymentYeeCtrl getInstance() {
        // Hands out the single instance that the nested holder creates lazily, the first time this
        // method runs.
        return PaymentYeeCtrlHolder.instance;
    }

    private static class PaymentYeeCtrlHolder{
        public static PaymentYeeCtrl instance = new PaymentYeeCtrl();
    }

    /**
     * @Title payment
     * @Description 易宝支付
     * @param _YEEPAY_PAYMENT_PARAM
     * @param callback
     */
    public String payment(yeepayPaymentParamVO _YEEPAY_PAYMENT_PARAM, final ResponseCallback<yeepayPaymentResultVO> callback) {
        // 获得线程ID
        String threadId = this.getThreadId();

        // When the parameter object or callback is reported empty, nothing is sent and the caller
        // only gets the thread ID back.
        if (Tools.isEmpty(_YEEPAY_PAYMENT_PARAM, callback)) {
            return threadId;
        }

        YeepayPaymentWebServiceImplServiceSoapBinding binding = new YeepayPaymentWebServiceImplServiceSoapBinding(SOAPConstants.URL_PAYMENT_YEEPAY);

        yeepayPayment _yeepayPayment = new yeepayPayment();
        _yeepayPayment._YEEPAY_PAYMENT_PARAM = _YEEPAY_PAYMENT_PARAM;

        AsyncClient.sendRequest(threadId, binding, "yeepayPayment", new Object[] {_yeepayPayment}, new AsyncCallback<yeepayPaymentResponse>() {
            @Override
            public void onProcess(yeepayPaymentResponse response) {
                // An exception attached to the response is forwarded to Tools.failureCallback, and
                // the result code is never read.
                if (response.getexception() == null) {
                    try {
                        // "0" gives success, and "1001" passes the server's own code and
                        // _RETURN_MSG through. Every other value, including null, becomes 145010.
                        // There is no separate branch for "8" here, so that code also ends up as
                        // 145010.
                        if ("0".equals(response._YEEPAY_PAYMENT_RESULT._OP_RESULT)) {
                            callback.onSuccess(response._YEEPAY_PAYMENT_RESULT);
                        } else if ("1001".equals(response._YEEPAY_PAYMENT_RESULT._OP_RESULT)) {
                             SOAPException e = new SOAPException(response._YEEPAY_PAYMENT_RESULT._OP_RESULT, response._YEEPAY_PAYMENT_RESULT._RETURN_MSG);
                             callback.onFailure(e);
						} else {
                            SOAPException e = new SOAPException("145010", SOAPConstants.getErrorMsg("145010"));
                            callback.onFailure(e);
                        }

                    } catch (Exception ex) {
                        // Any exception raised while reading the result or inside the callback is
                        // turned into a failure report here.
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
