/*
 * Builds one shared OkHttpClient lazily and sends every request through it, handing results back
 * on the main thread. HttpUtils.get calls addHeaders and execute directly, while post() leads
 * through PostFormBuilder and RequestCall to the same execute. client() also creates mainHandler,
 * and execute calls client() first, so the handler exists before any callback is posted. Until
 * init runs, the cookie jar neither saves nor sends cookies.
 */
package com.android.kuaipintuan.utils.okhttp3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttp client. Its cookies live in PersistentCookieStore, so the web screens can copy
 * them. The system property {@value #SERVER_PROPERTY}, when set to a base url such as
 * http://127.0.0.1:8080, sends every request there, whatever host it names, path and query kept.
 */
public class OkHttpUtils {
    public static final String SERVER_PROPERTY = "kuaipintuan.server";

    /**
     * Null until init; the cookie jar checks it on every call, so cookies start working with the
     * first request after init.
     */
    private static Context appContext;
    private static OkHttpClient client;
    private static Handler mainHandler;

    /** Gives the client the context its cookie store persists in; called when the app starts. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Synchronized so that concurrent first calls build only one client and one handler.
     */
    static synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    // Each call opens a new store over the same prefs file, so nothing needs to be
                    // held between calls.
                    if (appContext != null) {
                        new PersistentCookieStore(appContext).add(cookies);
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    return appContext == null ? Collections.<Cookie>emptyList()
                            : new PersistentCookieStore(appContext).getCookies(url);
                }
            });
            String server = System.getProperty(SERVER_PROPERTY);
            if (server != null && !server.isEmpty()) {
                // A value that is not a valid http or https url makes HttpUrl.get throw, so
                // client() fails and client stays null.
                final HttpUrl base = HttpUrl.get(server);
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                });
            }
            client = builder.build();
            // Created together with the client, so execute's callbacks always have a handler;
            // posting to the main looper puts onError and onResponse on the UI thread.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return client;
    }

    public static void addHeaders(Request.Builder request, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // addHeader keeps earlier values under the same name; a null value is sent as an
                // empty string because OkHttp rejects null header values.
                request.addHeader(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
    }

    /** Sends the request; the parsed answer or the failure reaches callback on the main thread. */
    @SuppressWarnings("unchecked")
    public static void execute(Request request, final Callback callback) {
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException naming the code and url, so the
                    // caller gets it through onError instead of parsing an error body.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + request.url());
                    }
                    // Parsing runs on OkHttp's thread before the post, so the body is read before
                    // the finally closes the response.
                    final Object result = callback.parseNetworkResponse(response, 0);
                    mainHandler.post(() -> callback.onResponse(result, 0));
                } catch (final Exception e) {
                    mainHandler.post(() -> callback.onError(call, e, 0));
                } finally {
                    // Closed in every case, after parsing; parseNetworkResponse must take what it
                    // needs from the body before it returns.
                    response.close();
                }
            }
        });
    }
}
