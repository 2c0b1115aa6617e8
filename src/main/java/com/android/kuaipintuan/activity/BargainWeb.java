/*
 * Shows a bargaining page from a fixed start URL in a bridge web view, copying the app's stored
 * cookies in first and setting the title bar through BaseActivity. The page talks back through
 * three named bridge handlers: one stores share data for the top share button, one opens
 * PayActivity for an order, and one opens the share screen at once. The isDouble flag, cleared in
 * onStart, lets only one order request start PayActivity per visit, and a result code of 1 from it
 * steps the page back. MyWebViewClient blocks links under the order-flow prefix and shows the
 * share button only on pages under the show prefix.
 */
package com.android.kuaipintuan.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.mine.TransparentActivity;
import com.android.kuaipintuan.app.BaseActivity;
import com.android.kuaipintuan.model.detail.BargainOrderData;
import com.android.kuaipintuan.model.detail.BargainShareData;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.PersistentCookieStore;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Cookie;

/**
 * Unlike AssistWeb it extends BaseActivity, which provides initTitle; the start URL is fixed in
 * code rather than read from the intent.
 */
public class BargainWeb extends BaseActivity {
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.main_top_share)
    ImageView shareImgV;
    private BargainWeb mcontext;
    private String url;
    private PersistentCookieStore cookieStore;
    /**
     * Written by both the bargainingShare and AssistShare handlers; read by the share button.
     */
    private BargainShareData shareData;
    /**
     * Set by the first order request and cleared in onStart; further order requests are ignored
     * while it is set.
     */
    private boolean isDouble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargainweb);
        ButterKnife.bind(this);
        mcontext = this;
        // Also the point where webBack stops stepping back and closes the screen.
        url = "https://www.groupbuy.example/bargain/index";
        cookieStore = new PersistentCookieStore(mcontext);

        // Needs the layout bound first; shows the title bar with the app name.
        initTitle(View.VISIBLE, getString(R.string.app_name));
        initUI();
    }

    @Override   //回到页面后允许再次跳转下单
    protected void onStart() {
        super.onStart();
        // onStart also runs when this screen comes back into view after PayActivity closes, so the
        // flag is cleared and a new order can start.
        isDouble = false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initUI() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Uses cached pages according to normal HTTP cache rules.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webView.setWebViewClient(new MyWebViewClient(webView));
        webView.setDefaultHandler(new MyHandlerCallBack());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        synCookies(mcontext, url);
        webView.loadUrl(url);
        MyLog.e("inest", "砍价URL=" + url);
        //回调JS
        //唤醒分享功能
        webView.registerHandler("bargainingShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                shareData = new Gson().fromJson(data, BargainShareData.class);
            }
        });

        //下单的回调函数 唤醒下单操作
        webView.registerHandler("bargainingOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!isDouble) {  //防止重复跳转支付页面
                    isDouble = true;
                    // Only log_id from the page's JSON is forwarded; num is fixed at "1" and
                    // typeid at 0.
                    BargainOrderData orderData = new Gson().fromJson(data, BargainOrderData.class);
                    MyLog.e("inest", "bargainingOrder=" + data);
                    Intent intent = new Intent(mcontext, PayActivity.class);
                    intent.putExtra("num", "1");
                    intent.putExtra("typeid", 0);
                    intent.putExtra("log_id", orderData.getLog_id());
                    // Request code 1, though onActivityResult checks only the result code.
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Same as AssistWeb's handler: parses the payload, keeps it for the share button and opens
        // the share screen straight away when it has a URL.
        webView.registerHandler("AssistShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                shareData = new Gson().fromJson(data, BargainShareData.class);
                MyLog.e("inest", "shareData=" + shareData);
                if (shareData != null && !TextUtils.isEmpty(shareData.getUrl())) {
                    MyLog.e("inest", "shareData=" + shareData.toString());
                    Intent intent = new Intent(mcontext, TransparentActivity.class);
                    intent.putExtra("show_type", 1);
                    intent.putExtra("share_title", shareData.getTitle());
                    intent.putExtra("share_content", shareData.getDesc());
                    intent.putExtra("share_imgurl", shareData.getShare_logo());
                    if (shareData.getUrl().contains("http"))
                        intent.putExtra("share_link", shareData.getUrl());
                    else
                        intent.putExtra("share_link", "https://" + shareData.getUrl());
                    intent.putExtra("isbargain", true);
                    mcontext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Same as in AssistWeb: clears all WebView cookies, then sets each stored cookie with a
     * non-empty name and value against the start URL before the first load.
     */
    public void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        List<Cookie> cookieValues = cookieStore.getCookies();
        StringBuffer sbCookie = new StringBuffer();
        for (Cookie cookie : cookieValues) {
            String name = cookie.name();
            String value = cookie.value();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                sbCookie.append(name + "=");
                sbCookie.append(value + ";");
            }
        }
        String[] cookie = sbCookie.toString().split(";");

        for (int i = 0; i < cookie.length; i++) {
            Log.d("cookie[i]", cookie[i]);
            cookieManager.setCookie(url, cookie[i]);
        }
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webBack();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    public void onBackPressed() {
        webBack();
    }

    /**
     * Steps back in the web history unless the current URL is empty or equals the start URL, in
     * which case it closes the screen. From start page to show page, the first back returns to the
     * start page and the second back finishes.
     */
    private void webBack() {
        String backUrl = webView.getUrl();
        if (!TextUtils.isEmpty(backUrl) && !backUrl.equals(url)) {
            webView.goBack();
        } else {
            mcontext.finish();
        }
    }

    @OnClick(R.id.main_top_share)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_share:
                if (shareData != null && !TextUtils.isEmpty(shareData.getUrl())) {
                    MyLog.e("inest", "shareData=" + shareData.toString());
                    Intent intent = new Intent(mcontext, TransparentActivity.class);
                    intent.putExtra("show_type", 1);
                    intent.putExtra("share_title", shareData.getTitle());
                    intent.putExtra("share_content", shareData.getDesc());
                    intent.putExtra("share_imgurl", shareData.getShare_logo());
                    if (shareData.getUrl().contains("http"))
                        intent.putExtra("share_link", shareData.getUrl());
                    else
                        intent.putExtra("share_link", "https://" + shareData.getUrl());
                    intent.putExtra("isbargain", true);
                    mcontext.startActivity(intent);
                }
                break;
        }
    }

    //支付页返回结果为1时回退网页
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 moves the page back; any other result leaves the current page as it
        // is.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1)
            webBack();
    }

    /**
     * Leaves messages that name no handler without calling the callback.
     */
    class MyHandlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {

        }
    }


    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //如果url是购买链接则拦截
            String orderUrl = "https://www.groupbuy.example/flow/team";
            MyLog.e("inest", "砍价URL1=" + url);
            if (url.startsWith(orderUrl)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String shareUrl = "https://www.groupbuy.example/bargain/show";
            MyLog.e("inest", "砍价URL2=" + url);
            if (url.startsWith(shareUrl)) {
                shareImgV.setVisibility(View.VISIBLE);
            } else {
                shareImgV.setVisibility(View.GONE);
            }
        }
    }
}
