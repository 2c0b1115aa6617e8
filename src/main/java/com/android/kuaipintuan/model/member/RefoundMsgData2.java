package com.android.kuaipintuan.model.member;

/**
 * Parsed by RefoundMsgData2Callback. No fields, so Gson discards every key.
 */
public class RefoundMsgData2 {
}
