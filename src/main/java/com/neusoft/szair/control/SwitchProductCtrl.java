/*
 * Reads and refreshes the app's on/off feature switches. A local properties file is preferred,
 * with a bundled asset as fallback, and each value holds a small JSON object with DATA_KEY and
 * DATA_VALUE1. getProductSwitch parses that file into a cached map, and getFlag and the public
 * getters read from it. downloadXmlToProperties fetches fresh switches from the product-switch
 * SOAP service, rewrites the local file and sets reload so the next read reparses it.
 * xmlConvertToProperties builds the same file from a bundled XML response instead of the network.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.productswitch.MobileMasterProductSwitchWebServiceServiceSoapBinding;
import com.neusoft.szair.model.productswitch.productSwitchInfoVO;
import com.neusoft.szair.model.productswitch.productSwitchResultVO;
import com.neusoft.szair.model.productswitch.queryMaster;
import com.neusoft.szair.model.productswitch.queryMasterResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Single shared instance, reached through getInstance, so every caller sees the same cached map
 * and reload flag.
 */
public class SwitchProductCtrl extends PropertiesCtrl {

	/**
	 * Set after a download rewrites the properties file; it forces getProductSwitch to reparse
	 * instead of returning the cached map.
	 */
	private boolean reload = false;
	/**
	 * Cache keyed by each entry's DATA_KEY; stays null until the first successful parse.
	 */
	private Map<String, productSwitchInfoVO> productSwitchMap = null;

	private String propertiesName = "switchproduct.properties";
	private String xmlName = "switchproduct.xml";

	private SwitchProductCtrl() {
	}

	public static SwitchProductCtrl getInstance() {
		return SwitchProductCtrlHolder.instance;
	}

	private static class SwitchProductCtrlHolder {
		/**
		 * Built when the holder class is first loaded, which the JVM does lazily and once, so no
		 * locking is needed.
		 */
		public static SwitchProductCtrl instance = new SwitchProductCtrl();
	}

	@Override
	public String getPropertiesName() {
		return this.propertiesName;
	}

	/**
	 * 延期保险开关
	 * 
	 * 1.open 2.close
	 * 
	 * @return boolean true:开启 false:关闭
	 */
	public boolean getDELAYINSURE() {
		return getFlag("DELAY_INSURE");
	}
	
	/**
	 * 优惠券开关
	 * 
	 * 1.open 2.close
	 * 
	 * @return boolean true:开启 false:关闭
	 */
	public boolean getCOUPON() {
		return getFlag("COUPON");
	}
	
	/**
	 * 旧版接机旧版本开关
	 * 
	 * 1.open 2.close
	 * 
	 * @return boolean true:开启 false:关闭
	 */
	public boolean getPICKUP() {
		return getFlag("PICKUP");
	}
	
	/**
	 * 手机登机牌开关
	 * 
	 * 1.open 2.close
	 * 
	 * @return boolean true:开启 false:关闭
	 */
	public boolean getSPML(){
		return getFlag("SPML");
	}

	/**
	 * True only when the entry exists and its DATA_VALUE1 is exactly "open"; a missing map, a
	 * missing key, or a value such as "close" or "Open" all give false.
	 */
	private boolean getFlag(String key) {
		boolean flag = false;

		Map<String, productSwitchInfoVO> productMap = getProductSwitch();
		productSwitchInfoVO _productSwitchInfoVO = productMap == null ? null : productMap.get(key);
		if (_productSwitchInfoVO != null) {
			if ("open".equals(_productSwitchInfoVO._DATA_VALUE1)) {
				flag = true;
			}
		}

		return flag;
	}

