package com.android.kuaipintuan.model.group;

/**
 * Parsed by ThematicAGoodsOneCascadeDataCallback. No fields, so Gson discards every key.
 */
public class ThematicAGoodsOneCascadeData {
}
