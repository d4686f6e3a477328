/*
 * Keeps the pickup-address dictionary as a Properties table cached in memory. Reads prefer a
 * writable pickup.properties under SOAPConstants.APP_PATH and fall back to the bundled asset under
 * DIC_PATH. downloadXmlToProperties sends the queryPickupAddConfig SOAP request asynchronously and
 * routes server exceptions to the callback's failure path. xmlConvertToProperties parses the
 * bundled pickup.xml through the binding's response parser and writes pickup.properties to
 * APP_PATH. Within this class reload is only ever cleared, so after the first successful load
 * later calls return the same cached table.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.pickup.PickUpWebServiceServiceSoapBinding;
import com.neusoft.szair.model.pickup.pickupAddResultVO;
import com.neusoft.szair.model.pickup.queryPickupAddList;
import com.neusoft.szair.model.pickup.queryPickupAddListResponse;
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
import java.util.Iterator;
import java.util.Properties;

/**
 * <p>
 * Description:接机地址选择控制层<br/>
 * </p>
 */
public class DicDataPickupCtrl extends PropertiesCtrl {
	private boolean reload = false;

	private Properties pickupProperties = null;

	private String propertiesName = "pickup.properties";

	/* 实例化单例 */
	private DicDataPickupCtrl() {
	}

	/* 单例静态内部类 */
	private static class DicDataPickupCtrlHolder {
		/**
		 * Created on the first getInstance call, when the holder class is initialized.
		 */
		public static DicDataPickupCtrl instance = new DicDataPickupCtrl();
	}

	/**
	 * 获得接机地址选择单例
	 * 
	 * @return DicDataPickupCtrl 接机地址选择单例
	 */
	public static DicDataPickupCtrl getInstance() {
		return DicDataPickupCtrlHolder.instance;
	}

	/* 重写获取接机地址选择属性表名 */
	@Override
	public String getPropertiesName() {
		return propertiesName;
	}
	
	

	/**
	 * 获取接机地址选择属性表
	 * 
	 * @return Properties 接机地址选择属性表
	 */
	public Properties getPickupProperties() {
		// The cache is built when pickupProperties is still null, for example on the first call or
		// after every earlier load failed.
		if(pickupProperties == null || reload){
			Properties p = new Properties();
			InputStream in = null;
			try {
				File file = new File(SOAPConstants.APP_PATH + propertiesName);
				// A copy written to APP_PATH takes priority over the read-only asset packaged with
				// the app.
				if(!file.exists()){
					in = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH +propertiesName);
					p.load(in);
				}else{
					in = new FileInputStream(file);
					p.load(in);
				}
				if(pickupProperties != null) {
					reload = false;
				}
				pickupProperties = p;
			} catch (IOException e) {
				// An IOException leaves pickupProperties unchanged, so the method returns null if
				// no earlier load succeeded.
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
		return pickupProperties;
	}

	/**
	 * 异步请求接机地址选择数据
	 * 
	 * @param callback
	 *            回调接口
	 * @return String 线程ID
	 */
	public String downloadXmlToProperties(final ResponseCallback<Properties> callback) {
		// Returned to the caller and handed to AsyncClient.sendRequest to identify this request.
		final String threadId = getThreadId();	
		PickUpWebServiceServiceSoapBinding binding = new PickUpWebServiceServiceSoapBinding(SOAPConstants.URL_PICKUP);
		queryPickupAddList _queryPickupAddList = new queryPickupAddList();

		// 执行异步调用
		AsyncClient.sendRequest(threadId, binding,"queryPickupAddConfig",new Object[] { _queryPickupAddList }, new AsyncCallback<queryPickupAddListResponse>() {

			// Runs when the response arrives; a response carrying an exception skips the rest and
			// is reported as a failure.
			public void onProcess(queryPickupAddListResponse response) {
				if (response.getexception() == null) {
					try {
						pickupAddResultVO _PICKUP_ADDRESS_LIST = response._PICKUP_ADDRESS_LIST;							
														
						Properties p = new Properties();
						OutputStream fos = null;
						try {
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
						Tools.failureCallback(ex,callback);
					}
				} else {
					// Passes the server-side exception object carried by the response to the
					// failure handler.
					Tools.failureCallback(response.getexception(),callback);
				}
			}
		});
		return threadId;
	}

	/**
	 * 获取接机地址选择xml转换为properties<br>
	 * 注意：尽量异步调用
	 * 
	 * @return boolean 是否更新成功
	 */
	public boolean xmlConvertToProperties() {
		// 从本地获取XML
		InputStream is = null;
		boolean result = false;
		try {
			is = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH + "pickup.xml");
			// Built with a null URL only to reach its ResponseParser; nothing is sent over the
			// network.
			SOAPBinding binding = new PickUpWebServiceServiceSoapBinding(null);
			SOAPBinding.ResponseParser respParser = binding.new ResponseParser(is);
			SOAPEnvelope env;
			env = respParser.parse();
			Iterator<Object> it = env.bodyElements.iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o == null) {
					continue;
				}
				// Stops at the first queryPickupAddListResponse in the body; null elements and
				// other types are skipped.
				if (o instanceof queryPickupAddListResponse) {
					queryPickupAddListResponse rtrn = (queryPickupAddListResponse) o;
					pickupAddResultVO _PICKUP_ADDRESS_LIST = rtrn._PICKUP_ADDRESS_LIST;							
													
					Properties p = new Properties();
					OutputStream fos = null;
					try {
						// Overwrites pickup.properties in APP_PATH with the contents of p; result
						// turns true only after store returns.
						fos = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
						p.store(fos, null);
						result = true;
					} catch (Exception e) {
						// Rethrown so the outer catch handles it; that catch only prints the
						// exception, leaving result false.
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
		// False when the asset cannot be opened or parsed, when no matching response element
		// exists, or when the write fails.
		return result;
	}

}
