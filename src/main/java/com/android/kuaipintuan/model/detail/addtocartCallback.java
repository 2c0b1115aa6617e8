/*
 * Parses a response into addtocartdata, first sending the raw JSON to MyLog under the tag inest
 * with an addtocart= label.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class addtocartCallback extends Callback<addtocartdata> {
    @Override
    public addtocartdata parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        MyLog.e("inest", "addtocart=" + json);
        Gson gson = new Gson();
        // Gson fills the nested AddData and Res objects too.
        return gson.fromJson(json, addtocartdata.class);
    }
}
