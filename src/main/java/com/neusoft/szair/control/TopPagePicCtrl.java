/*
 * Fetches the list of home-page rolling pictures from a SOAP service and passes it to the caller's
 * callback. getInstance returns one shared instance. getTopPageList takes a new request id, sends
 * an empty queryMaster request asynchronously and returns the id immediately for use with
 * cancelRequest.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.toppagepic.MobileMasterTopPagePicWebServiceServiceSoapBinding;
import com.neusoft.szair.model.toppagepic.queryMaster;
import com.neusoft.szair.model.toppagepic.queryMasterResponse;
import com.neusoft.szair.model.toppagepic.topPagePicInfoVO;
import com.neusoft.szair.model.toppagepic.topPagePicResultVO;

import java.util.List;

/**
 * 主页面滚动图
 */
public class TopPagePicCtrl extends BaseCtrl {

	private TopPagePicCtrl() {
		
	}
	
	private static class TopPagePicCtrlHolder {
        public static TopPagePicCtrl instance = new TopPagePicCtrl();
	}
	
	public static TopPagePicCtrl getInstance() {
        return TopPagePicCtrlHolder.instance;
	}
	
	/**
	 * 查询主页面滚动图列表
	 */
	public String getTopPageList(final ResponseCallback<List<topPagePicInfoVO>> callback) {
		String threadId = getThreadId();
        
        MobileMasterTopPagePicWebServiceServiceSoapBinding stub = 
        	new MobileMasterTopPagePicWebServiceServiceSoapBinding(SOAPConstants.URL_TOP_PAGE_PIC);
        queryMaster _queryMaster = new queryMaster();
        
        AsyncClient.sendRequest(threadId, stub, "queryMaster", new Object[]{_queryMaster}, 
        				new AsyncCallback<queryMasterResponse>() {
        	@Override
			public void onProcess(queryMasterResponse result) {
				if (result.getexception() == null) {
					try {
						topPagePicResultVO _TOP_PAGE_PIC_RESULT = 
							result._TOP_PAGE_PIC_RESULT;
						// No result code is examined here: whatever _TOPPAGE_PIC_LIST holds,
						// including null, goes to onSuccess. A null _TOP_PAGE_PIC_RESULT throws at
						// this read and becomes a 999999 failure, and so does an exception thrown
						// from onSuccess.
						try {
							List<topPagePicInfoVO> _TOPPAGE_PIC_LIST = 
								_TOP_PAGE_PIC_RESULT._TOPPAGE_PIC_LIST;
							callback.onSuccess(_TOPPAGE_PIC_LIST);
						} catch (Exception e) {
							Tools.failureCallback(e, callback);
						}
					} catch (Exception e) {
						Tools.failureCallback(e, callback);
					}
				} else {
					// Transport or SOAP errors recorded on the response are mapped to failure
					// codes by failureCallback(Exception).
					Tools.failureCallback(result.getexception(), callback);
				}
			}
        });
        
        return threadId;
	}
	
}
