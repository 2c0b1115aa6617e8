/*
 * Reads the full response body as text and has Gson build a ThematicActivityListData from it; a
 * body that is not valid JSON makes fromJson throw, and the method passes that on.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class ThematicActivityListDataCallback extends Callback<ThematicActivityListData> {

    @Override
    public ThematicActivityListData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, ThematicActivityListData.class);
    }
}
