/*
 * Base for controllers that keep a dictionary as a properties file. Subclasses download or convert
 * server XML and name their file, and copyPropertiesInAPK seeds that file from the app's bundled
 * assets.
 */
package com.neusoft.szair.control.base;

import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public abstract class PropertiesCtrl extends BaseCtrl{

	public abstract String downloadXmlToProperties(ResponseCallback<Properties> callback);
	
	public abstract boolean xmlConvertToProperties();
	
	public abstract String getPropertiesName();
	
	/**
	 * 提取APK下的具有初始内容的properties文件
	 */
	public boolean copyPropertiesInAPK(String propertiesName) {
		boolean flag = false;
		InputStream is = null;
		OutputStream fos = null;
		try {   
			File f = new File(SOAPConstants.APP_PATH+propertiesName);
			// An existing copy is never overwritten, and this case returns false, the same result
			// as a failure.
			if(f.exists()) {
				return flag;
			}
			is = SzAirApplication.getAppContext().getResources().getAssets()
					.open(SOAPConstants.DIC_PATH + propertiesName);
			// The asset is parsed and then rewritten through Properties.store rather than copied
			// byte for byte, so its comments and key order are not kept.
			Properties p = new Properties();
			p.load(is);
			
		    fos = new FileOutputStream(f);  
		    p.store(fos, null);
		    flag =true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			
			if(fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(is != null) {
				try {
					is.close();
				}catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
		return flag;
	} 	
}
