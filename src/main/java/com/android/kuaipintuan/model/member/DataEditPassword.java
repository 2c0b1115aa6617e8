package com.android.kuaipintuan.model.member;

/**
 * Parsed by DataEditPasswordCallback: the answer to a password change, its code (0 is success) and
 * message.
 */
public class DataEditPassword {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
