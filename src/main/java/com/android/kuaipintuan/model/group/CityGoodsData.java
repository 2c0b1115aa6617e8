package com.android.kuaipintuan.model.group;

/**
 * Parsed by CityGoodsDataCallback. No fields, so Gson discards every key.
 */
public class CityGoodsData {
}
