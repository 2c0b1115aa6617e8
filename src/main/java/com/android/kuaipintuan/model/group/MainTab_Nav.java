/*
 * Gson model for the home navigation reply: data.list holds each entry's title, image and link
 * strings, in the order the JSON array gives them. Only data is mapped, so any other top-level
 * keys in the reply are dropped.
 */
package com.android.kuaipintuan.model.group;

import java.util.List;

/**
 * Parsed by MainTab_NavCallback: the home's navigation entries (home/getNav).
 */
public class MainTab_Nav {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String img;
            private String anurl;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getAnurl() {
                return anurl;
            }
        }
    }
}
