/*
 * Requests coupons from the KDDC SOAP web service and reports the outcome through a
 * ResponseCallback. Callers get the single instance from getInstance and call gaveKddcCoupons,
 * which wraps their condition object in a request, hands it to AsyncClient under a new thread ID
 * and returns that ID. The anonymous AsyncCallback turns the response into an onSuccess or
 * onFailure call. Success needs an operation result of "0" plus at least one returned entry whose
 * status is "1".
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.kddc.KddcWebServiceServiceSoapBinding;
import com.neusoft.szair.model.kddc.gaveKddcCoupons;
import com.neusoft.szair.model.kddc.gaveKddcCouponsResponse;
import com.neusoft.szair.model.kddc.kddcConditionVO;
import com.neusoft.szair.model.kddc.kddcResultVO;
import com.neusoft.szair.model.kddc.kddcVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.List;

/**
 * 服务层类：快的打车相关公开接口
 */
public class KuaidiDaCheSendCtrl extends BaseCtrl {
    
    /**
     * 私有构造方法.
     */
    private KuaidiDaCheSendCtrl() {
    }
    
    /**
     * 内部类，提供延迟加载的单例.
     */
    private static class KddcCtrlCtrlHolder {
        
        /**
         * The JVM initializes this holder class only when getInstance first reads the field, so
         * the instance is created lazily and only once.
         */
        public static KuaidiDaCheSendCtrl instance = new KuaidiDaCheSendCtrl();
    }
    
    /**
     * 获取实例.
     * 
     * @return 实例
     */
    public static KuaidiDaCheSendCtrl getInstance() {
        return KddcCtrlCtrlHolder.instance;
    }
    
    /**
     * 发放快的打车优惠券.
     * 
     * @param _kddcConditionVO 参数
     * @param callback 回调
     * @return 线程ID
     */
    public String gaveKddcCoupons(kddcConditionVO _kddcConditionVO,
            final ResponseCallback<kddcResultVO> callback) {
        
        // Declared final so the anonymous callback could capture it; the same ID is also returned
        // as the caller's handle for this request.
        final String _threadId = getThreadId();
        // A new binding is built for every call, pointed at the KDDC service URL.
        KddcWebServiceServiceSoapBinding soap =
                new KddcWebServiceServiceSoapBinding(SOAPConstants.URL_KDDC);
        gaveKddcCoupons _gaveKddcCoupons = new gaveKddcCoupons();
        // The caller's condition object is assigned by reference as the request's only payload.
        _gaveKddcCoupons._KDDC_CONDITION = _kddcConditionVO;
        
        // The string names the SOAP operation and the array holds its single argument; the reply
        // arrives in onProcess typed as gaveKddcCouponsResponse.
        AsyncClient.sendRequest(_threadId, soap, "gaveKddcCoupons", new Object[] { _gaveKddcCoupons },
                new AsyncCallback<gaveKddcCouponsResponse>() {
                    
                    @Override
                    public void onProcess(gaveKddcCouponsResponse response) {

                        // Three cases: a usable response, no response at all, or a response
                        // carrying a service exception.
                        if (response != null && response.getexception() == null) {
                            
                            try {
                                //标识status
                                boolean isSuccess = false;
                                // Writing the constant first means a null _OP_RESULT simply fails
                                // the test instead of throwing.
                                if (response._KDDC_RESULT!=null && "0".equals(response._KDDC_RESULT._OP_RESULT)) {
                                    //结果正确则判断status
                                    List<kddcVO> kddcVOs = response._KDDC_RESULT._KDDC_INFO;
                                    if (kddcVOs!=null) {
                                        // Example: entries with statuses "0", null, "1" give
                                        // success at the third entry and the loop stops; an empty
                                        // or null list leaves isSuccess false.
                                        for (int i = 0; i < kddcVOs.size(); i++) {
                                            kddcVO _kddcVO = kddcVOs.get(i);
                                            if (_kddcVO!=null) {
                                                if ("1".equals(_kddcVO._KDDC_STATUS)) {
                                                    isSuccess = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (isSuccess) {
                                    callback.onSuccess(response._KDDC_RESULT);
                                } else {
                                    // An operation result other than "0" and a list with no "1"
                                    // status both end here with a generic SOAPException.
                                    SOAPException exception = new SOAPException("", "");
                                    callback.onFailure(exception);
                                }
                            }
                            catch (Exception ex) {
                                // Anything thrown above, including from the caller's onSuccess, is
                                // routed through Tools.failureCallback.
                                Tools.failureCallback(ex, callback);
                            }

                        } else if (response == null) {

                            callback.onFailure(new SOAPException("", ""));
                        } else {

                            // The exception reported by the service is forwarded unchanged.
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });
        
        return _threadId;
    }
    
}
