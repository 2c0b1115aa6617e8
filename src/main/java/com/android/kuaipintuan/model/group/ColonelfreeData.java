package com.android.kuaipintuan.model.group;

/**
 * Parsed by ColonelfreeDataCallback. No fields, so Gson discards every key.
 */
public class ColonelfreeData {
}
