/*
 * Returns the "w" text of the first "cw" candidate in the first "ws" entry. It returns an empty
 * string when that text contains "nomatch" or when the JSON lacks this shape.
 */
package com.neusoft.szair.ui.ticketbooking;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Json结果解析类
 */
public class JsonParser {

	public static String parseGrammarResult(String json) {
		String ret = "";
		try {
			JSONTokener tokener = new JSONTokener(json);
			JSONObject wsObj = new JSONObject(tokener);
			JSONArray wsJSONArray = wsObj.getJSONArray("ws");
			JSONObject wsChildJSONObject = wsJSONArray.getJSONObject(0);
			JSONArray cwJSONArray = wsChildJSONObject.getJSONArray("cw");
			JSONObject cwChildJSONObject = cwJSONArray.getJSONObject(0);
			if (cwChildJSONObject.getString("w").contains("nomatch")) {
				ret = "";
			} else {
				ret = cwChildJSONObject.getString("w");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = "";
		}
		return ret;
	}
}
