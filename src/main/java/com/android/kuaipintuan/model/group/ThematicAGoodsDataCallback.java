/*
 * Parses a network response as ThematicAGoodsData: the full body is read into a string, handed to
 * MyLog.e under tag "inest", then mapped by Gson.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class ThematicAGoodsDataCallback extends Callback<ThematicAGoodsData> {

    @Override
    public ThematicAGoodsData parseNetworkResponse(Response response, int id) throws Exception {
        // Reading an OkHttp body consumes it, so the text is held in str and reused for both later
        // calls.
        String str = response.body().string();
        MyLog.e("inest","ThematicAGoodsDataCallback="+str);
        return new Gson().fromJson(str, ThematicAGoodsData.class);
    }
}
