/*
 * Reads the response body once as a string and has Gson map it onto a BrandDiscountMainData, which
 * this callback hands back as its parsed result.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

/**
 * 品牌折扣 首页
 */

public abstract class BrandDiscountMainDataCallback extends Callback<BrandDiscountMainData> {
    @Override
    public BrandDiscountMainData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(string, BrandDiscountMainData.class);
    }
}
