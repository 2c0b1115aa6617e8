/*
 * Turns a response into RefoundMsgData: the body is read once as text and Gson fills the fields
 * whose names match the JSON keys.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class RefoundMsgDataCallback extends Callback<RefoundMsgData> {

    @Override
    public RefoundMsgData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, RefoundMsgData.class);
    }
}
