/*
 * Loads, caches and rewrites the app's city dictionary, the list of recently chosen cities and the
 * weather city data, all kept as properties files whose values are JSON object strings. City reads
 * prefer a file under SOAPConstants.APP_PATH and fall back to the bundled asset under
 * SOAPConstants.DIC_PATH. downloadXmlToProperties (from the SOAP service) and
 * xmlConvertToProperties (from a bundled XML asset) both rewrite that same file. Only the download
 * sets the reload flags, so the next getCityListDisorder or getCityNameMap call re-reads it.
 * Recent cities live in a separate file ordered by a millisecond timestamp stored in _SORT_NO,
 * while weather data comes only from an asset and is loaded once.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.city.CityListWebServiceServiceSoapBinding;
import com.neusoft.szair.model.city.cityListResultVO;
import com.neusoft.szair.model.city.cityListVO;
import com.neusoft.szair.model.city.cityWeatherInfo;
import com.neusoft.szair.model.city.queryCityList;
import com.neusoft.szair.model.city.queryCityListResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * <p>Title: 字典数据Ctrl-城市</p>
 */
public class DicDataCityCtrl extends PropertiesCtrl{

	/**
	 * Cache filled by getCityListDisorder; stays null until a load succeeds, and a failed load
	 * leaves the previous value in place.
	 */
	private List<cityListVO> cityList;
	/**
	 * Set by downloadXmlToProperties after a new file is written; getCityListDisorder clears it
	 * only when it replaces an already loaded list.
	 */
	private boolean reload = false;
	/**
	 * Same role as reload, but for cityNameMap, so the two caches refresh independently of each
	 * other.
	 */
	private boolean reload2 = false;
	
	/**
	 * Loaded once from the asset by getCityWeatherList and never reloaded; it stays null, and is
	 * retried, while loading fails.
	 */
	private List<cityWeatherInfo> weatherList = null;
	/**
	 * Keyed by _FULL_NAME, so when two records share a full name only the one enumerated last is
	 * kept, and Properties enumeration order is not defined.
	 */
	private Map<String, cityListVO> cityNameMap = null;

	private String propertiesName = "city.properties";
	private String weatherpropertiesName = "city_weather.properties";
	/**
	 * Read only from the assets, never from APP_PATH, by xmlConvertToProperties.
	 */
	private String xmlName = "city.xml";
	private String commonCityPropertiesName = "commoncity.properties";

	/**
	 * Private so that the holder's single instance is the only one; callers go through
	 * getInstance.
	 */
	private DicDataCityCtrl() {
	}

	/**
	 * The JVM initializes DicDataCityCtrlHolder once, on first access, so every caller gets the
	 * same object and its shared caches.
	 */
	public static DicDataCityCtrl getInstance() {
		return DicDataCityCtrlHolder.instance;
	}

	public String getPropertiesName() {
		return this.propertiesName;
	}
	
	/**
	 * 获得最近选择的10个城市
	 */
	public List<cityListVO> getCommonCityList(){
		// Reads the recent-city file on every call; nothing is cached here.
		Map<String, cityListVO> commonCityMap = this.getCommonCityMap(); 
		Collection<cityListVO> cityList = commonCityMap.values();
		List<cityListVO> list = new ArrayList<cityListVO>();
		list.addAll(cityList);
		if (! list.isEmpty()) {
			// Descending by _SORT_NO, which saveCommonCity sets to epoch milliseconds, so the most
			// recent pick comes first; for example 2000 sorts before 1000. A non-numeric _SORT_NO
			// makes Long.valueOf throw NumberFormatException.
			Collections.sort(list, new Comparator<cityListVO>() {
				public int compare(cityListVO arg0, cityListVO arg1) {
					Long sort_no0 = Long.valueOf(arg0._SORT_NO);
					Long sort_no1 = Long.valueOf(arg1._SORT_NO);
					return sort_no1.compareTo(sort_no0);
				}
			});
		}
		return list;
	}
	
