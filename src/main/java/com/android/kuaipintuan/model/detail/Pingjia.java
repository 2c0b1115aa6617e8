/*
 * Gson fills the outer code, the PingjiaData wrapper and each Pingjiadata review row by key name.
 * Every review field stays the string the reply sent.
 */
package com.android.kuaipintuan.model.detail;

import java.util.List;

/**
 * Parsed by PingjiaCallback: a goods' reviews (goods/rate), one page and the total count.
 */
public class Pingjia {
    private int code;
    private PingjiaData data;

    public int getCode() {
        return code;
    }

    public PingjiaData getData() {
        return data;
    }

    public static class PingjiaData {
        /**
         * 0 when absent. It can exceed the size of list: for example, 45 against 10 rows means
         * rows exist beyond this page.
         */
        private int list_total;
        private List<Pingjiadata> list;

        public int getList_total() {
            return list_total;
        }

        /**
         * Null rather than empty when the reply has no list key. Otherwise it is an ArrayList in
         * the reply's order.
         */
        public List<Pingjiadata> getList() {
            return list;
        }

        /**
         * star is an integer string.
         */
        public static class Pingjiadata {
            private String nickname;
            private String avatar;
            private String c_time;
            private String content;
            private String star;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getC_time() {
                return c_time;
            }

            public String getContent() {
                return content;
            }

            public String getStar() {
                return star;
            }
        }
    }
}
