package com.android.kuaipintuan.model.group;

/**
 * Parsed by BrandClearanceCallback. No fields, so Gson discards every key.
 */
public class BrandClearanceData {
}
