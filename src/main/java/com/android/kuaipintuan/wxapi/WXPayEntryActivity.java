/*
 * Receives the WeChat payment result and sends the user on to the next screen after a successful
 * payment. onCreate and onNewIntent both pass the incoming intent to the IWXAPI, which then calls
 * onResp. On success, onResp reads the order number saved in the wechat_temporary preferences and
 * sends it to a common-id endpoint, with the stored login credentials as headers. It then closes
 * this screen. The reply goes to mWxPayEntryCallback, which opens either the group detail page or
 * a transparent share screen filled from the share_temporary preferences.
 */
package com.android.kuaipintuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.activity.mine.TransparentActivity;
import com.android.kuaipintuan.model.detail.paydonetoshare;
import com.android.kuaipintuan.model.group.WxPayEntryCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import okhttp3.Call;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate; onNewIntent assumes it already exists.
     */
    private IWXAPI api;
    private WXPayEntryActivity mcontext;
    /**
     * Common id from the latest server reply, kept as a string and parsed as an integer to choose
     * the next screen.
     */
    private String common_id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passes the launching intent to the SDK, which calls onReq or onResp on this activity as
        // the handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the running activity is reused for a later
        // result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // In the WeChat SDK's response codes, 0 means success, -1 a general error and -2 a user
        // cancel.
        int code = resp.errCode;
        if (code == 0) {

            String address = "https://www.groupbuy.example/api/order/getcommonid";
            // The stored id and password are sent as the UID and UPSW headers of the request.
            String getid= LoginState.getInstance().getid(mcontext);
            String getpd=LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HashMap<String, String> map = new HashMap<String, String>();
            SharedPreferences sharedPreferences = getSharedPreferences("wechat_temporary", MODE_PRIVATE);
            // Falls back to an empty string when no order number was saved, and that value is sent
            // unchanged.
            String order_sn = sharedPreferences.getString("order_sn", "");
            map.put("order_sn", order_sn);
            // The parsed reply is delivered to mWxPayEntryCallback below, not returned here.
            HttpUtils.get(address, header, map, mWxPayEntryCallback);
            finish();
        }
        if (code == -1) {
            finish();
        }
        if (code == -2) {
            finish();
        }

    }


    /**
     * Handles the common-id reply to the request made in onResp, choosing between the group page
     * and the share screen.
     */
    WxPayEntryCallback mWxPayEntryCallback = new WxPayEntryCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(paydonetoshare response, int id) {
            // A null reply closes the activity without opening another screen.
            if (response == null) {
                finish();
            } else {
                paydonetoshare.DataBean data = response.getData();
                if (data != null) {
                    common_id = data.getCommon_id();
                    // A positive id opens the group detail page; otherwise the share dialog is shown
                    if (Integer.parseInt(common_id) > 0) {
                        // The common id is passed as the need_id extra so the detail page knows
                        // which group to show.
                        Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                        intent_tuan.putExtra("title", "团详情");
                        intent_tuan.putExtra("need_id", common_id);
                        mcontext.startActivity(intent_tuan);
                    } else {
                        Intent share = new Intent(mcontext, TransparentActivity.class);
                        // Each share field falls back to an empty string when it is missing from
                        // share_temporary.
                        SharedPreferences sharedPreferences = getSharedPreferences(
                                "share_temporary", MODE_PRIVATE);
                        String sharename = sharedPreferences.getString(
                                "share_title", "");
                        String sharecontent = sharedPreferences.getString(
                                "share_content", "");
                        String sharethumb = sharedPreferences.getString(
                                "share_imgurl", "");
                        String shareurl = sharedPreferences.getString(
                                "share_link", "");
                        String sharePrice = sharedPreferences.getString(
                                "share_content_price", "");

                        // show_type is sent as the int 1, alongside the five share strings, for
                        // TransparentActivity to read.
                        share.putExtra("show_type", 1);
                        share.putExtra("share_title", sharename);
                        share.putExtra("share_content", sharecontent);
                        share.putExtra("share_imgurl", sharethumb);
                        share.putExtra("share_link", shareurl);
                        share.putExtra("share_content_price", sharePrice);
                        mcontext.startActivity(share);
                    }

                }
            }
        }
    };


}
