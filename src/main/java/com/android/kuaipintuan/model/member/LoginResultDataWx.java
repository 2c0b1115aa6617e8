package com.android.kuaipintuan.model.member;

/**
 * Parsed by LoginResultDataCallbackWx. No fields, so Gson discards every key.
 */
public class LoginResultDataWx {
}
