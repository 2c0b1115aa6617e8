/*
 * Maps the text of an OkHttp response onto CitySetData with a new Gson instance on each call, and
 * any parse failure is thrown to the caller.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class CitySetDataCallback extends Callback<CitySetData> {
    @Override
    public CitySetData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson解析
        Gson gson = new Gson();
        return gson.fromJson(string, CitySetData.class);
    }
}
