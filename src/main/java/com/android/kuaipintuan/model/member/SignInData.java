package com.android.kuaipintuan.model.member;

/**
 * Parsed by SignInDataCallback. No fields, so Gson discards every key.
 */
public class SignInData {
}
