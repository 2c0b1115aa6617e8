/*
 * Converts a response into SendCodeData by reading the complete body as a string and binding it
 * with a fresh Gson instance.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class SendCodeDataCallback extends Callback<SendCodeData> {

    @Override
    public SendCodeData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, SendCodeData.class);
    }
}
