/*
 * Parses a response into LoginResultData with Gson, then hands the raw body text to MyLog.e under
 * tag "inest" before returning the parsed object.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class LoginResultDataCallback extends Callback<LoginResultData> {

    @Override
    public LoginResultData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        // Parsing runs before the MyLog.e call, so a parse failure throws before the text ever
        // reaches it.
        LoginResultData result = new Gson().fromJson(str, LoginResultData.class);
        MyLog.e("inest","LoginResultDataCallback="+str);
        return result;
    }
}
