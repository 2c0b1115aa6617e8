package com.android.kuaipintuan.model.group;

/**
 * Parsed by MainNewOrderMsgDataCallback. No fields, so Gson discards every key.
 */
public class MainNewOrderMsgData {
}
