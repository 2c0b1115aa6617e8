package com.android.kuaipintuan.model.member;

/**
 * Parsed by CashDataCallback. No fields, so Gson discards every key.
 */
public class CashData {
}
