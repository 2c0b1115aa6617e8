package com.android.kuaipintuan.model.member;

/**
 * Parsed by SendCodeDataCallback. No fields, so Gson discards every key.
 */
public class SendCodeData {
}
