/*
 * Uses the same body reading and Gson mapping as the other callbacks here, with
 * MainGoodsCatDataTwo as the target, so JSON keys must match that model's fields.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class MainGoodsCatDataTwoCallback extends Callback<MainGoodsCatDataTwo> {
    @Override
    public MainGoodsCatDataTwo parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(string, MainGoodsCatDataTwo.class);
    }
}
