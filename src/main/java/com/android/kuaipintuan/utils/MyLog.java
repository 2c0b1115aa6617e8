package com.android.kuaipintuan.utils;

import android.util.Log;

/**
 * The app's log: every message goes to logcat at error level under its tag.
 */
public class MyLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
