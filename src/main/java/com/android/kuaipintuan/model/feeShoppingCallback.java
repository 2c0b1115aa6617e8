/*
 * Turns the response body into feeShoppingdata: the text is read once, passed to MyLog, then
 * decoded with Gson.
 */
package com.android.kuaipintuan.model;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class feeShoppingCallback extends Callback<feeShoppingdata> {
    @Override
    public feeShoppingdata parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        MyLog.e("inest", "feeShoppingCallback=" + json);
        Gson gson = new Gson();
        // A missing key leaves the matching field at its Java default.
        return gson.fromJson(json, feeShoppingdata.class);
    }
}
