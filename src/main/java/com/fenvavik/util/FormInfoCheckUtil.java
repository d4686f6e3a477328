/*
 * Checks form fields with regular expressions; null input counts as invalid instead of throwing.
 */
package com.fenvavik.util;

import java.util.regex.Pattern;

public class FormInfoCheckUtil {
	/**
	 * true for exactly 11 digits, as the mobile field checks.
	 */
	public static boolean isMobileNo(String mobile) {
		return mobile != null && Pattern.matches("^\\d{11}$", mobile);
	}
}
