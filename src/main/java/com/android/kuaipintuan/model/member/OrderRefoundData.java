package com.android.kuaipintuan.model.member;

/**
 * Parsed by OrderRefoundDataCallback. No fields, so Gson discards every key.
 */
public class OrderRefoundData {
}
