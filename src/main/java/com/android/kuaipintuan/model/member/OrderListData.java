/*
 * Gson model for one page of the order list: code and msg, then data (MineOrderdata), whose list
 * holds one MineOrderlistdata per order, in the order of the JSON array. Each order carries its
 * ids, goods, store, status, prices, kf_online and online_link as strings, except status_id, which
 * is an int.
 */
package com.android.kuaipintuan.model.member;

import java.util.List;

/**
 * Parsed by OrderListDataCallback: one page of the member's orders (member/order). status_id is a
 * number; is_rate and typeid are strings.
 */
public class OrderListData {
    private int code;
    private String msg;
    /**
     * The field is named data so that Gson matches the data key. The type name plays no part in
     * the matching.
     */
    private MineOrderdata data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MineOrderdata getData() {
        return data;
    }

    public static class MineOrderdata {
        /**
         * Null when the page has no list key. An empty JSON array gives an empty list instead.
         */
        private List<MineOrderlistdata> list;

        public List<MineOrderlistdata> getList() {
            return list;
        }

        public static class MineOrderlistdata {
            private String id;
            private String order_sn;
            /**
             * The key is good_id, without the s used in goods_name. Renaming this field would stop
             * Gson from filling it.
             */
            private String good_id;
            private String buy_num;
            private String goods_spec;
            private String thumb;
            private String kf_online;
            private String online_link;
            private String verify_code_id;
            private String store_name;
            private String status_name;
            private String goods_name;
            private String price;
            private String order_amount;
            /**
             * Defaults to 0 when absent. A non-numeric value makes fromJson throw for the whole
             * page.
             */
            private int status_id;
            private String is_rate;
            /**
             * typeid stays a string, so compare it with equals, not ==.
             */
            private String typeid;

            public String getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getGood_id() {
                return good_id;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public String getThumb() {
                return thumb;
            }

            public String getKf_online() {
                return kf_online;
            }

            public String getOnline_link() {
                return online_link;
            }

            public String getVerify_code_id() {
                return verify_code_id;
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

            public String getPrice() {
                return price;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public int getStatus_id() {
                return status_id;
            }

            public String getIs_rate() {
                return is_rate;
            }

            public String getTypeid() {
                return typeid;
            }
        }
    }
}
