/*
 * Maps a response body to TopicListData: the body is read once into a string, then Gson fills the
 * object's fields from the JSON keys.
 */
package com.android.kuaipintuan.model.group;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class TopicListDataCallback extends Callback<TopicListData> {

    @Override
    public TopicListData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, TopicListData.class);
    }
}
