/*
 * Base class for plugins the page can call: WebBinder attaches itself and the registered name
 * before onCreate, and publishEvent sends events through that binder under the same name.
 */
package com.neusoft.szair.ui.funcity;

import android.content.Context;

import org.json.JSONObject;

/**
 * 页面可调用的插件。execute返回null表示结果稍后由publishEvent送出。
 */
public abstract class WebPlugin {
	private WebBinder binder;
	private String name;

	void attach(WebBinder binder, String name) {
		this.binder = binder;
		this.name = name;
	}

	public abstract void onCreate(Context context);

	public abstract void onDestory();

	public abstract ResponseEvent execute(JSONObject params);

	/** 向页面推送一个事件 */
	protected void publishEvent(ResponseEvent event) {
		if (binder != null) {
			binder.publish(name, event);
		}
	}
}
