package com.android.kuaipintuan.model.member;

/**
 * Parsed by RefoundMsgDataCallback. No fields, so Gson discards every key.
 */
public class RefoundMsgData {
}
