package com.android.kuaipintuan.model.member;

/**
 * Parsed by CollectListGoodsDataCallback. No fields, so Gson discards every key.
 */
public class CollectListGoodsData {
}
