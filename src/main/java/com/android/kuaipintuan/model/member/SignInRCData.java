package com.android.kuaipintuan.model.member;

/**
 * Parsed by SignInRCDataCallback. No fields, so Gson discards every key.
 */
public class SignInRCData {
}
