package com.android.kuaipintuan;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.kuaipintuan.utils.okhttp3.OkHttpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.Faults;
import stubserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the backend stand-in, fresh for each test, with the app pointed at it; and a wait that
 * runs the main looper until an answer has arrived.
 */
public final class Backend {

    public static ShopServer start() throws Exception {
        // ButterKnife turns clicks off after one and back on by a main-looper task, which Robolectric
        // drops between tests: turn them on again, or a test's first click does nothing.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ShopServer server = ShopServer.shared();
        server.reset();
        Faults.restore();
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        return server;
    }

    /** Places an unpaid order of goods 1 for the made-up account, as the pay screen does; its order_sn. */
    public static String placeOrder() throws Exception {
        String token = call("/api/order/check?id=1&num=1").get("token").getAsString();
        return call("/api/order/done?token=" + token + "&address_id=1&express_id=2&pay_id=1").get("order_sn").getAsString();
    }

    /** The data of the stand-in's answer to path, asked as the made-up account. */
    private static JsonObject call(String path) throws Exception {
        Request request = new Request.Builder().url(ShopServer.shared().url() + path)
                .header("UID", "1").header("UPSW", "pin123456").build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data");
    }

    /** The text of the TextView id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView id in activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger put on view near its top and drawn distance pixels down, then lifted; the main looper idles. */
    public static void pull(View view, int distance) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 10 + distance; y += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 10 + distance, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper, frames included, until done holds. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
