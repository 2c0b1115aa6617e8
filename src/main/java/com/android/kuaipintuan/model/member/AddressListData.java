package com.android.kuaipintuan.model.member;

/**
 * Parsed by AddressListDataCallback. No fields, so Gson discards every key.
 */
public class AddressListData {
}
