package com.neusoft.szair.pay;

/** 拆开支付宝 SDK 返回的 resultStatus={..};memo={..};result={..} 串。 */
public class Result {

	public String resultStatus;
	public String memo;
	public String result;

	public Result(String rawResult) {
		resultStatus = value(rawResult, "resultStatus");
		memo = value(rawResult, "memo");
		result = value(rawResult, "result");
	}

	private static String value(String raw, String key) {
		int start = raw == null ? -1 : raw.indexOf(key + "={");
		if (start < 0) {
			return null;
		}
		start += key.length() + 2;
		int end = raw.indexOf("};", start);
		if (end < 0) {
			end = raw.lastIndexOf('}');
		}
		return end >= start ? raw.substring(start, end) : null;
	}
}
