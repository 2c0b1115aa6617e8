package com.android.kuaipintuan.model.group;

/**
 * Parsed by CitySetDataCallback. No fields, so Gson discards every key.
 */
public class CitySetData {
}
