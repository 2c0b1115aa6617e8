/*
 * Parses a response into the paydonetoshare type from the detail package: the body text is read
 * once, given to MyLog.e with tag "inest", then bound by Gson.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.model.detail.paydonetoshare;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class WxPayEntryCallback extends Callback<paydonetoshare> {
    @Override
    public paydonetoshare parseNetworkResponse(Response response, int id) throws Exception {
        // The string is taken before both uses because an OkHttp body cannot be read a second
        // time.
        String str = response.body().string();
        MyLog.e("inest","WxPayEntryCallback="+str);
        return new Gson().fromJson(str, paydonetoshare.class);
    }
}
