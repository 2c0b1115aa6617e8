package com.android.kuaipintuan.model.member;

/**
 * Parsed by DataEditAvatarCallback: an avatar upload (member/photo) and the new avatar's url.
 */
public class DataEditAvatar {
    private int code;
    private String msg;
    private String avatar;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAvatar() {
        return avatar;
    }
}
