/*
 * Parses the home list response into a MainList with Gson, after passing the raw body to MyLog.e
 * under the tag "inest".
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class MainListCallback extends Callback<MainList> {
    @Override
    public MainList parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Runs before parsing, so the text is logged even if fromJson throws.
        MyLog.e("inest", "MainListCallback=" + string);
        // Gson解析
        Gson gson = new Gson();
        return gson.fromJson(string, MainList.class);
    }
}
