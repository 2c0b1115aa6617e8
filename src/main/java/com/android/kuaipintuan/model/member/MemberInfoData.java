/*
 * Gson model for the signed-in member reply: data joins the account in MemberBean with the
 * commission totals, the unread-message count and five order counts. Field types follow the JSON
 * keys: the counts are ints and the rest are strings. A non-numeric value in a count makes Gson's
 * fromJson throw.
 */
package com.android.kuaipintuan.model.member;

/**
 * Parsed by MemberInfoDataCallback: the signed-in member (member/index): the account, the
 * commission (decimal strings), the unread messages and the order counts (numbers); scomss is an
 * integer string.
 */
public class MemberInfoData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MemberBean member;
        private String commission_total;
        private String commission;
        /**
         * The unread count is a string, unlike the int order counts below, so parse it before any
         * numeric test.
         */
        private String msgUnreadCount;
        /**
         * The five order counts default to 0 when the reply leaves them out, so a missing count
         * looks the same as an empty one.
         */
        private int dfkCount;
        private int dfhCount;
        private int dshCount;
        private int dpjCount;
        private int tkCount;
        /**
         * An integer string; parse it before use.
         */
        private String scomss;

        public MemberBean getMember() {
            return member;
        }

        public String getCommission_total() {
            return commission_total;
        }

        public String getCommission() {
            return commission;
        }

        public String getMsgUnreadCount() {
            return msgUnreadCount;
        }

        public int getDfkCount() {
            return dfkCount;
        }

        public int getDfhCount() {
            return dfhCount;
        }

        public int getDshCount() {
            return dshCount;
        }

        public int getDpjCount() {
            return dpjCount;
        }

        public int getTkCount() {
            return tkCount;
        }

        public String getScomss() {
            return scomss;
        }

        public static class MemberBean {
            private String mid;
            private String nickname;
            private String photo;
            private String mobile;

            public String getMid() {
                return mid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
