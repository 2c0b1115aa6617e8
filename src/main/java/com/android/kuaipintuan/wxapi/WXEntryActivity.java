/*
 * Reuses the social SDK's WeChat callback activity under this app's wxapi package.
 */
package com.android.kuaipintuan.wxapi;

import com.elbbbird.android.socialsdk.sso.wechat.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
