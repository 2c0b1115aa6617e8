package com.android.kuaipintuan.model.detail;

/**
 * Parsed by StoreGoodCallback. No fields, so Gson discards every key.
 */
public class StoreGood {
}
