/*
 * Parses a response into wchatpaydone, first sending the raw JSON to MyLog under the tag inest.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class wchatpaydoneCallback extends Callback<wchatpaydone> {
    @Override
    public wchatpaydone parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        MyLog.e("inest", "wchatpaydoneCallback2=" + json);
        Gson gson = new Gson();
        // Gson ignores JSON keys that match no field of wchatpaydone.
        return gson.fromJson(json, wchatpaydone.class);
    }
}
