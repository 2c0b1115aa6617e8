/*
 * Builds a CityGoodsData from the response by reading the body into one string and letting Gson
 * fill the model's fields by matching JSON names.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class CityGoodsDataCallback extends Callback<CityGoodsData> {
    @Override
    public CityGoodsData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson解析
        Gson gson = new Gson();
        return gson.fromJson(string, CityGoodsData.class);
    }
}
