package com.android.kuaipintuan.model.detail;

/**
 * Parsed by StoreNewCallback. No fields, so Gson discards every key.
 */
public class StoreNew {
}
