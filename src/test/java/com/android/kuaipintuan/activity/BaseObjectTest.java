/*
 * Tests BaseObject, whose content depends on the intent it is given, on a fresh server with the
 * account signed in. An order-detail title with an order number must show Fragment_Mine_Detail,
 * filled from the server for an order just placed. The goods detail's contact button must open a
 * titled web page carrying the session cookie. A title with no page of its own must show the
 * no-data view.
 */
package com.android.kuaipintuan.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.mine.LoginActivityTest;
import com.android.kuaipintuan.fragment.member.Fragment_Mine_Detail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.android.kuaipintuan.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseObjectTest {

    @Before
    public void signIn() throws Exception {
        Backend.start();
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
    }

    /**
     * Builds BaseObject through its full lifecycle from the given intent.
     */
    private static BaseObject page(Intent intent) {
        return Robolectric.buildActivity(BaseObject.class, intent).setup().get();
    }

    @Test
    public void orderDetailShowsThePlacedOrder() throws Exception {
        String sn = Backend.placeOrder();
        BaseObject page = page(new Intent().putExtra("title", "订单详情").putExtra("need_id", sn));
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.base_object_content) instanceof Fragment_Mine_Detail);
        // The fragment's fields fill only after the server answers, so the test waits until the
        // order number matches the placed order's.
        Backend.await(() -> text(page, R.id.ll_orderdetail_goods_order_sn).equals(sn));
        assertEquals("等待买家付款", text(page, R.id.ll_orderdetail_stauts_tv));
        assertEquals("有机苹果5斤装", text(page, R.id.ll_orderdetail_goods_title));
    }

    @Test
    public void theDetailsContactShowsItsWebPageWithTheSessionCookieAndItsRatesNoData() throws Exception {
        GoodsDetailActivity detail = GoodsDetailActivityTest.open(GoodsDetailActivity.class, "1");
        Intent intent = GoodsDetailActivityTest.click(detail, R.id.bottom_contact);
        BaseObject page = page(intent);
        String url = intent.getStringExtra("web_url");
        assertEquals("客服", text(page, R.id.main_top_title));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.base_object_web)).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("SHOPSID="));

        // a title the app has no page for
        page = page(GoodsDetailActivityTest.click(detail, R.id.detail_rate_ll));
        assertEquals("用户评价", text(page, R.id.main_top_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_data).getVisibility());
    }
}
