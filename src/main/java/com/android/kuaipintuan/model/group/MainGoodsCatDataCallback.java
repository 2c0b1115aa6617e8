/*
 * Turns the response body text into a MainGoodsCatData via Gson; reading the body consumes it, so
 * the same response cannot be read again.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class MainGoodsCatDataCallback extends Callback<MainGoodsCatData> {
    @Override
    public MainGoodsCatData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson解析
        Gson gson = new Gson();
        return gson.fromJson(string, MainGoodsCatData.class);
    }
}
