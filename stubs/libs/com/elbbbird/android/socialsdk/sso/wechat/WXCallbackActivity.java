/*
 * Stand-in for the elbbbird SocialSDK's WXCallbackActivity (not served): the screen WeChat would call
 * back after a share or sign-in. WeChat is not reached, so it only finishes.
 */
package com.elbbbird.android.socialsdk.sso.wechat;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
