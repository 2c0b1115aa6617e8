package com.android.kuaipintuan.model.member;

/**
 * Parsed by DataEditAvatarCallback. No fields, so Gson discards every key.
 */
public class DataEditAvatar {
}
