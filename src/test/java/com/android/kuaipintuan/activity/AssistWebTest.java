/*
 * Signs in, opens the mine tab of MainActivity and taps its assist entry, checking that AssistWeb
 * is started. AssistWeb is then built from that intent and checked to load the intent's web_url,
 * hold a session cookie for it, and refuse mixed content. Finally, the page side of the JS bridge
 * is called directly with an AssistShare message. The share screen it starts must carry the
 * message's title, description and link, with an https scheme added to the link.
 */
package com.android.kuaipintuan.activity;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.MainActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssistWebTest {

    @Test
    public void mineTabsAssistPageLoadsAndItsShareMessageOpensTheShareSheet() throws Exception {
        Backend.start();
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_5).performClick();
        // Lets the tab switch run, so the mine tab's views exist before mine_assist is looked up.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.mine_assist).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AssistWeb.class.getName(), intent.getComponent().getClassName());

        AssistWeb web = Robolectric.buildActivity(AssistWeb.class, intent).setup().get();
        String url = intent.getStringExtra("web_url");
        WebView view = web.findViewById(R.id.webView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("SHOPSID="));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());

        // The bridge object registered under this name is what the page's JavaScript calls, so
        // calling send on it acts as the page would.
        BridgeWebView.Port page = (BridgeWebView.Port) shadowOf(view).getJavascriptInterface("BridgeWebViewNative");
        page.send("AssistShare", "{\"url\":\"www.groupbuy.example/assist/show/4\",\"title\":\"帮我助力\",\"desc\":\"点一下\"}", "");
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), share.getComponent().getClassName());
        // The 0 default would show a missing show_type extra; AssistWeb must pass 1.
        assertEquals(1, share.getIntExtra("show_type", 0));
        assertEquals("帮我助力", share.getStringExtra("share_title"));
        assertEquals("点一下", share.getStringExtra("share_content"));
        assertEquals("https://www.groupbuy.example/assist/show/4", share.getStringExtra("share_link"));
    }
}
