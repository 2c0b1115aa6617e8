package com.android.kuaipintuan.model.member;

/**
 * Parsed by RankDataCallback. No fields, so Gson discards every key.
 */
public class RankData {
}
