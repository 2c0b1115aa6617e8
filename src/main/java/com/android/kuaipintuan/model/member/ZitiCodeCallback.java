/*
 * Reads a response body as text and has Gson build a ZitiCodeData, whose fields take the JSON keys
 * of the same names.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class ZitiCodeCallback extends Callback<ZitiCodeData> {

    @Override
    public ZitiCodeData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, ZitiCodeData.class);
    }
}
