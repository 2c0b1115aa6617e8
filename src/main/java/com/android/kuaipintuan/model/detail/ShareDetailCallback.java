/*
 * Reads the response body, sends it to MyLog under the tag inest, then decodes it into ShareDetail
 * with Gson.
 */
package com.android.kuaipintuan.model.detail;

import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class ShareDetailCallback extends Callback<ShareDetail> {
    @Override
    public ShareDetail parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        // No separator follows the label, so the JSON runs straight on from it.
        MyLog.e("inest","ShareDetailCallback"+json);
        Gson gson = new Gson();
        return gson.fromJson(json, ShareDetail.class);
    }
}
