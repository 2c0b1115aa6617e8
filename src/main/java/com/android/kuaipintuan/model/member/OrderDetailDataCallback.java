/*
 * Turns a response into OrderDetailData: the body string is read once, passed to MyLog.e with tag
 * "inest" before parsing, then mapped by Gson onto the class.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class OrderDetailDataCallback extends Callback<OrderDetailData> {

    @Override
    public OrderDetailData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        MyLog.e("inest","OrderDetailDataCallback="+str);
        return new Gson().fromJson(str, OrderDetailData.class);
    }
}
