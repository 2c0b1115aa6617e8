/*
 * Reads the whole response body as a string and deserializes it with Gson into a
 * CrowdFundingTaste, throwing if the text is not valid JSON.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class CrowdFundingTasteCallback extends Callback<CrowdFundingTaste> {
    @Override
    public CrowdFundingTaste parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson解析
        Gson gson = new Gson();
        return gson.fromJson(string, CrowdFundingTaste.class);
    }
}
