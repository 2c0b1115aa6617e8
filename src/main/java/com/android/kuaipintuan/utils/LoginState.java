package com.android.kuaipintuan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * The signed-in account, kept in the private prefs "userthreedata" (Fragment5 refreshes the name,
 * photo and id there and clears the file on logout). getid and getpd are what signed-in requests send
 * as UID and UPSW.
 */
public class LoginState {

    /** getUserInfo's fields by index: nickname, photo, id, password, mobile, account, login type. */
    private static final String[] KEYS = {"threename", "threephoto", "threeid", "threepd", "threemobile",
            "threeuser", "threetype"};

    private static LoginState instance;

    public static synchronized LoginState getInstance() {
        if (instance == null) {
            instance = new LoginState();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
    }

    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getid(context));
    }

    public String getid(Context context) {
        return getUserInfo(context, 2);
    }

    public String getpd(Context context) {
        return getUserInfo(context, 3);
    }

    /** The headers of a signed-in request: UID and UPSW. */
    public HashMap<String, String> header(Context context) {
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid(context));
        header.put("UPSW", getpd(context));
        return header;
    }

    /** The field at index n of KEYS; "" when not signed in. */
    public String getUserInfo(Context context, int n) {
        return prefs(context).getString(KEYS[n], "");
    }

    /** Keeps a signed-in account: info holds the fields in KEYS order. */
    public void setUserInfo(Context context, String... info) {
        SharedPreferences.Editor edit = prefs(context).edit();
        for (int i = 0; i < info.length; i++) {
            edit.putString(KEYS[i], info[i]);
        }
        edit.commit();
    }
}
