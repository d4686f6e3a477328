/*
 * Asynchronous client for the push message service, which lists a user's messages, marks them read
 * and deletes them through one lazily created singleton. Each method puts the user id, plus the
 * message id where needed, into a mobileMsgConditionVO without checking them, sends it through
 * AsyncClient with a new binding, and returns the thread id at once. The callbacks check in a
 * fixed order: null response, transport exception, missing result object, then the _OP_RESULT
 * code. Code "0" means success and other codes fail, except that queryMsgList treats "3" as
 * success with an empty list.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.mobilemsg.MobileMsgWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.mobilemsg.deleteMsg;
import com.neusoft.szair.model.mobilemsg.deleteMsgResponse;
import com.neusoft.szair.model.mobilemsg.mobileMsgConditionVO;
import com.neusoft.szair.model.mobilemsg.mobileMsgVO;
import com.neusoft.szair.model.mobilemsg.queryMsgList;
import com.neusoft.szair.model.mobilemsg.queryMsgListResponse;
import com.neusoft.szair.model.mobilemsg.readMsg;
import com.neusoft.szair.model.mobilemsg.readMsgResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 消息推送
 *
 */
public class MobileMsgCtrl extends BaseCtrl {
	
	/**
	 * The JVM initializes this holder on the first getInstance call, so exactly one controller is
	 * created, lazily.
	 */
	private static class MobileMsgCtrlHolder {
		public static MobileMsgCtrl instance = new MobileMsgCtrl();
	}
	
	private MobileMsgCtrl(){
		
	}

	public static MobileMsgCtrl getInstance(){
		return MobileMsgCtrlHolder.instance;
	}
	
	/**
	 * 消息列表
	 * @param userid 用户id
	 * @param callback 异步回调
	 * @return 请求线程ID
	 */
	public String queryMsgList(String userid,final ResponseCallback<List<mobileMsgVO>> callback){
		// There are no input checks here; a null userid is sent as it is, and any error has to
		// come back from the service.
		final String threadId = getThreadId();
		
		MobileMsgWebServiceImplServiceSoapBinding binding = new MobileMsgWebServiceImplServiceSoapBinding(SOAPConstants.URL_MOBILE_MSG);
		
		queryMsgList parameters = new queryMsgList();
		parameters._MOBILE_MSG_CONDITION = new mobileMsgConditionVO();
		parameters._MOBILE_MSG_CONDITION._UUID = userid;
		
		AsyncClient.sendRequest(threadId, binding, "queryMsgList",
				new Object[] { parameters }, new AsyncCallback<queryMsgListResponse>() {

					@Override
					public void onProcess(queryMsgListResponse response) {

						// The checks are ordered so each later branch can read what the earlier
						// ones ruled out: the response before getexception, and the result object
						// before _OP_RESULT.
						if (response == null) {
							Tools.failureCallback(new SOAPException("", ""), callback);
						} else if (response.getexception() != null) {
							Tools.failureCallback(response.getexception(), callback);
							
						} else if (response._MOBILE_MSG_RESULT == null) {
							Tools.failureCallback(new SOAPException("", ""), callback);
							
						} else if ("0".equals(response._MOBILE_MSG_RESULT._OP_RESULT)) {
							
							callback.onSuccess(response._MOBILE_MSG_RESULT._MOBILE_MSG_LIST);
							
						} else if ("1".equals(response._MOBILE_MSG_RESULT._OP_RESULT)) {
							
							// Code "1" fails with a SOAPException built from an empty code and
							// message, just as the final else does for unknown codes.
							Tools.failureCallback(new SOAPException("", ""), callback);

						} else if ("3".equals(response._MOBILE_MSG_RESULT._OP_RESULT)) {
							// Code "3" is reported as success with a new empty list, so the caller
							// sees no failure in this case.
							callback.onSuccess(new ArrayList<mobileMsgVO>());
							
						} else {
							// Reached by any other code, including a null _OP_RESULT, because each
							// comparison puts the constant on the left of equals.
							Tools.failureCallback(new SOAPException("", ""), callback);
						}
					}
				});

		return threadId;
	}
	
