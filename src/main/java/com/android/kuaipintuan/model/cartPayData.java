package com.android.kuaipintuan.model;

/**
 * Parsed by cartPayCallback. No fields, so Gson discards every key.
 */
public class cartPayData {
}
