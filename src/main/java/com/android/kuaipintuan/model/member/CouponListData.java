package com.android.kuaipintuan.model.member;

/**
 * Parsed by CouponListDataCallback. No fields, so Gson discards every key.
 */
public class CouponListData {
}
