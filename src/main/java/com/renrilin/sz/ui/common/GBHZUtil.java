/*
 * Checks whether the non-ASCII characters of a string are Chinese characters in the GB2312 set.
 * validateGB2312HZ skips characters that encode to one byte in the platform charset and passes the
 * rest to identifyGB2312Char. It returns the first character not classed as a GB2312 Chinese
 * character, or 0 if all pass.
 */
package com.renrilin.sz.ui.common;

import java.io.UnsupportedEncodingException;

/**
 * 汉字等验证工具
 * 
 */
public class GBHZUtil {
	/**
	 * GB2312字符是汉字
	 */
	private static final String GB2312CHAR_HZ = "isGB2312hz";
	/**
	 * GB2312字符不是汉字
	 */
	private static final String GB2312CHAR_NOHZ = "isGB2312nothz";
	/**
	 * 不是GB2312字符
	 */
	private static final String NOGB2312CHAR = "isNotGB2312char";

	public static char validateGB2312HZ(String orgString)
			throws UnsupportedEncodingException {
		char[] charArray = orgString.toCharArray();
		for (char c : charArray) {
			// A character that takes one byte in the default encoding is treated as single-byte
			// and passes unchecked.
			if (String.valueOf(c).getBytes().length != 1) {// 双字符
				String identifyResult = GBHZUtil.identifyGB2312Char(c);
				if (!GBHZUtil.GB2312CHAR_HZ.equals(identifyResult)) {
					return c;
				}
			}
		}
		return 0;
	}

	/**
	 * 识别字符是否为GB2312范围是的汉字
	 * 
	 * @param theChar
	 *            要识别的字符
	 * @return 识别结果
	 * @throws UnsupportedEncodingException
	 */
	private static String identifyGB2312Char(char theChar)
			throws UnsupportedEncodingException {
		// Encodes the char in GB2312 and classifies it by its two bytes after subtracting 160:
		// both must fall in 1..94, and the first (row) in 16..87 for a Chinese character, except
		// row 55 above column 89. Example: bytes 0xB0 0xA1 give 176-160=16 and 161-160=1, so the
		// result is GB2312CHAR_HZ.
		String result = NOGB2312CHAR;
		byte[] byte_code = String.valueOf(theChar).getBytes("GB2312");// 转化成gb2312编码
		int temp = 0;
		for (int i = 0; i < byte_code.length; i++) {
			int byte_high = ((int) byte_code[i] & 0xFF) - 160;// -160之后的范围
			if ((byte_high >= 1) && (byte_high <= 94)) {// 编号从(0xA1A1)A1A1开始
				if (temp != 0) {// 判断是否为第二个字节
					if ((temp >= 16) && (temp <= 87)) {// 大于等于0xb0A1是汉字
						if ((temp == 55) && (byte_high > 89)) {// 0xD7FA之后属于非汉字区
							result = GB2312CHAR_NOHZ;
						} else {
							result = GB2312CHAR_HZ;
						}
						break;
					} else {// temp不在B0F7范围之间就是GB2312字符不为汉字
						result = GB2312CHAR_NOHZ;
						break;
					}
				} else {
					temp = byte_high;
				}
			} else {// 字节不在A1FE之间就不是GB2312字符
				// A character GB2312 cannot encode becomes the replacement byte '?', 0x3F, giving
				// 63-160=-97, so it ends here.
				result = NOGB2312CHAR;
				break;
			}
		}
		return result;
	}
}
