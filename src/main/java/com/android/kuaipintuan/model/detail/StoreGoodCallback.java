/*
 * Builds a StoreGood from the response by reading the body text and mapping it with Gson.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class StoreGoodCallback extends Callback<StoreGood> {
    @Override
    public StoreGood parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // Parse errors propagate to the caller.
        return gson.fromJson(json, StoreGood.class);
    }
}
