package com.android.kuaipintuan.model.member;

/**
 * Parsed by OrderDetailDataCallback. No fields, so Gson discards every key.
 */
public class OrderDetailData {
}
