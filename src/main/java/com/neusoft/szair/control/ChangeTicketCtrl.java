/*
 * Drives the two SOAP steps of a ticket change against the URL_CHANGE_TICKET service.
 * checkChangeTicket sends a list of ticket and passenger entries and receives the changeable
 * coupons. saveChangeTicket sends a condition VO built by the caller and receives the resulting
 * order. Each method sends its request through AsyncClient under a fresh task id and returns that
 * id at once. The anonymous callback reduces the response to one success or failure call, and the
 * class is used as a singleton through a lazily initialised holder.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.newui.changedate.OrderChangeWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.newui.changedate.checkChangeConditionVO;
import com.neusoft.szair.model.newui.changedate.checkChangeTicket;
import com.neusoft.szair.model.newui.changedate.checkChangeTicketResponse;
import com.neusoft.szair.model.newui.changedate.checkChangeVO;
import com.neusoft.szair.model.newui.changedate.checkTktPsgVO;
import com.neusoft.szair.model.newui.changedate.saveChangeTicket;
import com.neusoft.szair.model.newui.changedate.saveChangeTicketConditionVO;
import com.neusoft.szair.model.newui.changedate.saveChangeTicketResponse;
import com.neusoft.szair.model.newui.changedate.ticketOrderVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.List;

/**
 * 改签所用的业务CTRL
 */
public class ChangeTicketCtrl extends BaseCtrl {

    private ChangeTicketCtrl() {

    }

    /**
     * The holder idiom lets JVM class initialisation create the single instance on the first call.
     */
    public static ChangeTicketCtrl getInstance() {
        return ChangeTicketCtrlHolder.instance;
    }

    private static class ChangeTicketCtrlHolder {
        public static ChangeTicketCtrl instance = new ChangeTicketCtrl();
    }

    /**
     * 查询可以改签的机票
     *
     * @param tktPsgVos 包含每张票的编号和姓名
     * @param callback  回调
     */
    public String checkChangeTicket(List<checkTktPsgVO> tktPsgVos, final ResponseCallback<List<checkChangeVO>> callback) {
        // Unlike the ticket-number lookups, neither method here checks its input first, so a null
        // or empty list is sent to the service as it is.
        String taskId = getThreadId();
        OrderChangeWebServiceImplServiceSoapBinding binding =
                new OrderChangeWebServiceImplServiceSoapBinding(SOAPConstants.URL_CHANGE_TICKET);
        checkChangeTicket param = new checkChangeTicket();
        param._CHECK_CHANGE_CONDITION = new checkChangeConditionVO();
        param._CHECK_CHANGE_CONDITION._TKT_PSG = tktPsgVos;
        // The call returns before the response; the result arrives only through the callback.
        AsyncClient.sendRequest(taskId, binding, "checkChangeTicket", new Object[]{param},
                new AsyncCallback<checkChangeTicketResponse>() {
                    @Override
                    public void onProcess(checkChangeTicketResponse response) {
                        // A null response and a missing result both fail with an empty code and
                        // message, which leaves the caller no server text to show.
                        if (response != null) {
                            if (response.getexception() != null) {
                                Tools.failureCallback(response.getexception(), callback);
                            } else {
                                if (response._CHECK_CHANGE_RESULT != null) {
                                    if ("0".equals(response._CHECK_CHANGE_RESULT._OP_RESULT)) {
                                        // On "0" the _COUPON list goes to onSuccess with no null
                                        // check, so the caller must handle a null list.
                                        callback.onSuccess(response._CHECK_CHANGE_RESULT._COUPON);
                                    } else {
                                        // Any code other than "0" calls onFailure directly with
                                        // the server's own code and _MESSAGE, so the caller can
                                        // tell codes apart.
                                        callback.onFailure(
                                                new SOAPException(response._CHECK_CHANGE_RESULT._OP_RESULT,
                                                        response._CHECK_CHANGE_RESULT._MESSAGE));
                                    }
                                } else {
                                    Tools.failureCallback(new SOAPException("", ""), callback);
                                }
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                });
        return taskId;
    }

    /**
     * 保存改签
     *
     * @param callback - 返回创建订单成功后的订单信息
     */
    public String saveChangeTicket(saveChangeTicketConditionVO mSaveChangeTicketConditionVO, final ResponseCallback<ticketOrderVO> callback) {
        String taskId = getThreadId();
        OrderChangeWebServiceImplServiceSoapBinding binding =
                new OrderChangeWebServiceImplServiceSoapBinding(SOAPConstants.URL_CHANGE_TICKET);
        saveChangeTicket param = new saveChangeTicket();
        // The caller's VO becomes the whole request condition; nothing here fills in or checks its
        // fields.
        param._SAVE_CHANGE_TICKET_CONDITION = mSaveChangeTicketConditionVO;
        AsyncClient.sendRequest(taskId, binding, "saveChangeTicket", new Object[]{param},
                new AsyncCallback<saveChangeTicketResponse>() {

                    @Override
                    public void onProcess(saveChangeTicketResponse response) {
                        if (response != null) {
                            if (response.getexception() != null) {
                                Tools.failureCallback(response.getexception(), callback);
                            } else {
                                if (response._SAVE_CHANGE_TICKET_RESULT != null) {
                                    // Success needs three things: op result "0", a non-null order
                                    // VO and an order _CODE of "0001". For example, "0" with _CODE
                                    // "0002" fails with code "0" and _RESULT_MSG. The null test
                                    // before reading _CODE keeps the check from throwing.
                                    if ("0".equals(response._SAVE_CHANGE_TICKET_RESULT._OP_RESULT)
                                            && response._SAVE_CHANGE_TICKET_RESULT._TICKE_ORDER_VO != null &&
                                            "0001".equals(response._SAVE_CHANGE_TICKET_RESULT._TICKE_ORDER_VO._CODE)) {
                                        callback.onSuccess(response._SAVE_CHANGE_TICKET_RESULT._TICKE_ORDER_VO);
                                    } else {
                                        // The failure carries the operation result code even when
                                        // the order code caused the rejection.
                                        callback.onFailure(
                                                new SOAPException(response._SAVE_CHANGE_TICKET_RESULT._OP_RESULT,
                                                        response._SAVE_CHANGE_TICKET_RESULT._RESULT_MSG));
                                    }
                                } else {
                                    Tools.failureCallback(new SOAPException("", ""), callback);
                                }
                            }
                        } else {
                            Tools.failureCallback(new SOAPException("", ""), callback);
                        }
                    }
                });
        // The returned id is the one passed to AsyncClient for this save request.
        return taskId;
    }

}
