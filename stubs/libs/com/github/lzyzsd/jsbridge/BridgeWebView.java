/*
 * Stand-in for the lzyzsd JsBridge library's BridgeWebView (not served): a WebView whose pages call
 * WebViewJavascriptBridge.callHandler(name, data, callback) (or send(data, callback) for the default
 * handler). Each message reaches, on the main thread, the BridgeHandler registered under its name (else
 * the default handler) with its data; the handler's CallBackFunction.onCallBack(answer) calls the page's
 * callback with the answer. The page side is a small script given to each page when it has loaded
 * (BridgeWebViewClient), over the JavaScript interface "BridgeWebViewNative".
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String INTERFACE_NAME = "BridgeWebViewNative";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(callback){id='cb'+(++seq);callbacks[id]=callback;}"
            + INTERFACE_NAME + ".send(name||'',data==null||typeof data==='string'?data:JSON.stringify(data),id);},"
            + "send:function(data,callback){this.callHandler('',data,callback);},"
            + "_answer:function(id,data){var c=callbacks[id];delete callbacks[id];if(c)c(data);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId != null && !callbackId.isEmpty()) {
                                evaluateJavascript("WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId)
                                        + "," + (answer == null ? "null" : JSONObject.quote(answer)) + ")", null);
                            }
                        }
                    });
                }
            });
        }
    }
}
