/*
 * Turns a response body into PayMent by reading it as text and mapping it with a new Gson.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class PayMentCallback extends Callback<PayMent> {
    @Override
    public PayMent parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // Throws on malformed JSON.
        return gson.fromJson(json, PayMent.class);
    }
}
