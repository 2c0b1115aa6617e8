package com.android.kuaipintuan.model.member;

/**
 * Parsed by ajaxCalculateShippingCostsCallback: the shipping cost of an express choice
 * (order/CalculateShippingCosts): its price, a decimal string, and the express name.
 */
public class CalculateShippingCostsData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String price;
        private String express;

        public String getPrice() {
            return price;
        }

        public String getExpress() {
            return express;
        }
    }
}
