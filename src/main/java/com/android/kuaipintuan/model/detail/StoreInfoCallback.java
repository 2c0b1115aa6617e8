/*
 * Decodes the response body into a StoreInfo instance using a Gson created for this call.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class StoreInfoCallback extends Callback<StoreInfo> {
    @Override
    public StoreInfo parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the entire body at once.
        String json = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(json, StoreInfo.class);
    }
}
