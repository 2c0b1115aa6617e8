/*
 * Turns a response into TopicGoodsData by reading the entire body as a string and handing it to
 * Gson.fromJson.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class TopicGoodsDataCallback extends Callback<TopicGoodsData> {

    @Override
    public TopicGoodsData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, TopicGoodsData.class);
    }
}
