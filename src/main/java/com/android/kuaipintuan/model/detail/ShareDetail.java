package com.android.kuaipintuan.model.detail;

/**
 * Parsed by ShareDteailCallback. No fields, so Gson discards every key.
 */
public class ShareDetail {
}
