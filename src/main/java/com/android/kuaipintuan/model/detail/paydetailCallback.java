/*
 * Reads the response body, hands it to MyLog, then maps it onto paydetail with a new Gson
 * instance.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class paydetailCallback extends Callback<paydetail> {
    @Override
    public paydetail parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        // No "=" or space separates the label from the JSON.
        MyLog.e("inest", "paydetailCallback" + json);
        Gson gson = new Gson();
        return gson.fromJson(json, paydetail.class);
    }
}
