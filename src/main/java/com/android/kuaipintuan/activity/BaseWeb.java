/*
 * Opens web_url in the shared base_object layout. BaseObject reuses the static showWeb, which
 * copies the cookies kept by the app's OkHttp store into the platform CookieManager before the
 * page loads, so the site sees the same session.
 */
package com.android.kuaipintuan.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.app.BaseActivity;
import com.android.kuaipintuan.utils.okhttp3.PersistentCookieStore;

import okhttp3.Cookie;

/**
 * 网页: the page at web_url, with the app's cookies so the site knows the member; back closes it.
 */
public class BaseWeb extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_object);
        initTitle(View.VISIBLE, "");
        findViewById(R.id.progress).setVisibility(View.GONE);
        // A missing web_url extra passes null through to showWeb and on to loadUrl.
        showWeb(this, (WebView) findViewById(R.id.base_object_web), getIntent().getStringExtra("web_url"));
    }

    /**
     * Loads url into webView after handing it the cookies the app's requests keep.
     */
    static void showWeb(Context context, WebView webView, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : new PersistentCookieStore(context).getCookies()) {
            // Cookies with an empty name or value are skipped; each remaining one is set as
            // name=value under the page's url, not under the cookie's own domain, so it goes to
            // url's host.
            if (!TextUtils.isEmpty(cookie.name()) && !TextUtils.isEmpty(cookie.value())) {
                cookieManager.setCookie(url, cookie.name() + "=" + cookie.value());
            }
        }
        // flush writes the cookies out before loadUrl, so the first request of the page already
        // carries them.
        cookieManager.flush();
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }
}
