/*
 * Static helpers shared by the controllers. They check values for emptiness, turn exceptions and
 * service result codes into SOAPException failures with fixed codes, and check whether storage and
 * network are available. Each failureCallback variant calls callback.onFailure exactly once.
 */
package com.neusoft.szair.control.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;

import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

/**
 * 类说明  工具方法类
 */
public class Tools {

	/**
	 * Empty means null, a String that is blank after trim, or an empty List. Any other object,
	 * such as an empty array or map, counts as non-empty. When the value is empty, the caller is
	 * also told through onFailure with code 990010.
	 */
	public static <E> boolean isEmpty(Object field,ResponseCallback<E> callback){
		boolean flag = field == null;
		flag = flag ? true : ((field instanceof String) ? ((String)field).trim().length()==0 : 
						((field instanceof List) ? ((List<?>)field).isEmpty() : flag));
		flag = flag ? true : false;
		
		if(flag){
			SOAPException soapException = new SOAPException(
					"990010", 
					SOAPConstants.getErrorMsg("990010"));
			callback.onFailure(soapException); 
		}
		return flag;
	}
	
	/**
	 * Same test as above, without reporting a failure.
	 */
	public static boolean isEmpty(Object field){
		boolean flag = field == null;
		flag = flag ? true : ((field instanceof String) ? ((String)field).trim().length()==0 : 
						((field instanceof List) ? ((List<?>)field).isEmpty() : flag));
		flag = flag ? true : false;
		return flag;
	}
	
	/**
	 * Picks a code by exception type: ConnectTimeoutException gives 990020, SocketTimeoutException
	 * and HttpHostConnectException both give 990030, and anything else gives 999999. The original
	 * exception is kept as the cause.
	 */
	public static <E> void failureCallback(Exception e, ResponseCallback<E> callback) {
		SOAPException soapException = null;
		if (e instanceof ConnectTimeoutException) {// SOAP服务器连接超时
			soapException = new SOAPException(
					"990020", 
					SOAPConstants.getErrorMsg("990020"),
					e);
			callback.onFailure(soapException);
		} else if (e instanceof SocketTimeoutException) { 
			// SOAP数据接收超时
			soapException = new SOAPException(
					"990030", 
					SOAPConstants.getErrorMsg("990030"),
					e);
			callback.onFailure(soapException);
		}
		else if (e instanceof HttpHostConnectException) 
		{
			soapException = new SOAPException(
					"990030", 
					SOAPConstants.getErrorMsg("990030"),
					e);
			callback.onFailure(soapException);
		}else if (e instanceof SOAPException) 
		{ 
			// SOAP异常，优先使用其自带的错误信息
			String errorMsg = ((SOAPException)e).getErrorMsg();
			// A SOAPException's own code is always replaced by 999999 and only its message
			// survives. A null or empty message falls back to the standard 999999 text.
			if(errorMsg != null && !"".equals(errorMsg)){
				soapException = new SOAPException("999999",errorMsg, e);
				callback.onFailure(soapException);
			}
			else{
				soapException = new SOAPException(
						"999999", 
						SOAPConstants.getErrorMsg("999999"),
						e);
				callback.onFailure(soapException);
			}
		}
		else { 
			// 任意异常
			soapException = new SOAPException(
					"999999", 
					SOAPConstants.getErrorMsg("999999"),
					e);
			callback.onFailure(soapException);
		}
	}
	
	/**
	 * Maps a service result code: "1" gives 990010, "3" gives 990050, and any other value, null
	 * included, gives 999999.
	 */
	public static <E> void failureCallback(String result_code, ResponseCallback<E> callback) {
		SOAPException soapException = null;
		if("1".equals(result_code)){
			soapException = new SOAPException(  
					"990010", 
					SOAPConstants.getErrorMsg("990010")
					);
			callback.onFailure(soapException);
		}else if("3".equals(result_code)){
			soapException = new SOAPException(  
					"990050", 
					SOAPConstants.getErrorMsg("990050")
					);
			callback.onFailure(soapException);
		}else{
			soapException = new SOAPException(  
					"999999", 
					SOAPConstants.getErrorMsg("999999")
					);
			callback.onFailure(soapException);
		}
		
	}
	
	
	/**
	 * 检查存储媒体是否可用
	 * @return  true   可用
	 * false  不可用
	 */
	public static boolean avaiableMedia(){
		
		// Only MEDIA_MOUNTED counts as available; a read-only mount or any other state returns
		// false.
		String state = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(state)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 网络是否连接
	 */
	public static <E> boolean isNetNotAvailable(ResponseCallback<E> callback) {
		// Only Wi-Fi and mobile networks are checked. The result is inverted: true means neither
		// is connected, and in that case 990010 is also sent to onFailure.
		boolean flag = Boolean.FALSE;
		
		ConnectivityManager connMgr = (ConnectivityManager) SzAirApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        flag = (wifiInfo != null && wifiInfo.isConnected())
            		|| (mobileInfo != null && mobileInfo.isConnected());
        if(!flag){
        	SOAPException se = new SOAPException(  
					"990010", 
					SOAPConstants.getErrorMsg("990010"));
        	callback.onFailure(se);
        }
        return !flag;
	}
}
