/*
 * Gson model for the address-list reply: code and msg, then data as a JSON array of addresses,
 * each with id, contact name, mobile, area and street strings.
 */
package com.android.kuaipintuan.model.member;

import java.util.List;

/**
 * Parsed by AddressListDataCallback: the member's addresses (member/address); is_default "1" marks the
 * one orders go to.
 */
public class AddressListData {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String mobile;
        private String area;
        private String address;
        /**
         * Kept as a string. An absent key leaves it null, so test it with
         * "1".equals(getIs_default()) to avoid a NullPointerException.
         */
        private String is_default;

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

        public String getIs_default() {
            return is_default;
        }
    }
}
