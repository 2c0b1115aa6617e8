package com.android.kuaipintuan.model.group;

/**
 * Parsed by BidCompetitionAGoodsListCallback. No fields, so Gson discards every key.
 */
public class BidCompetitionAGoodsListData {
}
