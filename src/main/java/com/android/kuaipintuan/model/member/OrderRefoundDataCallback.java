/*
 * Converts a response to OrderRefoundData: the whole body is read into a string, given to MyLog.e
 * with tag "inest" ahead of parsing, then deserialized by Gson.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class OrderRefoundDataCallback extends Callback<OrderRefoundData> {

    @Override
    public OrderRefoundData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        MyLog.e("inest","OrderRefoundDataCallback="+str);
        return new Gson().fromJson(str, OrderRefoundData.class);
    }
}
