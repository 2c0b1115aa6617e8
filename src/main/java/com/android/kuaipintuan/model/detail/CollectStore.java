package com.android.kuaipintuan.model.detail;

/**
 * Parsed by CollectStoreCallback. No fields, so Gson discards every key.
 */
public class CollectStore {
}
