package com.android.kuaipintuan.model.detail;

import java.util.List;

/**
 * Parsed by ShareDetailCallback: the team a member joins (goods/team): its id, the goods id (a
 * number) and the goods' spec items.
 */
public class ShareDetail {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private int goods_id;
        private List<MainDetail.DataBean.GoodsItemBean> goods_item;

        public String getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public List<MainDetail.DataBean.GoodsItemBean> getGoods_item() {
            return goods_item;
        }
    }
}
