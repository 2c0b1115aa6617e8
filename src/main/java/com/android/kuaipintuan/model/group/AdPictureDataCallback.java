/*
 * Turns an OkHttp response into an AdPictureData: the whole body is read as one string, and Gson
 * maps its JSON keys onto the model's fields.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class AdPictureDataCallback extends Callback<AdPictureData> {
    @Override
    public AdPictureData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();


        // Gson解析
        Gson gson = new Gson();
        return gson.fromJson(string, AdPictureData.class);
    }
}
