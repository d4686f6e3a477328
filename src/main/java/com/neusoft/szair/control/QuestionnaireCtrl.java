/*
 * Asks the questionnaire SOAP service about one ticket number and reports a yes/no outcome through
 * a ResponseCallback<Void>. queryStatus wraps the ticket number in a questionnaireConditionVO
 * inside a queryStatus request. It sends the request through AsyncClient under the id from
 * getThreadId, and the anonymous AsyncCallback turns the reply into onSuccess or a failure. The
 * single controller is reached through getInstance.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.questionnaire.QuestionnaireWebServiceServiceSoapBinding;
import com.neusoft.szair.model.questionnaire.queryStatus;
import com.neusoft.szair.model.questionnaire.queryStatusResponse;
import com.neusoft.szair.model.questionnaire.questionnaireConditionVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

public class QuestionnaireCtrl extends BaseCtrl {
	private QuestionnaireCtrl() {
	}

	/**
	 * Returns the one instance held by QuestionnaireCtrlHolder; the JVM creates it when the holder
	 * class is first initialized, which happens on the first call here.
	 */
	public static QuestionnaireCtrl getInstance() {
		return QuestionnaireCtrlHolder.instance;
	}

	private static class QuestionnaireCtrlHolder {
		public static QuestionnaireCtrl instance = new QuestionnaireCtrl();
	}

	public String queryStatus(String ticketNo,
			final ResponseCallback<Void> callback) {
		final String threadId = getThreadId();

		// When Tools.isEmpty reports the ticket number empty, no request is sent and the thread id
		// is still returned.
		if (!Tools.isEmpty(ticketNo, callback)) {
			QuestionnaireWebServiceServiceSoapBinding soap = new QuestionnaireWebServiceServiceSoapBinding(
					SOAPConstants.URL_QUESTION_NAIRE);
			queryStatus sSerach = new queryStatus();
			sSerach._QUESTIONNAIRE_CONDITION = new questionnaireConditionVO();
			sSerach._QUESTIONNAIRE_CONDITION._TICKETNO = ticketNo;
			AsyncClient.sendRequest(threadId, soap, "queryStatus", new Object[] { sSerach },
					new AsyncCallback<queryStatusResponse>() {
						@Override
						public void onProcess(queryStatusResponse response) {
							SOAPException exception = response.getexception();
							if (exception == null) {
					
							if(response._QUESTIONNAIRE_RESULT!=null){
							String status="0";//OP_RESULT是否成功
							String getStatus="1";//是否弹框
				
							// Success needs both _OP_RESULT "0" and _STATUS "1". For example, "0"
							// with _STATUS "0" falls to the else branch and fails with _OP_RESULT
							// as code and _MSG as message.
							if (status.equals(response._QUESTIONNAIRE_RESULT._OP_RESULT) && getStatus.equals(response._QUESTIONNAIRE_RESULT._STATUS))
							{
								callback.onSuccess(null);
							}
							else {
								String errorMsg= response._QUESTIONNAIRE_RESULT._MSG;
								exception = new SOAPException(response._QUESTIONNAIRE_RESULT._OP_RESULT, errorMsg);
								Tools.failureCallback(exception, callback);
							}
							}
							else{
								// A reply with no result object fails with an empty code and
								// message.
								Tools.failureCallback(new SOAPException("", ""), callback);
							}
				
							} else {
								Tools.failureCallback(exception, callback);
							}

						}
					});
		}
		return threadId;
	}


	
}
