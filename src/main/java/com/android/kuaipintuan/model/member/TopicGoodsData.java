package com.android.kuaipintuan.model.member;

/**
 * Parsed by TopicGoodsDataCallback. No fields, so Gson discards every key.
 */
public class TopicGoodsData {
}