	/**
	 * 阅读消息
	 * @param userid 用户id
	 * @param msgId 消息id
	 * @param callback 异步回调
	 * @return 请求线程ID
	 */
	public String readMsg(String userid,String msgId,final ResponseCallback<String> callback){
		// Same flow as queryMsgList, but it also sends the message id and has no "3" branch, so
		// that code fails here.
		final String threadId = getThreadId();
		
		MobileMsgWebServiceImplServiceSoapBinding binding = new MobileMsgWebServiceImplServiceSoapBinding(SOAPConstants.URL_MOBILE_MSG);
		
		readMsg parameters = new readMsg();
		parameters._MOBILE_MSG_CONDITION = new mobileMsgConditionVO();
		parameters._MOBILE_MSG_CONDITION._UUID = userid;
		parameters._MOBILE_MSG_CONDITION._MSG_ID = msgId;
		
		AsyncClient.sendRequest(threadId, binding, "readMsg",
				new Object[] { parameters }, new AsyncCallback<readMsgResponse>() {

					@Override
					public void onProcess(readMsgResponse response) {
						
						if (response == null) {
							Tools.failureCallback(new SOAPException("", ""), callback);
						} else if (response.getexception() != null) {
							Tools.failureCallback(response.getexception(), callback);
							
						} else if (response._MOBILE_MSG_RESULT == null) {
							Tools.failureCallback(new SOAPException("", ""), callback);
							
						} else if ("0".equals(response._MOBILE_MSG_RESULT._OP_RESULT)) {
							
							// On success the callback receives the read result string from the
							// result object.
							callback.onSuccess(response._MOBILE_MSG_RESULT._READ_RESULT);
							
						} else if ("1".equals(response._MOBILE_MSG_RESULT._OP_RESULT)) {
							
							Tools.failureCallback(new SOAPException("", ""), callback);
							
						} else {
							Tools.failureCallback(new SOAPException("", ""), callback);
						}
					}
				});
		
		return threadId;
	}
	/**
	 * 删除消息
	 * @param userid 用户id
	 * @param msgId 消息id
	 * @param callback 异步回调
	 * @return 请求线程ID
	 */
	public String deleteMsg(String userid,String msgId,final ResponseCallback<String> callback){
		// Built and handled like readMsg; on code "0" the callback receives the delete flag string
		// instead of the read result.
		final String threadId = getThreadId();
		
		MobileMsgWebServiceImplServiceSoapBinding binding = new MobileMsgWebServiceImplServiceSoapBinding(SOAPConstants.URL_MOBILE_MSG);
		
		deleteMsg parameters = new deleteMsg();
		parameters._MOBILE_MSG_CONDITION = new mobileMsgConditionVO();
		parameters._MOBILE_MSG_CONDITION._UUID = userid;
		parameters._MOBILE_MSG_CONDITION._MSG_ID = msgId;
		
		AsyncClient.sendRequest(threadId, binding, "deleteMsg",
				new Object[] { parameters }, new AsyncCallback<deleteMsgResponse>() {

					@Override
					public void onProcess(deleteMsgResponse response) {
						
						if (response == null) {
							Tools.failureCallback(new SOAPException("", ""), callback);
						} else if (response.getexception() != null) {
							Tools.failureCallback(response.getexception(), callback);
							
						} else if (response._MOBILE_MSG_RESULT == null) {
							Tools.failureCallback(new SOAPException("", ""), callback);
							
						} else if ("0".equals(response._MOBILE_MSG_RESULT._OP_RESULT)) {
							callback.onSuccess(response._MOBILE_MSG_RESULT._DELETE_FLAG);
							
						} else if ("1".equals(response._MOBILE_MSG_RESULT._OP_RESULT)) {
							
							Tools.failureCallback(new SOAPException("", ""), callback);
							
						} else {
							Tools.failureCallback(new SOAPException("", ""), callback);
						}
					}
				});
		
		return threadId;
	}
}
