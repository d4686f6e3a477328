/*
 * Hosts a web page in a WebView and links it to native code through a WebBinder exposed to
 * JavaScript as "webBinder". Named plugins let the page read data, register back and home
 * listeners, or ask the activity to go back or close. The system back key and the toolbar back
 * button first offer their event to the page through an IWebPlugin; the default action runs only
 * when the page has not registered a listener. GoBack and GoHome requests are posted to mHandler,
 * so the activity acts on them from its own message loop.
 */
package com.neusoft.szair.ui.more;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.funcity.AlipayPlugin;
import com.neusoft.szair.ui.funcity.CheckAlipayPlugin;
import com.neusoft.szair.ui.funcity.InitDataBean;
import com.neusoft.szair.ui.funcity.InitDataPlugin;
import com.neusoft.szair.ui.funcity.LocationPlugin;
import com.neusoft.szair.ui.funcity.NetworkTypePlugin;
import com.neusoft.szair.ui.funcity.ResponseEvent;
import com.neusoft.szair.ui.funcity.Session;
import com.neusoft.szair.ui.funcity.WebBinder;
import com.neusoft.szair.ui.funcity.WebPlugin;
import com.neusoft.szair.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class KuaidiActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The fixed start page, loaded at the end of onCreate.
	 */
	private static final String mUrl = "http://m.vvipone.com/h5/order/order.html";
	private static final int MSG_BACK_PRESSED = 1;
	private static final int MSG_HOME_PRESSED = 2;
	private WebView kuaideWebview;
	private WebBinder webBinder = null;

	/**
	 * Runs plugin requests. super.onBackPressed skips this class's override, so a page-requested
	 * back is never routed to the page's own back listener.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_BACK_PRESSED:
				KuaidiActivity.super.onBackPressed();
				break;
			case MSG_HOME_PRESSED:
				KuaidiActivity.this.finish();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Plugin for the system back key; the page switches it on or off through "backPressed".
	 */
	private IWebPlugin backMonitor = null;
	/**
	 * Plugin for the toolbar back button; the page switches it on or off through "homePressed".
	 */
	private IWebPlugin toolbarBackBtn = null;
	private GoBackPlugin goBackPlugin = null;
	private GoHomePlugin goHomePlugin = null;
	private WebViewClient webViewClient = new WebViewClient() {
		// tel: links open the dialer and every other URL loads in this WebView; returning true
		// stops the WebView's default handling.
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("tel:")) {
				Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				startActivity(phoneIntent);
			} else {
				view.loadUrl(url);
			}
			return true;
		}
	};

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.kuaide_activity, getString(R.string.kuaide));
		InitDataBean dataBean = new InitDataBean("");
		InitDataPlugin initDataPlugin = new InitDataPlugin(dataBean);

		// The index button is hidden, and the back button is routed to onClick so the page can
		// intercept it.
		headTitleIndexButton.setVisibility(View.GONE);
		headTitleBackButton.setOnClickListener(this);
		kuaideWebview = (WebView) findViewById(R.id.kuaideWebview);
		kuaideWebview.setWebViewClient(webViewClient);
		kuaideWebview.setWebChromeClient(chromeClient);

		webBinder = new WebBinder();
		// The binder is prepared with the activity and WebView before plugins are added and before
		// it is exposed to the page.
		webBinder.prepare(KuaidiActivity.this, kuaideWebview);

		backMonitor = new IWebPlugin();
		toolbarBackBtn = new IWebPlugin();
		goBackPlugin = new GoBackPlugin();
		goHomePlugin = new GoHomePlugin();

		// Each name is the key the page uses to call a plugin; the first five are registered as
		// instances so the activity can call dispatch on them, and the rest are registered as
		// classes.
		webBinder.addPlugin("getInitData", initDataPlugin);
		webBinder.addPlugin("backPressed", backMonitor);
		webBinder.addPlugin("homePressed", toolbarBackBtn);
		webBinder.addPlugin("goBack", goBackPlugin);
		webBinder.addPlugin("goHome", goHomePlugin);

		webBinder.addPlugin("getLocation", LocationPlugin.class);
		webBinder.addPlugin("getNetworkType", NetworkTypePlugin.class);
		webBinder.addPlugin("startAliMSPay", AlipayPlugin.class);
		webBinder.addPlugin("isAliMSPayExist", CheckAlipayPlugin.class);

		kuaideWebview.addJavascriptInterface(webBinder, "webBinder");

		WebSettings webSettings = kuaideWebview.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		kuaideWebview.getSettings().setLoadsImagesAutomatically(true);

		kuaideWebview.loadUrl(mUrl);
	}

	@Override
	public void onBackPressed() {
		// If the page has switched the back listener on, the key only sends it an event; otherwise
		// normal back navigation happens.
		boolean backHandled = backMonitor.dispatch();
		if (!backHandled) {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// HOME is only logged; the key always passes on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			Log.i("kuaidi", "onKeyDown ==========> HOME");
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the binder and its plugins after the activity is destroyed.
		webBinder.release();
	}

	@Override
	public void onClick(View v) {
		// Mirrors onBackPressed for the toolbar button, but it finishes the activity instead of
		// running back navigation.
		boolean toolbarBackHandled = toolbarBackBtn.dispatch();
		if (!toolbarBackHandled) {
			finish();
		}
	}
	
    private WebChromeClient chromeClient = new WebChromeClient(){
        public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
           Log.d("WebBinder", consoleMessage.message());
           return super.onConsoleMessage(consoleMessage);
        };
        public void onConsoleMessage(java.lang.String message, int lineNumber, java.lang.String sourceID) {
           Log.d("WebBinder", message);
           super.onConsoleMessage(message, lineNumber, sourceID);
        };
        // Replaces the WebView's confirm box: OK confirms, while Cancel or a dialog cancel both
        // call result.cancel().
        public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result){
        	AlertDialog.Builder alertDialog;
        	alertDialog = new AlertDialog.Builder(view.getContext());
        	alertDialog.setTitle(getString(R.string.kuaide_dialog)).setMessage(message).setPositiveButton(getString(R.string.btn_sure),

                    new DialogInterface.OnClickListener() {

                         @Override

                         public void onClick(DialogInterface arg0, int arg1) {

                              result.confirm();

                         }

                    }).setNeutralButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {

                         @Override

                         public void onClick(DialogInterface arg0, int arg1) {

                              result.cancel();

                         }

                    });

             alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                  @Override

                  public void onCancel(DialogInterface dialog) {

                       result.cancel();

                  }

             });

             // Every key is consumed, so the back key cannot close the dialog; only its buttons
             // resolve the result.
             alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                  @Override

                  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                       // 消费所有按键事件

                       Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);

                       return true;

                  }

             });

			AlertDialog dialog = alertDialog.create();
			dialog.show();
             // Returning true tells the WebView this client will resolve the JsResult.
             return true;

        };
    };
	
    /**
     * A listener switch that the page controls, which notifies the page each time its event fires.
     */
    private class IWebPlugin extends WebPlugin implements Session {
		private int count = 0;
		private boolean eventRegisted = false;

		public void onCreate(Context context) {
		}

		public void onDestory() {
		}

		public ResponseEvent execute(JSONObject params) {
			String state = null;
			try {
				state = params.get("state").toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Only "on" in any case enables the switch; any other value switches it off, and so
			// does a missing state, since the JSONException leaves state null.
			eventRegisted = "on".equalsIgnoreCase(state);
			return new ResponseEvent();
		}

		/**
		 * When the switch is on, this publishes an event carrying a per-instance counter (0, 1, 2,
		 * …) and returns true to mark the event handled.
		 */
		public boolean dispatch() {
			boolean v = false;
			if (eventRegisted) {
				ResponseEvent event = new ResponseEvent();
				event.setData(count);
				publishEvent(event);
				count++;
				v = true;
			}
			return v;
		}
	}

	private class GoBackPlugin extends WebPlugin implements Session {
		public void onCreate(Context context) {
		}

		public void onDestory() {
		}

		public ResponseEvent execute(JSONObject jsonObject) {
			// Posts MSG_BACK_PRESSED instead of navigating directly, so the work runs on
			// mHandler's thread; the page gets an empty response.
			Message msg = mHandler.obtainMessage(MSG_BACK_PRESSED);
			msg.sendToTarget();
			ResponseEvent event = new ResponseEvent();
			return event;
		}
	}

	private class GoHomePlugin extends WebPlugin implements Session {
		public void onCreate(Context context) {
		}

		public void onDestory() {
		}

		public ResponseEvent execute(JSONObject params) {
			// Posts MSG_HOME_PRESSED, which finishes the activity; the page gets an empty
			// response.
			Message msg = mHandler.obtainMessage(MSG_HOME_PRESSED);
			msg.sendToTarget();
			ResponseEvent responseEvent = new ResponseEvent();
			return responseEvent;
		}
	}
}
