package com.android.kuaipintuan.model.member;

/**
 * Parsed by FansListDataCallback. No fields, so Gson discards every key.
 */
public class FansListData {
}
