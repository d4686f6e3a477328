/*
 * Sends a member's common-route operations (query, add, update and delete) to a SOAP service
 * asynchronously through AsyncClient, and reports each outcome through a ResponseCallback. Every
 * public method follows the same path. It takes a thread id from BaseCtrl and returns early if a
 * required argument is empty. It then fills a new request VO with fixed app id and ip values plus
 * the caller's fields, wraps it in the operation object and sends it with an anonymous
 * AsyncCallback. That callback treats an attached transport exception, a result code other than
 * "0000" and any exception raised while reading the result as failure. The class is a singleton
 * reached through getInstance.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.commonroute.CommonRouteWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.commonroute.addCommonRouteReqVO;
import com.neusoft.szair.model.commonroute.addRoute;
import com.neusoft.szair.model.commonroute.addRouteResponse;
import com.neusoft.szair.model.commonroute.baseRespVO;
import com.neusoft.szair.model.commonroute.deleteCommonRouteReqVO;
import com.neusoft.szair.model.commonroute.deleteRoute;
import com.neusoft.szair.model.commonroute.deleteRouteResponse;
import com.neusoft.szair.model.commonroute.queryCommonRouteReqVO;
import com.neusoft.szair.model.commonroute.queryRoute;
import com.neusoft.szair.model.commonroute.queryRouteResponse;
import com.neusoft.szair.model.commonroute.updateCommonRouteReqVO;
import com.neusoft.szair.model.commonroute.updateRoute;
import com.neusoft.szair.model.commonroute.updateRouteResponse;
import com.neusoft.szair.model.commonroute.vipRoute;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.ArrayList;
import java.util.List;

/***
 * 会员常用航线信息控制
 *
 */
public class MemberCommonRouteCtrl extends BaseCtrl {

    /**
     * Private, so the only instance is the one the holder class creates.
     */
    private MemberCommonRouteCtrl() {

    }

    /**
     * The JVM initializes this nested class, and so creates the instance, the first time
     * getInstance reads it, and class initialization runs only once even when first calls are
     * concurrent.
     */
    private static class MemberCommonRouteCtrlHolder {
        public static MemberCommonRouteCtrl instance = new MemberCommonRouteCtrl();
    }

    public static MemberCommonRouteCtrl getInstance() {
        return MemberCommonRouteCtrlHolder.instance;
    }

    /********************查询会员常用航线**************************/
    /***
     * @param _USER_ID 会员ID
     * @param callback 回调接口
     * @return 返回线程id
     */
    public String queryRouteByUserId(final String _USER_ID, final ResponseCallback<List<vipRoute>> callback) {
        // The id is taken before validation so that the caller gets an id back on every path,
        // including when an empty argument stops the request; the same id is handed to
        // AsyncClient.sendRequest.
        final String threadId = getThreadId();

        //请求体的检测
        if (Tools.isEmpty(_USER_ID, callback))
            return threadId;

        //基本请求体（数据、参数、设置）的设定
        final CommonRouteWebServiceImplServiceSoapBinding bind = new CommonRouteWebServiceImplServiceSoapBinding(SOAPConstants.URL_COMMON_ROUTE);

        // Each call builds its own binding and request objects, so two calls in flight share no
        // request fields.
        final queryCommonRouteReqVO reqvo = new queryCommonRouteReqVO();

        // Every request built in these controllers gets the same two fixed values; only the member
        // fields differ between calls.
        reqvo._APP_ID = "5";
        reqvo._APP_IP = "127.0.0.1";
        reqvo._USER_ID = _USER_ID;

        // The service takes the VO inside an operation wrapper, and that wrapper is the single
        // element of the argument array sent below.
        final queryRoute queryroute = new queryRoute();
        queryroute._QUERY_ROUTE_PARAM = reqvo;

        //异步请求的发送
        AsyncClient.sendRequest(threadId, bind, "queryRoute", new Object[]{queryroute}, new AsyncCallback<queryRouteResponse>() {
            // A non-null getexception() goes straight to Tools.failureCallback; otherwise the
            // result code decides between onSuccess and onFailure.
            @Override
            public void onProcess(queryRouteResponse response) {
                //异步回调中会同时返回正确数据和错误信息的,因此需要判断回复中是否包含有异常,异常不为空则当作失败
                if (response.getexception() == null) {
                    // The try covers reading the result and the callback calls. A null
                    // _QUERY_ROUTE_RESULT throws a NullPointerException here, and an exception
                    // thrown from inside onSuccess or onFailure is caught too, so each of these
                    // ends in Tools.failureCallback.
                    try {
                        // The constant comes first, so a null _CODE yields false instead of
                        // throwing. For example "0000" leads to success, while "1001" or null
                        // leads to a SOAPException built from that code and _MSG.
                        if ("0000".equals(response._QUERY_ROUTE_RESULT._CODE)) {
                            // The list is replaced in the response itself, so onSuccess never
                            // receives null: a "0000" reply with no routes delivers an empty
                            // ArrayList the caller can iterate.
                            if (response._QUERY_ROUTE_RESULT._VIP_ROUTES == null) {
                                response._QUERY_ROUTE_RESULT._VIP_ROUTES = new ArrayList<vipRoute>();
                            }
                            //调用成功的回调接口
                            callback.onSuccess(response._QUERY_ROUTE_RESULT._VIP_ROUTES);
                        } else {
                            //服务器返回信息, 调用失败的回调接口
                            SOAPException ex = new SOAPException(response._QUERY_ROUTE_RESULT._CODE, response._QUERY_ROUTE_RESULT._MSG);
                            // A rejection by the server reaches the caller as a SOAPException that
                            // carries the server's code and message unchanged.
                            callback.onFailure(ex);
                        }
                    } catch (Exception ex) {
                        Tools.failureCallback(ex, callback);
                    }
                } else {
                    //soap出错, 调用失败的回调接口
                    Tools.failureCallback(response.getexception(), callback);
                }
            }
        });

        // Returned right after the request is queued; the reply arrives later through the
        // callback, so this value says nothing about success.
        return threadId;
    }

