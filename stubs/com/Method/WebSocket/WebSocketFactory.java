// Stand-in for the web chat's JavaScript WebSocket factory: its sockets connect nowhere and are closed.
package com.Method.WebSocket;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class WebSocketFactory {
    private final Map<String, AndroidWebSocket> sockets = new HashMap<String, AndroidWebSocket>();

    public WebSocketFactory(WebView view) { }

    @JavascriptInterface
    public AndroidWebSocket getInstance(String url) {
        AndroidWebSocket s = new AndroidWebSocket();
        sockets.put(url + "#" + sockets.size(), s);
        return s;
    }

    public Map<String, AndroidWebSocket> getCollection() { return sockets; }
}
