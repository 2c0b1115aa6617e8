/*
 * Maps a response body to DataEditPassword: the full text is read once, then Gson fills fields
 * whose names match the JSON keys.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class DataEditPasswordCallback extends Callback<DataEditPassword> {

    @Override
    public DataEditPassword parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, DataEditPassword.class);
    }
}
