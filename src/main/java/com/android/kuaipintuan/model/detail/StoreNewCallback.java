/*
 * Turns the response body into StoreNew by reading it as a string and passing it to Gson.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class StoreNewCallback extends Callback<StoreNew> {
    @Override
    public StoreNew parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // Unknown keys are ignored.
        return gson.fromJson(json, StoreNew.class);
    }
}
