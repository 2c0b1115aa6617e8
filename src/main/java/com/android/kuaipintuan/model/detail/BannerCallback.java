/*
 * Reads the full response text and maps it with Gson onto Banner for the Callback base type.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class BannerCallback extends Callback<Banner>{
    @Override
    public Banner parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // Keys missing from the JSON leave fields at their Java defaults.
        return gson.fromJson(json, Banner.class);
    }
}
