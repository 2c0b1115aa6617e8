package com.android.kuaipintuan.model.detail;

/**
 * Parsed by paydetailCallback. No fields, so Gson discards every key.
 */
public class paydetail {
}
