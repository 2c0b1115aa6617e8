/*
 * Decodes the body of an OkHttp response into MainNewsData with Gson, reading the full text into
 * memory before mapping keys to fields.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class MainNewsDataCallback extends Callback<MainNewsData> {
    @Override
    public MainNewsData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(string, MainNewsData.class);
    }
}
