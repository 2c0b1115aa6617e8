/*
 * Maps the full response text onto StoreMessage with Gson; nothing is logged along the way.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class StoreMessageCallback extends Callback<StoreMessage> {
    @Override
    public StoreMessage parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // Empty input gives null, and malformed input throws.
        return gson.fromJson(json, StoreMessage.class);
    }
}
