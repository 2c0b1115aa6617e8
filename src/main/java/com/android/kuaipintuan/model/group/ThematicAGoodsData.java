package com.android.kuaipintuan.model.group;

/**
 * Parsed by ThematicAGoodsDataCallback. No fields, so Gson discards every key.
 */
public class ThematicAGoodsData {
}
