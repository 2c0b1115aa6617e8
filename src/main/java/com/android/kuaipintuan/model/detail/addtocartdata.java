/*
 * Response shape with three levels: top-level status fields plus data, data holding an AddData,
 * and AddData holding a Res. Gson fills the fields from matching JSON keys, so field names must
 * match the keys exactly. Absent keys leave the ints at 0, flag false and the objects null.
 */
package com.android.kuaipintuan.model.detail;

public class addtocartdata {
    private int code;
    private String msg;
    private int time;
    /**
     * Null when the JSON has no data key, so callers reading getData().getRes() must check each
     * level.
     */
    private AddData data;
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public AddData getData() {
        return data;
    }

    public void setData(AddData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one outside parsing needs an enclosing instance, as in
     * outer.new AddData().
     */
    public class AddData {
        private String is_selected;
        private int qty;
        /**
         * Separate from Res.subtotal below; each keeps its own string value.
         */
        private String subtotal;
        private Res res;

        public String getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(String is_selected) {
            this.is_selected = is_selected;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public Res getRes() {
            return res;
        }

        public void setRes(Res res) {
            this.res = res;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        /**
         * Also an inner class, so building one by hand needs an AddData instance, as in
         * addData.new Res().
         */
        public class Res {
            private int cartNum;
            private String cart_total;
            private String subtotal;
            /**
             * An int, unlike the string cart_total and subtotal beside it.
             */
            private int subtotal_score;

            public int getCartNum() {
                return cartNum;
            }

            public void setCartNum(int cartNum) {
                this.cartNum = cartNum;
            }

            public String getCart_total() {
                return cart_total;
            }

            public void setCart_total(String cart_total) {
                this.cart_total = cart_total;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(String subtotal) {
                this.subtotal = subtotal;
            }

            public int getSubtotal_score() {
                return subtotal_score;
            }

            public void setSubtotal_score(int subtotal_score) {
                this.subtotal_score = subtotal_score;
            }

        }
    }
}
