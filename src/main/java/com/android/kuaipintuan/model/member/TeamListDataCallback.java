/*
 * Parses a response body into TeamListData: all text is read into a string, then Gson matches JSON
 * keys to the class fields.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class TeamListDataCallback extends Callback<TeamListData> {

    @Override
    public TeamListData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, TeamListData.class);
    }
}
