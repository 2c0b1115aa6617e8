/*
 * Converts the response text into a paydone object with Gson, without logging.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class paydoneCallback extends Callback<paydone> {
    @Override
    public paydone parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // Malformed JSON throws, and empty input returns null.
        return gson.fromJson(json, paydone.class);
    }
}
