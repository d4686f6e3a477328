/*
 * Keeps two cached Properties maps of dictionary tag times on one shared instance: a local map and
 * a server map. xmlConvertToProperties parses a bundled XML response asset and writes its
 * key/value pairs to tagtime.properties under APP_PATH, which getLocalTagTimeMap then prefers over
 * the packaged properties asset. downloadXmlToProperties sends a queryMaster SOAP request
 * asynchronously, stores the reply entries in tagtime2.properties and sets reload2. That flag
 * makes the next getServerTagTimeMap call reread the file instead of returning its cached map.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.dictdatatagtime.MobileMasterDictDataTagtimeWebServiceServiceSoapBinding;
import com.neusoft.szair.model.dictdatatagtime.dictDataTagtimeInfoVO;
import com.neusoft.szair.model.dictdatatagtime.dictDataTagtimeResultVO;
import com.neusoft.szair.model.dictdatatagtime.queryMaster;
import com.neusoft.szair.model.dictdatatagtime.queryMasterResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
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
 * 字典服务本地属性文件抽取Ctrl
 */
public class DicDataTagTimeCtrl extends PropertiesCtrl {
	/** 标记位 */
	private boolean reload = false;
	
	/**
	 * Set true after a successful download so getServerTagTimeMap rereads tagtime2.properties
	 * once.
	 */
	private boolean reload2 = false;
	
	/** 本地属性 */
	private Properties tagTimeMap = null;
	
	/**
	 * Server map cache, filled from tagtime2.properties by getServerTagTimeMap.
	 */
	private Properties tagTimeMap2 = null;
	
	/** 本地属性key */
	private String propertiesName = "tagtime.properties";
	
	/** 本地XML文件名 */
	private String xmlName = "tagtime.xml";
	
	/**
	 * Written by downloadXmlToProperties and read by getServerTagTimeMap, kept apart from the
	 * local tagtime.properties.
	 */
	private String serverPropertiesName = "tagtime2.properties";

    /**
     * 
     * 获取唯一实例
     */
	public static DicDataTagTimeCtrl getInstance() {
		return DicDataTagTimeCtrlHolder.instance;
	}
	
