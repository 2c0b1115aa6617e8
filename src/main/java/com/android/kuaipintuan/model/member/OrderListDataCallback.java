/*
 * Parses a response into OrderListData by reading the body text, handing it to MyLog.e under tag
 * "inest", and letting Gson build the object.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class OrderListDataCallback extends Callback<OrderListData> {

    @Override
    public OrderListData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        MyLog.e("inest","OrderListDataCallback="+str);
        return new Gson().fromJson(str, OrderListData.class);
    }
}
