/*
 * Parses the response into DistributionAndSellVolumnData: the body text is read once, then Gson
 * maps it onto the model and ignores JSON keys that have no matching field.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

/**
 * 分享赚钱
 */

public abstract class DistributionAndSellVolumnCallback extends Callback<DistributionAndSellVolumnData> {
    @Override
    public DistributionAndSellVolumnData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(string, DistributionAndSellVolumnData.class);
    }
}
