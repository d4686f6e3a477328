/*
 * Keeps the check-in seat-selection phrase dictionary as a Properties table of ID-to-text entries
 * and caches it in memory. Reads prefer a writable copy under SOAPConstants.APP_PATH and fall back
 * to the bundled asset under DIC_PATH. Both update paths write that copy: the asynchronous
 * querySearchWord SOAP download, and parsing of the bundled loadingselectword.xml. The download
 * also sets reload, so the next getWordSelectProperties call rereads the file.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.loadingselectword.LoadingSelectWordWebServiceServiceSoapBinding;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.wordselect.querySearchWord;
import com.neusoft.szair.model.wordselect.querySearchWordResponse;
import com.neusoft.szair.model.wordselect.wordSelectInfoVO;
import com.neusoft.szair.model.wordselect.wordSelectResultVO;
import com.neusoft.szair.ui.SzAirApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * <p>
 * Description:值机选座用语选择控制层<br/>
 * </p>
 */
public class DicDataLoadingSelectWordCtrl extends PropertiesCtrl{
	
	/**
	 * Set true only after a successful download and cleared on the next successful reload, so
	 * getWordSelectProperties rebuilds its cache once per download.
	 */
	private boolean reload = false;
	
	private Properties wordProperties = null;//值机选座用语选择属性表
	
	private String propertiesName = "loadingselectword.properties";//值机选座用语选择属性表名
	
	/*实例化单例*/
	private DicDataLoadingSelectWordCtrl(){}
	/*单例静态内部类*/
	private static class DicDataLoadingSelectWordCtrlHolder{
		/**
		 * Built when the holder class is first initialized, which happens on the first getInstance
		 * call rather than when the outer class loads.
		 */
		public static DicDataLoadingSelectWordCtrl instance = new DicDataLoadingSelectWordCtrl();
	}
	
	/**
	 * 获得值机选座用语选择单例
	 * @return DicDataLoadingSelectWordCtrl 值机选座用语选择单例
	 */
	public static DicDataLoadingSelectWordCtrl getInstance(){
		return DicDataLoadingSelectWordCtrlHolder.instance;
	}
	
	/*获取值机选座用语选择属性表名*/
	public String getPropertiesName(){
		return propertiesName;
	}

