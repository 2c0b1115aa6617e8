package com.android.kuaipintuan.model;

/**
 * Parsed by feeShoppingCallback. No fields, so Gson discards every key.
 */
public class feeShoppingdata {
}
