package com.android.kuaipintuan.model.member;

/**
 * Parsed by ScoreDetailListCallback. No fields, so Gson discards every key.
 */
public class ScoreDetailList {
}
