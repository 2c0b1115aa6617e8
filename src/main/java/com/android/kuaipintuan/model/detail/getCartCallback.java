/*
 * Decodes a response into getcartdata with Gson after sending the raw text to MyLog under the tag
 * inest.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class getCartCallback extends Callback<getcartdata> {
    @Override
    public getcartdata parseNetworkResponse(Response response, int id) throws Exception {
        // Kept as a string so the same text serves both the log and the parse.
        String json = response.body().string();
        MyLog.e("inest", "getcartdata=" + json);
        Gson gson = new Gson();
        return gson.fromJson(json, getcartdata.class);
    }
}
