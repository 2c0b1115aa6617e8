/*
 * Turns a response into FansListData by reading all of the body as text and having a new Gson
 * instance parse it.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class FansListDataCallback extends Callback<FansListData> {

    @Override
    public FansListData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, FansListData.class);
    }
}
