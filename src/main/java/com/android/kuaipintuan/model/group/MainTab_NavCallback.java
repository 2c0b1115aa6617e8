/*
 * Reads the whole HTTP body as a string and lets a new Gson map it onto MainTab_Nav. A body that
 * is not valid JSON makes fromJson throw.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class MainTab_NavCallback extends Callback<MainTab_Nav> {
    @Override
    public MainTab_Nav parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(json, MainTab_Nav.class);
    }
}
