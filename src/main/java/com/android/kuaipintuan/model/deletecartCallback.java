/*
 * Converts the response body text into deletecartdata with a new Gson instance on each call;
 * nothing is logged.
 */
package com.android.kuaipintuan.model;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class deletecartCallback extends Callback<deletecartdata> {
    @Override
    public deletecartdata parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // Malformed JSON throws and propagates.
        return gson.fromJson(json, deletecartdata.class);
    }

}
