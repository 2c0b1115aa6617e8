package com.android.kuaipintuan.model.member;

/**
 * Parsed by MessageListCallback. No fields, so Gson discards every key.
 */
public class MessageList {
}
