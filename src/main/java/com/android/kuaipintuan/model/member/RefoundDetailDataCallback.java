/*
 * Maps a response body to RefoundDetailData: the text is read completely and bound by a new Gson
 * instance, which throws on malformed JSON.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class RefoundDetailDataCallback extends Callback<RefoundDetailData> {

    @Override
    public RefoundDetailData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, RefoundDetailData.class);
    }
}
