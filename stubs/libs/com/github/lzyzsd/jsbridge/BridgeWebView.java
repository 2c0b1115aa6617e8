/*
 * Stand-in for the lzyzsd JsBridge library's BridgeWebView (not served): a WebView whose pages call
 * WebViewJavascriptBridge.callHandler(name, data, callback) (or send(data, callback) for the default
 * handler). Each message reaches, on the main thread, the BridgeHandler registered under its name (else
 * the default handler) with its data; no handler answers, so the page's callback is never called. The
 * page side is a small script given to each page when it has loaded (BridgeWebViewClient), over the
 * JavaScript interface "BridgeWebViewNative".
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String INTERFACE_NAME = "BridgeWebViewNative";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){"
            + INTERFACE_NAME + ".send(name||'',data==null||typeof data==='string'?data:JSON.stringify(data),'');},"
            + "send:function(data,callback){this.callHandler('',data,callback);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Port(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /** The page's side calls send; the message is handled on the main thread. */
    public class Port {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    (handler != null ? handler : defaultHandler).handler(data, new CallBackFunction() {
                    });
                }
            });
        }
    }
}
