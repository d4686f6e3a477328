/*
 * Holds one parsed field of a payment result string.
 */
package com.neusoft.szair.pay;

/** 取出支付宝 SDK 返回串 resultStatus={..};memo={..};result={..} 中的 resultStatus。 */
public class Result {

	public String resultStatus;

	public Result(String rawResult) {
		String key = "resultStatus={";
		// For "resultStatus={123};memo={}", start lands just after the brace and end at the next
		// "}", which gives "123". A null input, a missing key, or a missing closing brace leaves
		// resultStatus null.
		int start = rawResult == null ? -1 : rawResult.indexOf(key);
		if (start >= 0) {
			start += key.length();
			int end = rawResult.indexOf('}', start);
			resultStatus = end >= 0 ? rawResult.substring(start, end) : null;
		}
	}
}
