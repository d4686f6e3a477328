/*
 * Keeps an in-memory map of payment-method switches, read from a properties file whose values are
 * JSON objects holding DATA_KEY and DATA_VALUE1. The file in the app directory is used when
 * present, otherwise the bundled asset of the same name. downloadXmlToProperties (async SOAP query
 * for ANDROID entries) and xmlConvertToProperties (parsing a bundled XML response) both write that
 * file in the same format. A method counts as open only when its DATA_VALUE1 equals "open"; every
 * getter reads through getPaymentSwitch.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.paymentswitch.MobileMasterPaymentSwitchWebServiceServiceSoapBinding;
import com.neusoft.szair.model.paymentswitch.paymentSwitchConditionVO;
import com.neusoft.szair.model.paymentswitch.paymentSwitchInfoVO;
import com.neusoft.szair.model.paymentswitch.paymentSwitchResultVO;
import com.neusoft.szair.model.paymentswitch.queryMaster;
import com.neusoft.szair.model.paymentswitch.queryMasterResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 
 * 功能名称： 支付方式开关功能 <br>
 * 功能描述： 支付方式开关功能 <br>
 * 注意事项：
 * 
 */
public class SwitchPaymentCtrl extends PropertiesCtrl {

	/**
	 * Set true after a successful download so the next getPaymentSwitch rereads the file instead
	 * of serving the cached map.
	 */
	private boolean reload = false;
	/**
	 * Built lazily; stays null while loading keeps failing, so each later call retries the load.
	 */
	private Map<String, paymentSwitchInfoVO> paymentSwitchMap = null;// key:_DATA_KEY
	private String propertiesName = "switchpayment.properties";
	private String xmlName = "switchpayment.xml";

	/**
	 * Constructor. <br>
	 * <b>功能：</b>构造方法<br>
	 */
	private SwitchPaymentCtrl() {
	}

	/**
	 * 
	 * Title : getInstance. <br>
	 * <b>功能：</b>层级单例模式获取对象<br>
	 * 
	 * @return SwitchPaymentCtrl
	 */
	public static SwitchPaymentCtrl getInstance() {
		// The holder class is initialized on first access, and JVM class initialization guarantees
		// a single instance.
		return SwitchPaymentCtrlHolder.instance;
	}

	@Override
	public String getPropertiesName() {
		return this.propertiesName;
	}

	/**
	 * 
	 * Title : getPaymentSwitchList. <br>
	 * <b>功能：</b>获取支付方式开关VO对象List
	 * 注意事项：关闭的支付方式将不返回<br>
	 * 
	 * @return List<paymentSwitchInfoVO> LIST
	 */
	public List<paymentSwitchInfoVO> getPaymentSwitchList() {
		// Null here means loading failed, which yields an empty list rather than null.
		Map<String, paymentSwitchInfoVO> paymentSwitchMap = getPaymentSwitch();
		if (paymentSwitchMap == null) {
			return new ArrayList<paymentSwitchInfoVO>();
		}
		Collection<paymentSwitchInfoVO> paymentSwitchList = paymentSwitchMap.values();
		List<paymentSwitchInfoVO> list = new ArrayList<paymentSwitchInfoVO>();
		for (paymentSwitchInfoVO paymentSwitchInfovo : paymentSwitchList) {
			// Exact, case-sensitive match: "OPEN" or a null value counts as closed. Entries come
			// out in HashMap iteration order, not file order.
			if ("open".equals(paymentSwitchInfovo._DATA_VALUE1)) {
				list.add(paymentSwitchInfovo);
			}
		}
		return list;
	}

	/**
	 * 
	 * Title : getYEEPAY. <br>
	 * <b>功能：</b>易宝支付是否打开的标志<br>
	 * 
	 * @return boolean 是否打开
	 */
	public boolean getYEEPAY() {
		return getFlag("YEEPAY");
	}

	/**
	 * 
	 * Title : getTFTPAY. <br>
	 * <b>功能：</b>TFTPAY是否打开的标志<br>
	 * 
	 * @return boolean 是否打开
	 */
	public boolean getTFTPAY() {
		return getFlag("TFTPAY");
	}

	/**
	 * 
	 * Title : getCMBWAP. <br>
	 * <b>功能：</b>是否打开招行wap支付的标志<br>
	 * 
	 * @return boolean 是否打开
	 */
	public boolean getCMBWAP() {
		return getFlag("CMBWAP");
	}

