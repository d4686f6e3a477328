package com.renrilin.sz.client;

/**
 * Utility methods used for logging.
 * 
 */
public class LogUtil {

	/**
	 * For example, makeLogTag(LogUtil.class) returns "Androidpn_LogUtil".
	 */
	public static String makeLogTag(Class cls) {
		return "Androidpn_" + cls.getSimpleName();
	}

}
