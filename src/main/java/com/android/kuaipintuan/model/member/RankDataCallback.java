/*
 * Reads the full response body into a string and lets Gson turn it into a RankData instance.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class RankDataCallback extends Callback<RankData> {

    @Override
    public RankData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, RankData.class);
    }
}
