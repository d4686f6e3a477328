/*
 * Keeps the app's on/off switches for features as a map from key to funcSwitchInfoVO, built on
 * first use from a properties file in the app directory or, when that file is absent, from the
 * copy bundled in the assets. Each property value is a small JSON object with DATA_KEY and
 * DATA_VALUE1, and a switch counts as on only when DATA_VALUE1 is "open". The properties file is
 * rewritten either from an asynchronous SOAP queryMaster call or from an XML asset parsed with the
 * same binding's response parser. The asynchronous path sets reload so that the next getFuncSwitch
 * call rebuilds the map. One shared instance is reached through getInstance.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.funcswitch.MobileMasterFuncSwitchWebServiceServiceSoapBinding;
import com.neusoft.szair.model.funcswitch.funcSwitchConditionVO;
import com.neusoft.szair.model.funcswitch.funcSwitchInfoVO;
import com.neusoft.szair.model.funcswitch.funcSwitchResultVO;
import com.neusoft.szair.model.funcswitch.queryMaster;
import com.neusoft.szair.model.funcswitch.queryMasterResponse;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 表主要用来控制应用的各按钮的开关功能
 * 
 */
public class SwitchFuncCtrl extends PropertiesCtrl{

	/**
	 * Private so that the holder's static field is the only place an instance is created.
	 */
	private SwitchFuncCtrl(){
		
	}
	
	//static inner class
	private static class SwitchFuncCtrlHolder{
		/**
		 * The holder class is initialised, and the instance created, on the first getInstance
		 * call; JVM class initialisation makes this lazy creation happen once even across threads.
		 */
		public static SwitchFuncCtrl instance = new SwitchFuncCtrl();
	}
	
	public static SwitchFuncCtrl getInstance(){
		return SwitchFuncCtrlHolder.instance;	
	}
	
	//是否重新加载
	private boolean reload = false;
	
	//功能开关对应的Map
	private Map<String, funcSwitchInfoVO> funcswitchMap = null;
	//功能开关对应的字典
	private String propertiesName = "switchfunc.properties";
	//功能开关对应的xmlDao
	private String xmlName = "switchfunc.xml";
	
	/**
	 * 得到properties字典的名称
	 */
	@Override
	public String getPropertiesName(){
		return propertiesName;
	}
	

    /**
     * 是否需要显示CHECKIN按钮
     * @return true 需要   false 不需要
     */
	public boolean getCHECKIN(){
		// Each button getter only passes its key to getFlag, so a key missing from the server data
		// reads as hidden.
		return getFlag("CKI");
	}
	
    /**
     * 是否需要显示CCHECKIN按钮
     * @return true 需要   false 不需要
     */
	public boolean getCCHECKIN(){
		return getFlag("NO_CKI");
	}
	
    /**
     * 是否需要显示BOOKINGSEAT按钮
     * @return true 需要   false 不需要
     */
	public boolean getBOOKINGSEAT(){
		return getFlag("BOOKING_SEATS");
	}

    /**
     * 是否需要显示CBOOKINGSEAT按钮
     * @return true 需要   false 不需要
     */
 	public boolean getCBOOKINGSEAT(){
		return getFlag("NO_BOOKING_SEATS");
	}
	
    /**
     * 是否需要显示INSURANCE按钮
     * @return true 需要   false 不需要
     */
	public boolean getINSURANCE(){
		return getFlag("INSURANCE");
	}
	
    /**
     * 是否需要显示ORDER按钮
     * @return true 需要   false 不需要
     */
	public boolean getORDER(){
		return getFlag("ORDER");
	}
	
    /**
     * 是否需要显示VALIDATE按钮
     * @return true 需要   false 不需要
     */
	public boolean getVALIDATE(){
		return getFlag("VALIDATE");
	}
	
    /**
     * 是否需要显示BOOKING按钮
     * @return true 需要   false 不需要
     */
	public boolean getBOOKING(){
		return getFlag("BOOKING");
	}

    /**
     * 是否需要显示DYNA按钮
     * @return true 需要   false 不需要
     */
	public boolean getDYNA(){
		return getFlag("DYNA");
	}
	
