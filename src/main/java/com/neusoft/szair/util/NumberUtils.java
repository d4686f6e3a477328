package com.neusoft.szair.util;

public class NumberUtils {
	/**
	 * 获得 整数 String 
	 * @param str
	 * @return String
	 */
	public static String getIntString(String str){
		return String.valueOf(getInt(str));
	}
	
	/**
	 * 获得 整数 String 
	 * @param str
	 * @return String
	 */
	public static String getIntString(double str){
		// The cast truncates toward zero. NaN gives 0, and out-of-range values clamp to the int
		// limits.
		return String.valueOf((int) str);
	}
		
	/**
	 * 获得 String 的整数，解析失败返回0
	 * @param str
	 * @return int
	 */
	public static int getInt(String str){
		int ret = 0;
	try {
		// Decimal text such as "1.5" fails here and yields 0.
		ret = Integer.parseInt(str);
	} catch (Exception e) {}
	
	return ret;
	}
	/**
	 * 获得 String 的浮点数，为空或解析失败返回0
	 * @param str
	 * @return double
	 */
	public static double getDouble(String str){
		double ret = 0;
		
		if(str != null && !"".equals(str)){
			try {
				ret = Double.parseDouble(str);
			} catch (Exception e) {}
		}
		
		return ret;
		}
	
	/**
	 * 获得 整数 String 丢弃小数  
	 * @param str
	 * @return String
	 */
	public static String getIntStringFromDouble(String str){
		int ret = 0;
		try {
			// Decimal text is accepted and truncated: "12.9" gives "12". A failure gives "0".
			ret = Double.valueOf(str).intValue();
		} catch (Exception e) {}
		
		return String.valueOf(ret);
	}
	
	 /**
	 * 获得 整数 String 丢弃小数  
	 * @param str
	 * @return String
	 */
	public static String getIntValue(double str){
		String ret = String.valueOf(str);
		int index = ret.indexOf(".");
		if(index != -1){
			ret = ret.substring(0, index);
		}
		
		return ret;
	}
	
	
}
