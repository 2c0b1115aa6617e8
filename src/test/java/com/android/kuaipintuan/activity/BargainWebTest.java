/*
 * Signs in, opens BargainWeb, and checks that it holds the session cookie for the bargain page and
 * refuses mixed content. Messages are then sent through the page side of the JS bridge.
 * AssistShare must start the share screen with an https link, and two identical bargainingOrder
 * messages must start PayActivity just once, carrying the log id. A result of 1 from the pay
 * screen must finish BargainWeb.
 */
package com.android.kuaipintuan.activity;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.mine.LoginActivityTest;
import com.android.kuaipintuan.activity.mine.TransparentActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BargainWebTest {

    @Test
    public void pageGetsTheCookiesAndItsBridgeSharesAndPaysOnce() throws Exception {
        Backend.start();
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        BargainWeb web = Robolectric.buildActivity(BargainWeb.class).setup().get();
        assertTrue(CookieManager.getInstance().getCookie("https://www.groupbuy.example/bargain/index").contains("SHOPSID="));
        // the https page that drives the bridge takes no part over plain http
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.webView)).getSettings().getMixedContentMode());

        BridgeWebView.Port page = (BridgeWebView.Port) shadowOf((WebView) web.findViewById(R.id.webView))
                .getJavascriptInterface("BridgeWebViewNative");
        page.send("AssistShare", "{\"url\":\"www.groupbuy.example/bargain/show/3\",\"title\":\"帮我砍一刀\"}", "");
        // Idling runs any work the bridge message posted to the main looper before the started
        // activity is read.
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("https://www.groupbuy.example/bargain/show/3", share.getStringExtra("share_link"));

        page.send("bargainingOrder", "{\"log_id\":\"9\"}", "");
        // A repeat of the same order message, to check that it does not open a second pay screen.
        page.send("bargainingOrder", "{\"log_id\":\"9\"}", "");
        ShadowLooper.idleMainLooper();
        Intent pay = shadowOf(web).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("9", pay.getStringExtra("log_id"));
        // getNextStartedActivity removes what it returns, so null here means no second PayActivity
        // was started.
        assertNull(shadowOf(web).getNextStartedActivity());
        // back from paying with result 1 on the start page: the screen closes
        shadowOf(web).receiveResult(pay, 1, null);
        assertTrue(web.isFinishing());
    }
}
