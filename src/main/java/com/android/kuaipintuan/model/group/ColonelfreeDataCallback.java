/*
 * Produces a ColonelfreeData from a response: the body is read fully into memory as text, and Gson
 * then binds its JSON keys to fields.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class ColonelfreeDataCallback extends Callback<ColonelfreeData> {
    @Override
    public ColonelfreeData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson解析
        Gson gson = new Gson();
        return gson.fromJson(string, ColonelfreeData.class);
    }
}