    /********************增加会员常用航线**************************/
    /***
     * @param _USER_ID     会员ID
     * @param _ORIGIN      起点代码
     * @param _DESTINATION 目的地代码
     * @param callback     回调接口
     * @return 返回线程id
     */
    public String addRoute(String _USER_ID, String _ORIGIN, String _DESTINATION, final ResponseCallback<baseRespVO> callback) {
        // The || chain stops at the first empty value, so with an empty _USER_ID neither _ORIGIN
        // nor _DESTINATION is checked.
        final String threadId = getThreadId();

        //请求体的检测
        if (Tools.isEmpty(_USER_ID, callback) || Tools.isEmpty(_ORIGIN, callback) || Tools.isEmpty(_DESTINATION, callback))
            return threadId;

        //基本请求体（数据、参数、设置）的设定
        final CommonRouteWebServiceImplServiceSoapBinding bind = new CommonRouteWebServiceImplServiceSoapBinding(SOAPConstants.URL_COMMON_ROUTE);

        final addCommonRouteReqVO reqvo = new addCommonRouteReqVO();

        reqvo._APP_ID = "5";
        reqvo._APP_IP = "127.0.0.1";

        reqvo._USER_ID = _USER_ID;
        reqvo._ORIGIN = _ORIGIN;
        reqvo._DESTINATION = _DESTINATION;

        final addRoute addroute = new addRoute();
        addroute._ADD_ROUTE_PARAM = reqvo;

        //异步请求的发送
        AsyncClient.sendRequest(threadId, bind, "addRoute", new Object[]{addroute}, new AsyncCallback<addRouteResponse>() {
            @Override
            public void onProcess(addRouteResponse response) {
                //异步回调中会同时返回正确数据和错误信息的,因此需要判断回复中是否包含有异常,异常不为空则当作失败
                if (response.getexception() == null) {
                    try {
                        // Unlike the query, success passes the whole result object, so callers
                        // read its fields themselves.
                        if ("0000".equals(response._ADD_ROUTE_RESULT._CODE)) {
                            //调用成功的回调接口
                            callback.onSuccess(response._ADD_ROUTE_RESULT);
                        } else {
                            //服务器返回信息, 调用失败的回调接口
                            SOAPException ex = new SOAPException(response._ADD_ROUTE_RESULT._CODE, response._ADD_ROUTE_RESULT._MSG);
                            callback.onFailure(ex);
                        }
                    } catch (Exception ex) {
                        Tools.failureCallback(ex, callback);
                    }
                } else {
                    //soap出错, 调用失败的回调接口
                    Tools.failureCallback(response.getexception(), callback);
                }
            }
        });

        return threadId;
    }

