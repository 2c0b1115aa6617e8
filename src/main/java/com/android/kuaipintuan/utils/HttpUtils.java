package com.android.kuaipintuan.utils;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.android.kuaipintuan.utils.okhttp3.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The app's requests: GET with the params in the query, POST with them as a form. Headers, when
 * given, go with the request (UID and UPSW for a signed-in member). The answer reaches callback on
 * the main thread.
 */
public class HttpUtils {

    public static void get(String url, HashMap<String, String> params, Callback callback) {
        get(url, null, params, callback);
    }

    public static void get(String url, HashMap<String, String> headers, HashMap<String, String> params, Callback callback) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                httpUrl.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(httpUrl.build());
        OkHttpUtils.addHeaders(request, headers);
        OkHttpUtils.execute(request.build(), callback);
    }

    public static void post(String url, HashMap<String, String> params, Callback callback) {
        post(url, null, params, callback);
    }

    public static void post(String url, HashMap<String, String> headers, HashMap<String, String> params, Callback callback) {
        OkHttpUtils.post().url(url).headers(headers).params(params).build().execute(callback);
    }
}
