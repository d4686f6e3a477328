/*
 * Static display helpers: one rounds price text to whole units and returns the input untouched
 * when it cannot be parsed; the other maps card type codes to names.
 */
package com.renrilin.sz.service;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {
	/**
	 * Rounds a price half up to whole yuan: "1234.5" gives "1235". Text that is no number comes back
	 * unchanged.
	 */
	public static String formatPriceRound(String price) {
		try {
			// trim lets padded text such as " 12.5 " give "13"; a null price throws inside the try
			// and comes back as null.
			return new BigDecimal(price.trim()).setScale(0, RoundingMode.HALF_UP).toPlainString();
		} catch (Exception e) {
			return price;
		}
	}

	/**
	 * Card type code to its name: "1" 身份证, "2" 护照, anything else 其他.
	 */
	public static String getCardTypeName(String cardType) {
		if ("1".equals(cardType)) {
			return "身份证";
		} else if ("2".equals(cardType)) {
			return "护照";
		}
		return "其他";
	}
}
