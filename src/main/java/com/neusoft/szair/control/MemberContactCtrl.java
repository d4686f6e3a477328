/*
 * Sends a member's contact operations (query, add, update and delete) to a SOAP service
 * asynchronously through AsyncClient, and reports results through a ResponseCallback. Each method
 * takes a thread id from BaseCtrl, returns early when a required value is empty, fills a request
 * VO with fixed app values, wraps it, and sends it with an anonymous AsyncCallback that maps the
 * reply. Query and delete build their own VO from string arguments, while add and update take a VO
 * the caller built and write the app fields into it. A reply counts as success only when no
 * transport exception is attached and the result code is "0000". A single instance is reached
 * through getInstance.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.membercontract.MemberContactWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.membercontract.addContact;
import com.neusoft.szair.model.membercontract.addContactReqVO;
import com.neusoft.szair.model.membercontract.addContactResponse;
import com.neusoft.szair.model.membercontract.baseRespVO;
import com.neusoft.szair.model.membercontract.deleteContact;
import com.neusoft.szair.model.membercontract.deleteContactReqVO;
import com.neusoft.szair.model.membercontract.deleteContactResponse;
import com.neusoft.szair.model.membercontract.queryContact;
import com.neusoft.szair.model.membercontract.queryContactReqVO;
import com.neusoft.szair.model.membercontract.queryContactResponse;
import com.neusoft.szair.model.membercontract.updateContact;
import com.neusoft.szair.model.membercontract.updateContactReqVO;
import com.neusoft.szair.model.membercontract.updateContactResponse;
import com.neusoft.szair.model.membercontract.vipContact;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.ArrayList;
import java.util.List;

/***
 * 会员常用联系人控制
 *
 */
public class MemberContactCtrl extends BaseCtrl {

    /**
     * Private, so only the holder below can create the instance.
     */
    private MemberContactCtrl() {

    }

    /**
     * The instance is created when getInstance first touches this class, and JVM class
     * initialization runs once even under concurrent first calls.
     */
    private static class MemberContactCtrlHolder {
        public static MemberContactCtrl instance = new MemberContactCtrl();
    }

    public static MemberContactCtrl getInstance() {
        return MemberContactCtrlHolder.instance;
    }

    /********************查询会员联系人信息**************************/

    /***
     * @param _USER_ID 会员ID
     * @param callback 回调接口
     * @return 返回线程id
     */
    public String queryContactByUserId(String _USER_ID, final ResponseCallback<List<vipContact>> callback) {
        // Taken first, so the same id is returned whether the request is sent or stopped by the
        // empty check.
        String thread = getThreadId();

        //请求体的检测
        if (Tools.isEmpty(_USER_ID, callback))
            return thread;

        //基本请求体（数据、参数、设置）的设定
        final MemberContactWebServiceImplServiceSoapBinding bind = new MemberContactWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_CONTACT);

        // A new VO per call keeps concurrent queries from sharing request fields.
        final queryContactReqVO reqvo = new queryContactReqVO();

        reqvo._APP_ID = "5";
        reqvo._APP_IP = "127.0.0.1";
        reqvo._USER_ID = _USER_ID;

        final queryContact querycontact = new queryContact();
        querycontact._QUERY_CONTACT_PARAM = reqvo;

