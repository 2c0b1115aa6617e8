/*
 * Reads all of a response body as text and deserializes it into ScoreDetailList with Gson; parse
 * failures propagate out of the method.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class ScoreDetailListCallback extends Callback<ScoreDetailList> {

    @Override
    public ScoreDetailList parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, ScoreDetailList.class);
    }
}
