/*
 * Issues activity-related SOAP requests through AsyncClient and turns their replies into
 * ResponseCallback results. Each public method takes a thread id, builds a binding for its service
 * URL and a request object, and sends it under a method name the binding must declare; the
 * returned id can later cancel the call. The AsyncCallback each method supplies routes three cases
 * to Tools.failureCallback: a response exception, a non-"0" _OP_RESULT, and any exception thrown
 * while reading the reply. Otherwise it passes the payload to onSuccess.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.activity.ActivityListWebServiceServiceSoapBinding;
import com.neusoft.szair.model.activity.noticeCountResultVO;
import com.neusoft.szair.model.activity.noticeInfoListVO;
import com.neusoft.szair.model.activity.queryActivityCount;
import com.neusoft.szair.model.activity.queryActivityCountResponse;
import com.neusoft.szair.model.activity.queryActivityList;
import com.neusoft.szair.model.activity.queryActivityListResponse;
import com.neusoft.szair.model.campaignbannerpicconfig.MobileMasterCampaignBannerPicConfigWebServiceServiceSoapBinding;
import com.neusoft.szair.model.campaignbannerpicconfig.bannerPicConfigInfoVO;
import com.neusoft.szair.model.campaignbannerpicconfig.bannerPicConfigResultVO;
import com.neusoft.szair.model.campaignbannerpicconfig.queryMaster;
import com.neusoft.szair.model.campaignbannerpicconfig.queryMasterResponse;
import com.neusoft.szair.model.soap.SOAPConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 *
 */
public class ActivityCtrl extends BaseCtrl {

    /**
     * holder
     */
    private static class ActivityCtrlHolder {

        /**
         * 单例
         */
        public static ActivityCtrl instance = new ActivityCtrl();
    }

    /**
     * 单例
     */
    private ActivityCtrl() {
    }

    /**
     * 获得单例引用
     * 
     * @return ActivityCtrl
     */
    public static ActivityCtrl getInstance() {
        // The holder class is loaded on the first call, so the JVM's class initialisation creates
        // the instance lazily and only once.
        return ActivityCtrlHolder.instance;
    }