	/**
	 * 
	 * Title : getWEIXIN. <br>
	 * <b>功能：</b>是否打开微信支付的标志<br>
	 * 
	 * @return boolean 是否打开
	 */
	public boolean getWEIXIN() {
		return getFlag("WEIXIN");
	}

	/**
	 * 
	 * Title : getALIPAY. <br>
	 * <b>功能：</b>是否打开支付宝支付的标志<br>
	 * 
	 * @return boolean 是否打开
	 */
	public boolean getALIPAY() {
		return getFlag("ALIPAY");
	}

	/**
	 * 
	 * Title : getFlag. <br>
	 * <b>功能：</b>根据DATA_KEY判断支付方式是否打开<br>
	 * <b>注意事项：</b><br>
	 * 
	 * @param key
	 *            DATA_KEY
	 * @return boolean 是否打开
	 */
	private boolean getFlag(String key) {
		boolean flag = false;
		Map<String, paymentSwitchInfoVO> paymentSwitchMap = getPaymentSwitch();
		// A missing key and a failed load both end as false.
		paymentSwitchInfoVO _paymentSwitchInfoVO = paymentSwitchMap == null ? null : paymentSwitchMap.get(key);
		if (_paymentSwitchInfoVO != null) {
			if ("open".equals(_paymentSwitchInfoVO._DATA_VALUE1)) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 
	 * Title : getPaymentSwitch. <br>
	 * <b>功能：</b>获取支付方式开关VO对象Map<br>
	 * <b>注意事项：</b>返回的Map结构为：key-DATA_KEY,value-paymentSwitchInfoVO<br>
	 * 
	 * @return Map<String, paymentSwitchInfoVO> MAP
	 */
	public Map<String, paymentSwitchInfoVO> getPaymentSwitch() {
		// Rebuilds on the first call or after a download; otherwise the cached map is returned
		// unchanged.
		if (this.paymentSwitchMap == null || this.reload) {
			Properties ppt = new Properties();
			InputStream is = null;
			try {
				// A file written by a download or XML conversion takes precedence over the asset
				// shipped with the app.
				File file = new File(SOAPConstants.APP_PATH + this.propertiesName);
				if (!file.exists()) {
					is = SzAirApplication.getAppContext().getResources().getAssets()
							.open(SOAPConstants.DIC_PATH + this.propertiesName);
					ppt.load(is);
				} else {
					is = new FileInputStream(file);
					ppt.load(is);
				}
				Map<String, paymentSwitchInfoVO> map = new HashMap<String, paymentSwitchInfoVO>();
				Enumeration<Object> enums = ppt.keys();
				while (enums.hasMoreElements()) {
					String key = (String) enums.nextElement();
					String value = (String) ppt.get(key);
					JSONTokener jsonParser = new JSONTokener(value);
					// Each value must be a JSON object; getString below throws JSONException if
					// either field is absent, aborting the whole load.
					JSONObject info = (JSONObject) jsonParser.nextValue();
					paymentSwitchInfoVO paymentSwitchInfovo = new paymentSwitchInfoVO();
					paymentSwitchInfovo._DATA_KEY = info.getString("DATA_KEY");
					paymentSwitchInfovo._DATA_VALUE1 = info.getString("DATA_VALUE1");
					// Keyed by the DATA_KEY inside the JSON, not by the property name; if two
					// entries share a DATA_KEY, whichever is enumerated last wins.
					map.put(paymentSwitchInfovo._DATA_KEY, paymentSwitchInfovo);
				}
				// reload is cleared only when replacing an existing map. If a download sets it
				// before any map exists, the first load keeps it true, so the second call loads
				// again and then clears it.
				if (this.paymentSwitchMap != null) {
					this.reload = false;
				}
				this.paymentSwitchMap = map;
			} catch (IOException e) {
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
		return this.paymentSwitchMap;
	}

	@Override
	public String downloadXmlToProperties(final ResponseCallback<Properties> callback) {
		// The same id passed to AsyncClient is returned so the caller can match this request.
		String threadId = getThreadId();
		MobileMasterPaymentSwitchWebServiceServiceSoapBinding bind = new MobileMasterPaymentSwitchWebServiceServiceSoapBinding(
				SOAPConstants.URL_PAYMENT_SWITCH);
		queryMaster query = new queryMaster();
		paymentSwitchConditionVO _PAYMENT_SWITCH_CONDITION = new paymentSwitchConditionVO();
		// Asks the service only for switches of the ANDROID data type.
		_PAYMENT_SWITCH_CONDITION._DATA_TYPE = "ANDROID";
		query._PAYMENT_SWITCH_CONDITION = _PAYMENT_SWITCH_CONDITION;
		AsyncClient.sendRequest(threadId, bind, "queryMaster", new Object[] { query },
				new AsyncCallback<queryMasterResponse>() {
					@Override
					public void onProcess(queryMasterResponse result) {
						// A service-reported exception goes straight to the failure callback and
						// the file is left untouched.
						if (null == result.getexception()) {
							final paymentSwitchResultVO _PAYMENT_SWITCH_RESULT = result._PAYMENT_SWITCH_RESULT;
							try {
								Properties props = new Properties();
								OutputStream fos = null;
								try {
									List<paymentSwitchInfoVO> _PAYMENT_SWITCH_LIST = _PAYMENT_SWITCH_RESULT._PAYMENT_SWITCH_LIST;
									int len = _PAYMENT_SWITCH_LIST.size();
									for (int i = 0; i < len; i++) {
										paymentSwitchInfoVO paymentSwitchInfovo = _PAYMENT_SWITCH_LIST.get(i);
										// Builds the same JSON text getPaymentSwitch parses, e.g.
										// key ALIPAY with value open is stored as
										// {"DATA_KEY":"ALIPAY","DATA_VALUE1":"open"}.
										props.setProperty(paymentSwitchInfovo._DATA_KEY,
												"{\"DATA_KEY\":\"" + paymentSwitchInfovo._DATA_KEY + "\","
														+ "\"DATA_VALUE1\":\"" + paymentSwitchInfovo._DATA_VALUE1
														+ "\"}");
									}
									// Overwrites the app-directory file, which getPaymentSwitch
									// then prefers over the bundled asset.
									fos = new FileOutputStream(SOAPConstants.APP_PATH + SwitchPaymentCtrl.this.propertiesName);
									props.store(fos, null);
									// Set before onSuccess so a callback that reads the switches
									// already gets the new values.
									SwitchPaymentCtrl.this.reload = true;
									callback.onSuccess(props);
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
							Tools.failureCallback(result.getexception(), callback);
						}
					}
				});
		return threadId;
	}

	@Override
	public boolean xmlConvertToProperties() {
		boolean success = false;
		InputStream is = null;
		try {
			is = SzAirApplication.getAppContext().getResources().getAssets()
					.open(SOAPConstants.DIC_PATH + this.xmlName);
			MobileMasterPaymentSwitchWebServiceServiceSoapBinding bind = new MobileMasterPaymentSwitchWebServiceServiceSoapBinding(
					null);
			List<Object> list = bind.new ResponseParser(is).parse().bodyElements;
			for (Object o : list) {
				// The instanceof test alone already excludes null.
				if (o != null && o instanceof queryMasterResponse) {
					final queryMasterResponse _queryMasterResponse = (queryMasterResponse) o;
					final paymentSwitchResultVO _PAYMENT_SWITCH_RESULT = _queryMasterResponse._PAYMENT_SWITCH_RESULT;
					Properties props = new Properties();
					List<paymentSwitchInfoVO> _PAYMENT_SWITCH_LIST = _PAYMENT_SWITCH_RESULT._PAYMENT_SWITCH_LIST;
					for (int i = 0, len = _PAYMENT_SWITCH_LIST.size(); i < len; i++) {
						paymentSwitchInfoVO paymentSwitchInfovo = _PAYMENT_SWITCH_LIST.get(i);
						props.setProperty(paymentSwitchInfovo._DATA_KEY,
								"{\"DATA_KEY\":\"" + paymentSwitchInfovo._DATA_KEY + "\","
										+ "\"DATA_VALUE1\":\"" + paymentSwitchInfovo._DATA_VALUE1 + "\"}");
					}
					OutputStream fos = null;
					try {
						// Writes to the same app-directory file that downloadXmlToProperties uses,
						// so the later of the two wins.
						fos = new FileOutputStream(SOAPConstants.APP_PATH + this.propertiesName);
						props.store(fos, null);
						success = true;
					} catch (Exception e) {
						// The wrapped exception is caught by the outer catch, so a failed write
						// returns false after the stack trace is printed.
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
					// only the first response element is used
					break;
				}
			}
		} catch (Exception e) {
			// Missing asset, parse errors and write failures all end here and leave success false.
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
		return success;
	}

	/**
	 * 
	 * 类名称：SwitchPaymentCtrlHolder <br>
	 * 类描述：层级单例模式内部静态类
	 */
	private static class SwitchPaymentCtrlHolder {
		/**
		 * Created once when the holder class is first loaded by getInstance.
		 */
		public static SwitchPaymentCtrl instance = new SwitchPaymentCtrl();
	}

}
