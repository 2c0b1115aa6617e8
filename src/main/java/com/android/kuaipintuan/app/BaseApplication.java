package com.android.kuaipintuan.app;

import android.app.Application;

import com.android.kuaipintuan.utils.okhttp3.OkHttpUtils;

/**
 * Starts the app: hands the request client the context its cookie store lives in.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpUtils.init(this);
    }
}
