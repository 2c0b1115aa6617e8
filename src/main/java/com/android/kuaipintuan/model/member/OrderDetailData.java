/*
 * Gson model for the order-detail reply: code, msg and kf_online at the top level, then data with
 * the order's number, status, goods, name, mobile, area and address, amounts, pay_name and c_time.
 * Each field's type follows its JSON key: order_id, status_id and goods_id are ints,
 * discount_amount is a double, and the rest are strings.
 */
package com.android.kuaipintuan.model.member;

/**
 * Parsed by OrderDetailDataCallback: one order (member/orderDetail). kf_online sits beside data.
 * status_id, goods_id and order_id are numbers, status_common and common_id integer strings,
 * discount_amount a number.
 */
public class OrderDetailData {
    private int code;
    private String msg;
    /**
     * Read from the top level of the reply, not from data, so it is still reachable when data is
     * null.
     */
    private String kf_online;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getKf_online() {
        return kf_online;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Int fields default to 0, and discount_amount to 0.0, when their keys are absent. A
         * non-numeric value makes fromJson throw for the whole reply.
         */
        private int order_id;
        private String order_sn;
        private int status_id;
        /**
         * status_common is a string, unlike the int status_id, so it needs parsing before any
         * numeric comparison.
         */
        private String status_common;
        private String status_name;
        private String is_rate;
        private String bid;
        private int goods_id;
        private String goods_name;
        private String goods_sell_price;
        private String goods_buy_num;
        private String goods_img_src;
        private String goods_spec;
        /**
         * common_id is an integer string while goods_id is an int, so convert one of them before
         * comparing the two.
         */
        private String common_id;
        private String name;
        private String mobile;
        private String area;
        private String address;
        /**
         * The money values from here on are strings as sent. To sum them, parse each one first,
         * for example with BigDecimal to keep the decimal places.
         */
        private String order_amount;
        private String total_price;
        private String preferential_price;
        private String pay_name;
        private String c_time;
        private String amount;
        /**
         * The only double here. Binary floating point cannot hold most decimal amounts exactly
         * (0.1, for example), so format it before display.
         */
        private double discount_amount;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getStatus_id() {
            return status_id;
        }

        public String getStatus_common() {
            return status_common;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getIs_rate() {
            return is_rate;
        }

        public String getBid() {
            return bid;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_sell_price() {
            return goods_sell_price;
        }

        public String getGoods_buy_num() {
            return goods_buy_num;
        }

        public String getGoods_img_src() {
            return goods_img_src;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public String getCommon_id() {
            return common_id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getC_time() {
            return c_time;
        }

        public String getAmount() {
            return amount;
        }

        public double getDiscount_amount() {
            return discount_amount;
        }
    }
}
