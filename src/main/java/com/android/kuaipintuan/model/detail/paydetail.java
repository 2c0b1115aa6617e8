/*
 * Holds the checkout reply that Gson builds: the code and message at the top, and a DataBean
 * nesting the member, the address, the goods and the lists of express, pickup, payment and coupon
 * entries. Each is a getter-only holder filled by key name. Nothing is computed here: a missing
 * object or list stays null and a missing number stays 0.
 */
package com.android.kuaipintuan.model.detail;

import java.util.List;

/**
 * Parsed by paydetailCallback: the checkout of one goods (order/check): the member's balance, the
 * default address, the express choices, the pickup addresses, the payment methods, the goods with
 * its prices (decimal strings), the order token and the coupons it may use. goods_spec is any
 * JSON value, shown when a string; buy_num_limit and pay_id are numbers.
 */
public class paydetail {
    private int code;
    private String msg;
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
        private String token;
        private String store_name;
        private MemberBean member;
        /**
         * Null when the reply carries no address object, so callers must check it before reading
         * the name, mobile, area or address.
         */
        private AddressBean address;
        /**
         * Each list keeps the order of its JSON array and is null, not empty, when its key is
         * missing.
         */
        private List<ExpressBean> express;
        private List<TakeAddressBean> take_address;
        private List<PaymentBean> payment;
        private GoodsBean goods;
        /**
         * coupon and coupon_store are separate lists of the same CouponBean type. Nothing here
         * merges them or removes duplicates between them.
         */
        private List<CouponBean> coupon;
        private List<CouponBean> coupon_store;

        public String getToken() {
            return token;
        }

        public String getStore_name() {
            return store_name;
        }

        public MemberBean getMember() {
            return member;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<ExpressBean> getExpress() {
            return express;
        }

        public List<TakeAddressBean> getTake_address() {
            return take_address;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public List<CouponBean> getCoupon_store() {
            return coupon_store;
        }

        /**
         * user_money is kept as the reply's string, so any comparison with a price needs both
         * values parsed first.
         */
        public static class MemberBean {
            private String user_money;

            public String getUser_money() {
                return user_money;
            }
        }

        public static class AddressBean {
            private String id;
            private String name;
            private String mobile;
            private String area;
            private String address;

            public String getId() {
                return id;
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
        }

        public static class ExpressBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Unlike AddressBean, this has no name field, and its id, area, address and mobile are all
         * strings.
         */
        public static class TakeAddressBean {
            private String id;
            private String area;
            private String address;
            private String mobile;

            public String getId() {
                return id;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * Carries only pay_id and pay_code, fewer fields than PayMent's PaymentBean, which adds
         * pay_name and thumb.
         */
        public static class PaymentBean {
            /**
             * An int, as in PayMent's PaymentBean, so the two can be compared directly. It is 0
             * when the key is missing.
             */
            private int pay_id;
            private String pay_code;

            public int getPay_id() {
                return pay_id;
            }

            public String getPay_code() {
                return pay_code;
            }
        }

        public static class GoodsBean {
            private String name;
            private String img_cover;
            private String market_price;
            /**
             * Gson maps a JSON string to a String, an object to a map and an array to a list, so
             * an instanceof String check selects the case that is shown.
             */
            private Object goods_spec;
            private String price;
            /**
             * 0 when the key is absent. This class applies no limit itself.
             */
            private int buy_num_limit;
            /**
             * subtotal, discount_amount and deposit are decimal strings. For example, "30.00" less
             * "5.00" gives 25.00 only after both are parsed.
             */
            private String subtotal;
            private String discount_amount;
            private String deposit;

            public String getName() {
                return name;
            }

            public String getImg_cover() {
                return img_cover;
            }

            public String getMarket_price() {
                return market_price;
            }

            public Object getGoods_spec() {
                return goods_spec;
            }

            public String getPrice() {
                return price;
            }

            public int getBuy_num_limit() {
                return buy_num_limit;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public String getDiscount_amount() {
                return discount_amount;
            }

            public String getDeposit() {
                return deposit;
            }
        }

        /**
         * A coupon the order may use (coupon: general, coupon_store: the store's): its id, title, the
         * discount and the order amount it needs, as strings.
         */
        public static class CouponBean {
            private String id;
            private String title;
            private String discount;
            /**
             * A string like discount, so any comparison must be numeric. For example, as strings
             * "120.00" sorts before "99", although 120 is the larger amount.
             */
            private String need_amount;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDiscount() {
                return discount;
            }

            public String getNeed_amount() {
                return need_amount;
            }
        }
    }
}
