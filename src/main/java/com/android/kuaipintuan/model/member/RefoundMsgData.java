/*
 * Gson model for the refund-reason reply: code, msg and data.reasons, a list of strings in the
 * order the JSON array gives them, or null if the reasons key is absent.
 */
package com.android.kuaipintuan.model.member;

import java.util.List;

/**
 * Parsed by RefoundMsgDataCallback: the reasons a refund application can give (member/refund_msg).
 */
public class RefoundMsgData {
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
        private List<String> reasons;

        public List<String> getReasons() {
            return reasons;
        }
    }
}
