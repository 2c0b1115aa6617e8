/*
 * Turns the whole response body into a CashData through Gson, matching JSON keys to CashData field
 * names.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class CashDataCallback extends Callback<CashData> {

    @Override
    public CashData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, CashData.class);
    }
}
