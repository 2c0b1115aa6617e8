/*
 * Maps the response body onto paydonetoshare with Gson, after reading the whole body as one
 * string.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class paydonetoshareCallback extends Callback<paydonetoshare> {
    @Override
    public paydonetoshare parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // Exceptions from parsing are not caught here.
        return gson.fromJson(json, paydonetoshare.class);
    }
}
