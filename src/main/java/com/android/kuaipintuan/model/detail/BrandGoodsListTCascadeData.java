package com.android.kuaipintuan.model.detail;

/**
 * Parsed by BrandGoodsListTCascadeCallback. No fields, so Gson discards every key.
 */
public class BrandGoodsListTCascadeData {
}
