/*
 * Holds the cart rows that Gson reads from the cart_goods key. Each cartgoods row keeps its ids,
 * name, spec, prices and image as strings.
 */
package com.android.kuaipintuan.model.detail;

import java.util.ArrayList;

/**
 * Parsed by getCartCallback: the cart (order/cart). qty is an integer string.
 */
public class getcartdata {
    /**
     * Declared as an ArrayList, so Gson builds one directly. It is null when the reply lacks
     * cart_goods, so an empty cart and a missing key differ.
     */
    private ArrayList<cartgoods> cart_goods;

    public ArrayList<cartgoods> getCart_goods() {
        return cart_goods;
    }

    public static class cartgoods {
        private String id;
        private String goods_id;
        private String goods_name;
        private String spec;
        /**
         * A string, so line totals need parsing first. For example, qty "2" with goods_price
         * "9.90" gives 19.80.
         */
        private String qty;
        private String cost_price;
        private String goods_price;
        private String img_src;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpec() {
            return spec;
        }

        public String getQty() {
            return qty;
        }

        public String getCost_price() {
            return cost_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getImg_src() {
            return img_src;
        }
    }
}
