package com.android.kuaipintuan.model.detail;

/**
 * Parsed by PayMentCallback. No fields, so Gson discards every key.
 */
public class PayMent {
}
