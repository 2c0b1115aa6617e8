package com.android.kuaipintuan.model.detail;

/**
 * Parsed by wchatpaydoneCallback: the order placed for a WeChat payment (order/done, order/pay):
 * the order number, the team (common_id) and the WeChat pay request (payment), whose package
 * value comes as wxpackage.
 */
public class wchatpaydone {
    private boolean flag;
    private String msg;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;
        private String common_id;
        private PaymentBean payment;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCommon_id() {
            return common_id;
        }

        public PaymentBean getPayment() {
            return payment;
        }
    }

    public static class PaymentBean {
        private String partnerid;
        private String prepayid;
        private String wxpackage;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getWxpackage() {
            return wxpackage;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
