package com.android.kuaipintuan.model.member;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Parsed by TopicGoodsDataCallback: one page of a topic's goods (topic/getTopicGoods).
 */
public class TopicGoodsData {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One goods row. The lists show it as item type 0, the only type their adapters add, so
         * itemType is 0 unless the JSON names another. join_member holds avatar URLs or paths.
         */
        public static class ListBean implements MultiItemEntity {
            private String id;
            private String name;
            private String thumb;
            private String team_price;
            private String team_num;
            private String sell_num;
            private List<String> join_member;
            private int itemType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTeam_price() {
                return team_price;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getSell_num() {
                return sell_num;
            }

            public List<String> getJoin_member() {
                return join_member;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
