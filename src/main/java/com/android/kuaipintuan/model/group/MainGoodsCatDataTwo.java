package com.android.kuaipintuan.model.group;

/**
 * Parsed by MainGoodsCatDataTwoCallback. No fields, so Gson discards every key.
 */
public class MainGoodsCatDataTwo {
}
