package com.android.kuaipintuan.model;

/**
 * Parsed by deletecartCallback. No fields, so Gson discards every key.
 */
public class deletecartdata {
}
