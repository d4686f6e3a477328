/*
 * Keeps a cached map of dictionary entries loaded from a properties file whose values are JSON
 * objects with _DATA_KEY, _DATA_VALUE1, _DATA_VALUE2 and _SORT_NO fields. getSpmlMap reads the
 * writable copy under SOAPConstants.APP_PATH when it exists and otherwise the bundled asset, then
 * keeps the map until reload is set. The file is written in two ways, both in the same format:
 * downloadXmlToProperties fetches the list from a SOAP service in the background, and
 * xmlConvertToProperties parses a bundled XML response. The three list getters filter the cached
 * entries by _DATA_KEY and sort them by numeric _SORT_NO.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.spmlkv.MobileMasterSpmlKvListWebServiceServiceSoapBinding;
import com.neusoft.szair.model.spmlkv.queryMaster;
import com.neusoft.szair.model.spmlkv.queryMasterResponse;
import com.neusoft.szair.model.spmlkv.spmlKvListInfoVO;
import com.neusoft.szair.model.spmlkv.spmlKvListResultVO;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DicDataSpmlKvListCtrl extends PropertiesCtrl {
	
    public static DicDataSpmlKvListCtrl getInstance() {
        return DicDataSpmlKvListCtrlHolder.instance;
    }

    /**
     * The holder class creates the single instance the first time getInstance touches it, and
     * class initialisation makes that creation happen once.
     */
    private static class DicDataSpmlKvListCtrlHolder {
        public static DicDataSpmlKvListCtrl instance = new DicDataSpmlKvListCtrl();
    }
    
    /**
     * Set after a download writes a new file, so the next getSpmlMap call reads the file again
     * instead of returning the cached map.
     */
    private boolean reload = false;
    /**
     * Null until the first load succeeds; it stays null if that load fails, and the list getters
     * then return empty lists.
     */
    private Map<String,spmlKvListInfoVO> spmlMap = null;
    private String propertiesName = "spml.properties";
    private String xmlName = "spml.xml";
    
    private DicDataSpmlKvListCtrl() {}

    @Override
    public String getPropertiesName(){
    	return propertiesName;
    }
    
    /**
     * Collects entries whose _DATA_KEY is exactly "SPML_LESS" and returns a new list that the
     * caller may change.
     */
    public List<spmlKvListInfoVO> getSpmlLessList(){
    	Map<String, spmlKvListInfoVO> spmlMap = this.getSpmlMap();
    	if (spmlMap == null) {
    		return new ArrayList<spmlKvListInfoVO>();
    	}
    	Collection<spmlKvListInfoVO> spmlList = spmlMap.values();
    	List<spmlKvListInfoVO> list = new ArrayList<spmlKvListInfoVO>();
    	for(spmlKvListInfoVO spmlKvListInfovo : spmlList){
    		if("SPML_LESS".equals(spmlKvListInfovo._DATA_KEY))list.add(spmlKvListInfovo);
    	}
    	//按 _SORT_NO 排序
    	Collections.sort(list, new Comparator<spmlKvListInfoVO>() {
			// Compares numerically, so sort numbers 0, 2 and 10 stay in that order, where a string
			// sort would give 0, 10, 2. Each _SORT_NO must parse as an int or the sort throws
			// NumberFormatException.
			public int compare(spmlKvListInfoVO arg0, spmlKvListInfoVO arg1) {
				Integer sort_no0 = Integer.valueOf(arg0._SORT_NO);
				Integer sort_no1 = Integer.valueOf(arg1._SORT_NO);
				return sort_no0.compareTo(sort_no1);
			}
		});
    	return list;
    }
    
    /**
     * Same steps as getSpmlLessList, filtered on "SPML_MORE".
     */
    public List<spmlKvListInfoVO> getSpmlMoreList(){
    	Map<String, spmlKvListInfoVO> spmlMap = this.getSpmlMap();
    	if (spmlMap == null) {
    		return new ArrayList<spmlKvListInfoVO>();
    	}
    	Collection<spmlKvListInfoVO> spmlList = spmlMap.values();
    	List<spmlKvListInfoVO> list = new ArrayList<spmlKvListInfoVO>();
    	for(spmlKvListInfoVO spmlKvListInfovo : spmlList){
    		if("SPML_MORE".equals(spmlKvListInfovo._DATA_KEY))list.add(spmlKvListInfovo);
    	}
    	//按 _SORT_NO 排序
    	Collections.sort(list, new Comparator<spmlKvListInfoVO>() {
			public int compare(spmlKvListInfoVO arg0, spmlKvListInfoVO arg1) {
				Integer sort_no0 = Integer.valueOf(arg0._SORT_NO);
				Integer sort_no1 = Integer.valueOf(arg1._SORT_NO);
				return sort_no0.compareTo(sort_no1);
			}
		});
    	return list;
    }
    
    /**
     * Same steps as getSpmlLessList, filtered on "SPML_NO".
     */
    public List<spmlKvListInfoVO> getSpmlNoList(){
    	Map<String, spmlKvListInfoVO> spmlMap = this.getSpmlMap();
    	if (spmlMap == null) {
    		return new ArrayList<spmlKvListInfoVO>();
    	}
    	Collection<spmlKvListInfoVO> spmlList = spmlMap.values();
    	List<spmlKvListInfoVO> list = new ArrayList<spmlKvListInfoVO>();
    	for(spmlKvListInfoVO spmlKvListInfovo : spmlList){
    		if("SPML_NO".equals(spmlKvListInfovo._DATA_KEY))list.add(spmlKvListInfovo);
    	}
    	//按 _SORT_NO 排序
    	Collections.sort(list, new Comparator<spmlKvListInfoVO>() {
			public int compare(spmlKvListInfoVO arg0, spmlKvListInfoVO arg1) {
				Integer sort_no0 = Integer.valueOf(arg0._SORT_NO);
				Integer sort_no1 = Integer.valueOf(arg1._SORT_NO);
				return sort_no0.compareTo(sort_no1);
			}
		});
    	return list;
    }
    
    /**
     * Builds a fresh map from the properties file on the first call or when reload is set, and
     * returns the cached map otherwise.
     */
    public Map<String,spmlKvListInfoVO> getSpmlMap(){
    	if(spmlMap == null || reload){
			InputStream in = null;
			try {
				Properties p = new Properties();
				File file = new File(SOAPConstants.APP_PATH+propertiesName);
				// A downloaded or converted file under APP_PATH takes precedence over the copy
				// packaged with the app.
				if(!file.exists()){
					//本地文件不存在时从资源文件夹里读取
					in = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH+propertiesName);
				}else{
					in = new FileInputStream(file);
				}
				p.load(in);
				Map<String, spmlKvListInfoVO> map = new HashMap<String, spmlKvListInfoVO>();
				for(Enumeration<Object> keys = p.keys();keys.hasMoreElements();) {
				    String json = (String)p.get(keys.nextElement());
				    JSONTokener jsonParser = new JSONTokener(json);
				    JSONObject spml = (JSONObject) jsonParser.nextValue();
				    spmlKvListInfoVO spmlVO= new spmlKvListInfoVO();
				    spmlVO._DATA_KEY = spml.getString("_DATA_KEY");
					spmlVO._DATA_VALUE1 = spml.getString("_DATA_VALUE1");
					spmlVO._DATA_VALUE2 = spml.getString("_DATA_VALUE2");
					spmlVO._SORT_NO=spml.getString("_SORT_NO");
					// Entries are keyed by "_DATA_KEY-_DATA_VALUE1", so two entries with the same
					// pair collapse into one and the one read later wins.
					String key = spmlVO._DATA_KEY + "-" + spmlVO._DATA_VALUE1;
					map.put(key, spmlVO);
				}
				// reload is cleared only when a map was already cached, so a reload requested
				// before any successful load stays set for one more read.
				if(spmlMap!=null)reload = false;
				spmlMap = map;
			} catch(IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}finally {
				if(in!=null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return spmlMap;
    }
    
	/**
	 * Returns the request's thread id at once; onProcess runs later, when the SOAP reply arrives.
	 */
	@Override
	public String downloadXmlToProperties(final ResponseCallback<Properties> callback) {
		String threadId = getThreadId();		
		MobileMasterSpmlKvListWebServiceServiceSoapBinding b = new MobileMasterSpmlKvListWebServiceServiceSoapBinding(
				SOAPConstants.URL_SPML_KV);
		queryMaster _queryMaster = new queryMaster();

		AsyncClient.sendRequest(threadId, b, "queryMaster",
				new Object[] { _queryMaster },
				new AsyncCallback<queryMasterResponse>() {

					@Override
					public void onProcess(queryMasterResponse returnObj) {
						// A reply that carries an exception goes straight to the failure callback,
						// and the file is left untouched.
						if (returnObj.getexception() == null) {
							try {
								spmlKvListResultVO _MOBILE_MASTER_RESULT = returnObj._MOBILE_MASTER_RESULT;
								Properties p = new Properties();							
								OutputStream fos = null;
								try {
									// A missing list throws here and is passed to the failure
									// callback by the inner catch.
									List<spmlKvListInfoVO> _SPML_KV_LIST = _MOBILE_MASTER_RESULT._SPML_KV_LIST;
									for (int i=0,len=_SPML_KV_LIST.size();i<len;i++) {
										spmlKvListInfoVO spmlKvListInfovo = (spmlKvListInfoVO) _SPML_KV_LIST
												.get(i);
										String key = spmlKvListInfovo._DATA_KEY
												+ "-" + spmlKvListInfovo._DATA_VALUE1;
										// _SORT_NO is written as the item's position in the
										// service list, so the getters later reproduce the
										// server's order.
										p.setProperty(key, "{\"_SORT_NO\":\""+i+"\",\"_DATA_KEY\":\""+spmlKvListInfovo._DATA_KEY+ "\",\"_DATA_VALUE1\":\""+spmlKvListInfovo._DATA_VALUE1+"\",\"_DATA_VALUE2\":\""+spmlKvListInfovo._DATA_VALUE2+"\"}");
									}
									fos = new FileOutputStream(SOAPConstants.APP_PATH
											+ propertiesName);
									p.store(fos, null);
									// The flag is raised only after the file is stored, so the
									// next getSpmlMap call picks up the new data. An exception
									// thrown by onSuccess is also routed to failureCallback.
									reload = true;
									callback.onSuccess(p);
								} catch (Exception e) {
									Tools.failureCallback(e, callback);
								} finally {
									if (fos != null) {
										try {
											fos.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
								}							
							} catch (Exception e) {
								Tools.failureCallback(e, callback);
							}

						} else {
							Tools.failureCallback(returnObj.getexception(), callback);
						}
					}
				});		
		return threadId;
	}

    /**
     * Parses the bundled SOAP XML and writes it to the properties file in the download format,
     * returning true only when the file was stored.
     */
    @Override
	public boolean xmlConvertToProperties() {
    	boolean flag = false;
		InputStream is = null;
		try {
			//从资源文件夹里读取
			is = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH+xmlName);
			MobileMasterSpmlKvListWebServiceServiceSoapBinding b = new MobileMasterSpmlKvListWebServiceServiceSoapBinding(null);
			// The binding is built without a URL because only its response parser is used here.
			SOAPBinding.ResponseParser respParser = b.new ResponseParser(is);
			SOAPEnvelope env = respParser.parse();
			for (Iterator bodyItor = env.bodyElements.iterator(); bodyItor.hasNext();) {
				Object o = bodyItor.next();
				// Only the first queryMasterResponse in the body is converted; if there is none,
				// nothing is written and false is returned.
				if (o != null && o instanceof queryMasterResponse) {
					queryMasterResponse rtrn = (queryMasterResponse) o;
					spmlKvListResultVO _MOBILE_MASTER_RESULT = rtrn._MOBILE_MASTER_RESULT;
					Properties p = new Properties();							
					List<spmlKvListInfoVO> _SPML_KV_LIST = _MOBILE_MASTER_RESULT._SPML_KV_LIST;
					for (int i=0,len=_SPML_KV_LIST.size();i<len;i++) {
						spmlKvListInfoVO spmlKvListInfovo = (spmlKvListInfoVO) _SPML_KV_LIST
								.get(i);
						String key = spmlKvListInfovo._DATA_KEY
								+ "-" + spmlKvListInfovo._DATA_VALUE1;
						p.setProperty(key, "{\"_SORT_NO\":\""+i+"\",\"_DATA_KEY\":\""+spmlKvListInfovo._DATA_KEY+ "\",\"_DATA_VALUE1\":\""+spmlKvListInfovo._DATA_VALUE1+"\",\"_DATA_VALUE2\":\""+spmlKvListInfovo._DATA_VALUE2+"\"}");
					}
					OutputStream fos = null;
					try {
						fos = new FileOutputStream(SOAPConstants.APP_PATH+propertiesName);
						p.store(fos, null);
						flag = true;
					} catch (Exception e) {
						// A write failure is wrapped and rethrown so that it reaches the outer
						// catch, which leaves flag false.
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
					// Stops after the first matching response so that later body elements cannot
					// overwrite the file.
					break;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}finally {
			if(is!=null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// This method does not set reload, so a map already cached keeps its old data until a
		// download sets the flag.
		return flag;
	}
}
