/*
 * Reads the whole response body as text and lets Gson decode it into a MainSearchSortData tree,
 * nested category lists included; invalid JSON makes this method throw.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class MainSearchSortDataCallback extends Callback<MainSearchSortData> {
    @Override
    public MainSearchSortData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();


        // Gson解析
        Gson gson = new Gson();
        return gson.fromJson(string, MainSearchSortData.class);
    }
}
