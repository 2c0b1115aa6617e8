package com.android.kuaipintuan.model.detail;

/**
 * Parsed by paydoneCallback: the order placed for an Alipay payment (order/done, order/pay): the
 * order number, the team (common_id) and the Alipay order string (payment).
 */
public class paydone {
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
        private String payment;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCommon_id() {
            return common_id;
        }

        public String getPayment() {
            return payment;
        }
    }
}
