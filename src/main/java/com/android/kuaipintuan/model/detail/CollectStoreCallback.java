/*
 * Produces a CollectStore from the response by decoding the body text with Gson.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class CollectStoreCallback extends Callback<CollectStore> {
    @Override
    public CollectStore parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        // An empty body yields null instead of an instance.
        return gson.fromJson(json, CollectStore.class);
    }

}
