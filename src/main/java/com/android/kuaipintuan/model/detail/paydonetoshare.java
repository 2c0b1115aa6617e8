package com.android.kuaipintuan.model.detail;

/**
 * Parsed by paydonetoshareCallback. No fields, so Gson discards every key.
 */
public class paydonetoshare {
}
