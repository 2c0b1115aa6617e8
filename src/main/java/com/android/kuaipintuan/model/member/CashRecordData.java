/*
 * Gson model for the commission-record reply: code and msg, then data with the withdrawable
 * commission and a list of records. Each record has title, time, amount and status as strings.
 */
package com.android.kuaipintuan.model.member;

import java.util.List;

/**
 * Parsed by CashRecordDataCallback: one page of the member's commission records
 * (member/commission) and the commission that can be withdrawn, all as strings.
 */
public class CashRecordData {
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
         * The withdrawable total exactly as sent. It is a string, so sums or comparisons must
         * parse it first.
         */
        private String commission;
        private List<ListBean> list;

        public String getCommission() {
            return commission;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String time;
            private String amount;
            /**
             * status is also a string. Gson leaves it null when a record omits it.
             */
            private String status;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getAmount() {
                return amount;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
