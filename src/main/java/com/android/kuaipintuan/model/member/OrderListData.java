package com.android.kuaipintuan.model.member;

/**
 * Parsed by OrderListDataCallback. No fields, so Gson discards every key.
 */
public class OrderListData {
}
