/*
 * Robolectric tests that call HttpUtils get and post against the Backend and check that each
 * callback arrives on the main thread with a parsed model or an exception. Every callback passes
 * its value to deliver, which stores it in an AtomicReference. The test waits until the reference
 * is non-null, then casts it and checks the fields.
 */
package com.android.kuaipintuan.utils;

import android.os.Looper;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.model.data;
import com.android.kuaipintuan.model.dataCallback;
import com.android.kuaipintuan.model.detail.addtocartCallback;
import com.android.kuaipintuan.model.detail.addtocartdata;
import com.android.kuaipintuan.model.group.MainList;
import com.android.kuaipintuan.model.group.MainListCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    @Before
    public void setUp() throws Exception {
        // A fresh backend before each test, so each request meets the server's starting state.
        Backend.start();
    }

    /** Answers what reaches it, checking that it arrives on the main thread. */
    private static <T> void deliver(AtomicReference<Object> out, Object value) {
        // If a callback ran off the main thread, this throws before the value is stored, and the
        // test's await never sees it.
        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
        out.set(value);
    }

    @Test
    public void getSendsParamsAndDeliversParsedModelOnMainThread() throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "5");
        params.put("size", "3");
        // The params are sent as a query. size caps the page at three rows, while list_total still
        // counts all four matches.
        HttpUtils.get("https://www.groupbuy.example/api/goods/lists", params, new MainListCallback() {
            @Override public void onError(Call call, Exception e, int id) { deliver(out, e); }
            @Override public void onResponse(MainList response, int id) { deliver(out, response); }
        });
        Backend.await(() -> out.get() != null);

        MainList list = (MainList) out.get();
        assertEquals(0, list.getCode());
        assertEquals(3, list.getData().getList().size());
        assertEquals(4, list.getData().getList_total());
        for (MainList.MainListdata.Mainlistdata g : list.getData().getList()) {
            assertTrue(Integer.parseInt(g.getId()) >= 21);
        }
    }

    @Test
    public void getSendsHeaders() throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", "1");
        header.put("UPSW", "pin123456");
        // This overload takes headers and then null params. The id goes in the URL itself, and the
        // UID and UPSW headers identify the member.
        HttpUtils.get("https://www.shop-service.example/api/member/favAddOrDelete?id=3", header, null, new dataCallback() {
            @Override public void onError(Call call, Exception e, int id) { deliver(out, e); }
            @Override public void onResponse(data response, int id) { deliver(out, response); }
        });
        Backend.await(() -> out.get() != null);

        data answer = (data) out.get();
        assertEquals(0, answer.getCode());
        assertEquals("0", answer.getData());
    }

    @Test
    public void postSendsFormParams() throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "2");
        map.put("qty", "3");
        // Null headers and a form body. The returned qty echoes the "3" that was posted.
        HttpUtils.post("https://www.shop.example/api/order/addtocart", null, map, new addtocartCallback() {
            @Override public void onError(Call call, Exception e, int id) { deliver(out, e); }
            @Override public void onResponse(addtocartdata response, int id) { deliver(out, response); }
        });
        Backend.await(() -> out.get() != null);

        addtocartdata answer = (addtocartdata) out.get();
        assertEquals(3, answer.getData().getQty());
        assertEquals("81.60", answer.getData().getRes().getSubtotal());
    }

    @Test
    public void failedRequestReachesOnError() throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        // No such path on the server, so the failure is delivered to onError as an Exception
        // rather than to onResponse.
        HttpUtils.get("https://www.groupbuy.example/api/no/such/path", null, new MainListCallback() {
            @Override public void onError(Call call, Exception e, int id) { deliver(out, e); }
            @Override public void onResponse(MainList response, int id) { deliver(out, response); }
        });
        Backend.await(() -> out.get() != null);

        assertNotNull(out.get());
        assertTrue(out.get() instanceof Exception);
    }
}
