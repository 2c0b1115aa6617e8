/*
 * Builds an AddressListData from a response by reading the body to a string and binding it with a
 * fresh Gson instance.
 */
package com.android.kuaipintuan.model.member;

import com.android.kuaipintuan.utils.okhttp3.Callback;
import com.google.gson.Gson;

import okhttp3.Response;

public abstract class AddressListDataCallback extends Callback<AddressListData> {

    @Override
    public AddressListData parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();
        return new Gson().fromJson(str, AddressListData.class);
    }
}
