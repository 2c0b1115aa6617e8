/*
 * Stand-in for the lzyzsd JsBridge library's BridgeWebViewClient (not served): a WebViewClient that
 * gives each loaded page the bridge's JavaScript side (see BridgeWebView).
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
