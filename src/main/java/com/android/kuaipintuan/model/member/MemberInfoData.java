package com.android.kuaipintuan.model.member;

/**
 * Parsed by MemberInfoDataCallback. No fields, so Gson discards every key.
 */
public class MemberInfoData {
}
