/*
 * Maps the response JSON onto Pingjia with Gson, after reading the whole body into a string.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class PingjiaCallback extends Callback<Pingjia> {
    @Override
    public Pingjia parseNetworkResponse(Response response, int id) throws Exception {
        // The body stream is consumed here.
        String json = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(json, Pingjia.class);
    }
}
