package com.android.kuaipintuan.model.detail;

/**
 * Parsed by paydoneCallback. No fields, so Gson discards every key.
 */
public class paydone {
}
