/*
 * Maps a response to SignInRCData: the body text is read once and Gson builds the object, throwing
 * if the JSON is malformed.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class SignInRCDataCallback extends Callback<SignInRCData> {

    @Override
    public SignInRCData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, SignInRCData.class);
    }
}
