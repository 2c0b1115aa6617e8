/*
 * Decodes the response into MainDetail with Gson, then sends the raw JSON to MyLog under the tag
 * inest.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class DetailDataCallback extends Callback<MainDetail> {
    @Override
    public MainDetail parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        MainDetail detailxiangqing = gson.fromJson(json, MainDetail.class);
        // Logging comes after parsing, so a parse failure skips it.
        MyLog.e("inest", "DetailDataCallback=" + json);
        return detailxiangqing;
    }
}
