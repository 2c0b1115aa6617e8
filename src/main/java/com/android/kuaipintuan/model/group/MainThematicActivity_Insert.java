/*
 * Gson model for the special-activity reply: data.list holds the activities, and each activity
 * nests its goods in apply_list with id, name, both prices and a cover image. Every value,
 * including the prices, stays a string, so any arithmetic needs parsing first.
 */
package com.android.kuaipintuan.model.group;

import java.util.List;

/**
 * Parsed by MainThematicActivity_InsertCallback: the special activities shown between the home's
 * goods rows (home/getTA), each with its goods (apply_list).
 */
public class MainThematicActivity_Insert {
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
            private String id;
            private String name;
            /**
             * Null when an activity has no apply_list key, even if the activity itself is present.
             */
            private List<ApplyBean> apply_list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ApplyBean> getApply_list() {
                return apply_list;
            }

            public static class ApplyBean {
                private String goods_id;
                private String name;
                private String price;
                /**
                 * team_price sits beside price. Neither is checked, so either may be null or
                 * non-numeric.
                 */
                private String team_price;
                private String img_cover;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getTeam_price() {
                    return team_price;
                }

                public String getImg_cover() {
                    return img_cover;
                }
            }
        }
    }
}
