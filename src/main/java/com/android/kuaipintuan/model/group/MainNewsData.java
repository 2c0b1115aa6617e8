package com.android.kuaipintuan.model.group;

/**
 * Parsed by MainNewsDataCallback. No fields, so Gson discards every key.
 */
public class MainNewsData {
}
