package com.android.kuaipintuan.model.group;

/**
 * Parsed by CityChooseDataCallback. No fields, so Gson discards every key.
 */
public class CityChooseData {
}
