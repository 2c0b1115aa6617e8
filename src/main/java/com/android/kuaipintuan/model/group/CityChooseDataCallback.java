/*
 * Converts the response body text to a CityChooseData through Gson; an empty body yields null
 * rather than an object, and invalid JSON throws.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class CityChooseDataCallback extends Callback<CityChooseData> {
    @Override
    public CityChooseData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson解析
        Gson gson = new Gson();
        return gson.fromJson(string, CityChooseData.class);
    }
}
