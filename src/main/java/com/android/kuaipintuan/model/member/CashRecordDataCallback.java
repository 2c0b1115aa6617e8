/*
 * Reads a response body fully into a string, then parses it with Gson as CashRecordData, throwing
 * on JSON that cannot be parsed.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class CashRecordDataCallback extends Callback<CashRecordData> {

    @Override
    public CashRecordData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, CashRecordData.class);
    }
}
