package com.android.kuaipintuan.model;

/**
 * Parsed by checkoutcartCallback. No fields, so Gson discards every key.
 */
public class checkoutcartdata {
}
