/*
 * Builds a SeaAmoyMain from a response: the body is read into a string, handed to MyLog.e under
 * tag "inest" first, and then parsed by Gson.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class SeaAmoyMainCallback extends Callback<SeaAmoyMain> {

    @Override
    public SeaAmoyMain parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        MyLog.e("inest","SeaAmoyMainCallback="+str);
        return new Gson().fromJson(str, SeaAmoyMain.class);
    }
}