	/**
	 * Yields false when the map could not be loaded, the key is absent, or the value is anything
	 * but the exact string "open"; for example "OPEN" gives false.
	 */
	private boolean getFlag(String key){
		boolean flag = false;
		
        Map<String, funcSwitchInfoVO> funcSwitchMap = getFuncSwitch();
        
		// The map is null only if the very first load failed.
		funcSwitchInfoVO _funcSwitchInfoVO = funcSwitchMap == null ? null : funcSwitchMap.get(key);
		if(_funcSwitchInfoVO != null && "open".equals(_funcSwitchInfoVO._DATA_VALUE1)){
			flag = true;
		}
		
		return flag;
	}
	
	/**
	 * 得到功能开关的Map
	 */
	public Map<String, funcSwitchInfoVO> getFuncSwitch(){
	
		// Rebuilds when nothing is loaded yet or when a download has set reload since the last
		// build.
		if(funcswitchMap == null || reload){
			
			Properties p = new Properties();
			InputStream in = null;
			try{
				File file = new File(SOAPConstants.APP_PATH+propertiesName);
				// A file in APP_PATH, written by either converter, takes precedence over the asset
				// copy.
				if (!file.exists()){
					in = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH+propertiesName); 
					p.load(in);
				}else{
					in = new FileInputStream(file);
					p.load(in);
				}				
				
				// A fresh map is filled and only assigned at the end, so an error partway through
				// leaves the earlier map in place.
				Map<String, funcSwitchInfoVO> map = new HashMap<String, funcSwitchInfoVO>();
				
				Enumeration<Object> enumeration = p.keys();
				while(enumeration.hasMoreElements()){
					
					String value = (String)p.get(enumeration.nextElement());
					JSONTokener jsonParser = new JSONTokener(value);
					// The map is keyed by DATA_KEY from the JSON, not by the property name; the
					// value {"DATA_KEY":"CKI","DATA_VALUE1":"open"} gives the entry CKI with the
					// value open.
					JSONObject person = (JSONObject) jsonParser.nextValue();
					
					funcSwitchInfoVO funcSwitchVO = new funcSwitchInfoVO();
					funcSwitchVO._DATA_KEY    = person.getString("DATA_KEY");
					funcSwitchVO._DATA_VALUE1 = person.getString("DATA_VALUE1");
				
					map.put(funcSwitchVO._DATA_KEY, funcSwitchVO);				
				}
				
				// reload is cleared only when an earlier map existed; the first build leaves the
				// flag unchanged.
				if (funcswitchMap!=null)
					reload = false;
				this.funcswitchMap = map;
			}catch (IOException ex){
				// On a read or parse error the earlier map, possibly null, is returned unchanged.
				ex.printStackTrace();
			}catch (JSONException e) {
				e.printStackTrace();
			}finally {
				if (in!=null)
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}	
			}
		}
		
		return funcswitchMap;
	}
	
	/**
	 * 异步下载xml文件，并更新properties文件
	 * @param responseCallback
	 */
	@Override
	public String downloadXmlToProperties(final ResponseCallback<Properties> responseCallback){
		// The id is handed to AsyncClient for this request and returned to the caller as its
		// handle.
		String threadId = getThreadId();
		
		//取得send的bind对象
		MobileMasterFuncSwitchWebServiceServiceSoapBinding bind = new MobileMasterFuncSwitchWebServiceServiceSoapBinding(SOAPConstants.URL_FUNC_SWITCH);
		//request对象
		queryMaster _querymaster = new queryMaster();
		
		funcSwitchConditionVO _FUNC_SWITCH_CONDITION = new funcSwitchConditionVO();
		// Restricts the query to switches of type ANDROID.
		_FUNC_SWITCH_CONDITION._DATA_TYPE = "ANDROID";
		_querymaster._FUNC_SWITCH_CONDITION = _FUNC_SWITCH_CONDITION;	
		
		//发出异步调用
		AsyncClient.sendRequest(threadId, bind, "queryMaster", new Object[]{_querymaster}, new AsyncCallback<queryMasterResponse>(){
			@Override
			public void onProcess(queryMasterResponse result) {
				// A server-reported exception skips the file write and goes straight to the
				// failure callback.
				if(result.getexception() == null){
					funcSwitchResultVO _FUNC_SWITCH_RESULT;
					try {
						
						_FUNC_SWITCH_RESULT = result._FUNC_SWITCH_RESULT;
						Properties p = new Properties();
						OutputStream out = null;
						
						try{
						
							if(_FUNC_SWITCH_RESULT != null){
								List<funcSwitchInfoVO> _FUNC_SWITCH_LIST = _FUNC_SWITCH_RESULT._FUNC_SWITCH_LIST;
								int len = _FUNC_SWITCH_LIST.size();
								for(int i=0; i<len; i++){
									funcSwitchInfoVO funcSwitchInfovo = _FUNC_SWITCH_LIST.get(i);
									// Writes each entry in the same JSON shape that getFuncSwitch
									// parses, so the key CKI with the value open becomes
									// {"DATA_KEY":"CKI","DATA_VALUE1":"open"}.
									p.setProperty(funcSwitchInfovo._DATA_KEY, "{\"DATA_KEY\":\""+funcSwitchInfovo._DATA_KEY+"\",\"DATA_VALUE1\":\""+funcSwitchInfovo._DATA_VALUE1+"\"}");
								}
							}	
							
							// Overwrites the APP_PATH copy even when the result was null, in which
							// case the file holds no entries and every flag then reads false.
							out = new FileOutputStream(SOAPConstants.APP_PATH+propertiesName); 
							p.store(out, null);
							//重新加载
							reload = true;
							
							// The caller receives the new properties after the file is stored and
							// reload is set, but the map itself is rebuilt only on the next
							// getFuncSwitch call.
							responseCallback.onSuccess(p);
							
						}catch(Exception e){
							// Failures in writing the file or inside onSuccess are reported
							// through the failure callback.
							Tools.failureCallback(e, responseCallback);
						}finally{
							if (out!=null)
								try {
									out.close();
								} catch (IOException e) {
									e.printStackTrace();
								}	
						}						
						
					} catch (Exception e1) {
						Tools.failureCallback(e1, responseCallback);
					}
				}else{
					Tools.failureCallback(result.getexception(), responseCallback);
			    }
			
			}
			
		});		
		
		return threadId;
	}
	
	
	/**
	 * 读取xml文件，并更新properties文件
	 */
	@Override
	public boolean xmlConvertToProperties(){
		
		// Stays false unless some queryMasterResponse in the asset was written out.
		boolean flag = false;
		
		InputStream is = null;
		try {
			is = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH+xmlName);
			
			//获取response的解析器
			MobileMasterFuncSwitchWebServiceServiceSoapBinding.ResponseParser parser = new MobileMasterFuncSwitchWebServiceServiceSoapBinding(null).new ResponseParser(is);
			//解析XML文件的内容
			Iterator<Object> itr = parser.parse().bodyElements.iterator();
			// Every queryMasterResponse in the body rewrites the same file, so the last one wins.
			while (itr.hasNext()) {
				Object res = itr.next();
				if (res != null) {
					//响应对象
					if (res instanceof queryMasterResponse) {
							queryMasterResponse result = (queryMasterResponse)res;
					
							funcSwitchResultVO _FUNC_SWITCH_RESULT = result._FUNC_SWITCH_RESULT;
							Properties p = new Properties();
							
							if(_FUNC_SWITCH_RESULT != null){
								List<funcSwitchInfoVO> _FUNC_SWITCH_LIST = _FUNC_SWITCH_RESULT._FUNC_SWITCH_LIST;
								int len = _FUNC_SWITCH_LIST.size();
								for(int i=0; i<len; i++){
									funcSwitchInfoVO funcSwitchInfovo = _FUNC_SWITCH_LIST.get(i);
									p.setProperty(funcSwitchInfovo._DATA_KEY, "{\"DATA_KEY\":\""+funcSwitchInfovo._DATA_KEY+"\",\"DATA_VALUE1\":\""+funcSwitchInfovo._DATA_VALUE1+"\"}");
								}
							}	
							
							OutputStream out = null;
							
							try{
								out = new FileOutputStream(SOAPConstants.APP_PATH+propertiesName); 
								p.store(out, null);
								flag = true;
								
							}catch(Exception e){
								// The wrapped exception is caught by the outer catch, so the
								// method returns false unless an earlier response was already
								// stored; unlike the download path, reload is not set here.
								throw new RuntimeException(e);
							}finally{
								if (out!=null){
									try {
										out.close();
									} catch (IOException e) {
										e.printStackTrace();
									}	
								}
							}	
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (is!=null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}	
			}
		}	
		
		return flag;
	}
	
}
