/*
 * Keeps the insurance-type dictionary as a properties file whose values are JSON objects keyed by
 * DATA_KEY, and hands it out both as a cached map and as a filtered, ordered list.
 * getInsuranceType reads the copy written under APP_PATH when it exists, otherwise the bundled
 * asset, and caches the parsed map. downloadXmlToProperties fetches the dictionary from the web
 * service, and xmlConvertToProperties converts a bundled XML response; both write the same file
 * under APP_PATH. After a download, the reload flag makes the next getInsuranceType call reread
 * that file.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.insurancetype.MobileMasterInsuranceTypeWebServiceServiceSoapBinding;
import com.neusoft.szair.model.insurancetype.insuranceTypeInfoVO;
import com.neusoft.szair.model.insurancetype.queryMaster;
import com.neusoft.szair.model.insurancetype.queryMasterResponse;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.ui.SzAirApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DicDataInsuranceTypeCtrl extends PropertiesCtrl {
	
	//是否重新加载资源文件
	private boolean reload = false;
	//保险类别值对象的Map
	private Map<String, insuranceTypeInfoVO> insurancetypeMap = null;
	//保险类别的资源文件名
	private String propertiesName = "insurancetype.properties";
	//保险类别的xml文件名
	private String xmlName = "insurancetype.xml";
	
	private DicDataInsuranceTypeCtrl() {
		
	}
	
	private static class DicDataInsuranceTypeCtrlHolder {
		public static DicDataInsuranceTypeCtrl instance = new DicDataInsuranceTypeCtrl();
	}
	
	public static DicDataInsuranceTypeCtrl getInstance() {
		return DicDataInsuranceTypeCtrlHolder.instance;
	}
	
	@Override
	public String getPropertiesName() {
		return this.propertiesName;
	}
	
	/**
	 * 获取DATA_VALUE2为open的保险类型List，按DATA_VALUE1排序
	 */
	public List<insuranceTypeInfoVO> getInsuranceTypeList(){
		// An empty list rather than null is returned when the map could not be loaded.
		Map<String, insuranceTypeInfoVO> insuranceTypeMap = getInsuranceType();
		if (insuranceTypeMap == null) {
			return new ArrayList<insuranceTypeInfoVO>();
		}
		Collection<insuranceTypeInfoVO> insuranceTypeList = insuranceTypeMap.values();
		List<insuranceTypeInfoVO> list = new ArrayList<insuranceTypeInfoVO>();
		for (insuranceTypeInfoVO insuranceTypeInfovo  : insuranceTypeList) {
			if("open".equals(insuranceTypeInfovo._DATA_VALUE2)){
				list.add(insuranceTypeInfovo);
			}
		}
		if (!list.isEmpty()) {
			// DATA_VALUE1 is compared as an integer, so "1", "10", "2" sort as 1, 2, 10; a
			// non-numeric value throws NumberFormatException out of this method.
			Collections.sort(list, new Comparator<insuranceTypeInfoVO>() {
				@Override
				public int compare(insuranceTypeInfoVO arg0, insuranceTypeInfoVO arg1) {
					Integer sort_no0 = Integer.valueOf(arg0._DATA_VALUE1);
					Integer sort_no1 = Integer.valueOf(arg1._DATA_VALUE1);
					return sort_no0.compareTo(sort_no1);
				}
			});
		}
		return list;
	}
	
	/**
	 * 获取保险类型Map，以DATA_KEY为key
	 */
	public Map<String, insuranceTypeInfoVO> getInsuranceType() {
		// Only a successful download sets reload, which forces a reread even though a map is
		// cached.
		if (insurancetypeMap == null || reload) {
			Properties props = new Properties();
			
			InputStream is = null;
			
			try {
				// A downloaded copy under APP_PATH takes precedence over the bundled asset.
				File file = new File(SOAPConstants.APP_PATH + propertiesName);
				if (!file.exists()) {
					is = SzAirApplication.getAppContext().getResources().getAssets()
							.open(SOAPConstants.DIC_PATH + propertiesName);
					props.load(is);
				} else {
					is = new FileInputStream(file);
					props.load(is);
				}
				
				Map<String, insuranceTypeInfoVO> map = new HashMap<String, insuranceTypeInfoVO>();
				for (Enumeration<Object> e = props.keys(); e.hasMoreElements();) {
					Object key = e.nextElement();  
					String value = (String) props.get(key);
					 
					JSONTokener jsonParser = new JSONTokener(value);

					JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
					
					insuranceTypeInfoVO insuranceVO = new insuranceTypeInfoVO();
					insuranceVO._DATA_KEY = jsonObject.getString("DATA_KEY");
					insuranceVO._DATA_VALUE1 = jsonObject.getString("DATA_VALUE1");
					insuranceVO._DATA_VALUE2 = jsonObject.getString("DATA_VALUE2");
					
					// Two entries with the same DATA_KEY collapse into whichever one is enumerated
					// last.
					map.put(insuranceVO._DATA_KEY, insuranceVO);
				}
				
				// The flag is cleared only when a map was already cached; if the first load
				// happens while it is set, it stays set and the next call reads the file again.
				if (insurancetypeMap != null) {
					reload = false;
				}
				
				// On any exception this assignment is skipped, so the previous map, or null, is
				// kept.
				insurancetypeMap = map;
			} catch (final IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		return insurancetypeMap;
	}

	@Override
	public String downloadXmlToProperties(
			final ResponseCallback<Properties> callback) {
		// This id is returned to the caller and tags the request sent below.
		String threadId = getThreadId();
		// 初始化接口
		final MobileMasterInsuranceTypeWebServiceServiceSoapBinding bind = new MobileMasterInsuranceTypeWebServiceServiceSoapBinding(SOAPConstants.URL_INSURANCE_TYPE);
		
		// 请求参数
		queryMaster _querymaster = new queryMaster();
		
		// 初始化回调
		AsyncCallback<queryMasterResponse> asyncCallback = new AsyncCallback<queryMasterResponse>() {
			@Override
			public void onProcess(queryMasterResponse result) {
				
				// Failures reported by the service go straight to the callback.
				if (result.getexception() == null) {
					try {
						List<insuranceTypeInfoVO> _INSURANCE_TYPE_LIST = result._INSURANCE_TYPE_RESULT._INSURANCE_TYPE_LIST; 
						
						Properties props = new Properties();
						
						OutputStream os = null;
						
						try {
							for (int i = 0, len = _INSURANCE_TYPE_LIST.size(); i < len; i++) {
								insuranceTypeInfoVO insuranceTypeVO = _INSURANCE_TYPE_LIST.get(i);
								
								// Each value is rebuilt as the JSON object getInsuranceType
								// parses. For example, DATA_KEY "A", DATA_VALUE1 "2" and
								// DATA_VALUE2 "open" become
								// {"DATA_KEY":"A","DATA_VALUE1":"2","DATA_VALUE2":"open"}, stored
								// under key A.
								props.setProperty(insuranceTypeVO._DATA_KEY, "{\"DATA_KEY\":\"" + insuranceTypeVO._DATA_KEY + "\",\"DATA_VALUE1\":\"" + insuranceTypeVO._DATA_VALUE1 + "\",\"DATA_VALUE2\":\"" + insuranceTypeVO._DATA_VALUE2 + "\"}");
							}
							
							os = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
							
							props.store(os, null);
							
							// Set before the callback, so a getInsuranceType call made from
							// onSuccess already rereads the new file.
							reload = true;
							
							callback.onSuccess(props);
							
							// The finally block still runs after this return and closes the
							// stream.
							return;
						} catch (Exception e) {
							Tools.failureCallback(e, callback);
						} finally {
							if (os != null) {
								try {
									os.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						// Catches errors raised before the inner try, such as reading the result
						// list at the top.
						Tools.failureCallback(e, callback);
					}
					
				}else {
					Tools.failureCallback(result.getexception(), callback);
				}
			}
		};
		
		// The request is sent asynchronously; this method returns before the callback runs.
		AsyncClient.sendRequest(threadId, bind, "queryMaster", new Object[] {_querymaster}, asyncCallback);
		
		return threadId;
	}

	@Override
	public boolean xmlConvertToProperties() {
		// True only when a queryMasterResponse was found in the asset and its entries were
		// written.
		boolean status = false;
		
		InputStream is = null;
		try {
			is = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH + xmlName);
			
			// No URL is needed, because this binding is used only to parse the bundled XML.
			MobileMasterInsuranceTypeWebServiceServiceSoapBinding bind = new MobileMasterInsuranceTypeWebServiceServiceSoapBinding(null);
			
			// 解析XML
			SOAPBinding.ResponseParser parser = bind.new ResponseParser(is);
			SOAPEnvelope env = parser.parse();
			
			// Only the first queryMasterResponse body element is written; break stops the loop
			// after it.
			for (Object r : env.bodyElements) {
				if (r != null && r instanceof queryMasterResponse) {
					queryMasterResponse ret = (queryMasterResponse) r;
					
					List<insuranceTypeInfoVO> _INSURANCE_TYPE_LIST = ret._INSURANCE_TYPE_RESULT._INSURANCE_TYPE_LIST;
					
					Properties props = new Properties();
					
					for (int i = 0, len = _INSURANCE_TYPE_LIST.size(); i < len; i++) {
						insuranceTypeInfoVO insuranceTypeVO = _INSURANCE_TYPE_LIST.get(i);
						
						props.setProperty(insuranceTypeVO._DATA_KEY, "{\"DATA_KEY\":\"" + insuranceTypeVO._DATA_KEY + "\",\"DATA_VALUE1\":\"" + insuranceTypeVO._DATA_VALUE1 + "\",\"DATA_VALUE2\":\"" + insuranceTypeVO._DATA_VALUE2 + "\"}");
					}
					
					OutputStream os = null;
					
					try {
						os = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
						
						props.store(os, null);
						
						status = true;
						break;
					} catch (Exception e) {
						// Wrapped so that the outer catch handles it, which leaves status false.
						throw new RuntimeException(e);
					} finally {
						if (os != null) {
							try {
								os.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return status;
	}

}
