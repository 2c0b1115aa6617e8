package com.android.kuaipintuan.model.member;

/**
 * Parsed by LoginResultDataCallback. No fields, so Gson discards every key.
 */
public class LoginResultData {
}
