package com.android.kuaipintuan.model.member;

/**
 * Parsed by CashDataCallback: a withdrawal and the commission left, a string.
 */
public class CashData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String commission;

        public String getCommission() {
            return commission;
        }
    }
}