	public Map<String, productSwitchInfoVO> getProductSwitch() {
		// Parses on the first call or after a download; otherwise returns the cached map
		// untouched.
		if (productSwitchMap == null || reload) {
			Properties p = new Properties();

			InputStream in = null;
			try {
				// A downloaded copy under APP_PATH wins over the asset shipped under DIC_PATH.
				File file = new File(SOAPConstants.APP_PATH + this.propertiesName);
				if (!file.exists()) {
					in = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH + this.propertiesName);
					p.load(in);
				} else {
					in = new FileInputStream(file);
					p.load(in);
				}

				Map<String, productSwitchInfoVO> map = new HashMap<String, productSwitchInfoVO>();
				Enumeration<Object> keys = p.keys();
				String json;
				productSwitchInfoVO productSwitchVO;
				JSONTokener jsonParser;
				JSONObject info;
				
				while (keys.hasMoreElements()) {
					// The properties key itself is ignored; the map key comes from DATA_KEY inside
					// the JSON value.
					json = (String) p.get(keys.nextElement());
					jsonParser = new JSONTokener(json);
					info = (JSONObject) jsonParser.nextValue();
					productSwitchVO = new productSwitchInfoVO();
					productSwitchVO._DATA_KEY = info.getString("DATA_KEY");
					productSwitchVO._DATA_VALUE1 = info.getString("DATA_VALUE1");
					map.put(productSwitchVO._DATA_KEY, productSwitchVO);
				}

				// The flag is cleared only when a map had already been loaded; the first load
				// leaves it as it was.
				if (productSwitchMap != null) {
					reload = false;
				}
				productSwitchMap = map;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return productSwitchMap;
	}

	@Override
	public String downloadXmlToProperties(final ResponseCallback<Properties> callback) {
		// The id is returned at once; the file write and callback happen later in onProcess.
		String threadId = getThreadId();

		MobileMasterProductSwitchWebServiceServiceSoapBinding bind = new MobileMasterProductSwitchWebServiceServiceSoapBinding(SOAPConstants.URL_PRODUCT_SWITCH);
		queryMaster _querymaster = new queryMaster();

		AsyncClient.sendRequest(threadId, bind, "queryMaster", new Object[] { _querymaster }, new AsyncCallback<queryMasterResponse>() {

			@Override
			public void onProcess(queryMasterResponse response) {
				if (response.getexception() == null) {
					productSwitchResultVO _PRODUCT_SWITCH_RESULT = response._PRODUCT_SWITCH_RESULT;
					Properties p = new Properties();

					OutputStream fos = null;
					try {
						// With no result object the properties stay empty, and an empty file is
						// still written over the old one.
						if (_PRODUCT_SWITCH_RESULT != null) {
							List<productSwitchInfoVO> _PRODUCT_SWITCH_IOS_LIST = _PRODUCT_SWITCH_RESULT._PRODUCT_SWITCH_IOS_LIST;

							productSwitchInfoVO productSwitchVO;
							int len = _PRODUCT_SWITCH_IOS_LIST.size();
							for (int i = 0; i < len; i++) {
								productSwitchVO = _PRODUCT_SWITCH_IOS_LIST.get(i);
								// Stores each switch as {"DATA_KEY":"k","DATA_VALUE1":"v"}, the
								// shape getProductSwitch parses back.
								p.setProperty(productSwitchVO._DATA_KEY, "{\"DATA_KEY\":\"" + productSwitchVO._DATA_KEY + "\",\"DATA_VALUE1\":\"" + productSwitchVO._DATA_VALUE1 + "\"}");
							}
						}

						fos = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
						p.store(fos, null);
						// Set only after store succeeds, so a failed write leaves the cached map
						// as it was.
						reload = true;
						callback.onSuccess(p);
					} catch (Exception e) {
						Tools.failureCallback(e, callback);
					} finally {
						try {
							if (fos != null) {
								fos.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				} else {
					Tools.failureCallback(response.getexception(), callback);
				}
			}

		});

		return threadId;
	}

	@Override
	public boolean xmlConvertToProperties() {
		boolean flag = false;
		InputStream is = null;
		try {
			is = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH + this.xmlName);
			// No URL is given because the binding is used here only for its response parser.
			MobileMasterProductSwitchWebServiceServiceSoapBinding binding = new MobileMasterProductSwitchWebServiceServiceSoapBinding(null);
			queryMasterResponse rtrn;
			productSwitchResultVO _PRODUCT_SWITCH_RESULT;
			productSwitchInfoVO productSwitchVO;
			Properties p;

			// Every queryMasterResponse in the parsed body rewrites the same file, so the last one
			// decides its content.
			for (Object o : binding.new ResponseParser(is).parse().bodyElements) {
				if (o != null && o instanceof queryMasterResponse) {
					rtrn = (queryMasterResponse) o;
					_PRODUCT_SWITCH_RESULT = rtrn._PRODUCT_SWITCH_RESULT;
					p = new Properties();

					if (_PRODUCT_SWITCH_RESULT != null) {
						List<productSwitchInfoVO> _PRODUCT_SWITCH_IOS_LIST = _PRODUCT_SWITCH_RESULT._PRODUCT_SWITCH_IOS_LIST;

						int len = _PRODUCT_SWITCH_IOS_LIST.size();
						for (int i = 0; i < len; i++) {
							productSwitchVO = _PRODUCT_SWITCH_IOS_LIST.get(i);
							p.setProperty(productSwitchVO._DATA_KEY, "{\"DATA_KEY\":\"" + productSwitchVO._DATA_KEY + "\",\"DATA_VALUE1\":\"" + productSwitchVO._DATA_VALUE1 + "\"}");
						}
					}

					OutputStream fos = null;
					try {
						fos = new FileOutputStream(SOAPConstants.APP_PATH + this.propertiesName);
						p.store(fos, null);
						flag = true;
					} catch (Exception e) {
						// Wrapped so the outer catch logs it; flag keeps whatever value earlier
						// writes gave it.
						throw new RuntimeException(e);
					} finally {
						try {
							if (fos != null) {
								fos.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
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
		// True if at least one response was written to the properties file; errors are printed,
		// not thrown.
		return flag;
	}

}
