package com.android.kuaipintuan.model.group;

/**
 * Parsed by ThematicActivityListDataCallback. No fields, so Gson discards every key.
 */
public class ThematicActivityListData {
}
