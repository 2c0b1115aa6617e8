package com.android.kuaipintuan.model.group;

/**
 * Parsed by MainGoodsCatDataCallback. No fields, so Gson discards every key.
 */
public class MainGoodsCatData {
}
