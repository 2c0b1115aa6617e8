/*
 * Converts a response body into LotteryListData: all of the text is read into a string and Gson
 * maps it onto the class fields.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class LotteryListDataCallback extends Callback<LotteryListData> {

    @Override
    public LotteryListData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, LotteryListData.class);
    }
}
