/*
 * Reads the whole response body into a string and lets Gson convert it to LoginResultData2,
 * passing any parse exception to the caller.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class LoginResultDataCallback2 extends Callback<LoginResultData2> {

    @Override
    public LoginResultData2 parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, LoginResultData2.class);
    }
}
