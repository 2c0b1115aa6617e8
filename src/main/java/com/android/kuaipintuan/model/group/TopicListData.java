package com.android.kuaipintuan.model.group;

/**
 * Parsed by TopicListDataCallback. No fields, so Gson discards every key.
 */
public class TopicListData {
}
