/*
 * Converts a network response to CouponListData by reading all body text and passing it to
 * Gson.fromJson with the target class.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class CouponListDataCallback extends Callback<CouponListData> {

    @Override
    public CouponListData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, CouponListData.class);
    }
}
