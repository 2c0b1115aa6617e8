/*
 * Maps an HTTP response body onto cartPayData with Gson after passing the raw text to MyLog under
 * the tag inest.
 */
package com.android.kuaipintuan.model;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class cartPayCallback extends Callback<cartPayData> {
    @Override
    public cartPayData parseNetworkResponse(Response response, int id) throws Exception {
        // The body text is read once and reused for both the log and the parse.
        String json = response.body().string();
        MyLog.e("inest", "cartPayCallback=" + json);
        Gson gson = new Gson();
        return gson.fromJson(json, cartPayData.class);
    }
}
