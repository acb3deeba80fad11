/*
 * Replacement for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
 * written from this app's callers. The page calls
 * window.JsBridge.callHandler(handlerName, data, callbackId); the handler registered under that
 * name runs on the view's thread, and its answer comes back to the page as
 * onBridgeCallBack(callbackId, answer).
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        addJavascriptInterface(this, "JsBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** The page's way in; called on the JavaScript thread. An unknown name calls nothing. */
    @JavascriptInterface
    public void callHandler(String handlerName, final String data, final String callbackId) {
        final BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return;
        }
        post(() -> handler.handler(data, answer -> post(() -> loadUrl("javascript:onBridgeCallBack("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")"))));
    }
}
