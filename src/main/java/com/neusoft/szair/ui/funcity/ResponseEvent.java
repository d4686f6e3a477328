/*
 * Result a plugin sends to the page. toJson serializes it as an object with "code" (success by
 * default) and "data".
 */
package com.neusoft.szair.ui.funcity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件返回给页面的结果：code（见Const）和data
 */
public class ResponseEvent {
	private int code = Const.CODE_SUCCESS;
	private Object data;

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(Object data) {
		this.data = data;
	}

	String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("code", code);
			// JSONObject.NULL keeps the "data" key present as null; a plain null would drop the
			// key.
			json.put("data", data == null ? JSONObject.NULL : data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
