/*
 * Parses a response as MemberInfoData: the body is read fully into a string, given to MyLog.e
 * under tag "inest" first, and then bound by Gson.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class MemberInfoDataCallback extends Callback<MemberInfoData> {

    @Override
    public MemberInfoData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        MyLog.e("inest","MemberInfoDataCallback="+str);
        return new Gson().fromJson(str, MemberInfoData.class);
    }
}
