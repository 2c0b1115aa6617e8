/*
 * Reads the response body to a string and deserializes it as DataEditAvatar with Gson; invalid
 * JSON surfaces as an exception from the method.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class DataEditAvatarCallback extends Callback<DataEditAvatar> {

    @Override
    public DataEditAvatar parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, DataEditAvatar.class);
    }
}
