package com.android.kuaipintuan.model.detail;

/**
 * Parsed by BannerCallback. No fields, so Gson discards every key.
 */
public class Banner {
}
