/*
 * Parses a response as RefoundMsgData2 by reading the body into a string and passing it to
 * Gson.fromJson with that class.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class RefoundMsgData2Callback extends Callback<RefoundMsgData2> {

    @Override
    public RefoundMsgData2 parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, RefoundMsgData2.class);
    }
}
