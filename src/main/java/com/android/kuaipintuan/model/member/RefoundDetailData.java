/*
 * Gson model for one refund's detail: code and msg, then data with the refund's status, reason,
 * amount, online link and goods id, the store's name, phone and address, and the express name and
 * number.
 */
package com.android.kuaipintuan.model.member;

/**
 * Parsed by RefoundDetailDataCallback: one refund (member/refund_detail). status and goods_id are
 * numbers.
 */
public class RefoundDetailData {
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
        /**
         * The int status defaults to 0 when the key is absent, so a missing status cannot be told
         * apart from a status of 0 that was sent.
         */
        private int status;
        private String status_name;
        private String reason;
        /**
         * The refund amount stays a string; parse it before any arithmetic.
         */
        private String refund_amount;
        private String online_link;
        private int goods_id;
        private String store_name;
        private String store_phone;
        private String store_address;
        /**
         * The express fields are plain strings and stay null when the reply leaves them out.
         */
        private String express_name;
        private String express_number;

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getReason() {
            return reason;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getOnline_link() {
            return online_link;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_number() {
            return express_number;
        }
    }
}
