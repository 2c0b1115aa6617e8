package com.android.kuaipintuan.model.member;

/**
 * Parsed by DataEditPasswordCallback. No fields, so Gson discards every key.
 */
public class DataEditPassword {
}
