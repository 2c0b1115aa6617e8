package com.android.kuaipintuan.model.detail;

/**
 * Parsed by StoreInfoCallback. No fields, so Gson discards every key.
 */
public class StoreInfo {
}
