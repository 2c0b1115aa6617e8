/*
 * Maps the response JSON onto BrandGoodsListData with Gson, after reading the body fully into a
 * string.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class BrandGoodsListDataCallback extends Callback<BrandGoodsListData> {
    @Override
    public BrandGoodsListData parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // A fresh Gson is built for each response.
        return gson.fromJson(json, BrandGoodsListData.class);
    }
}