	/**
	 * 
	 * Ctrl构造函数
	 */
	private DicDataTagTimeCtrl() {
	}
	
	
	@Override
	public String getPropertiesName() {
		return this.propertiesName;
	}
	
	
	/**
	 * 
	 * 抽取本地资源属性文件
	 */
	public Properties getLocalTagTimeMap() {
		// A map is loaded only when none is cached or reload is set; otherwise the same cached
		// object is returned.
		if(tagTimeMap == null || reload) {
			Properties mProp = new Properties();
			InputStream mInputStream = null;
			File mFile = null;
			try {
				/** 若APP内无属性文件 */
				mFile = new File(SOAPConstants.APP_PATH + propertiesName);
				// A tagtime.properties written by xmlConvertToProperties wins; without it the copy
				// packaged under DIC_PATH in assets is read.
				if(!mFile.exists()) {
					mInputStream = SzAirApplication.getAppContext().getResources().getAssets()
							.open(SOAPConstants.DIC_PATH + propertiesName);
					mProp.load(mInputStream);
				} else {
					mInputStream = new FileInputStream(mFile);
					mProp.load(mInputStream);
				}
				/** 获取属性文件完成后，重置reload */
				if(tagTimeMap != null) {
					reload = false;
				}
				tagTimeMap = mProp;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if(mInputStream != null) {
					try {
						mInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return tagTimeMap;
	}
	
	
	public Properties getServerTagTimeMap() {
		if(tagTimeMap2 == null || reload2) {
			// Clearing the flag before reading means a failed read is not retried; later calls
			// return the older map.
			if(tagTimeMap2 != null) {
				reload2 = false;
			}
			Properties mProp = new Properties();
			InputStream mInputStream = null;
			File mFile = null;
			try {
				mFile = new File(SOAPConstants.APP_PATH + serverPropertiesName);
				// When no download has been stored yet, an empty Properties is cached and returned
				// rather than null.
				if(mFile.exists()) {
					mInputStream = new FileInputStream(mFile);
					mProp.load(mInputStream);
				}
				tagTimeMap2 = mProp;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if(mInputStream != null) {
					try {
						mInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return tagTimeMap2;
	}

	
	@Override
	public String downloadXmlToProperties(final ResponseCallback<Properties> callback) {
		// The id is returned so the caller can match or track this asynchronous request.
		String thread_id = getThreadId();
		MobileMasterDictDataTagtimeWebServiceServiceSoapBinding soapBinding = new MobileMasterDictDataTagtimeWebServiceServiceSoapBinding(
				SOAPConstants.URL_DICT_DATA_TAGTIME);
		queryMaster inputParams = new queryMaster();
		AsyncClient.sendRequest(thread_id, soapBinding, "queryMaster",
				new Object[] {inputParams}, 
				new AsyncCallback<queryMasterResponse>() {

					@Override
					public void onProcess(queryMasterResponse rtrn) {
						if(rtrn.getexception() == null) {
							try {
								dictDataTagtimeResultVO result = rtrn._MOBILE_MASTER_RESULT;
								Properties mProp = new Properties();
								/** 将返回结果封装到属性文件 */
								OutputStream mOut = null;
								try {
									List<dictDataTagtimeInfoVO> dictDataTagtimeList = result._DICTDATA_TAGTIME_LIST;
									int dictDataTagtimeSize = dictDataTagtimeList.size();
									for(int i = 0; i < dictDataTagtimeSize; i++) {
										dictDataTagtimeInfoVO p = dictDataTagtimeList.get(i);
										// A repeated key keeps the last entry's value; a null key
										// or value makes setProperty throw, which reaches
										// failureCallback.
										mProp.setProperty(p._DATA_KEY, p._DATA_VALUE1);
									}
									mOut = new FileOutputStream(SOAPConstants.APP_PATH + serverPropertiesName);
									mProp.store(mOut, null);
									// The flag is set after the file is stored and before
									// onSuccess, so a getServerTagTimeMap call inside the callback
									// already sees the new data.
									reload2 = true;
									callback.onSuccess(mProp);
								} catch (Exception e) {
									Tools.failureCallback(e, callback);
								} finally {
									if(mOut != null) {
										try {
											mOut.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
								}
							} catch (Exception e) {
								Tools.failureCallback(e, callback);
							}
						} else {
							// A service-side exception is handed to the callback without writing
							// any file.
							Tools.failureCallback(rtrn.getexception(), callback);
						}
					}
				});
		return thread_id;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean xmlConvertToProperties() {
		InputStream mInputStream = null;
		boolean isOk = false;
		try {
			mInputStream = SzAirApplication.getAppContext().getResources().getAssets()
					.open(SOAPConstants.DIC_PATH + xmlName);
			// No URL is given because this binding is used only for its ResponseParser on the
			// bundled XML.
			MobileMasterDictDataTagtimeWebServiceServiceSoapBinding soapBinding = new MobileMasterDictDataTagtimeWebServiceServiceSoapBinding(null);
			Iterator<Object> iterator = soapBinding.new ResponseParser(mInputStream).parse().bodyElements.iterator();
			while (iterator.hasNext()) {
				Object _o = iterator.next();
				if (_o != null) {
					if (_o instanceof queryMasterResponse) {
						queryMasterResponse rtrn = (queryMasterResponse) _o;
						dictDataTagtimeResultVO result = rtrn._MOBILE_MASTER_RESULT;
						Properties mProp = new Properties();
						/** 将返回结果封装到属性文件 */
						List<dictDataTagtimeInfoVO> dictDataTagtimeList = result._DICTDATA_TAGTIME_LIST;
						int dictDataTagtimeSize = dictDataTagtimeList.size();
						for(int i = 0; i < dictDataTagtimeSize; i++) {
							dictDataTagtimeInfoVO p = dictDataTagtimeList.get(i);
							mProp.setProperty(p._DATA_KEY, p._DATA_VALUE1);
						}
						OutputStream mOut = null;
						try {
							mOut = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
							mProp.store(mOut, null);
							isOk = true;
						} catch (Exception e) {
							// Wrapping sends the write failure to the outer catch, so the method
							// returns false since isOk was not yet set.
							throw new RuntimeException(e);
						} finally {
							if(mOut != null) {
								try {
									mOut.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						// 只处理第一个结果
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(mInputStream != null) {
				try {
					mInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// False when the asset cannot be opened or parsed, no queryMasterResponse is found, or the
		// file cannot be written.
		return isOk;
	}
	
	
	/**
	 * 
	 * 定义静态内部类，用于初始化DicDataTagTimeCtrl实例
	 * 静态内部类的好处在于，使单例对象只有在调用时才被创建
	 */
	private static class DicDataTagTimeCtrlHolder {
		/**
		 * JVM class initialization creates this once, on the first getInstance call, without
		 * explicit locking.
		 */
		public static DicDataTagTimeCtrl instance = new DicDataTagTimeCtrl();
	}



}
