/*
 * Parses a response into CalculateShippingCostsData: the body is read once into a string, handed
 * to MyLog.e with tag "inest" before parsing, then deserialized by Gson, which throws on malformed
 * JSON.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class ajaxCalculateShippingCostsCallback extends Callback<CalculateShippingCostsData> {
    @Override
    public CalculateShippingCostsData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        MyLog.e("inest","ajaxCalculateShippingCostsCallback="+str);
        return new Gson().fromJson(str, CalculateShippingCostsData.class);
    }
}
