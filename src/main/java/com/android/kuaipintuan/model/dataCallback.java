/*
 * Turns a response body into a data instance with Gson, without logging it first.
 */
package com.android.kuaipintuan.model;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class dataCallback extends Callback<data> {
    @Override
    public data parseNetworkResponse(Response response, int id) throws Exception {
        // string() buffers the whole body in memory.
        String json = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(json, data.class);
    }

}
