/*
 * Brings locally stored dictionaries and switches up to date with the server. initialize makes
 * sure the app directory exists and downloads the server's tag times. For each key in
 * updateKeyList it compares the server time with the local one. When the server's is newer, the
 * controller mapped to that key downloads its data and the new time is saved to the local tag-time
 * file. Everything after the directory step runs in asynchronous callbacks, so the request id is
 * returned before any comparison happens.
 */
package com.neusoft.szair.control.base;

import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataBankCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.DicDataInsuranceTypeCtrl;
import com.neusoft.szair.control.DicDataLoadingSelectWordCtrl;
import com.neusoft.szair.control.DicDataSpmlKvListCtrl;
import com.neusoft.szair.control.DicDataTagTimeCtrl;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.control.SwitchFuncCtrl;
import com.neusoft.szair.control.SwitchPaymentCtrl;
import com.neusoft.szair.control.SwitchProductCtrl;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 初始化绑定信息
 */
public class InitCtrl extends BaseCtrl {

	
	private InitCtrl() {
		
	}
	
	private static class InitCtrlHolder {
        public static InitCtrl instance = new InitCtrl();
	}
	
	public static InitCtrl getInstance() {
        return InitCtrlHolder.instance;
	}
	
	/**
	 * 
	 * 创建应用目录，下载服务器标签时间，
	 * 服务器标签时间较新的字典重新下载并更新本地标签时间
	 * 
	 */
	public String initialize(final ResponseCallback<SOAPObject> callback) {
		String threadId = getThreadId();
		// File.mkdir creates only the last directory level, so the parent of APP_PATH must already
		// exist.
		final File f = new File(SOAPConstants.APP_PATH);
		if(!f.exists()) {
			f.mkdir();
		}
		
		final DicDataTagTimeCtrl tagTimeCtrl = DicDataTagTimeCtrl.getInstance();
		
		tagTimeCtrl.downloadXmlToProperties(new ResponseCallback<Properties>(){
			@Override
			public void onSuccess(Properties serverTagTimes) {
				
				//获取本地标签时间
				final Properties tagTimeLocal = tagTimeCtrl.getLocalTagTimeMap();
				Properties tagTimeServer = serverTagTimes;
				
				// Keys are checked in updateKeyList order. HUNG_WINDOW_ALERT has a controller in
				// propertiesCtrlMap but is not in this list, so this loop never refreshes it.
				for(final String name : updateKeyList) {
					
					final String localTagTime = tagTimeLocal.getProperty(name);
					final String serverTagTime = tagTimeServer.getProperty(name);
					
					// A key that is missing or empty on either side is skipped rather than treated
					// as stale, so a dictionary with no local tag time is never downloaded by this
					// loop.
					if(localTagTime == null 
							|| serverTagTime==null
							|| "".equals(localTagTime) 
							|| "".equals(serverTagTime)){
						continue;
					}
					
					long localtagtime = Long.parseLong(localTagTime);
					long servertagtime  = Long.parseLong(serverTagTime);
					
					// Tag times compare as numbers: local "100" and server "105" give 105 > 100,
					// so that dictionary is downloaded and "105" is recorded.
					if(servertagtime > localtagtime) {
						PropertiesCtrl ctrl = propertiesCtrlMap.get(name);
						if(ctrl != null) {
							
							final String tagName = name;
							
							try {
								ctrl.downloadXmlToProperties(new ResponseCallback<Properties>(){
		
									@Override
									public void onSuccess(Properties arg0) {
										// The server time is recorded only after that dictionary's
										// download succeeds, so a failed download keeps the old
										// time and the key stays eligible on a later initialize.
										// tagTimeLocal is shared by every download callback, so
										// each file write includes updates made by earlier
										// successes.
										tagTimeLocal.put(tagName, serverTagTime);
										OutputStream fos = null;
										try {
											// The whole tag-time set is rewritten to APP_PATH plus
											// the tag-time controller's file name. A failure here
											// is the only way the caller's callback is ever
											// reached.
											fos = new FileOutputStream(SOAPConstants.APP_PATH + tagTimeCtrl.getPropertiesName());  
											tagTimeLocal.store(fos, null);
										} catch (Exception e) {
											Tools.failureCallback(e, callback);
										}finally{
											try {
												if(fos!=null) {
													fos.close();
												}
											} catch (IOException e) {
												e.printStackTrace();
											}
										}
									}
		
									@Override
									public void onFailure(SOAPException arg0) {
									}
									
								});
							}catch(Exception e) {
								
							}
						}
					}
				}// for end
			}// end onSuccess

			@Override
			public void onFailure(SOAPException e) {
				Log.d("InitCtrl", "DicDataTagTimeCtrl downloadXmlToProperties failure!!!!!");
			}
			
		});
		
		return threadId;
	}
	
	/**
	 * 提取APK下的具有初始内容的properties文件
	 */
	private void copyPropertiesInAPK() {
		// Copies each registered bundled properties file into the app directory. A failed copy,
		// including one skipped because the file already exists, is logged and the loop continues.
		for(PropertiesCtrl propertiesCtrl : copyPropertiesCtrlList) {
			boolean flag = propertiesCtrl.copyPropertiesInAPK(propertiesCtrl.getPropertiesName());
			if(!flag) {
				Log.d("InitCtrl", propertiesCtrl.getClass().getName()+" copyPropertiesInAPK failure!!!!!");
			}
		}
	}
	
