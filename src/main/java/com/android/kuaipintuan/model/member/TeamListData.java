package com.android.kuaipintuan.model.member;

/**
 * Parsed by TeamListDataCallback. No fields, so Gson discards every key.
 */
public class TeamListData {
}
