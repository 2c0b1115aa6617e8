package com.android.kuaipintuan.model;

/**
 * A plain answer: its code (0 is success), message and a data value of any shape (the favourite
 * toggle sends "1" or "0").
 */
public class data {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
