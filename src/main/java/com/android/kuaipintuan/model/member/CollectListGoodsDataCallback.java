/*
 * Parses a response as CollectListGoodsData: the body is read completely into text and Gson binds
 * the JSON to a new instance of that class.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class CollectListGoodsDataCallback extends Callback<CollectListGoodsData> {

    @Override
    public CollectListGoodsData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, CollectListGoodsData.class);
    }
}
