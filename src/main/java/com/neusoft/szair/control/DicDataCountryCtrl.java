/*
 * Builds one shared, lazily loaded list of countries from a bundled properties asset, in which
 * every property value is a JSON object holding a country's id code, short name and Chinese name.
 * The list is parsed once, ordered by getCompareId and cached in cityList, and the two lookup
 * methods scan that cached list for their first match. If loading fails, the cache stays null, so
 * the next call tries again and the lookups return null.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.model.city.CountryVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DicDataCountryCtrl extends PropertiesCtrl {
	
	private String propertiesName = "country.properties";
	
	private List<CountryVO> cityList;
	
	private DicDataCountryCtrl() {
		
	}
	
	/**
	 * Holder idiom: the JVM creates the single instance the first time getInstance touches this
	 * class.
	 */
	private static class DicDataCountryCtrlHolder {
		public static DicDataCountryCtrl instance = new DicDataCountryCtrl();
	}
	
	public static DicDataCountryCtrl getInstance() {
		return DicDataCountryCtrlHolder.instance;
	}
	
	/**
	 * Returns the cached list, ordered by getCompareId, and loads it on the first call; every
	 * later caller gets the same list object.
	 */
	public List<CountryVO> getCountryListDisorder() {
		if (cityList == null) {
			Properties props = new Properties();
			
			InputStream is = null;
			
			try {
				is = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH + propertiesName);
				
				props.load(is);
				
				List<CountryVO> list = new ArrayList<CountryVO>();
				// Properties keys come back in hash order, so the list order here is arbitrary
				// until the sort below.
				for (Enumeration<Object> e = props.keys(); e.hasMoreElements();) {
					Object key = e.nextElement();  
					String value = (String) props.get(key);
					 
					JSONTokener jsonParser = new JSONTokener(value);

					// A missing field or bad JSON throws JSONException, which abandons the whole
					// load.
					JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
					
					CountryVO city = new CountryVO();
					city.shortNameId = jsonObject.getString("shortNameId");
					city.shortName = jsonObject.getString("shortName");
					city.chineseName = jsonObject.getString("chineseName");
					
					list.add(city);
				}
				
				if (!list.isEmpty()) {
					Collections.sort(list, new Comparator<CountryVO>() {
						@Override
						public int compare(CountryVO c1, CountryVO c2) {
							int compareId1 = getCompareId(c1.shortNameId);
							int compareId2 = getCompareId(c2.shortNameId);
							
							return compareId1 == compareId2 ? 0 : compareId1 > compareId2 ? 1 : -1;
						}
					});
				}
				
				// Assigned only after parsing and sorting have succeeded, so a partial list is
				// never cached.
				cityList = list;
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
		
		return cityList;
	}
	
	/**
	 * Maps an id code to a sort key. CN, HK, MO and TW get 0 to 3, so they come first. Any other
	 * code uses its first two letters as base-100 digits counted from 'A', e.g. "US" gives 20*100
	 * + 18 = 2018. Such codes need at least two characters.
	 */
	private int getCompareId(String shortNameId) {
		int num = 0;
		
		if ("CN".equals(shortNameId)) {
			num = 0;
		} else if ("HK".equals(shortNameId)) {
			num = 1;
		} else if ("MO".equals(shortNameId)) {
			num = 2;
		} else if ("TW".equals(shortNameId)) {
			num = 3;
		} else {
			num = (shortNameId.charAt(0) - 65) * 100 +  (shortNameId.charAt(1) - 65);
		}
		
		return num;
	}
	
	/**
	 * Linear scan that returns the first country whose shortName matches, or null when none
	 * matches or the list could not be loaded; shortName must not be null.
	 */
	public CountryVO getCountryByShortName(String shortName) {
		List<CountryVO> cityList = getCountryListDisorder();
		
		if (cityList != null) {
			CountryVO currentCity = null;
			for (int i = 0; i < cityList.size(); i++) {
				currentCity = cityList.get(i);
				
				if (shortName.equals(currentCity.shortName)) {
					return currentCity;
				}
			}
			
			return null;
		} else {
			return null;
		}
	}
	
	/**
	 * Same scan as getCountryByShortName, but matched on shortNameId.
	 */
	public CountryVO getCountryByShortNameId(String shortNameId) {
		List<CountryVO> cityList = getCountryListDisorder();
		
		if (cityList != null) {
			CountryVO currentCity = null;
			for (int i = 0; i < cityList.size(); i++) {
				currentCity = cityList.get(i);
				
				if (shortNameId.equals(currentCity.shortNameId)) {
					return currentCity;
				}
			}
			
			return null;
		} else {
			return null;
		}
	}

	@Override
	public String downloadXmlToProperties(ResponseCallback<Properties> callback) {
		return null;
	}

	@Override
	public String getPropertiesName() {
		return this.propertiesName;
	}

	@Override
	public boolean xmlConvertToProperties() {
		return false;
	}

}
