/*
 * Bridges JavaScript in a WebView to named plugin objects and sends their results back to the page
 * by loading a javascript: URL. prepare must run first, because addPlugin and call pass mActivity
 * to onCreate and invoke posts to its UI thread. Plugins are held either as ready instances or as
 * classes that are created when called. WebPlugin.publishEvent reuses publish, so results that
 * arrive later reach the page the same way. After release, publish drops every event.
 */
package com.neusoft.szair.ui.funcity;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面与插件之间的桥。页面调用 webBinder.invoke(名称, JSON参数)；结果和事件以
 * javascript:onWebBinderEvent(名称, {"code":..,"data":..}) 回送页面。
 * 实现Session的插件在页面存续期间只建一个实例，其他插件每次调用新建。
 */
public class WebBinder {
	private Activity mActivity;
	private WebView mWebView;
	/**
	 * Looked up before mPluginClasses, so an instance registered under a name hides a class
	 * registered under the same name.
	 */
	private final Map<String, WebPlugin> mPlugins = new HashMap<String, WebPlugin>();
	/**
	 * Each class is created through its no-argument constructor on every call, except a Session
	 * class: its first instance is moved into mPlugins and reused after that.
	 */
	private final Map<String, Class<? extends WebPlugin>> mPluginClasses = new HashMap<String, Class<? extends WebPlugin>>();

	public void prepare(Activity activity, WebView webView) {
		mActivity = activity;
		mWebView = webView;
	}

	public void addPlugin(String name, WebPlugin plugin) {
		plugin.attach(this, name);
		plugin.onCreate(mActivity);
		mPlugins.put(name, plugin);
	}

	public void addPlugin(String name, Class<? extends WebPlugin> pluginClass) {
		mPluginClasses.put(name, pluginClass);
	}

	@JavascriptInterface
	public void invoke(final String name, final String params) {
		// JavascriptInterface methods run on a WebView background thread, so this hops to the UI
		// thread to keep the plugin maps and loadUrl on one thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				call(name, params);
			}
		});
	}

	/** 在主线程执行插件，有结果时立即回送 */
	public void call(String name, String params) {
		ResponseEvent event;
		WebPlugin plugin = mPlugins.get(name);
		boolean once = false;
		try {
			if (plugin == null && mPluginClasses.containsKey(name)) {
				plugin = mPluginClasses.get(name).newInstance();
				plugin.attach(this, name);
				plugin.onCreate(mActivity);
				once = !(plugin instanceof Session);
				if (!once) {
					mPlugins.put(name, plugin);
				}
			}
			if (plugin == null) {
				event = new ResponseEvent();
				event.setCode(Const.CODE_ERROR_NO_SUCH_PLUGIN);
			} else {
				// A null or empty params becomes "{}"; malformed JSON goes to the JSONException
				// branch and is answered with CODE_ERROR_ILLIGAL_ARG.
				event = plugin.execute(new JSONObject(TextUtils.isEmpty(params) ? "{}" : params));
			}
		} catch (JSONException e) {
			event = new ResponseEvent();
			event.setCode(Const.CODE_ERROR_ILLIGAL_ARG);
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		if (once) {
			plugin.onDestory();
		}
		// A null event means the plugin will report later through publishEvent, so nothing is sent
		// now.
		if (event != null) {
			publish(name, event);
		}
	}

	void publish(String name, ResponseEvent event) {
		if (mWebView != null) {
			// quote turns the name into an escaped JS string literal; toJson() is inserted as the
			// second argument exactly as returned.
			mWebView.loadUrl("javascript:onWebBinderEvent(" + JSONObject.quote(name) + "," + event.toJson() + ")");
		}
	}

	public void release() {
		for (WebPlugin plugin : mPlugins.values()) {
			plugin.onDestory();
		}
		mPlugins.clear();
		mWebView = null;
	}
}
