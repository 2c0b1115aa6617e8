/*
 * Parses a response into checkoutcartdata by reading the whole body as a string, handing it to
 * MyLog, then letting Gson map it.
 */
package com.android.kuaipintuan.model;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class checkoutcartCallback extends Callback<checkoutcartdata> {
    @Override
    public checkoutcartdata parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        MyLog.e("inest", "checkoutcartdata=" + json);
        Gson gson = new Gson();
        // An empty body makes Gson return null rather than an object.
        return gson.fromJson(json, checkoutcartdata.class);
    }

}