    /********************编辑会员常用航线**************************/
    /**
     * @param _USER_ID     会员ID
     * @param _ID          会员常用航线ID
     * @param _ORIGIN      起点代码
     * @param _DESTINATION 目的地代码
     * @param callback     回调接口
     * @return 返回线程id
     */
    public String updateRoute(String _USER_ID, String _ID, String _ORIGIN, String _DESTINATION, final ResponseCallback<baseRespVO> callback) {
        // Only _ID, _ORIGIN and _DESTINATION are checked here; _USER_ID is copied into the request
        // as given.
        final String threadId = getThreadId();

        //请求体的检测
        if (Tools.isEmpty(_ID, callback) || Tools.isEmpty(_ORIGIN, callback) || Tools.isEmpty(_DESTINATION, callback))
            return threadId;

        //基本请求体（数据、参数、设置）的设定
        final CommonRouteWebServiceImplServiceSoapBinding bind = new CommonRouteWebServiceImplServiceSoapBinding(SOAPConstants.URL_COMMON_ROUTE);

        final updateCommonRouteReqVO reqvo = new updateCommonRouteReqVO();

        reqvo._APP_ID = "5";
        reqvo._APP_IP = "127.0.0.1";

        reqvo._USER_ID = _USER_ID;
        reqvo._ID = _ID;
        reqvo._ORIGIN = _ORIGIN;
        reqvo._DESTINATION = _DESTINATION;

        final updateRoute updateroute = new updateRoute();
        updateroute._UPDATE_ROUTE_PARAM = reqvo;

        //异步请求的发送
        AsyncClient.sendRequest(threadId, bind, "updateRoute", new Object[]{updateroute}, new AsyncCallback<updateRouteResponse>() {
            @Override
            public void onProcess(updateRouteResponse response) {
                //异步回调中会同时返回正确数据和错误信息的,因此需要判断回复中是否包含有异常,异常不为空则当作失败
                if (response.getexception() == null) {
                    try {
                        // The result is cast to baseRespVO before _CODE is read; an object of any
                        // other type throws ClassCastException, which the catch below sends to
                        // Tools.failureCallback.
                        if ("0000".equals(((baseRespVO) response._UPDATE_ROUTE_RESULT)._CODE)) {
                            //调用成功的回调接口
                            callback.onSuccess(response._UPDATE_ROUTE_RESULT);
                        } else {
                            //服务器返回信息, 调用失败的回调接口
                            SOAPException ex = new SOAPException(((baseRespVO) response._UPDATE_ROUTE_RESULT)._CODE, ((baseRespVO) response._UPDATE_ROUTE_RESULT)._MSG);
                            callback.onFailure(ex);
                        }
                    } catch (Exception ex) {
                        Tools.failureCallback(ex, callback);
                    }
                } else {
                    //soap出错, 调用失败的回调接口
                    Tools.failureCallback(response.getexception(), callback);
                }
            }
        });

        return threadId;
    }

    /********************删除会员常用航线**************************/
    /***
     * @param _USER_ID 会员ID
     * @param _ID      会员常用航线ID
     * @param callback 回调接口
     * @return 返回线程id
     */
    public String deleteRoute(String _USER_ID, String _ID, final ResponseCallback<baseRespVO> callback) {
        // Both the member id and the route id must be non-empty before anything is sent.
        final String threadId = getThreadId();

        //请求体的检测
        if (Tools.isEmpty(_USER_ID, callback) || Tools.isEmpty(_ID, callback))
            return threadId;

        //基本请求体（数据、参数、设置）的设定
        final CommonRouteWebServiceImplServiceSoapBinding bind = new CommonRouteWebServiceImplServiceSoapBinding(SOAPConstants.URL_COMMON_ROUTE);

        final deleteCommonRouteReqVO reqvo = new deleteCommonRouteReqVO();

        reqvo._APP_ID = "5";
        reqvo._APP_IP = "127.0.0.1";

        reqvo._USER_ID = _USER_ID;
        reqvo._ID = _ID;

        final deleteRoute deleteroute = new deleteRoute();
        deleteroute._DELETE_ROUTE_PARAM = reqvo;

        //异步请求的发送
        AsyncClient.sendRequest(threadId, bind, "deleteRoute", new Object[]{deleteroute}, new AsyncCallback<deleteRouteResponse>() {
            @Override
            public void onProcess(deleteRouteResponse response) {
                //异步回调中会同时返回正确数据和错误信息的，因此需要判断回复中是否包含有异常，异常不为空则当作失败
                if (response.getexception() == null) {
                    try {
                        // The same cast rule as in updateRoute holds here: a result that is not a
                        // baseRespVO ends in Tools.failureCallback.
                        if ("0000".equals(((baseRespVO) response._DELETE_ROUTE_RESULT)._CODE)) {
                            //调用成功的回调接口
                            callback.onSuccess(response._DELETE_ROUTE_RESULT);
                        } else {
                            //服务器返回信息，调用失败的回调接口
                            SOAPException ex = new SOAPException(((baseRespVO) response._DELETE_ROUTE_RESULT)._CODE, ((baseRespVO) response._DELETE_ROUTE_RESULT)._MSG);
                            callback.onFailure(ex);
                        }
                    } catch (Exception ex) {
                        Tools.failureCallback(ex, callback);
                    }
                } else {
                    //soap出错，调用失败的回调接口
                    Tools.failureCallback(response.getexception(), callback);
                }
            }
        });

        return threadId;
    }
}
