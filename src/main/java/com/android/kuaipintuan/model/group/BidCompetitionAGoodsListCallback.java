/*
 * Reads the full response body as a string and lets Gson build a BidCompetitionAGoodsListData from
 * it, while subclasses supply what happens with the parsed result.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

/**
 * 竞标单个商品
 */

public abstract class BidCompetitionAGoodsListCallback extends Callback<BidCompetitionAGoodsListData> {

    @Override
    public BidCompetitionAGoodsListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(string, BidCompetitionAGoodsListData.class);
    }
}
