package com.android.kuaipintuan.model.detail;

/**
 * Parsed by paydonetoshareCallback and WxPayEntryCallback: the team a paid order belongs to
 * (order/getcommonid); common_id is an integer string, "0" for none.
 */
public class paydonetoshare {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String common_id;

        public String getCommon_id() {
            return common_id;
        }
    }
}
