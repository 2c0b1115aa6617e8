/*
 * Holds one built request until execute hands it, with its callback, to OkHttpUtils.execute; only
 * this package can create one.
 */
package com.android.kuaipintuan.utils.okhttp3;

import okhttp3.Request;

/**
 * A built request, sent by execute.
 */
public class RequestCall {
    private final Request request;

    RequestCall(Request request) {
        this.request = request;
    }

    public void execute(Callback callback) {
        OkHttpUtils.execute(request, callback);
    }
}
