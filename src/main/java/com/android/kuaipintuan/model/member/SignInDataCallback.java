/*
 * Reads a response body fully as text and has Gson parse it into a SignInData object.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class SignInDataCallback extends Callback<SignInData> {

    @Override
    public SignInData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, SignInData.class);
    }
}
