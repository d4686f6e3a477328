/*
 * Checks a passenger's e-ticket against the check-ticket SOAP service. checkTicket sends the name,
 * ticket number and session user id through AsyncClient, returns the thread id at once, and later
 * reports the result through the callback.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.checkticket.CheckTicketWebServiceServiceSoapBinding;
import com.neusoft.szair.model.checkticket.checkReturnTicketResultVO;
import com.neusoft.szair.model.checkticket.checkTicket;
import com.neusoft.szair.model.checkticket.checkTicketResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;

public class TicketValidateCtrl extends BaseCtrl{

	private TicketValidateCtrl(){
		
	}
	
	public static TicketValidateCtrl getInstance(){
		return TicketValidateCtrlHolder.instance;
	}
	
	/**
	 * 电子客票查询校验
	 * 
	 * @param _PASSENGERNAME
	 *            乘机人姓名
	 * @param _TICKETNO
	 *            运输票证（客票）号码
	 * @param callback
	 *            ResponseCallback<checkReturnTicketResultVO>
	 * @return threadId 当前线程id
	 * */
	public String checkTicket(String _PASSENGERNAME,String _TICKETNO,final ResponseCallback<checkReturnTicketResultVO> callback){
		String thread = getThreadId();
		// Both the name and the ticket number must pass Tools.isEmpty; otherwise no request is
		// sent and only the thread id is returned.
		if(!Tools.isEmpty(_PASSENGERNAME, callback) && !Tools.isEmpty(_TICKETNO, callback)){
			CheckTicketWebServiceServiceSoapBinding bind = new CheckTicketWebServiceServiceSoapBinding(SOAPConstants.URL_CHECK_TICKET);
			checkTicket checkticket = new checkTicket();
			checkticket._PASSENGERNAME = _PASSENGERNAME;
			checkticket._TICKETNO = _TICKETNO;
			checkticket._USER_ID = SzAirApplication.getInstance().getUserId_2();
			
			AsyncClient.sendRequest(thread, bind, "checkTicket", new Object[]{checkticket},new AsyncCallback<checkTicketResponse>() {
				
				@Override
				public void onProcess(checkTicketResponse response) {
					if(response.getexception() == null){
						try {
							// Only operation code "0" counts as success; any other code goes to
							// the failure callback.
							if("0".equals(response._CHECK_THECKTICKET._OP_RESULT)){
								callback.onSuccess(response._CHECK_THECKTICKET);
							}else{
								Tools.failureCallback(response._CHECK_THECKTICKET._OP_RESULT, callback);
							}
						} catch (Exception e) {
							// Covers a missing result object as well as other runtime errors
							// raised while handling the response.
							Tools.failureCallback(e, callback);
						}
					}else{
						Tools.failureCallback(response.getexception(), callback);
					}
				}
			});
		}
		return thread;
	}
	
	private static class TicketValidateCtrlHolder{
		public static TicketValidateCtrl instance = new TicketValidateCtrl();
	}
	
}
