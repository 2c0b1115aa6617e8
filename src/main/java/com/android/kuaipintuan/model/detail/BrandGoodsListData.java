package com.android.kuaipintuan.model.detail;

/**
 * Parsed by BrandGoodsListDataCallback. No fields, so Gson discards every key.
 */
public class BrandGoodsListData {
}
