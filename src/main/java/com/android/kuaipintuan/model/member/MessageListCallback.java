/*
 * Reads all of a response body as text and has Gson deserialize it into a MessageList object.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class MessageListCallback extends Callback<MessageList> {

    @Override
    public MessageList parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, MessageList.class);
    }
}
