package com.android.kuaipintuan.model.detail;

/**
 * Parsed by StoreMessageCallback. No fields, so Gson discards every key.
 */
public class StoreMessage {
}
