/*
 * Gets Weixin payment data from the Weixin payment web service in two independent ways and reports
 * each through a callback. weixinPayment sends an order number along with fixed platform and bank
 * values, then maps the reply's result code to success or a SOAPException. genProductArgs sends a
 * bill number and passes the whole response to onSuccess without checking any result code. Each
 * method builds its own binding to SOAPConstants.URL_PAYMENT_WEIXIN, sends through AsyncClient
 * with the BaseCtrl thread ID, and returns that ID before the reply arrives. The class is a lazily
 * created singleton reached through getInstance.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.weixinpayment.WeixinPaymentWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.weixinpayment.genProductArgs;
import com.neusoft.szair.model.weixinpayment.genProductArgsResponse;
import com.neusoft.szair.model.weixinpayment.weixinPayment;
import com.neusoft.szair.model.weixinpayment.weixinPaymentRequestVO;
import com.neusoft.szair.model.weixinpayment.weixinPaymentResponse;
import com.neusoft.szair.model.weixinpayment.weixinPaymentResultVO;

/**
 * WeixinPayment支付操作类
 * 
 */
public class PaymentWeixinCtrl extends BaseCtrl {

    // 单例的类
    private PaymentWeixinCtrl() {}

    // 获得实例
    public static PaymentWeixinCtrl getInstance() {
        // Returns the instance held by the nested class, which the JVM initializes once, on the
        // first call.
        return PaymentWeixinCtrlHolder.instance;
    }

    private static class PaymentWeixinCtrlHolder{
        public static PaymentWeixinCtrl instance = new PaymentWeixinCtrl();
    }

    /**
     * @Title weixinPayment
     * @Description 为订单获取微信支付参数
     * @param _ORDER_NO  订单号
     * @param callback
     */
    public String weixinPayment(String _ORDER_NO, final ResponseCallback<weixinPaymentResultVO> callback) {
        // 获得线程ID
        String threadId = this.getThreadId();

        // An empty order number returns the thread ID without sending any request.
        if (Tools.isEmpty(_ORDER_NO, callback)) {
            return threadId;
        }

        WeixinPaymentWebServiceImplServiceSoapBinding binding = new WeixinPaymentWebServiceImplServiceSoapBinding(SOAPConstants.URL_PAYMENT_WEIXIN);

        weixinPayment _weixinPayment = new weixinPayment();
    	weixinPaymentRequestVO weixinPaymentRequest = new weixinPaymentRequestVO();
    	weixinPaymentRequest._ORDER_NO = _ORDER_NO;
    	// The platform ID and bank name are fixed here, so every request from this method carries
    	// "1" and "WXAPPPAY"; only the order number comes from the caller.
    	weixinPaymentRequest._PLAT_ID = "1";
    	weixinPaymentRequest._BANK_NAME = "WXAPPPAY";
        _weixinPayment._WEIXIN_PAYMENT_REQUEST_VO = weixinPaymentRequest;
        

        // The operation name selects which service method the shared endpoint runs, and the reply
        // is handed to onProcess below.
        AsyncClient.sendRequest(threadId, binding, "weixinPayment", new Object[] {_weixinPayment}, new AsyncCallback<weixinPaymentResponse>() {
            @Override
            public void onProcess(weixinPaymentResponse response) {
                // An exception carried on the response goes straight to Tools.failureCallback, and
                // no result code is read.
                if (response.getexception() == null) {
                    // Codes "1", "2", "9" and any unlisted value, including null, all map to the
                    // same error 145010. "8" maps to 145020. "1001" keeps the server's own code
                    // and _RETURN_MSG.
                    if ("0".equals(response._WEIXIN_PAYMENT._OP_RESULT)) {
                        callback.onSuccess(response._WEIXIN_PAYMENT);                            
                    } else if ("1".equals(response._WEIXIN_PAYMENT._OP_RESULT)) {
                        SOAPException e = new SOAPException("145010", SOAPConstants.getErrorMsg("145010"));
                        callback.onFailure(e);
                    } else if ("2".equals(response._WEIXIN_PAYMENT._OP_RESULT)) {
                        SOAPException e = new SOAPException("145010", SOAPConstants.getErrorMsg("145010"));
                        callback.onFailure(e);
                    } else if ("8".equals(response._WEIXIN_PAYMENT._OP_RESULT)) {
                        SOAPException e = new SOAPException("145020", SOAPConstants.getErrorMsg("145020"));
                             callback.onFailure(e);
                    } else if ("9".equals(response._WEIXIN_PAYMENT._OP_RESULT)) {
                        SOAPException e = new SOAPException("145010", SOAPConstants.getErrorMsg("145010"));
                        callback.onFailure(e);
                    } else if ("1001".equals(response._WEIXIN_PAYMENT._OP_RESULT)) {
                         SOAPException e = new SOAPException(response._WEIXIN_PAYMENT._OP_RESULT, response._WEIXIN_PAYMENT._RETURN_MSG);
                         callback.onFailure(e);
                    } else {
                        SOAPException e = new SOAPException("145010", SOAPConstants.getErrorMsg("145010"));
                        callback.onFailure(e);
                    }
                } else {
                    Tools.failureCallback(response.getexception(), callback);
                }
            }
        });

        return threadId;

    }

    /**
     * @Title genProductArgs
     * @Description 构造请求PayAPI的参数并返回给客户端
     * @param _BILL_NO  订单号
     * @param callback
     */
    public String genProductArgs(String _BILL_NO, final ResponseCallback<genProductArgsResponse> callback) {
        // 获得线程ID
        String threadId = this.getThreadId();

        // An empty bill number ends the call early, and the thread ID is still returned.
        if (Tools.isEmpty(_BILL_NO, callback)) {
            return threadId;
        }

        // Uses the same endpoint as weixinPayment, but the operation is genProductArgs and the
        // reply type differs.
        WeixinPaymentWebServiceImplServiceSoapBinding binding = new WeixinPaymentWebServiceImplServiceSoapBinding(SOAPConstants.URL_PAYMENT_WEIXIN);

        genProductArgs _genProductArgs = new genProductArgs();
        _genProductArgs._BILL_NO = _BILL_NO;

        AsyncClient.sendRequest(threadId, binding, "genProductArgs", new Object[] {_genProductArgs}, new AsyncCallback<genProductArgsResponse>() {
            @Override
            public void onProcess(genProductArgsResponse response) {
                if (response.getexception() == null) {
                    try {
                        // The whole response object reaches onSuccess with no result-code check,
                        // so the caller has to inspect its contents. An exception thrown by
                        // onSuccess is routed to Tools.failureCallback.
                        callback.onSuccess(response);
                    } catch (Exception ex) {
                        Tools.failureCallback(ex, callback);
                    }
                } else {
                    // An exception carried on the response is reported as a failure, and onSuccess
                    // is not called.
                    Tools.failureCallback(response.getexception(), callback);
                }
            }
        });

        return threadId;

    }

}
