/*
 * Stand-in for the elbbbird SocialSDK (com.elbbbird.android.socialsdk, not served): sharing and
 * third-party sign-in are not rebuilt, so a share and revoking a Weibo, WeChat or QQ sign-in only log.
 */
package com.elbbbird.android.socialsdk;

import android.content.Context;
import android.util.Log;

import com.elbbbird.android.socialsdk.model.SocialShareScene;

public class SocialSDK {
    private static final String TAG = "SocialSDK";

    public static void shareTo(Context context, SocialShareScene scene) {
        Log.i(TAG, "shareTo: no share service in this build: " + scene);
    }

    public static void revokeWeibo(Context context) {
        Log.i(TAG, "revokeWeibo: no sign-in service in this build");
    }

    public static void revokeWeChat(Context context) {
        Log.i(TAG, "revokeWeChat: no sign-in service in this build");
    }

    public static void revokeQQ(Context context) {
        Log.i(TAG, "revokeQQ: no sign-in service in this build");
    }
}