    /**
     * 查询活动列表
     * 
     * @param _PAGE_NO
     *            页码
     * @param _PAGE_COUNT
     *            每页条数
     * @return 异步调用唯一码
     */
    public String queryActivityList(Integer _PAGE_NO, Integer _PAGE_COUNT,
            final ResponseCallback<List<noticeInfoListVO>> callback) {
        // The id is obtained before validation, so the caller gets one even when no request is
        // sent.
        String thread = getThreadId();
        // When Tools.isEmpty reports a page argument as empty, the method returns without sending
        // any request.
        if (Tools.isEmpty(_PAGE_NO, callback)) {
            return thread;
        }
        if (Tools.isEmpty(_PAGE_COUNT, callback)) {
            return thread;
        }
        ActivityListWebServiceServiceSoapBinding bind = new ActivityListWebServiceServiceSoapBinding(
                SOAPConstants.URL_ACTIVITY);
        queryActivityList Activitylist = new queryActivityList();
        Activitylist._PAGE_NO = _PAGE_NO;
        Activitylist._PAGE_COUNT = _PAGE_COUNT;
        // The method name must match a binding method whose parameter type is exactly
        // queryActivityList, because AsyncSender looks the method up by the arguments' runtime
        // classes.
        AsyncClient.sendRequest(
                thread,
                bind,
                "queryActivityList",
                new Object[] { Activitylist },
                new AsyncCallback<queryActivityListResponse>() {

                    @Override
                    public void onProcess(queryActivityListResponse response) {
                        if (null == response.getexception()) {// 调用流程成功
                            // onSuccess runs inside this try, so an exception thrown by the
                            // caller's own handler also ends in Tools.failureCallback.
                            try {

                                // Only "0" counts as success; any other code, including null, goes
                                // to Tools.failureCallback. A null _ACTIVITY_INFO_LIST throws and
                                // lands in the catch below.
                                if ("0".equals(response._ACTIVITY_INFO_LIST._OP_RESULT)) {
                                    // A missing list is replaced with an empty one, so on success
                                    // onSuccess receives an empty list rather than null.
                                    if (null == response._ACTIVITY_INFO_LIST._NOTICE_INFO_LIST){
                                        response._ACTIVITY_INFO_LIST._NOTICE_INFO_LIST=new ArrayList<noticeInfoListVO>();
                                    }              
                                    // 调用服务成功
                                    callback.onSuccess(response._ACTIVITY_INFO_LIST._NOTICE_INFO_LIST);
                                }
                                else {
                                    Tools.failureCallback(response._ACTIVITY_INFO_LIST._OP_RESULT, callback);
                                }
                            }
                            catch (Exception ex) {
                                // 服务异常
                                Tools.failureCallback(ex, callback);
                            }
                        }
                        else {
                            // 流程失败
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });
        // The returned id is the key under which AsyncClient stored the task, so it can be passed
        // to AsyncClient.cancelRequest.
        return thread;
    }

    /**
     * 查询活动更新数量
     *
     * @return 异步调用唯一码
     */
    public String queryActivityCount(Long _TAG_TIME, final ResponseCallback<noticeCountResultVO> callback) {
        String thread = getThreadId();
        // Unlike queryActivityList, this method sends _TAG_TIME without any emptiness check.
        ActivityListWebServiceServiceSoapBinding bind = new ActivityListWebServiceServiceSoapBinding(
                SOAPConstants.URL_ACTIVITY);
        queryActivityCount Activitycount = new queryActivityCount();
        Activitycount._TAG_TIME = _TAG_TIME;
        // Responses are routed as in queryActivityList: an exception, a non-"0" code or a thrown
        // error goes to Tools.failureCallback.
        AsyncClient.sendRequest(thread, bind, "queryActivityCount", new Object[] { Activitycount },
                new AsyncCallback<queryActivityCountResponse>() {

                    @Override
                    public void onProcess(queryActivityCountResponse response) {
                        if (null == response.getexception()) {// 调用流程成功
                            try {

                                // When _OP_RESULT is "0", the whole noticeCountResultVO is handed
                                // to onSuccess.
                                if ("0".equals(response._ACTIVITY_COUNT._OP_RESULT)) {
                                    // 调用服务成功
                                    callback.onSuccess(response._ACTIVITY_COUNT);
                                }
                                else {
                                    Tools.failureCallback(response._ACTIVITY_COUNT._OP_RESULT, callback);
                                }
                            }
                            catch (Exception ex) {
                                // 服务异常
                                Tools.failureCallback(ex, callback);
                            }
                        }
                        else {
                            // 流程失败
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });
        return thread;
    }

    /**
     * 获取轮播列表
     * 
     * @param callback
     *            回调
     * @return 异步调用唯一码
     */
    public String getActivityBannerList(final ResponseCallback<List<bannerPicConfigInfoVO>> callback) {
        String threadId = getThreadId();
        MobileMasterCampaignBannerPicConfigWebServiceServiceSoapBinding binding = new MobileMasterCampaignBannerPicConfigWebServiceServiceSoapBinding(
                SOAPConstants.URL_ACTIVITY_PIC);
        // No fields are assigned to the request object before it is sent.
        queryMaster _queryMaster = new queryMaster();
        AsyncClient.sendRequest(threadId, binding, "queryMaster", new Object[] { _queryMaster },
                new AsyncCallback<queryMasterResponse>() {

                    @Override
                    public void onProcess(queryMasterResponse response) {
                        if (null == response.getexception()) {
                            try {
                                // The outer and inner catches both report through
                                // Tools.failureCallback, so a null _BANNER_PIC_CONFIG_RESULT and a
                                // failing onSuccess end the same way.
                                bannerPicConfigResultVO _BANNER_PIC_CONFIG_RESULT = response._BANNER_PIC_CONFIG_RESULT;
                                try {
                                    // There is no _OP_RESULT check here, and the list is passed on
                                    // as received, null included.
                                    List<bannerPicConfigInfoVO> _BANNER_PIC_CONFIG_LIST = _BANNER_PIC_CONFIG_RESULT._BANNER_PIC_CONFIG_LIST;
                                    callback.onSuccess(_BANNER_PIC_CONFIG_LIST);
                                }
                                catch (Exception ex) {
                                    Tools.failureCallback(ex, callback);
                                }

                            }
                            catch (Exception ex) {
                                Tools.failureCallback(ex, callback);
                            }
                        }
                        else {
                            // An exception carried by the response is passed on as it is.
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });
        return threadId;
    }

}
