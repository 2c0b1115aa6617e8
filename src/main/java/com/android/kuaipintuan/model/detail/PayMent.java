/*
 * Holds the payment-method reply that Gson builds: a code, and a DataBean whose payment list gives
 * each method's id, code, name and thumb image, filled by key name. The list stays null when the
 * key is missing.
 */
package com.android.kuaipintuan.model.detail;

import java.util.List;

/**
 * Parsed by PayMentCallback: the payment methods (order/getpayment). pay_id is a number.
 */
public class PayMent {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PaymentBean> payment;

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public static class PaymentBean {
            /**
             * 0 when the key is absent, so a missing id cannot be told apart from an id of 0.
             */
            private int pay_id;
            private String pay_code;
            private String pay_name;
            private String thumb;

            public int getPay_id() {
                return pay_id;
            }

            public String getPay_code() {
                return pay_code;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
