/*
 * Fetches news pages, a news count for a given time tag, and banner picture settings from two SOAP
 * services, and delivers the results to a caller's ResponseCallback. Each public method takes an
 * id from getThreadId, builds a binding and a request object, and hands them to
 * AsyncClient.sendRequest together with an anonymous AsyncCallback. It returns that id at once,
 * before any reply arrives. The reply comes back in onProcess, which checks the transport
 * exception first and then the service's result, and routes the outcome either to onSuccess or to
 * Tools.failureCallback.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.bannerpicconfig.MobileMasterBannerPicConfigWebServiceServiceSoapBinding;
import com.neusoft.szair.model.bannerpicconfig.bannerPicConfigInfoVO;
import com.neusoft.szair.model.bannerpicconfig.bannerPicConfigResultVO;
import com.neusoft.szair.model.bannerpicconfig.queryMaster;
import com.neusoft.szair.model.bannerpicconfig.queryMasterResponse;
import com.neusoft.szair.model.newslist.NewsListWebServiceServiceSoapBinding;
import com.neusoft.szair.model.newslist.noticeCountResultVO;
import com.neusoft.szair.model.newslist.noticeInfoListVO;
import com.neusoft.szair.model.newslist.queryNewsCount;
import com.neusoft.szair.model.newslist.queryNewsCountResponse;
import com.neusoft.szair.model.newslist.queryNewsList;
import com.neusoft.szair.model.newslist.queryNewsListResponse;
import com.neusoft.szair.model.soap.SOAPConstants;

import java.util.ArrayList;
import java.util.List;

public class NewsListCtrl extends BaseCtrl {

	private NewsListCtrl() {
	}

	/**
	 * The holder class is initialised only on the first call, so the single instance is created
	 * lazily. The JVM's class initialisation makes that creation happen once, even when several
	 * threads call at the same time.
	 */
	public static NewsListCtrl getInstance() {
		return NewsListCtrlHolder.instance;
	}

	private static class NewsListCtrlHolder {
		public static NewsListCtrl instance = new NewsListCtrl();
	}

	public String queryNewsList(Integer _PAGE_NO, Integer _PAGE_COUNT,
			final ResponseCallback<List<noticeInfoListVO>> callback) {
		String thread = getThreadId();

		// If either page argument is reported empty, no request is sent. The id from getThreadId
		// is still returned, so the caller gets the same kind of value on every path.
		if (Tools.isEmpty(_PAGE_NO, callback)
				|| Tools.isEmpty(_PAGE_COUNT, callback)) {
			return thread;
		}

		NewsListWebServiceServiceSoapBinding bind = new NewsListWebServiceServiceSoapBinding(
				SOAPConstants.URL_NEWS_LIST);

		queryNewsList Newslist = new queryNewsList();
		Newslist._PAGE_NO = _PAGE_NO;
		Newslist._PAGE_COUNT = _PAGE_COUNT;

		// The same thread id goes to the async client and back to the caller, which is what lets
		// the caller match this request to its later reply.
		AsyncClient.sendRequest(thread, bind, "queryNewsList",
				new Object[] { Newslist },
				new AsyncCallback<queryNewsListResponse>() {

					@Override
					public void onProcess(queryNewsListResponse response) {
						// A non-null exception from the transport layer goes straight to failure.
						// The result code is read only when the call itself completed.
						if (response.getexception() == null) {
							try {
								// Only the code "0" counts as success; any other value is passed
								// to Tools.failureCallback as the error code. A null
								// _NEWS_INFO_LIST throws here, and the catch below turns that into
								// a failure. Anything thrown by onSuccess itself is handled the
								// same way.
								if ("0"
										.equals(response._NEWS_INFO_LIST._OP_RESULT)) {
									// A successful reply with no items yields an empty list, so
									// this method never passes null to onSuccess.
									if (response._NEWS_INFO_LIST._NOTICE_INFO_LIST == null) {
										response._NEWS_INFO_LIST._NOTICE_INFO_LIST = new ArrayList<noticeInfoListVO>();
									}
									callback.onSuccess(response._NEWS_INFO_LIST._NOTICE_INFO_LIST);
								} else {
									Tools.failureCallback(
											response._NEWS_INFO_LIST._OP_RESULT,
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

	public String queryNewsCount(Long _TAG_TIME,
			final ResponseCallback<noticeCountResultVO> callback) {
		String thread = getThreadId();

		NewsListWebServiceServiceSoapBinding bind = new NewsListWebServiceServiceSoapBinding(
				SOAPConstants.URL_NEWS_LIST);

		queryNewsCount Newscount = new queryNewsCount();
		// _TAG_TIME is copied without the emptiness check that queryNewsList applies to its page
		// arguments, so a null value is sent as is.
		Newscount._TAG_TIME = _TAG_TIME;

		AsyncClient.sendRequest(thread, bind, "queryNewsCount",
				new Object[] { Newscount },
				new AsyncCallback<queryNewsCountResponse>() {

					@Override
					public void onProcess(queryNewsCountResponse response) {
						if (response.getexception() == null) {
							try {
								if ("0".equals(response._NEWS_COUNT._OP_RESULT)) {
									// On code "0" the whole count result object is handed over,
									// not a bare number, so the caller reads the count fields
									// itself.
									callback.onSuccess(response._NEWS_COUNT);
								} else {
									Tools.failureCallback(
											response._NEWS_COUNT._OP_RESULT,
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

	public String getNewsBannerList(
			final ResponseCallback<List<bannerPicConfigInfoVO>> callback) {

		String threadId = getThreadId();

		MobileMasterBannerPicConfigWebServiceServiceSoapBinding binding = new MobileMasterBannerPicConfigWebServiceServiceSoapBinding(
				SOAPConstants.URL_NEWS_PIC);
		// The request is sent with no fields set.
		queryMaster _queryMaster = new queryMaster();
		AsyncClient.sendRequest(threadId, binding, "queryMaster",
				new Object[] { _queryMaster },
				new AsyncCallback<queryMasterResponse>() {

					@Override
					public void onProcess(queryMasterResponse response) {
						if (response.getexception() == null) {
							try {

								// There is no result-code check in this method: whatever list the
								// reply holds, including null, goes to onSuccess. A null
								// _BANNER_PIC_CONFIG makes the next field access throw, and the
								// inner catch reports that as a failure.
								bannerPicConfigResultVO _BANNER_PIC_CONFIG = response._BANNER_PIC_CONFIG;
								try {

									List<bannerPicConfigInfoVO> _BANNER_PIC_CONFIG_LIST = _BANNER_PIC_CONFIG._BANNER_PIC_CONFIG_LIST;
									callback.onSuccess(_BANNER_PIC_CONFIG_LIST);
								} catch (Exception ex) {
									Tools.failureCallback(ex, callback);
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
		return threadId;
	}
}
