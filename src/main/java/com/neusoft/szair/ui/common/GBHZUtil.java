/*
 * Checks a name for CJK characters that are missing from a GB2312 character list stored in the
 * app's assets. validateGB2312HZ reads the whole asset into one string on every call. It then
 * tests each character that isChineseChar accepts against that string.
 */
package com.neusoft.szair.ui.common;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class GBHZUtil {

	// 字符类型标识
	private final static String GB2312CHAR_HZ = "isGB2312hz";
	private final static String GB2312CHAR_NOHZ = "isGB2312nothz";
	private final static String NOGB2312CHAR = "isNotGB2312char";

	public static char validateGB2312HZ(Context context, String inputName) throws UnsupportedEncodingException {
		// 加载GB2312全集检查文件
		String isGb2312 = getFromAssets(context, "GB2312.txt");
		// Returns the first accepted character not found in the list, or the char value 0 when all
		// pass. Non-CJK characters such as Latin letters are never looked up, so for input 李a only
		// 李 is checked.
		char[] ch = inputName.toCharArray();
		for (char c : ch) {
			String isHZ = String.valueOf(c);
			if (isChinese(isHZ)) {
				if (isGb2312.indexOf(c) == -1)
					// 中文字符不在GB2312全集中
					return c;
			}
		}
		return 0;
	}

	/**
	 * @Title: isChinese
	 * @Description: 判断字符串是否全部由中文字符组成
	 * @param str
	 * @return
	 */
	public static boolean isChinese(String str) {
		// An empty string returns true, because the loop never runs.
		for (int i = 0; i < str.length(); i++) {
			if (!isChineseChar(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isChineseChar(char c) {
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		// Besides ideographs, general punctuation, CJK symbols and halfwidth/fullwidth forms also
		// count, so a fullwidth comma is checked against the list too.
		return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	public static String getFromAssets(Context context, String fileName) {
		try {
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			// Lines are joined without their line breaks, and the stream is decoded with the
			// platform default charset. On any failure the stack trace is printed and null is
			// returned.
			String Result = "";
			while ((line = bufReader.readLine()) != null)
				Result += line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String identifyGB2312Char(char s) throws UnsupportedEncodingException {
		String tempGB = String.valueOf(s);
		byte[] byteTemp = tempGB.getBytes("GB2312");
		int highByteValue = 0;// 第一个字节的区码
		for (int i = 0; i < byteTemp.length; i++) {
			// 为了获取是否是非法字符，先看看是否在GB2312的编码范围里面
			int tempEncodeValue = (byteTemp[i] & 0xFF) - 0xA0;
			if (tempEncodeValue < 1 || tempEncodeValue > 94) {
				return NOGB2312CHAR;
			}
			if (highByteValue != 0) {
				// 16-87区为汉字，其中55区90-94位为空位
				if (highByteValue >= 16 && highByteValue <= 87) {
					if (highByteValue == 55 && tempEncodeValue > 89) {
						return GB2312CHAR_NOHZ;
					} else {
						return GB2312CHAR_HZ;
					}
				} else {
					return GB2312CHAR_NOHZ;
				}
			}
			highByteValue = tempEncodeValue;
		}
		return NOGB2312CHAR;
	}

}
