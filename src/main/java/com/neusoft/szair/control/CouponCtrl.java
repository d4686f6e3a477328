/*
 * Sends coupon requests to the coupon SOAP service and passes the results to the caller's
 * callback. Each public method builds a couponConditionVO from its own condition object, wraps it
 * in a request object, and hands it with an operation name to AsyncClient.sendRequest under an id
 * from getThreadId. That id is returned whether or not a request was sent. Each onProcess handler
 * treats a response with no exception and an _OP_RESULT of "0" as success. A transport exception,
 * a non-zero code, or any exception thrown while reading the response goes to
 * Tools.failureCallback. The object is a single lazily created instance reached through
 * getInstance.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.coupon.CouponWebServiceServiceSoapBinding;
import com.neusoft.szair.model.coupon.couponCombo;
import com.neusoft.szair.model.coupon.couponComboConditionVO;
import com.neusoft.szair.model.coupon.couponComboResponse;
import com.neusoft.szair.model.coupon.couponComboResultVO;
import com.neusoft.szair.model.coupon.couponConditionVO;
import com.neusoft.szair.model.coupon.couponDCConditionVO;
import com.neusoft.szair.model.coupon.couponInfoVO;
import com.neusoft.szair.model.coupon.couponResultVO;
import com.neusoft.szair.model.coupon.couponWFConditionVO;
import com.neusoft.szair.model.coupon.queryCouponResult;
import com.neusoft.szair.model.coupon.queryCouponResultResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;

import java.util.List;

/**
 * 优惠券
 */
public class CouponCtrl extends BaseCtrl {
    /**
     * The private constructor leaves getInstance as the only way to obtain the object.
     */
    private CouponCtrl(){}
    
    public static CouponCtrl getInstance(){
        return CouponCtrlHolder.instance;
    }
    
    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates instance exactly once, even when several threads call at the same time.
     */
    private static class CouponCtrlHolder{
        public static CouponCtrl instance = new CouponCtrl();
    }
    
    /**
     * 获取优惠券列表（航程类型 DC）
     * @param _COUPON_CONDITION
     * @param callback
     * @return
     */
    public String queryDCCouponResult(couponDCConditionVO _COUPON_CONDITION,
                                      final ResponseCallback<couponResultVO> callback) {
        // The id is taken before the argument check, so the caller always gets an id back, even
        // when no request goes out.
        String threadId = getThreadId();
        // The request is built and sent only when Tools.isEmpty accepts the condition and the
        // callback; otherwise nothing is sent and the callback is not called here.
        if(!Tools.isEmpty(_COUPON_CONDITION, callback)) {
            // 接口调用
            couponConditionVO _couponConditionVO = new couponConditionVO();
            // A DC request fills only single-leg fields; _CLASS_CODE2 and _FLIGHT_NO2 stay unset,
            // unlike the WF request.
            _couponConditionVO._HC_TYPE = "DC";// 航程类型
            _couponConditionVO._CLASS_CODE = _COUPON_CONDITION._CLASS_CODE;// 舱位列表
            _couponConditionVO._FLIGHT_NO = _COUPON_CONDITION._FLIGHT_NO;// 航班号
            _couponConditionVO._USER_ID = _COUPON_CONDITION._USER_ID;
            _couponConditionVO._LOAD_ALL = _COUPON_CONDITION._LOAD_ALL;// 是否加载全部
            
            CouponWebServiceServiceSoapBinding bind = new CouponWebServiceServiceSoapBinding(SOAPConstants.URL_COUPON);
            queryCouponResult _queryCouponResult = new queryCouponResult();
            _queryCouponResult._COUPON_CONDITION = _couponConditionVO;
            
            // The operation name selects the service method, and the one-element array carries the
            // wrapped condition as the request body.
            AsyncClient.sendRequest(threadId, bind, "queryCouponResult", new Object[]{_queryCouponResult}, new AsyncCallback<queryCouponResultResponse>() {

                @Override
                public void onProcess(queryCouponResultResponse response) {
                    if(response.getexception() == null){
                        try {
                            // If _COUPON_RESULT itself is null, reading _OP_RESULT throws
                            // NullPointerException, and the catch below turns it into a failure
                            // callback.
                            if("0".equals(response._COUPON_RESULT._OP_RESULT)){
                                callback.onSuccess(response._COUPON_RESULT);
                            } else {
                                // The non-zero code is passed on as the failure reason, and the
                                // result object is not delivered.
                                Tools.failureCallback(response._COUPON_RESULT._OP_RESULT, callback);
                            }
                        } catch(Exception ex) {
                            Tools.failureCallback(ex, callback);
                        }
                    } else {
                        Tools.failureCallback(response.getexception(), callback);
                    }
                }
            });
        }

        return threadId;
    }
    
