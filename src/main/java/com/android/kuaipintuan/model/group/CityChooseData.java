/*
 * Gson fills the code and the data.list of cities by key name, keeping each city's id as a string.
 */
package com.android.kuaipintuan.model.group;

import java.util.List;

/**
 * Parsed by CityChooseDataCallback: the cities (city/index), each with its id and name.
 */
public class CityChooseData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Entries keep the order of the JSON array. The list is null when the reply has no list
         * key, and code is 0 when its key is missing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
