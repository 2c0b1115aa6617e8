/*
 * Gson fills data.wuliu with untyped elements, so each JSON object arrives as a map and each
 * number as a Double.
 */
package com.android.kuaipintuan.model.detail;

import java.util.List;

/**
 * Parsed by SearchLogisticsDataCallback: an order's shipping records (member/orderShip).
 */
public class SearchLogisticsData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Object> wuliu;

        public List<Object> getWuliu() {
            return wuliu;
        }
    }
}
