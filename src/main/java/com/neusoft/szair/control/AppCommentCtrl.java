/*
 * Submits a user's app comment as a SOAP request through AsyncClient and reports the outcome
 * through a ResponseCallback. The caller's request VO is wrapped in a saveMobileAppComment, tagged
 * with platform id "1" and sent. The reply is checked first for a transport exception, then for an
 * _OP_RESULT of "0".
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.mobileappcomment.MobileAppCommentWebServiceServiceSoapBinding;
import com.neusoft.szair.model.mobileappcomment.mobileAppCommentRequestVO;
import com.neusoft.szair.model.mobileappcomment.mobileAppCommentResponseVO;
import com.neusoft.szair.model.mobileappcomment.saveMobileAppComment;
import com.neusoft.szair.model.mobileappcomment.saveMobileAppCommentResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

/**
 * 评论
 * 
 */
public class AppCommentCtrl extends BaseCtrl {
    /**
     * holder
     */
    private static class AppCommentCtrlHolder {

        /**
         * 单例
         */
        public static AppCommentCtrl instance = new AppCommentCtrl();
    }

    /**
     * 单例
     */
    private AppCommentCtrl() {
    }

    /**
     * 获得单例引用
     * 
     * @return AppCommentCtrl
     */
    public static AppCommentCtrl getInstance() {
        // The holder class defers creation of the singleton until the first getInstance call.
        return AppCommentCtrlHolder.instance;
    }

    /**
     * 提交评论
     * 
     * @param _mobileAppCommentRequestVO
     *            评论内容
     * @return 异步调用唯一码
     */
    public String saveMobileAppComment(mobileAppCommentRequestVO _mobileAppCommentRequestVO,
            final ResponseCallback<mobileAppCommentResponseVO> callback) {

        String threadId = getThreadId();

        // 提交评论
        MobileAppCommentWebServiceServiceSoapBinding binding = new MobileAppCommentWebServiceServiceSoapBinding(
                SOAPConstants.URL_MOBILE_APP_COMMENT);

        saveMobileAppComment _saveMobileAppComment = new saveMobileAppComment();
        _saveMobileAppComment._MACOMMENT_REQUEST_VO = _mobileAppCommentRequestVO;
        // The platform id is written into the caller's own object after it has been attached to
        // the wrapper. The argument must be non-null, or this line throws.
        _mobileAppCommentRequestVO._PLAT_ID = "1";
        // Passing the returned threadId to AsyncClient.cancelRequest cancels this task.
        AsyncClient.sendRequest(threadId, binding, "saveMobileAppComment", new Object[] { _saveMobileAppComment },
                new AsyncCallback<saveMobileAppCommentResponse>() {
                    @Override
                    public void onProcess(saveMobileAppCommentResponse response) {
                        if (null == response.getexception()) {
                            try {
                                if ("0".equals(response._MACOMMENT_RESPONSE_VO._OP_RESULT)) {
                                    // 调用服务成功
                                    callback.onSuccess(response._MACOMMENT_RESPONSE_VO);
                                }
                                else {
                                    // Any non-"0" result is reported as the fixed code "147010",
                                    // with its message from SOAPConstants. The other controllers
                                    // instead pass the server's code to Tools.failureCallback.
                                    SOAPException e = new SOAPException("147010",
                                            SOAPConstants.getErrorMsg("147010"));
                                    callback.onFailure(e);
                                }
                            }
                            catch (Exception ex) {
                                // This catch is reached when _MACOMMENT_RESPONSE_VO is null or
                                // when the success handler itself throws.
                                Tools.failureCallback(ex, callback);
                            }
                        }
                        else {
                            // 流程失败
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });
        return threadId;
    }
}
