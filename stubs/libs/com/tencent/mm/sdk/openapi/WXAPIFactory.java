/*
 * Stand-in for WeChat's old SDK (com.tencent.mm.sdk, only the newer opensdk is served) WXAPIFactory.
 * WeChat is not reached and no payment is ever made: sending a PayReq starts the app's own
 * <package>.wxapi.WXPayEntryActivity with an answer whose errCode is payErrCode, which is -2 (the user
 * cancelled) unless test code sets it (0 = paid); handleIntent turns that Intent into
 * handler.onResp(resp). Other requests are refused.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    /** The errCode every payment answers with. Only test code sets it to 0 (paid). */
    public static int payErrCode = -2;

    private static final String EXTRA_ERR_CODE = "_wxapi_stand_in_resp_errcode";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra(EXTRA_ERR_CODE, payErrCode);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, payErrCode);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
