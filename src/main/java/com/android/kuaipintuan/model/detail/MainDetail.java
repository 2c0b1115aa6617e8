package com.android.kuaipintuan.model.detail;

/**
 * Parsed by DetailDataCallback. No fields, so Gson discards every key.
 */
public class MainDetail {
}
