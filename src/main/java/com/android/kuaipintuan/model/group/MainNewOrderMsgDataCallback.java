/*
 * Reads the response body as a single string and has Gson decode it into MainNewOrderMsgData;
 * invalid JSON throws, and an empty body gives null.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

/**
 * 最新订单
 */

public abstract class MainNewOrderMsgDataCallback extends Callback<MainNewOrderMsgData> {
    @Override
    public MainNewOrderMsgData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson解析
        Gson gson = new Gson();
        return gson.fromJson(string, MainNewOrderMsgData.class);
    }
}