        //异步请求的发送
        AsyncClient.sendRequest(thread, bind, "queryContact", new Object[]{querycontact}, new AsyncCallback<queryContactResponse>() {
            // An attached exception means the reply is treated as failed no matter what result
            // data came with it.
            @Override
            public void onProcess(queryContactResponse response) {
                //异步回调中会同时返回正确数据和错误信息的,因此需要判断回复中是否包含有异常,异常不为空则当作失败
                if (response.getexception() == null) {
                    // A null _QUERY_CONTACT_RESULT, or an exception thrown from onSuccess or
                    // onFailure, is caught here and passed to Tools.failureCallback.
                    try {
                        // A null _CODE compares false without throwing and falls through to the
                        // SOAPException branch.
                        if ("0000".equals(response._QUERY_CONTACT_RESULT._CODE)) {
                            // Replacing a missing list with an empty one means a "0000" reply with
                            // no contacts still gives onSuccess a usable, empty list.
                            if (response._QUERY_CONTACT_RESULT._VIPCONTACTS == null) {
                                response._QUERY_CONTACT_RESULT._VIPCONTACTS = new ArrayList<vipContact>();
                            }
                            //调用成功的回调接口
                            callback.onSuccess(response._QUERY_CONTACT_RESULT._VIPCONTACTS);
                        } else {
                            //服务器返回信息, 调用失败的回调接口
                            SOAPException ex = new SOAPException(response._QUERY_CONTACT_RESULT._CODE, response._QUERY_CONTACT_RESULT._MSG);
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

        // The reply is delivered later through the callback; this return only identifies the
        // request.
        return thread;
    }

    /********************增加会员联系人信息**************************/
    /**
     * @param reqvo
     * @param callback
     * @return 返回线程id
     */
    public String addContact(addContactReqVO reqvo, final ResponseCallback<baseRespVO> callback) {
        // The VO is read directly, so a null reqvo throws NullPointerException to the caller
        // synchronously, before any callback. Otherwise _USER_ID, _CONSIGNEE and _MOBILE must all
        // be non-empty, checked in that order.
        String thread = getThreadId();

        //请求体的检测
        if (Tools.isEmpty(reqvo._USER_ID, callback) || Tools.isEmpty(reqvo._CONSIGNEE, callback) || Tools.isEmpty(reqvo._MOBILE, callback))
            return thread;

        //基本请求体（数据、参数、设置）的设定
        final MemberContactWebServiceImplServiceSoapBinding bind = new MemberContactWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_CONTACT);

        // The wrapper holds the caller's own VO, not a copy made here.
        final addContact addcontact = new addContact();
        addcontact._ADD_CONTACT_PARAM = reqvo;

        // These writes change the caller's object, overwriting any app values it held. They still
        // take effect although they come after the wrapping, because the wrapper refers to the
        // same VO and nothing is sent until sendRequest.
        reqvo._APP_ID = "5";
        reqvo._APP_IP = "127.0.0.1";

        //异步请求的发送
        AsyncClient.sendRequest(thread, bind, "addContact", new Object[]{addcontact}, new AsyncCallback<addContactResponse>() {
            @Override
            public void onProcess(addContactResponse response) {
                //异步回调中会同时返回正确数据和错误信息的,因此需要判断回复中是否包含有异常,异常不为空则当作失败
                if (response.getexception() == null) {
                    try {
                        // On success the whole result object is passed on, not just its code.
                        if ("0000".equals(response._ADD_CONTACT_RESULT._CODE)) {
                            //调用成功的回调接口
                            callback.onSuccess(response._ADD_CONTACT_RESULT);
                        } else {
                            //服务器返回信息, 调用失败的回调接口
                            SOAPException ex = new SOAPException(response._ADD_CONTACT_RESULT._CODE, response._ADD_CONTACT_RESULT._MSG);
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

        return thread;
    }

    /********************编辑会员联系人信息**************************/
    /**
     * @param reqvo
     * @param callback
     * @return 返回线程id
     */
    public String updateContact(updateContactReqVO reqvo, final ResponseCallback<baseRespVO> callback) {
        // Only _ID is checked; every other field of the caller's VO is sent as given.
        String thread = getThreadId();

        //请求体的检测
        if (Tools.isEmpty(reqvo._ID, callback))
            return thread;

        //基本请求体（数据、参数、设置）的设定
        final MemberContactWebServiceImplServiceSoapBinding bind = new MemberContactWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_CONTACT);

        final updateContact updatecontact = new updateContact();
        updatecontact._UPDATE_CONTACT_PARAM = reqvo;

        // As in addContact, the caller's VO is modified in place before sending.
        reqvo._APP_ID = "5";
        reqvo._APP_IP = "127.0.0.1";

        //异步请求的发送
        AsyncClient.sendRequest(thread, bind, "updateContact", new Object[]{updatecontact}, new AsyncCallback<updateContactResponse>() {
            @Override
            public void onProcess(updateContactResponse response) {
                //异步回调中会同时返回正确数据和错误信息的,因此需要判断回复中是否包含有异常,异常不为空则当作失败
                if (response.getexception() == null) {
                    try {
                        // A result that is not a baseRespVO throws ClassCastException, which the
                        // catch below turns into Tools.failureCallback.
                        if ("0000".equals(((baseRespVO) response._UPDATE_CONTACT_RESULT)._CODE)) {
                            //调用成功的回调接口
                            callback.onSuccess(response._UPDATE_CONTACT_RESULT);
                        } else {
                            //服务器返回信息, 调用失败的回调接口
                            SOAPException ex = new SOAPException(((baseRespVO) response._UPDATE_CONTACT_RESULT)._CODE, ((baseRespVO) response._UPDATE_CONTACT_RESULT)._MSG);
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

        return thread;
    }

    /********************删除会员联系人信息**************************/
    /***
     * @param _USER_ID 会员ID
     * @param _ID      会员常用联系人ID
     * @param callback 回调接口
     * @return 返回线程id
     */
    public String deleteContact(String _USER_ID, String _ID, final ResponseCallback<baseRespVO> callback) {
        // Both ids are required; an empty _USER_ID stops the check before _ID is examined.
        String thread = getThreadId();

        //请求体的检测
        if (Tools.isEmpty(_USER_ID, callback) || Tools.isEmpty(_ID, callback))
            return thread;

        //基本请求体（数据、参数、设置）的设定
        final MemberContactWebServiceImplServiceSoapBinding bind = new MemberContactWebServiceImplServiceSoapBinding(SOAPConstants.URL_MEMBER_CONTACT);

        // Built fresh from the two string arguments, unlike add and update, so no caller object is
        // modified.
        final deleteContactReqVO reqvo = new deleteContactReqVO();

        reqvo._APP_ID = "5";
        reqvo._APP_IP = "127.0.0.1";

        reqvo._USER_ID = _USER_ID;
        reqvo._ID = _ID;

        final deleteContact deletecontact = new deleteContact();
        deletecontact._DELETE_CONTACT_PARAM = reqvo;

        //异步请求的发送
        AsyncClient.sendRequest(thread, bind, "deleteContact", new Object[]{deletecontact}, new AsyncCallback<deleteContactResponse>() {
            @Override
            public void onProcess(deleteContactResponse response) {
                //异步回调中会同时返回正确数据和错误信息的,因此需要判断回复中是否包含有异常,异常不为空则当作失败
                if (response.getexception() == null) {
                    try {
                        // The same cast rule as updateContact applies to the delete result.
                        if ("0000".equals(((baseRespVO) response._DELETE_CONTACT_RESULT)._CODE)) {
                            //调用成功的回调接口
                            callback.onSuccess(response._DELETE_CONTACT_RESULT);
                        } else {
                            //服务器返回信息, 调用失败的回调接口
                            SOAPException ex = new SOAPException(((baseRespVO) response._DELETE_CONTACT_RESULT)._CODE, ((baseRespVO) response._DELETE_CONTACT_RESULT)._MSG);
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

        // The id is returned whether or not the request was sent.
        return thread;
    }
}
