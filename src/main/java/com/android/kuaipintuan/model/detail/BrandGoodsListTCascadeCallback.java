/*
 * Parses a response into BrandGoodsListTCascadeData by reading the body as text and handing it to
 * Gson.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class BrandGoodsListTCascadeCallback extends Callback<BrandGoodsListTCascadeData> {
    @Override
    public BrandGoodsListTCascadeData parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // Parse errors are not caught here, so they leave through the throws clause.
        return gson.fromJson(json, BrandGoodsListTCascadeData.class);
    }
}
