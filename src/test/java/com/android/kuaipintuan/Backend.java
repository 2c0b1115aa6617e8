package com.android.kuaipintuan;

import com.android.kuaipintuan.utils.okhttp3.OkHttpUtils;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.ShopServer;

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
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        return server;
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
