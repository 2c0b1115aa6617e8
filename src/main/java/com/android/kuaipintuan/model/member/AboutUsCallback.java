/*
 * Reads a response body as one string and lets Gson turn it into an AboutUs; parse errors
 * propagate as exceptions.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class AboutUsCallback extends Callback<AboutUs> {

    @Override
    public AboutUs parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, AboutUs.class);
    }
}
