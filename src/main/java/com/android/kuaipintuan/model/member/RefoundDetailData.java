package com.android.kuaipintuan.model.member;

/**
 * Parsed by RefoundDetailDataCallback. No fields, so Gson discards every key.
 */
public class RefoundDetailData {
}
