package com.android.kuaipintuan.model;

/**
 * Parsed by feeShoppingCallback: the order total that ships free (order/fee_shopping), an integer
 * string.
 */
public class feeShoppingdata {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fee_price;

        public String getFee_price() {
            return fee_price;
        }
    }
}
