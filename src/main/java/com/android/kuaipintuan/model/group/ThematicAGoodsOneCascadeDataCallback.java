/*
 * Converts a response into ThematicAGoodsOneCascadeData by reading the whole body as a string and
 * letting Gson bind its JSON keys to the class fields; malformed JSON throws out of
 * parseNetworkResponse.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class ThematicAGoodsOneCascadeDataCallback extends Callback<ThematicAGoodsOneCascadeData> {

    @Override
    public ThematicAGoodsOneCascadeData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, ThematicAGoodsOneCascadeData.class);
    }
}
