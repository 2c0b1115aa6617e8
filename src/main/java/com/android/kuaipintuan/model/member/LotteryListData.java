package com.android.kuaipintuan.model.member;

/**
 * Parsed by LotteryListDataCallback. No fields, so Gson discards every key.
 */
public class LotteryListData {
}
