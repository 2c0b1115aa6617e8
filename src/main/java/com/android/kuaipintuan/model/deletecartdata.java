package com.android.kuaipintuan.model;

/**
 * Parsed by deletecartCallback: the answer to deleting cart rows, its code (0 is success) and message.
 */
public class deletecartdata {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
