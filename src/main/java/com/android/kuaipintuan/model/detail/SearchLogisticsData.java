package com.android.kuaipintuan.model.detail;

/**
 * Parsed by SearchLogisticsDataCallback. No fields, so Gson discards every key.
 */
public class SearchLogisticsData {
}
