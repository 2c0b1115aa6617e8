/*
 * Parses a response into BrandClearanceData with Gson, after first passing the raw body text to
 * MyLog.e under the tag "inest".
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class BrandClearanceCallback extends Callback<BrandClearanceData> {
    @Override
    public BrandClearanceData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Logging comes before parsing, so the raw text is logged even when fromJson then fails.
        MyLog.e("inest", "BrandClearanceCallback=" + string);
        Gson gson = new Gson();
        return gson.fromJson(string, BrandClearanceData.class);
    }
}
