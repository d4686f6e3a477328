/*
 * Fetches pages of notices and a notice count for a time tag from one SOAP service, and delivers
 * them through a ResponseCallback. Each public method gets an id from getThreadId, sends a request
 * object through AsyncClient.sendRequest with an anonymous AsyncCallback, and returns the id
 * before the reply arrives. The reply is handled in onProcess. A transport exception or any result
 * code other than "0" goes to Tools.failureCallback, and only code "0" reaches onSuccess.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.noticelist.NoticeListWebServiceServiceSoapBinding;
import com.neusoft.szair.model.noticelist.noticeCountResultVO;
import com.neusoft.szair.model.noticelist.noticeInfoListVO;
import com.neusoft.szair.model.noticelist.queryNoticeCount;
import com.neusoft.szair.model.noticelist.queryNoticeCountResponse;
import com.neusoft.szair.model.noticelist.queryNoticeList;
import com.neusoft.szair.model.noticelist.queryNoticeListResponse;
import com.neusoft.szair.model.soap.SOAPConstants;

import java.util.ArrayList;
import java.util.List;

public class NoticeListCtrl extends BaseCtrl {

	private NoticeListCtrl() {
	}

	public static NoticeListCtrl getInstance() {
		// Reading the holder's field makes the JVM initialise that class once, on first use, so
		// every caller gets the same lazily built instance.
		return NoticeListCtrlHolder.instance;
	}

	private static class NoticeListCtrlHolder {
		public static NoticeListCtrl instance = new NoticeListCtrl();
	}

	public String queryNoticeList(Integer _PAGE_NO, Integer _PAGE_COUNT,
			final ResponseCallback<List<noticeInfoListVO>> callback) {
		String thread = getThreadId();

		// When either page value is reported empty, the method returns the id without contacting
		// the service.
		if (Tools.isEmpty(_PAGE_NO, callback)
				|| Tools.isEmpty(_PAGE_COUNT, callback))
			return thread;

		NoticeListWebServiceServiceSoapBinding bind = new NoticeListWebServiceServiceSoapBinding(
				SOAPConstants.URL_NOTICE_LIST);

		queryNoticeList noticelist = new queryNoticeList();
		noticelist._PAGE_NO = _PAGE_NO;
		noticelist._PAGE_COUNT = _PAGE_COUNT;

		// The callback is not invoked before this method returns; it runs only when the async
		// client delivers the reply.
		AsyncClient.sendRequest(thread, bind, "queryNoticeList",
				new Object[] { noticelist },
				new AsyncCallback<queryNoticeListResponse>() {

					@Override
					public void onProcess(queryNoticeListResponse response) {
						if (response.getexception() == null) {
							try {
								// A null _NOTICE_INFO_LIST makes this access throw, and the catch
								// below routes that to failure instead of letting it escape
								// onProcess.
								if ("0".equals(response._NOTICE_INFO_LIST._OP_RESULT)) {
									// An empty page is normalised to an empty list, so callers can
									// iterate the success value without a null check.
									if (response._NOTICE_INFO_LIST._NOTICE_INFO_LIST == null) {
										response._NOTICE_INFO_LIST._NOTICE_INFO_LIST = new ArrayList<noticeInfoListVO>();
									}
									callback.onSuccess(response._NOTICE_INFO_LIST._NOTICE_INFO_LIST);
								} else {
									Tools.failureCallback(
											response._NOTICE_INFO_LIST._OP_RESULT,
											callback);
								}
							} catch (Exception ex) {
								Tools.failureCallback(ex, callback);
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}
				});
		return thread;
	}

	public String queryNoticeCount(Long _TAG_TIME,
			final ResponseCallback<noticeCountResultVO> callback) {
		String thread = getThreadId();

		NoticeListWebServiceServiceSoapBinding bind = new NoticeListWebServiceServiceSoapBinding(
				SOAPConstants.URL_NOTICE_LIST);

		queryNoticeCount noticecount = new queryNoticeCount();
		// No emptiness check is made on _TAG_TIME before it is copied, so a null value is sent to
		// the service unchanged.
		noticecount._TAG_TIME = _TAG_TIME;

		AsyncClient.sendRequest(thread, bind, "queryNoticeCount",
				new Object[] { noticecount },
				new AsyncCallback<queryNoticeCountResponse>() {

					@Override
					public void onProcess(queryNoticeCountResponse response) {
						if (response.getexception() == null) {
							try {
								// The full count result object goes to onSuccess. A non-"0" code
								// is forwarded as the failure code through Tools.failureCallback.
								if ("0".equals(response._NOTICE_COUNT._OP_RESULT)) {
									callback.onSuccess(response._NOTICE_COUNT);
								} else {
									Tools.failureCallback(
											response._NOTICE_COUNT._OP_RESULT,
											callback);
								}
							} catch (Exception ex) {
								Tools.failureCallback(ex, callback);
							}
						} else {
							Tools.failureCallback(response.getexception(),
									callback);
						}
					}
				});
		return thread;
	}
}
