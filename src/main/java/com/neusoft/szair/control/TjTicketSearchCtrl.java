/*
 * Queries the special-fare ticket service over SOAP and hands the resulting flight-class list to
 * the caller's callback. getInstance returns one shared instance. queryTjTicket takes a fresh
 * request id from BaseCtrl and sends an empty queryTjTicket request asynchronously. It returns the
 * id at once, so the caller can later pass it to cancelRequest. The reply is sorted into success
 * or failure inside the AsyncCallback, and failures are converted by Tools.failureCallback.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.tjticketsearch.TjTicketSearchWebServiceServiceSoapBinding;
import com.neusoft.szair.model.tjticketsearch.flightClassTjVO;
import com.neusoft.szair.model.tjticketsearch.queryTjTicket;
import com.neusoft.szair.model.tjticketsearch.queryTjTicketResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 特价机票查询
 */
public class TjTicketSearchCtrl extends BaseCtrl {

	private TjTicketSearchCtrl() {
		
	}
	
	/**
	 * Holder class: the JVM creates the instance only on first access through getInstance, and
	 * class initialization makes that creation happen once, even across threads.
	 */
	private static class CouponManageCtrlHolder {
        public static TjTicketSearchCtrl instance = new TjTicketSearchCtrl();
	}
	
	public static TjTicketSearchCtrl getInstance() {
        return CouponManageCtrlHolder.instance;
	}
	
	/**
	 * 查询
	 */
	public String queryTjTicket(final ResponseCallback<List<flightClassTjVO>> callback) {
		String threadId = getThreadId();
        
        TjTicketSearchWebServiceServiceSoapBinding stub = 
        	new TjTicketSearchWebServiceServiceSoapBinding(SOAPConstants.URL_TJ_TICKET_SEARCH);
        queryTjTicket queryTj = new queryTjTicket();
        
        AsyncClient.sendRequest(threadId, stub, "queryTjTicket", new Object[]{queryTj}, 
        			new AsyncCallback<queryTjTicketResponse>() {
			@Override
			public void onProcess(queryTjTicketResponse result) {
				if (result.getexception() == null) {
					try {
						// Result codes "0" and "3" both count as success, and a null list is
						// replaced by an empty one so onSuccess never receives null. Any other
						// code, for example "1", goes to failureCallback(String) and arrives as
						// 990010.
						if ("0".equals((result._FLIGHT_SEARCH_TJ_RESULT)._OP_RESULT)) {
							if ((result._FLIGHT_SEARCH_TJ_RESULT)._FLIGHT_CLASS_TJ_LIST == null) {
								(result._FLIGHT_SEARCH_TJ_RESULT)._FLIGHT_CLASS_TJ_LIST = 
										new ArrayList<flightClassTjVO>();
							}
							callback.onSuccess((result._FLIGHT_SEARCH_TJ_RESULT)._FLIGHT_CLASS_TJ_LIST);
						} else if ("3".equals((result._FLIGHT_SEARCH_TJ_RESULT)._OP_RESULT)) {
							if ((result._FLIGHT_SEARCH_TJ_RESULT)._FLIGHT_CLASS_TJ_LIST == null) {
								(result._FLIGHT_SEARCH_TJ_RESULT)._FLIGHT_CLASS_TJ_LIST = 
										new ArrayList<flightClassTjVO>();
							}
							callback.onSuccess((result._FLIGHT_SEARCH_TJ_RESULT)._FLIGHT_CLASS_TJ_LIST);
						} else {
							Tools.failureCallback(
									(result._FLIGHT_SEARCH_TJ_RESULT)._OP_RESULT, callback);
						}
					} catch (Exception e) {
						// A null _FLIGHT_SEARCH_TJ_RESULT, or an exception thrown by
						// callback.onSuccess itself, lands here and is reported through
						// failureCallback(Exception).
						Tools.failureCallback(e, callback);
					}
				} else {
					Tools.failureCallback(result.getexception(), callback);
				}
			}
        });
        
        return threadId;
	}
	
}