    /**
     * 获取优惠券列表（航程类型 WF）
     * @param _COUPON_CONDITION
     * @param callback
     * @return
     */
    public String queryWFCouponResult(couponWFConditionVO _COUPON_CONDITION,
                                      final ResponseCallback<couponResultVO> callback) {
        String threadId = getThreadId();
        if(!Tools.isEmpty(_COUPON_CONDITION, callback)) {
            CouponWebServiceServiceSoapBinding bind = new CouponWebServiceServiceSoapBinding(SOAPConstants.URL_COUPON);
            queryCouponResult _queryCouponResult = new queryCouponResult();
            
            // 接口调用
            couponConditionVO _couponConditionVO = new couponConditionVO();
            // WF carries both legs: the plain fields describe the outbound flight and the fields
            // ending in 2 describe the return flight.
            _couponConditionVO._HC_TYPE = "WF";
            _couponConditionVO._CLASS_CODE = _COUPON_CONDITION._CLASS_CODE;// 去程舱位列表
            _couponConditionVO._CLASS_CODE2 = _COUPON_CONDITION._CLASS_CODE2;// 回程舱位列表
            _couponConditionVO._FLIGHT_NO = _COUPON_CONDITION._FLIGHT_NO;// 去程航班号
            _couponConditionVO._FLIGHT_NO2 = _COUPON_CONDITION._FLIGHT_NO2;// 回程航班号
            _couponConditionVO._USER_ID = _COUPON_CONDITION._USER_ID;
            _couponConditionVO._LOAD_ALL = _COUPON_CONDITION._LOAD_ALL;
            _queryCouponResult._COUPON_CONDITION = _couponConditionVO;
            
            AsyncClient.sendRequest(threadId, bind, "queryCouponResult", new Object[]{_queryCouponResult}, new AsyncCallback<queryCouponResultResponse>() {
                
                @Override
                public void onProcess(queryCouponResultResponse response) {
                    if(response.getexception() == null){
                        try {
                            if("0".equals(response._COUPON_RESULT._OP_RESULT)){
                                // 去除优惠券列表中ID相同的优惠券
                                List<couponInfoVO> list = response._COUPON_RESULT._COUPON_USE_LIST;
                                // Coupons with the same _COUPON_ID are removed in place, keeping
                                // the first occurrence. For each i, j walks down from the end to
                                // i+1, so a removal never shifts an index still to be visited.
                                // Example with IDs [A,B,A,C,B]: i=0 removes index 2, giving
                                // [A,B,C,B]; i=1 removes index 3, giving [A,B,C]; i=2 fails
                                // i<size-1 and the loop ends. An empty list gives size()-1 = -1
                                // and skips the loop; a null list throws and is reported through
                                // the catch.
                                for(int i = 0 ; i < list.size()-1; i++){
                                    for(int j = list.size()-1 ; j > i;j -- ){
                                        if(list.get(j)._COUPON_ID.equals(list.get(i)._COUPON_ID)){
                                            list.remove(j);
                                        }
                                    }
                                }
                                response._COUPON_RESULT._COUPON_USE_LIST = list;
                                callback.onSuccess(response._COUPON_RESULT);
                            } else {
                                Tools.failureCallback(response._COUPON_RESULT._OP_RESULT, callback);
                            }
                        } catch(Exception ex) {
                            Tools.failureCallback(ex, callback);
                        }
                    } else {
                        Tools.failureCallback(response.getexception(), callback);
                    }
                }
            });
        }
        return threadId;
    }
    
    /**
     * 优惠券合计计算
     * @param _COUPON_CONDITION
     * @param callback
     * @return
     */
    public String couponCombo(couponComboConditionVO _COUPON_CONDITION,
                              final ResponseCallback<couponComboResultVO> callback) {
        String threadId = getThreadId();
        if(!Tools.isEmpty(_COUPON_CONDITION, callback)) {
            // 接口调用
            couponConditionVO _couponConditionVO = new couponConditionVO();
            // Unlike the query methods, no _HC_TYPE or _LOAD_ALL is set, and _COUPON_IDS carries
            // the coupon ids for the calculation.
            _couponConditionVO._CLASS_CODE = _COUPON_CONDITION._CLASS_CODE;
            _couponConditionVO._COUPON_IDS =_COUPON_CONDITION._COUPON_IDS;
            _couponConditionVO._FLIGHT_NO = _COUPON_CONDITION._FLIGHT_NO;
            // The user id comes from getUserId_2 on the application at call time, not from the
            // condition object the caller passes.
            _couponConditionVO._USER_ID = SzAirApplication.getInstance().getUserId_2(); 
            CouponWebServiceServiceSoapBinding bind = new CouponWebServiceServiceSoapBinding(SOAPConstants.URL_COUPON);
            couponCombo _couponCombo = new couponCombo();
            _couponCombo._COUPON_CONDITION = _couponConditionVO;
            AsyncClient.sendRequest(threadId, bind, "couponCombo", new Object[]{_couponCombo}, new AsyncCallback<couponComboResponse>() {
                
                @Override
                public void onProcess(couponComboResponse response) {
                    // 优惠券合并计算
                    if(response.getexception() == null){
                        try {
                            if("0".equals(response._COUPON_RESULT._OP_RESULT)){
                                // A new couponComboResultVO is filled from seven response fields,
                                // and only these reach the callback.
                                couponComboResultVO _couponComboResultVO = new couponComboResultVO();
                                _couponComboResultVO._ADULT_PASSENGER_LIST = response._COUPON_RESULT._ADULT_PASSENGER_LIST;
                                _couponComboResultVO._AFTER_COUPON_PRICE = response._COUPON_RESULT._AFTER_COUPON_PRICE;
                                _couponComboResultVO._COUPON_COMBO_RESULT = response._COUPON_RESULT._COUPON_COMBO_RESULT;
                                _couponComboResultVO._COUPON_PRICE = response._COUPON_RESULT._COUPON_PRICE;
                                _couponComboResultVO._COUPON_SHARE = response._COUPON_RESULT._COUPON_SHARE;
                                _couponComboResultVO._PASSENGER_NUM = response._COUPON_RESULT._PASSENGER_NUM;
                                _couponComboResultVO._COUPON_LIMIT_MESSAGE = response._COUPON_RESULT._COUPON_LIMIT_MESSAGE;
                                callback.onSuccess(_couponComboResultVO);
                            } else {
                                Tools.failureCallback(response._COUPON_RESULT._OP_RESULT, callback);
                            }
                        } catch(Exception ex) {
                            Tools.failureCallback(ex, callback);
                        }
                    } else {
                        Tools.failureCallback(response.getexception(), callback);
                    }
                }
            });
        }

        return threadId;
    }
}
