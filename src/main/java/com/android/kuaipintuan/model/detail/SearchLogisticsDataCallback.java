/*
 * Converts the response text into SearchLogisticsData with Gson; it neither logs nor catches parse
 * errors.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class SearchLogisticsDataCallback extends Callback<SearchLogisticsData> {
    @Override
    public SearchLogisticsData parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // Keys absent from the JSON leave fields at their Java defaults.
        return gson.fromJson(json, SearchLogisticsData.class);
    }
}
