package com.android.kuaipintuan.model.group;

/**
 * Parsed by HomeConfigDataCallback. No fields, so Gson discards every key.
 */
public class HomeConfigData {
}
