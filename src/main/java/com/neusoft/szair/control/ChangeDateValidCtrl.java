/*
 * Looks up data for a ticket by its ticket number through two SOAP operations on the
 * URL_CHANGE_TICKET_VALID service: one asks the service for a captcha, the other for a mobile
 * number. Both methods follow the same path. They put the ticket number into a
 * ticketNoConditionVO, send it with AsyncClient under a task id, and return that id at once. The
 * anonymous AsyncCallback later turns the response into exactly one onSuccess or failure call on
 * the caller's ResponseCallback. The single shared instance is reached through getInstance.
 */
package com.neusoft.szair.control;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.newui2.TicketNoWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.newui2.queryCaptchaByTicketNo;
import com.neusoft.szair.model.newui2.queryCaptchaByTicketNoResponse;
import com.neusoft.szair.model.newui2.queryMobileByTicketNo;
import com.neusoft.szair.model.newui2.queryMobileByTicketNoResponse;
import com.neusoft.szair.model.newui2.ticketNoConditionVO;
import com.neusoft.szair.model.newui2.ticketNoResultVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;

/**
 * @title 有效期相关CTRL
 * @describe 查询当前有效期所需要数据
 */
public class ChangeDateValidCtrl extends BaseCtrl {

    /**
     * Private so that the holder class is the only place an instance is created.
     */
    private ChangeDateValidCtrl() {

    }

    /**
     * The holder class is initialised by the JVM on the first call only, so the singleton is
     * created lazily and exactly once without explicit locking.
     */
    public static ChangeDateValidCtrl getInstance() {
        return ChangeDateValidCtrlHolder.instance;
    }

    private static class ChangeDateValidCtrlHolder {
        public static ChangeDateValidCtrl instance = new ChangeDateValidCtrl();
    }

    /**
     * 发送获取验证码
     *
     * @param ticketNo 机票编号
     * @param callback 回调
     */
    public String queryCaptchaByTicketNo(String ticketNo, final ResponseCallback<ticketNoResultVO> callback) {
        // The id is taken before validation so that the early return still gives the caller an id.
        String taskId = getThreadId();
        // When Tools.isEmpty reports true for the ticket number or callback, no request is built
        // or sent.
        if (Tools.isEmpty(ticketNo, callback)) {
            return taskId;
        }
        // A new binding is built on every call, so no binding state is shared between requests.
        TicketNoWebServiceImplServiceSoapBinding binding = new TicketNoWebServiceImplServiceSoapBinding(
                SOAPConstants.URL_CHANGE_TICKET_VALID);
        queryCaptchaByTicketNo qByTicketNo = new queryCaptchaByTicketNo();
        ticketNoConditionVO ticketNoConditionVO = new ticketNoConditionVO();
        ticketNoConditionVO._TICKETNO = ticketNo;
        qByTicketNo._TICKETNO_CONDITION = ticketNoConditionVO;

        // The operation name string selects the SOAP operation, and the array holds its single
        // body argument; the method returns before any response arrives.
        AsyncClient.sendRequest(taskId, binding, "queryCaptchaByTicketNo", new Object[]{qByTicketNo},
                new AsyncCallback<queryCaptchaByTicketNoResponse>() {
                    @Override
                    public void onProcess(queryCaptchaByTicketNoResponse response) {
                        // Checks run in a fixed order: null response, then a carried exception,
                        // then a missing result, then the operation code, so every path ends in
                        // exactly one callback.
                        if (response != null) {
                            if (response.getexception() == null) {
                                if (response._TICKETNO_RESULT != null) {
                                    // Only "0" counts as success and passes the whole result VO
                                    // on; for example "3" goes to the localized branch, and "1"
                                    // goes to the _CAPTCHA_MSG branch.
                                    if ("0".equals(response._TICKETNO_RESULT._OP_RESULT)) {
                                        // 提交接口数据回调完成处理
                                        callback.onSuccess(response._TICKETNO_RESULT);
                                    } else if ("3".equals(response._TICKETNO_RESULT._OP_RESULT)) {
                                        // The server code "3" is kept as the exception code, but
                                        // the text comes from the app's msg_err_send_msg string
                                        // resource, which needs the application context.
                                        SOAPException exception = new SOAPException(
                                                response._TICKETNO_RESULT._OP_RESULT,
                                                SzAirApplication.getAppContext().getString(R.string.msg_err_send_msg));
                                        callback.onFailure(exception);
                                    } else {
                                        // For any other code the exception code is empty and the
                                        // message is the server's _CAPTCHA_MSG.
                                        Tools.failureCallback(
                                                new SOAPException("", response._TICKETNO_RESULT._CAPTCHA_MSG),
                                                callback);
                                    }
                                } else {
                                    Tools.failureCallback(new SOAPException("", ""), callback);
                                }
                            } else {
                                // The response's own exception is passed on unchanged.
                                Tools.failureCallback(response.getexception(), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                });

        // This is the same id that was handed to AsyncClient.sendRequest for this request.
        return taskId;
    }

    /**
     * 发送 获取手机号
     *
     * @param ticketNo 机票编号
     * @param callback 回调
     */
    public String queryMobileByTicketNo(String ticketNo, final ResponseCallback<ticketNoResultVO> callback) {
        // Mirrors queryCaptchaByTicketNo but has no special case for "3".
        String taskId = getThreadId();
        if (Tools.isEmpty(ticketNo, callback)) {
            return taskId;
        }
        TicketNoWebServiceImplServiceSoapBinding binding = new TicketNoWebServiceImplServiceSoapBinding(
                SOAPConstants.URL_CHANGE_TICKET_VALID);
        queryMobileByTicketNo qByTicketNo = new queryMobileByTicketNo();
        ticketNoConditionVO ticketNoConditionVO = new ticketNoConditionVO();
        ticketNoConditionVO._TICKETNO = ticketNo;
        qByTicketNo._TICKETNO_CONDITION = ticketNoConditionVO;

        AsyncClient.sendRequest(taskId, binding, "queryMobileByTicketNo", new Object[]{qByTicketNo},
                new AsyncCallback<queryMobileByTicketNoResponse>() {
                    @Override
                    public void onProcess(queryMobileByTicketNoResponse response) {
                        if (response != null) {
                            if (response.getexception() == null) {
                                if (response._TICKETNO_RESULT != null) {
                                    // Every code other than "0", "3" included, fails with the
                                    // server's _CAPTCHA_MSG and an empty code.
                                    if ("0".equals(response._TICKETNO_RESULT._OP_RESULT)) {
                                        // 提交接口数据回调完成处理
                                        callback.onSuccess(response._TICKETNO_RESULT);
                                    } else {
                                        Tools.failureCallback(
                                                new SOAPException("", response._TICKETNO_RESULT._CAPTCHA_MSG),
                                                callback);
                                    }
                                } else {
                                    Tools.failureCallback(new SOAPException("", ""), callback);
                                }
                            } else {
                                Tools.failureCallback(response.getexception(), callback);
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                });

        return taskId;
    }

}
