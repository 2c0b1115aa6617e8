/*
 * Converts a response into HomeConfigData by reading the body as one string and handing it to
 * Gson; fields absent from the JSON are left untouched.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

/**
 * 首页配置
 */

public abstract class HomeConfigDataCallback extends Callback<HomeConfigData> {
    @Override
    public HomeConfigData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(string, HomeConfigData.class);
    }
}
