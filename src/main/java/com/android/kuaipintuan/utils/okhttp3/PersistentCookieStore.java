package com.android.kuaipintuan.utils.okhttp3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The client's cookies, kept in SharedPreferences "cookie_store" as Set-Cookie lines keyed by
 * domain|path|name, so they outlive the process and every instance sees the same ones.
 */
public class PersistentCookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
    }

    public void add(List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            String key = c.domain() + "|" + c.path() + "|" + c.name();
            if (c.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key);
            } else {
                editor.putString(key, c.toString());
            }
        }
        editor.apply();
    }

    /** Every live cookie, whatever its host. */
    public List<Cookie> getCookies() {
        return getCookies(null);
    }

    /** The live cookies that go with url, or all of them when url is null. */
    List<Cookie> getCookies(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String domain = e.getKey().substring(0, e.getKey().indexOf('|'));
            Cookie c = Cookie.parse(HttpUrl.get("http://" + domain + "/"), String.valueOf(e.getValue()));
            if (c != null && c.expiresAt() >= System.currentTimeMillis() && (url == null || c.matches(url))) {
                out.add(c);
            }
        }
        return out;
    }
}