	/**
	 * 添加最近选择的10个城市
	 * @param shortName 城市简称
	 */
	public boolean saveCommonCity(String shortName){
		// Stays false unless the whole list is written to disk.
		boolean flag = false;
		
		Properties p = new Properties();
		Map<String, cityListVO> commonCityMap = this.getCommonCityMap();
		// 如果已存在
		if (commonCityMap.containsKey(shortName)) {
			// Dropping an existing entry first means that choosing a city again moves it to the
			// front instead of storing it twice.
			commonCityMap.remove(shortName);
		}
		Collection<cityListVO> commonCityList = commonCityMap.values();
		// 排序
		List<cityListVO> list = new ArrayList<cityListVO>();
		list.addAll(commonCityList);
		if (! list.isEmpty()) {
			// Same newest-first order as getCommonCityList, so the tail of the list holds the
			// oldest picks for the trim below.
			Collections.sort(list, new Comparator<cityListVO>() {
				public int compare(cityListVO arg0, cityListVO arg1) {
					Long sort_no0 = Long.valueOf(arg0._SORT_NO);
					Long sort_no1 = Long.valueOf(arg1._SORT_NO);
					return sort_no1.compareTo(sort_no0);
				}
			});
		}
		
		// shortName must exist in the dictionary list; a null result makes the field copies below
		// throw NullPointerException.
		cityListVO cachedCity = getCityByShortName(shortName);
		// A new object is built so that writing a timestamp into _SORT_NO does not change the
		// cached dictionary entry, whose _SORT_NO is a list position used by getCityList.
		cityListVO cityListvo = new cityListVO();
		cityListvo._SHORT_NAME = cachedCity._SHORT_NAME;
		cityListvo._AIRPORT = cachedCity._AIRPORT;
		cityListvo._FC_NAME = cachedCity._FC_NAME;
		cityListvo._FULL_NAME = cachedCity._FULL_NAME;
		cityListvo._PY_NAME = cachedCity._PY_NAME;
		cityListvo._IS_CKI = cachedCity._IS_CKI;
		cityListvo._CITY_TYPE = cachedCity._CITY_TYPE;
		// Current time in epoch milliseconds; the locale does not affect this value.
		cityListvo._SORT_NO = String.valueOf(Calendar.getInstance(Locale.US).getTime().getTime());
	    list.add(0, cityListvo);
	    // With 10 stored entries plus the new one the size is 11, so the single oldest entry at
	    // the end is removed.
	    while (list.size() > 10) {
	    	list.remove(list.size() - 1);
	    }
	    
		for(cityListVO _cityListVO:list){	
			
			// Keyed by short name with the same field set that getCommonCityMap reads back; null
			// fields are written as the text null.
			p.setProperty(_cityListVO._SHORT_NAME, "{\"_SORT_NO\":\""+_cityListVO._SORT_NO+
					"\",\"_AIRPORT\":\""+_cityListVO._AIRPORT+
					"\",\"_FC_NAME\":\""+_cityListVO._FC_NAME+
					"\",\"_FULL_NAME\":\""+_cityListVO._FULL_NAME+
					"\",\"_PY_NAME\":\""+_cityListVO._PY_NAME+
					"\",\"_SHORT_NAME\":\""+_cityListVO._SHORT_NAME+
					"\",\"_IS_CKI\":\""+_cityListVO._IS_CKI+
					"\",\"_CITY_TYPE\":\""+_cityListVO._CITY_TYPE+"\"}");
		}
		OutputStream fos = null;
		try {
			// Overwrites the whole file, so trimmed entries disappear from disk too.
			fos = new FileOutputStream(SOAPConstants.APP_PATH + commonCityPropertiesName);
		    p.store(fos, null);
		    // Reached only after store completes; any exception while opening or writing is
		    // swallowed and leaves flag false.
		    flag = true;
		} catch (Exception e) {
		} finally {
			try {
				if (fos != null) {
				    fos.close();
				    fos = null;
				}				
			} catch (IOException e) {
				e.printStackTrace();
			}			
		}
		
		return flag;
	}
	
