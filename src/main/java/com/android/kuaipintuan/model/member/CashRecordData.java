package com.android.kuaipintuan.model.member;

/**
 * Parsed by CashRecordDataCallback. No fields, so Gson discards every key.
 */
public class CashRecordData {
}
