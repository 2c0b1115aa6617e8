/*
 * Converts an HTTP response into an ajaxcartdata instance for the Callback base type, sending the
 * raw JSON to MyLog before mapping it.
 */
package com.android.kuaipintuan.model;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class ajaxcartCallback extends Callback<ajaxcartdata> {
    @Override
    public ajaxcartdata parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        MyLog.e("inest", "ajaxcartdata=" + json);
        Gson gson = new Gson();
        // Gson throws on malformed JSON, and the exception leaves through the throws clause.
        return gson.fromJson(json, ajaxcartdata.class);
    }
}
