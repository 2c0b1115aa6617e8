/*
 * Maps an HTTP reply onto MainThematicActivity_Insert by reading the body once as a string and
 * parsing it with a new Gson. Parse errors propagate out of the method, which is declared to throw
 * Exception.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class MainThematicActivity_InsertCallback extends Callback<MainThematicActivity_Insert> {
    @Override
    public MainThematicActivity_Insert parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(json, MainThematicActivity_Insert.class);
    }
}
