/*
 * Gson model for one page of refunds: code and msg, then data.list with one ListBean per refund.
 * Each refund names its order, goods, store, status and amounts. goods_id, status, status_shipping
 * and type are ints and the rest are strings. Absent int keys read as 0 and absent strings as
 * null.
 */
package com.android.kuaipintuan.model.member;

import java.util.List;

/**
 * Parsed by OrderRefoundDataCallback: one page of the member's refunds (refund_order_lists).
 * goods_id, status, status_shipping and type are numbers.
 */
public class OrderRefoundData {
    private int code;
    private String msg;
    /**
     * Null when the reply has no data object, so check it before calling getList.
     */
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * refund_id is a string while goods_id is an int, so each id needs its own conversion
             * when passed on.
             */
            private String refund_id;
            private String order_sn;
            private String online_link;
            private int goods_id;
            private int status;
            /**
             * status and status_shipping are read as separate ints. A non-numeric value in either
             * one makes fromJson throw for the whole page.
             */
            private int status_shipping;
            private int type;
            private String store_name;
            private String status_name;
            private String goods_name;
            private String goods_spec;
            private String price;
            private String buy_num;
            /**
             * Kept as the string sent, like price; parse it before any arithmetic.
             */
            private String refund_amount;
            private String thumb;

            public String getRefund_id() {
                return refund_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOnline_link() {
                return online_link;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getStatus() {
                return status;
            }

            public int getStatus_shipping() {
                return status_shipping;
            }

            public int getType() {
                return type;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public String getPrice() {
                return price;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