	/**
	 * 将服务器上的Xml转换成Properties文件保存到文件目录下
	 */
	private void xmlConvertToProperties(){
		// Runs each registered controller's XML-to-properties conversion in list order, logging
		// any that reports failure and continuing with the rest.
		for(PropertiesCtrl propertiesCtrl : xmlConvertToPropertiesCtrlList) {
			boolean flag = propertiesCtrl.xmlConvertToProperties();
			if(!flag) {
				Log.d("InitCtrl", propertiesCtrl.getClass().getName()+" xmlConvertToProperties failure!!!!!");
			}
		}
	}
	

	/**
	 * Maps a tag-time key to the controller that downloads that dictionary; initialize looks
	 * controllers up here by the keys in updateKeyList.
	 */
	private static Map<String, PropertiesCtrl> propertiesCtrlMap = 
							new HashMap<String, PropertiesCtrl>();
	private static List<PropertiesCtrl> xmlConvertToPropertiesCtrlList = 
							new ArrayList<PropertiesCtrl>();
	
	private static List<PropertiesCtrl> copyPropertiesCtrlList = 
							new ArrayList<PropertiesCtrl>();
	private static List<String> updateKeyList = new ArrayList<String>();
	/**
	 * Tag-time key names, used as property names when reading both the local and the server
	 * tag-time sets.
	 */
	private static String TIME_TAG_1 = "CUSTOM_STRING";
	private static String TIME_TAG_2 = "PRODUCT_SWITCH";
	private static String TIME_TAG_3 = "CITY";
	private static String TIME_TAG_4 = "BANK";
	private static String TIME_TAG_5 = "SPML_KV_LIST";
	private static String TIME_TAG_6 = "INSURANCE_TYPE";
	private static String TIME_TAG_7 = "FUNC_SWITCH_ANDROID";
	private static String TIME_TAG_8 = "PAYMENT_SWITCH_ANDROID";
	private static String TIME_TAG_9 = "HUNG_WINDOW_ALERT";
	
	static {
		// Static blocks run in textual order after the field initializers above them, so the map
		// and lists already exist here.
		propertiesCtrlMap.put(TIME_TAG_4, DicDataBankCtrl.getInstance());
		propertiesCtrlMap.put(TIME_TAG_3, DicDataCityCtrl.getInstance());
		propertiesCtrlMap.put(TIME_TAG_6, DicDataInsuranceTypeCtrl.getInstance());
		propertiesCtrlMap.put(TIME_TAG_9, DicDataLoadingSelectWordCtrl.getInstance());
		propertiesCtrlMap.put(TIME_TAG_5, DicDataSpmlKvListCtrl.getInstance());
		propertiesCtrlMap.put(TIME_TAG_1, DicDataWordSelectCtrl.getInstance());
		propertiesCtrlMap.put(TIME_TAG_7, SwitchFuncCtrl.getInstance());
		propertiesCtrlMap.put(TIME_TAG_8, SwitchPaymentCtrl.getInstance());
		propertiesCtrlMap.put(TIME_TAG_2, SwitchProductCtrl.getInstance());
	}
	
	static {
		updateKeyList.add(TIME_TAG_7);
		updateKeyList.add(TIME_TAG_3);
		updateKeyList.add(TIME_TAG_4);
		updateKeyList.add(TIME_TAG_2);
		updateKeyList.add(TIME_TAG_6);
		updateKeyList.add(TIME_TAG_5);
		updateKeyList.add(TIME_TAG_1);
		updateKeyList.add(TIME_TAG_8);
	}
	
	
	static {
		
		//从APK中拷贝的properties文件
		
		copyPropertiesCtrlList.add(DicDataTagTimeCtrl.getInstance());
		
		
		//从服务器获取的Xml转换到Properties字典文件夹
		xmlConvertToPropertiesCtrlList.add(SwitchFuncCtrl.getInstance());
		xmlConvertToPropertiesCtrlList.add(SwitchPaymentCtrl.getInstance());
		xmlConvertToPropertiesCtrlList.add(SwitchProductCtrl.getInstance());
		xmlConvertToPropertiesCtrlList.add(DicDataBankCtrl.getInstance());
		xmlConvertToPropertiesCtrlList.add(DicDataCityCtrl.getInstance());
		xmlConvertToPropertiesCtrlList.add(DicDataInsuranceTypeCtrl.getInstance());
		xmlConvertToPropertiesCtrlList.add(DicDataSpmlKvListCtrl.getInstance());
		// DicDataTagTimeCtrl is in both lists: its file is copied from the APK and is also
		// converted from server XML.
		xmlConvertToPropertiesCtrlList.add(DicDataTagTimeCtrl.getInstance());
		xmlConvertToPropertiesCtrlList.add(DicDataWordSelectCtrl.getInstance());
		xmlConvertToPropertiesCtrlList.add(DicDataLoadingSelectWordCtrl.getInstance());
		
	}
	
	
}