	/**
	 * 获取值机选座选座用语选择属性表
	 * @return Properties 值机选座用语选择属性表
	 */
	public Properties getWordSelectProperties() {		
		// Example: the first call finds wordProperties null and loads. After a download sets
		// reload, the next call loads again. Calls after that return the cached object.
		if(wordProperties == null || reload){
			Properties p = new Properties();
			InputStream in = null;
			try {
				File file = new File(SOAPConstants.APP_PATH + propertiesName);
				// The copy in APP_PATH exists only once one of the update methods below has
				// written it; until then the read-only asset shipped in the package is used.
				if(!file.exists()){
					in = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH +propertiesName);
					p.load(in);
				}else{
					in = new FileInputStream(file);
					p.load(in);
				}
				// On a first load wordProperties is still null, so reload is left as it is. A
				// reload requested before any table was cached therefore survives one more call.
				if(wordProperties != null) {
					reload = false;
				}
				wordProperties = p;
			} catch (IOException e) {
				// A failed load leaves both wordProperties and reload unchanged, so the method may
				// return null if nothing was ever cached and will retry on the next call.
				e.printStackTrace();
			}finally{
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return wordProperties;
	}

	/**
	 * 异步获得值机选座用语选择xml并转换为properties
	 * @param callback 回调接口
	 * @return String 线程ID
	 */
	public String downloadXmlToProperties(final ResponseCallback<Properties> callback) {
		// This id is returned to the caller and passed to AsyncClient.sendRequest so the request
		// can be identified later.
		final String threadId = getThreadId();
		LoadingSelectWordWebServiceServiceSoapBinding binding = new LoadingSelectWordWebServiceServiceSoapBinding(SOAPConstants.URL_LOADING_SELECT_WORD);
		querySearchWord _querySearchWord = new querySearchWord();
		
		//执行异步调用
		AsyncClient.sendRequest(threadId, binding, "querySearchWord", new Object[] { _querySearchWord }, new AsyncCallback<querySearchWordResponse>() {
			// A non-null exception from the response goes straight to the failure callback;
			// otherwise each list entry becomes one property keyed by its _ID.
			public void onProcess(querySearchWordResponse response) {
				if (response.getexception() == null) {
					try {
						wordSelectResultVO _WORD_SELECT_RESULT = response._WORD_SELECT_RESULT;
						Properties p = new Properties();
						OutputStream fos = null;
						try {
							// If the result or its list is null, the NullPointerException lands in
							// the inner catch and is reported through Tools.failureCallback.
							List<wordSelectInfoVO> _WORD_SELECT_LIST = _WORD_SELECT_RESULT._WORD_SELECT_LIST;
							wordSelectInfoVO wordSelectInfoVO;
							int len = _WORD_SELECT_LIST.size();
							for (int i = 0; i < len; i++) {
								wordSelectInfoVO = _WORD_SELECT_LIST.get(i);
								// A repeated _ID overwrites the earlier entry, and a null ID or
								// content throws, because Properties rejects null keys and values.
								p.setProperty(wordSelectInfoVO._ID,wordSelectInfoVO._RESULT_CONTENT);
							}
							// Replaces any earlier copy. Properties.store flushes its writer
							// before returning, so the file is complete before the callback runs.
							fos = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
							p.store(fos, null);
							// Set before onSuccess so a getWordSelectProperties call made inside
							// the callback already rereads the new file.
							reload = true;						
							callback.onSuccess(p);
						} catch (Exception e) {
							Tools.failureCallback(e,callback);
						} finally {
							if (fos != null) {
								try {
									fos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					} catch (Exception ex) {
						// Reports anything that escapes the inner handling, including an exception
						// thrown by Tools.failureCallback itself.
						Tools.failureCallback(ex,callback);
					}
				} else {						
					Tools.failureCallback(response.getexception(),callback);
				}
			}
		});
		return threadId;
	}

	/**
	 * 获取值机选座用语选择xml转换为properties<br>
	 * 注意：不允许在主线程中调用
	 * @return boolean 是否更新成功
	 */
	public boolean xmlConvertToProperties() {		
		/*从本地获取XML*/
		InputStream is = null;
		boolean result = false;
		try {
			is = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH + "loadingselectword.xml");
			// The null URL is passed only so the binding's ResponseParser can be used; no request
			// is sent.
			SOAPBinding binding = new LoadingSelectWordWebServiceServiceSoapBinding(null);		
			SOAPBinding.ResponseParser respParser = binding.new ResponseParser(is);
			SOAPEnvelope env;
			env = respParser.parse();
			Iterator<Object> it = env.bodyElements.iterator();
			while(it.hasNext()) {
				Object o = it.next();
				if(o == null) {
					continue;
				}
				// Only the first querySearchWordResponse in the envelope body is converted; the
				// break skips any later ones.
				if(o instanceof querySearchWordResponse){
					querySearchWordResponse rtrn = (querySearchWordResponse)o;
					wordSelectResultVO _WORD_SELECT_RESULT = rtrn._WORD_SELECT_RESULT;
					Properties p = new Properties();
					List<wordSelectInfoVO> _WORD_SELECT_LIST = _WORD_SELECT_RESULT._WORD_SELECT_LIST;
					wordSelectInfoVO wordSelectInfoVO;
					for (int i = 0, len = _WORD_SELECT_LIST.size(); i < len; i++) {
						wordSelectInfoVO = _WORD_SELECT_LIST.get(i);
						p.setProperty(wordSelectInfoVO._ID,wordSelectInfoVO._RESULT_CONTENT);
					}
					OutputStream fos = null;
					try {
						fos = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
						p.store(fos, null);
						result = true;
					} catch (Exception e) {
						// Wrapping the write failure sends it to the outer catch, where it is only
						// printed, so the method returns false.
						throw new RuntimeException(e);
					} finally {
						if (fos != null) {
							try {
								fos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					break;
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// True only when a response element was found and the file was stored. This method does
		// not set reload, so an already cached table stays as it is.
		return result;
	}
}
