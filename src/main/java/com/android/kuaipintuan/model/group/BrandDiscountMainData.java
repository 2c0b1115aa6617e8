package com.android.kuaipintuan.model.group;

/**
 * Parsed by BrandDiscountMainDataCallback. No fields, so Gson discards every key.
 */
public class BrandDiscountMainData {
}
