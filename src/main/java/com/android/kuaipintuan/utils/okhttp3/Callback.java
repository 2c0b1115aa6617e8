package com.android.kuaipintuan.utils.okhttp3;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A request's answer. parseNetworkResponse runs on OkHttp's thread; onError and onResponse are
 * called on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
