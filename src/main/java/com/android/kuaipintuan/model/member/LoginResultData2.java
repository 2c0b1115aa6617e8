package com.android.kuaipintuan.model.member;

/**
 * Parsed by LoginResultDataCallback2. No fields, so Gson discards every key.
 */
public class LoginResultData2 {
}
