/*
 * Sends e-ticket refund requests and refund-record queries to the return-ticket SOAP service. Each
 * public method checks its inputs with Tools.isEmpty, builds the request objects, and hands them
 * to AsyncClient with a thread id it returns at once. The result arrives in onProcess, which sends
 * it to the caller's callback as success or failure. The user id and name come from the
 * SzAirApplication session.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.returnticket.ReturnTicketWebServiceServiceSoapBinding;
import com.neusoft.szair.model.returnticket.returnTicket;
import com.neusoft.szair.model.returnticket.returnTicketConditionVO;
import com.neusoft.szair.model.returnticket.returnTicketIdentifyVO;
import com.neusoft.szair.model.returnticket.returnTicketResponse;
import com.neusoft.szair.model.returnticket.returnTicketResultVO;
import com.neusoft.szair.model.returnticket.ticketReturnRecord;
import com.neusoft.szair.model.returnticket.ticketReturnRecordConditionVO;
import com.neusoft.szair.model.returnticket.ticketReturnRecordResponse;
import com.neusoft.szair.model.returnticket.ticketReturnRecordVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;

import java.util.ArrayList;
import java.util.List;

public class TicketRefundCtrl extends BaseCtrl {

	private TicketRefundCtrl() {
	}

	public static TicketRefundCtrl getInstance() {
		return TicketRefundCtrlHolder.instance;
	}

	/**
	 * 电子客票退票
	 * 
	 * @param _ORDER_NO
	 *            订单号
	 * @param _RETURN_TICKET_IDENTIFYVO_LIST
	 *            乘机人列表
	 * @param callback
	 *            ResponseCallback<returnTicketResultVO>
	 * @return threadId 当前线程id
	 * */
	public String returnTicket(String _ORDER_NO, List<returnTicketIdentifyVO> _RETURN_TICKET_IDENTIFYVO_LIST, final ResponseCallback<returnTicketResultVO> callback) {
		// Returned even when validation fails and nothing is sent.
		String thread = getThreadId();
		if (!Tools.isEmpty(_ORDER_NO, callback) && !Tools.isEmpty(_RETURN_TICKET_IDENTIFYVO_LIST, callback)) {
			ReturnTicketWebServiceServiceSoapBinding bind = new ReturnTicketWebServiceServiceSoapBinding(SOAPConstants.URL_RETURN_TICKET);
			returnTicketConditionVO _RETURNTICKET_CONDITION = new returnTicketConditionVO();
			_RETURNTICKET_CONDITION._ORDER_NO = _ORDER_NO;
			// The user name is filled only when VIP details are present; otherwise it stays unset.
			_RETURNTICKET_CONDITION._USER_ID = SzAirApplication.getInstance().getUserId_2();
			
			wrappedQueryRespVO wrappedQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
			if (wrappedQueryRespVO != null) {
				if (wrappedQueryRespVO._VIPDETAILS != null) {
					_RETURNTICKET_CONDITION._USER_NAME = wrappedQueryRespVO._VIPDETAILS._SURNAME_CN + wrappedQueryRespVO._VIPDETAILS._FIRSTNAME_CN;
				}

			}

			// Joins one "segment;passenger;ticket;" group per passenger with "/". For example,
			// (S1,P1,T1) and (S2,P2,T2) give "S1;P1;T1;/S2;P2;T2;".
			StringBuffer _SELECTED_IDS = new StringBuffer();
			for (returnTicketIdentifyVO returnTicketIdentifyvo : _RETURN_TICKET_IDENTIFYVO_LIST) {
				if (_SELECTED_IDS.length() > 0) {
					_SELECTED_IDS.append("/");
				}

				_SELECTED_IDS.append(returnTicketIdentifyvo._FLIGHT_SEGMENT);
				_SELECTED_IDS.append(";");
				_SELECTED_IDS.append(returnTicketIdentifyvo._PASSENGER_ID);
				_SELECTED_IDS.append(";");
				_SELECTED_IDS.append(returnTicketIdentifyvo._TICKET_NO);
				_SELECTED_IDS.append(";");
			}
			_RETURNTICKET_CONDITION._SELECTED_IDS = _SELECTED_IDS.toString();

			returnTicket _returnTicket = new returnTicket();
			_returnTicket._RETURNTICKET_CONDITION = _RETURNTICKET_CONDITION;

			AsyncClient.sendRequest(thread, bind, "returnTicket", new Object[] { _returnTicket }, new AsyncCallback<returnTicketResponse>() {
				@Override
				public void onProcess(returnTicketResponse response) {
					if (response.getexception() == null) {
						try {
							// Success needs two checks: _OP_RESULT "0" for the call and
							// _TICKET_RESYLT "0" for the refund itself.
							if("0".equals(response._RETURNTICKET_RESULT._OP_RESULT)){
								if ("0".equals(response._RETURNTICKET_RESULT._TICKET_RESYLT)) {
									callback.onSuccess(response._RETURNTICKET_RESULT);
								} else {
									// A refund the service rejected reaches the caller as a
									// SOAPException holding the ticket result code and message.
									SOAPException e = new SOAPException(response._RETURNTICKET_RESULT._TICKET_RESYLT, response._RETURNTICKET_RESULT._TICKET_MESSAGE);
									callback.onFailure(e);
								}
							}else{
								Tools.failureCallback(response._RETURNTICKET_RESULT._OP_RESULT, callback);
							}
						} catch (Exception e) {
							Tools.failureCallback(e, callback);
						}
					} else {
						Tools.failureCallback(response.getexception(), callback);
					}
				}
			});
		}
		return thread;
	}
	
	/**
	 * 电子客票退票查询
	 * 
	 * @param _ORDER_NO
	 *            订单号
	 * @param callback
	 *            ResponseCallback<List<ticketReturnRecordVO>>
	 * @return threadId 当前线程id
	 * */
	public String returnTicketRecord(String _ORDER_NO, final ResponseCallback<List<ticketReturnRecordVO>> callback) {
		final String thread = getThreadId();
		if (!Tools.isEmpty(_ORDER_NO, callback)) {
			ReturnTicketWebServiceServiceSoapBinding bind = new ReturnTicketWebServiceServiceSoapBinding(SOAPConstants.URL_RETURN_TICKET);
			ticketReturnRecordConditionVO _TICKETRETURN_RECORD_CONDITION = new ticketReturnRecordConditionVO();
			_TICKETRETURN_RECORD_CONDITION._ORDER_NO = _ORDER_NO;
			ticketReturnRecord _ticketReturnRecord = new ticketReturnRecord();
			_ticketReturnRecord._TICKETRETURN_RECORD_CONDITION = _TICKETRETURN_RECORD_CONDITION;
			
			AsyncClient.sendRequest(thread, bind, "ticketReturnRecord", new Object[] { _ticketReturnRecord }, new AsyncCallback<ticketReturnRecordResponse>() {

				@Override
				public void onProcess(ticketReturnRecordResponse response) {
					if (response.getexception() == null) {
						try {
							if ("0".equals(response._TICKETRETURN_RECORD_RESULT._OP_RESULT)) {
								// A null record list becomes an empty list, so a successful query
								// always hands the callback a list.
								if (response._TICKETRETURN_RECORD_RESULT._TICKETRETURN_RECORD_LIST == null) {
									response._TICKETRETURN_RECORD_RESULT._TICKETRETURN_RECORD_LIST = new ArrayList<ticketReturnRecordVO>();
								}
								callback.onSuccess(response._TICKETRETURN_RECORD_RESULT._TICKETRETURN_RECORD_LIST);
							}else{
								// A non-zero operation code is passed to the failure path as the
								// error code.
								Tools.failureCallback(response._TICKETRETURN_RECORD_RESULT._OP_RESULT, callback);
							}
						} catch (Exception e) {
							Tools.failureCallback(e, callback);
						}
					} else {
						Tools.failureCallback(response.getexception(), callback);
					}
				}
				
			});
		}
		return thread;
	}

	private static class TicketRefundCtrlHolder {
		public static TicketRefundCtrl instance = new TicketRefundCtrl();
	}

}