	/**
	 * 读取最近选择的10个城市最近城市列表<br>
	 * 读取 file目录下最近城市列表, 不存在时返回空map<br>
	 */
	private Map<String, cityListVO> getCommonCityMap() {
		// A missing file yields an empty map. An IOException or JSONException part way through
		// still returns the entries parsed before it.
		Map<String, cityListVO> map = new HashMap<String, cityListVO>();
		Properties p = new Properties();
		InputStream in = null;
		try {
			File file = new File(SOAPConstants.APP_PATH + commonCityPropertiesName);
			if (file.exists()) {
				in = new FileInputStream(file);
				p.load(in);
			} else {
				return map;
			}
			
			cityListVO cityVO;
			Enumeration enumeration = p.keys();
			String key;
			String json;
			JSONTokener jsonParser;
			JSONObject city;
			while (enumeration.hasMoreElements()) {
				key = (String) enumeration.nextElement();
				json = (String) p.get(key);
				jsonParser = new JSONTokener(json);
				// Each value must be a JSON object string; any other value fails this cast with
				// ClassCastException, which none of the catches below handle.
				city = (JSONObject) jsonParser.nextValue();
				cityVO = new cityListVO();
				cityVO._SHORT_NAME = city.getString("_SHORT_NAME");
				cityVO._AIRPORT = city.getString("_AIRPORT");
				cityVO._FC_NAME = city.getString("_FC_NAME");
				cityVO._FULL_NAME = city.getString("_FULL_NAME");
				cityVO._PY_NAME = city.getString("_PY_NAME");
				cityVO._SORT_NO = city.getString("_SORT_NO");
				cityVO._IS_CKI = city.getString("_IS_CKI");
				// A missing _CITY_TYPE defaults to "0"; any other missing field throws
				// JSONException and ends the loop.
				try {
					cityVO._CITY_TYPE = city.getString("_CITY_TYPE");
				} catch (JSONException e) {
					cityVO._CITY_TYPE = "0";
				}

				// Keyed by short name so that saveCommonCity can find and remove a repeated pick.
				map.put(cityVO._SHORT_NAME, cityVO);				
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
					in = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return map;
	}
	
	/**
	 * 获得有值机服务的城市列表
	 */
	public List<cityListVO> getCKICityList(){		
		// Shares the cached list; only entries whose _IS_CKI is exactly "1" are copied into a new
		// list.
		List<cityListVO> list = getCityListDisorder();

		List<cityListVO> ckiList = new ArrayList<cityListVO>();
		// The list is null when the first dictionary load failed, giving an empty result.
		if (list != null) {
			for(cityListVO _cityListVO: list){
				if("1".equals(_cityListVO._IS_CKI)){
					ckiList.add(_cityListVO);
				}
			}
		}
		Collections.sort(ckiList,new Comparator<cityListVO>(){
			public int compare(cityListVO arg0, cityListVO arg1) 
			{
				Long sort_no0 = Long.valueOf(arg0._SORT_NO);
				Long sort_no1 = Long.valueOf(arg1._SORT_NO);

				// Ascending by _SORT_NO, which holds each city's position in the source list.
				return sort_no0.compareTo(sort_no1);
			}
		}); 		
		
		return ckiList;
	}
	
	/**
	 * 获得城市信息
	 * @return List<cityListVO>cityListVO:
	 */
	public List<cityListVO> getCityList(){
		// Copied so that sorting does not reorder the shared cached list that getCityListDisorder
		// returns.
		List<cityListVO> list = new ArrayList<cityListVO>();    
		list.addAll(getCityListDisorder());    
		// Ascending by _SORT_NO restores the order of the source list; for example "0", "1", "2"
		// come back in that order, whatever the enumeration order was.
		Collections.sort(list,new Comparator<cityListVO>(){
			public int compare(cityListVO arg0, cityListVO arg1) 
			{
				Long sort_no0 = Long.valueOf(arg0._SORT_NO);
				Long sort_no1 = Long.valueOf(arg1._SORT_NO);

				return sort_no0.compareTo(sort_no1);
			}
		});		
		return list;
	}
	
	/**
	 * 获得城市信息
	 * @param shortName
	 * @return 返回cityListVO
	 */
	public cityListVO getCityByShortName(String shortName){
		
		// Linear scan of the cached list; when several records share a short name, the first one
		// in enumeration order is returned.
		List<cityListVO> list = getCityListDisorder();
		for(cityListVO cityListvo : list){
			if(cityListvo._SHORT_NAME.equals(shortName)){
				return cityListvo;
			}			
		}
		return null;
	}
	
	/**
	 * 获得城市天气信息
	 * @param shortName
	 * @return 返回cityWeatherInfo
	 */
	public cityWeatherInfo getCityWeatherByShortName(String shortName){
		
		// Loads the weather list on first use and scans it the same way; null when no entry
		// matches.
		List<cityWeatherInfo> list = this.getCityWeatherList();
		for(cityWeatherInfo cityWeatherInfo : list){
			if(cityWeatherInfo._SHORT_NAME.equals(shortName)){
				return cityWeatherInfo;
			}			
		}
		return null;
	}
	
	/**
	 * 获得城市信息
	 * @param key(shortName+_PY_NAME)
	 * @return 返回cityListVO
	 */
	public cityListVO getCityByKey(String key){
		
		List<cityListVO> list = getCityListDisorder();
		for(cityListVO cityListvo : list){
			// Built the same way as the property keys written by downloadXmlToProperties and
			// xmlConvertToProperties; for example short name ABC with pinyin name xyz gives the
			// key ABCxyz.
			String cityikey = cityListvo._SHORT_NAME +cityListvo._PY_NAME;
			if(cityikey.equals(key)){
				return cityListvo;
			}			
		}
		return null;
	}
	
	/**
	 * 获得城市信息(无序)
	 * @return List<cityListVO>cityListVO:
	 */
	public List<cityListVO> getCityListDisorder() {
		// Loads on first call or after a download has set reload; otherwise returns the cached
		// list as is.
		if (this.cityList == null || reload) {
			Properties p = new Properties();
			InputStream in = null;
			try {
				File file = new File(SOAPConstants.APP_PATH + this.propertiesName);
				// Without a downloaded copy the bundled asset is used, so the list is available
				// before any download.
				if (! file.exists()) {
					in = SzAirApplication.getAppContext().getResources().getAssets()
							.open(SOAPConstants.DIC_PATH + this.propertiesName);
					p.load(in);					
				} else {
					in = new FileInputStream(file);
					p.load(in);					
				}
								
				List<cityListVO> list = new ArrayList<cityListVO>();
				cityListVO cityVO;
				Enumeration enumeration = p.keys();
				String key;
				String json;
				JSONTokener jsonParser;
				JSONObject city;
				while (enumeration.hasMoreElements()) {
					key = (String) enumeration.nextElement();
					json = (String) p.get(key);
					jsonParser = new JSONTokener(json);
					city = (JSONObject) jsonParser.nextValue();
					cityVO = new cityListVO();
					cityVO._SHORT_NAME = city.getString("_SHORT_NAME");
					cityVO._AIRPORT = city.getString("_AIRPORT");
					cityVO._FC_NAME = city.getString("_FC_NAME");
					cityVO._FULL_NAME = city.getString("_FULL_NAME");
					cityVO._PY_NAME = city.getString("_PY_NAME");
					cityVO._SORT_NO = city.getString("_SORT_NO");
					cityVO._IS_CKI = city.getString("_IS_CKI");
					// Only _CITY_TYPE is optional and defaults to "0"; every other field is
					// required.
					try {
						cityVO._CITY_TYPE = city.getString("_CITY_TYPE");
					} catch (JSONException e) {
						cityVO._CITY_TYPE = "0";
					}
					
					list.add(cityVO);					
				}
				// reload is cleared only when an older list is being replaced, and is left
				// untouched on the first load.
				if (this.cityList != null) {
					this.reload = false;					
				}
				// Reached only when the whole file parsed; any exception above keeps the previous
				// cache or null.
				this.cityList = list;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
						in = null;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return this.cityList;
	}
	
	/**
	 * 获得天气预报城市数据(无序)
	 * @return List<cityWeatherInfo>cityWeatherInfo:
	 */
	public List<cityWeatherInfo> getCityWeatherList() {
		// No reload flag applies here; the weather data comes from the asset alone.
		if (this.weatherList == null ) {
			Properties p = new Properties();
			InputStream in = null;
			try {
				in = SzAirApplication.getAppContext().getResources().getAssets()
						.open(SOAPConstants.DIC_PATH + this.weatherpropertiesName);
				p.load(in);
								
				List<cityWeatherInfo> list = new ArrayList<cityWeatherInfo>();
				cityWeatherInfo cityWeatherInfoVO;
				Enumeration enumeration = p.keys();
				String key;
				String json;
				JSONTokener jsonParser;
				JSONObject city;
				while (enumeration.hasMoreElements()) {
					key = (String) enumeration.nextElement();
					json = (String) p.get(key);
					jsonParser = new JSONTokener(json);
					city = (JSONObject) jsonParser.nextValue();
					cityWeatherInfoVO = new cityWeatherInfo();
					cityWeatherInfoVO._FULL_NAME = city.getString("_FULL_NAME");
					cityWeatherInfoVO._PY_NAME = city.getString("_PY_NAME");
					cityWeatherInfoVO._SHORT_NAME = city.getString("_SHORT_NAME");
					// WEATHER_CITY_CODE is required; a missing value throws JSONException and
					// leaves weatherList null.
					cityWeatherInfoVO.WEATHER_CITY_CODE = city.getString("WEATHER_CITY_CODE");
					try {
						cityWeatherInfoVO._CITY_TYPE = city.getString("_CITY_TYPE");
					} catch (JSONException e) {
						cityWeatherInfoVO._CITY_TYPE = "0";
					}
					list.add(cityWeatherInfoVO);					
				}
				this.weatherList = list;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
						in = null;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return this.weatherList;
	}
	
	/**
	 * 获得全名到城市的map
	 * @return Map<String, cityListVO>全名-城市Map
	 */
	public Map<String, cityListVO> getCityNameMap() {
		// Same source and parsing as getCityListDisorder, but guarded by reload2 and keyed by full
		// name.
		if (this.cityNameMap == null || reload2) {
			Properties p = new Properties();
			InputStream in = null;
			try {
				File file = new File(SOAPConstants.APP_PATH + this.propertiesName);
				if (! file.exists()) {
					in = SzAirApplication.getAppContext().getResources().getAssets()
							.open(SOAPConstants.DIC_PATH + this.propertiesName);
					p.load(in);					
				} else {
					in = new FileInputStream(file);
					p.load(in);					
				}
								
				Map<String, cityListVO> map = new HashMap<String, cityListVO>();
				cityListVO cityVO;
				Enumeration enumeration = p.keys();
				String key;
				String json;
				JSONTokener jsonParser;
				JSONObject city;
				while (enumeration.hasMoreElements()) {
					key = (String) enumeration.nextElement();
					json = (String) p.get(key);
					jsonParser = new JSONTokener(json);
					city = (JSONObject) jsonParser.nextValue();
					cityVO = new cityListVO();
					cityVO._SHORT_NAME = city.getString("_SHORT_NAME");
					cityVO._AIRPORT = city.getString("_AIRPORT");
					cityVO._FC_NAME = city.getString("_FC_NAME");
					cityVO._FULL_NAME = city.getString("_FULL_NAME");
					cityVO._PY_NAME = city.getString("_PY_NAME");
					cityVO._SORT_NO = city.getString("_SORT_NO");
					cityVO._IS_CKI = city.getString("_IS_CKI");
					try {
						cityVO._CITY_TYPE = city.getString("_CITY_TYPE");
					} catch (JSONException e) {
						cityVO._CITY_TYPE = "0";
					}
					
					map.put(cityVO._FULL_NAME, cityVO);					
				}
				// reload2 is cleared only when an older map is being replaced, and is left
				// untouched on the first load.
				if (this.cityNameMap != null) {
					this.reload2 = false;					
				}
				this.cityNameMap = map;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
						in = null;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return this.cityNameMap;
	}
	
	/**
	 * 城市信息下载
	 * @param ResponseCallback<Properties> callback
	 * @return String： 任务ID
	 */
	@Override
	public String downloadXmlToProperties(final ResponseCallback<Properties> callback) {
		// The id is returned at once; the result arrives later through callback.
		final String threadId = this.getThreadId();
		CityListWebServiceServiceSoapBinding binding = new CityListWebServiceServiceSoapBinding(SOAPConstants.URL_CITY_LIST);
		queryCityList _queryCityList = new queryCityList();		
		// Calls the service's queryCityList operation with an empty request object; the response
		// is handled in onProcess.
		AsyncClient.sendRequest(threadId, binding, "queryCityList", new Object[] {_queryCityList},
				new AsyncCallback<queryCityListResponse>() {

					public void onProcess(queryCityListResponse response) {
						// A service exception in the response goes to the failure path without
						// touching the file or the caches.
						if (response.getexception() == null) {
							try {
								cityListResultVO _CITY_SRESULT_VO = response._CITY_LIST_VO;
								
								Properties p = new Properties();
								List<cityListVO> _CITY_LIST_VO = _CITY_SRESULT_VO._CITY_LIST_VO;
								int len = _CITY_LIST_VO.size();
								for(int i=0;i<len;i++){
									cityListVO cityListvo = _CITY_LIST_VO.get(i);
									
								    // _SORT_NO is set to the response index i so that getCityList
								    // can restore the service order. Keys are short name plus
								    // pinyin name, so an entry with a repeated key replaces the
								    // earlier one.
								    p.setProperty(cityListvo._SHORT_NAME + cityListvo._PY_NAME, "{\"_SORT_NO\":\""+i+
											"\",\"_AIRPORT\":\""+cityListvo._AIRPORT+
											"\",\"_FC_NAME\":\""+cityListvo._FC_NAME+
											"\",\"_FULL_NAME\":\""+cityListvo._FULL_NAME+
											"\",\"_PY_NAME\":\""+cityListvo._PY_NAME+
											"\",\"_SHORT_NAME\":\""+cityListvo._SHORT_NAME+
											"\",\"_IS_CKI\":\""+cityListvo._IS_CKI+
											"\",\"_CITY_TYPE\":\""+cityListvo._CITY_TYPE+"\"}");
								}
							
								OutputStream fos = null;
								try {
									// Overwrites the APP_PATH copy that getCityListDisorder and
									// getCityNameMap prefer from then on.
									fos = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
								    p.store(fos, null);
								    // Both flags are raised only after store succeeds and before
								    // onSuccess; the caches re-read lazily on their next access,
								    // not here.
								    reload = true;
								    reload2 = true;
								    callback.onSuccess(p);
								} catch (Exception e) {
									Tools.failureCallback(e, callback);
								} finally {
									try {
										if (fos != null) {
										    fos.close();
										    fos = null;
										}										
									} catch (IOException e) {
										e.printStackTrace();
									}
								}

							} catch (Exception e) {
								// Catches failures while building the properties, such as a
								// missing result object, and reports them through the callback.
								Tools.failureCallback(e, callback);
							}
						} else {
							Tools.failureCallback(response.getexception(), callback);
						}
					}
				});

		return threadId;
	}

	/**
	 * 城市列表转换
	 */
	@Override
	public boolean xmlConvertToProperties() {
		// Becomes true only after the converted list is stored; the reload flags are not set here.
		boolean flag = false;
		InputStream is = null;
		try {
			
			is = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH + this.xmlName);
			// The binding serves only to create its inner ResponseParser over the asset stream.
			CityListWebServiceServiceSoapBinding binding = new CityListWebServiceServiceSoapBinding(null);
			CityListWebServiceServiceSoapBinding.ResponseParser parser = binding.new ResponseParser(is);
			Iterator iterator = parser.parse().bodyElements.iterator();
			while (iterator.hasNext()) {
				Object o = iterator.next();
				// Only the first queryCityListResponse body element is converted; any other
				// element is skipped.
				if (o != null && o instanceof queryCityListResponse) {
					queryCityListResponse rtrn = (queryCityListResponse) o;
					cityListResultVO _CITY_SRESULT_VO = rtrn._CITY_LIST_VO;
					
					Properties p = new Properties();
					List<cityListVO> _CITY_LIST_VO = _CITY_SRESULT_VO._CITY_LIST_VO;
					int len = _CITY_LIST_VO.size();
					for(int i=0;i<len;i++){
						cityListVO cityListvo = _CITY_LIST_VO.get(i);
						
					    // Same key and JSON layout as downloadXmlToProperties, with _SORT_NO set
					    // to the list index.
					    p.setProperty(cityListvo._SHORT_NAME + cityListvo._PY_NAME, "{\"_SORT_NO\":\""+i+
								"\",\"_AIRPORT\":\""+cityListvo._AIRPORT+
								"\",\"_FC_NAME\":\""+cityListvo._FC_NAME+
								"\",\"_FULL_NAME\":\""+cityListvo._FULL_NAME+
								"\",\"_PY_NAME\":\""+cityListvo._PY_NAME+
								"\",\"_SHORT_NAME\":\""+cityListvo._SHORT_NAME+
								"\",\"_IS_CKI\":\""+cityListvo._IS_CKI+
								"\",\"_CITY_TYPE\":\""+cityListvo._CITY_TYPE+"\"}");
					}
				
					OutputStream fos = null;
					try {
						fos = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
					    p.store(fos, null);
					    flag = true;
					} catch (Exception e) {
						// Rethrown so that the outer catch prints it; flag stays false because it
						// is set only after store returns.
						throw new RuntimeException(e);
					} finally {
						try {
							if (fos != null) {
							    fos.close();
							    fos = null;
							}										
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// 只处理第一个查询结果
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
				    is.close();
				    is = null;
				}										
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return flag;
	}
	
	/**
	 * Holds the single instance; loading this class on first use of getInstance creates it.
	 */
	private static class DicDataCityCtrlHolder {
		public static DicDataCityCtrl instance = new DicDataCityCtrl();
	}

}
