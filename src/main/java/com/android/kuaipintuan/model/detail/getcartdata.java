package com.android.kuaipintuan.model.detail;

/**
 * Parsed by getCartCallback. No fields, so Gson discards every key.
 */
public class getcartdata {
}
