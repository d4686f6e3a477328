// Stand-in for the web chat's WebSocket bridge object: it connects nowhere and is always closed.
package com.Method.WebSocket;

import android.webkit.JavascriptInterface;

public class AndroidWebSocket {
    @JavascriptInterface
    public void close() { }
}
