/*
 * Gson model for a category-list reply: code and msg report the outcome, and data holds the
 * recommended sub-categories, each with id, name and thumbnail strings. Keys missing from the
 * reply leave their fields null, or code at 0.
 */
package com.android.kuaipintuan.model.group;

import java.util.List;

/**
 * Parsed by MainGoodsCatDataCallback: a category's recommended sub-categories (goods/getGoodsCat).
 */
public class MainGoodsCatData {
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
        /**
         * Null when the reply has no cat_isrec key, so check it before iterating.
         */
        private List<Cat_Isrec> cat_isrec;

        public List<Cat_Isrec> getCat_isrec() {
            return cat_isrec;
        }

        public static class Cat_Isrec {
            private String id;
            private String catname;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
