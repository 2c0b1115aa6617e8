/*
 * Holds the goods detail reply that Gson builds. The top level carries the code, the message, the
 * member's joined team id, an optional team summary and a DataBean with the goods itself. DataBean
 * nests the spec items, the store, the open teams, the step pairs and the tj_list entries. Each is
 * a getter-only holder whose private fields Gson fills by matching JSON keys to field names.
 * Nothing is computed here, so every value is what the reply carried, and any key the reply leaves
 * out stays null, 0 or false.
 */
package com.android.kuaipintuan.model.detail;

import java.util.List;

/**
 * Parsed by DetailDataCallback: one goods' detail (goods/show). join_common_id is the team the
 * member already joined (0 for none); team is the open ladder team of a type 10 goods.
 */
public class MainDetail {
    /**
     * A primitive int, so Gson leaves it at 0 when the reply has no code key; a missing code and a
     * code of 0 look the same to callers.
     */
    private int code;
    private String msg;
    /**
     * Gson also accepts a quoted number here: "12" is read as 12, while a non-numeric string makes
     * parsing throw.
     */
    private int join_common_id;
    /**
     * Null whenever the reply omits team, so callers must check it before reading team_num_yes,
     * team_price or team_max.
     */
    private TeamBean team;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getJoin_common_id() {
        return join_common_id;
    }

    public TeamBean getTeam() {
        return team;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * team_num_yes and team_price stay the strings the reply sent, while team_max is read as an
     * int and is 0 when the key is missing.
     */
    public static class TeamBean {
        private String team_num_yes;
        private String team_price;
        private int team_max;

        public String getTeam_num_yes() {
            return team_num_yes;
        }

        public String getTeam_price() {
            return team_price;
        }

        public int getTeam_max() {
            return team_max;
        }
    }

    /**
     * typeid is the goods type (0 single, 1 team, ... 10 ladder, 13 points) and id a number; is_fav
     * is a JSON boolean. team_num and team_people_num are integer strings.
     */
    public static class DataBean {
        /**
         * An int here, while the ids in StoreBean, TjList, TeamListBean and GoodsItemBean are
         * strings, so code comparing ids across these types has to convert one side first.
         */
        private int id;
        private int typeid;
        private String name;
        /**
         * All prices in this class are kept as the reply's strings. No decimal parsing happens
         * here, so a caller doing arithmetic must parse them itself, and a missing price stays
         * null.
         */
        private String price;
        private String team_price;
        private String team_price_total;
        private String team_num;
        private String team_people_num;
        private String thumb;
        /**
         * Gson builds an ArrayList for a List field, but a missing key leaves the field null
         * rather than empty, so an absent gallery and an empty one differ.
         */
        private List<String> thumbs;
        private String desc;
        private String rule;
        private String content;
        private String url;
        private String share_content;
        private String share_img;
        private String share_comss;
        private String kf_online;
        private String deposit;
        /**
         * An absent key reads false, the same as an explicit false.
         */
        private boolean is_fav;
        private List<String> goods_tip;
        /**
         * ShareDetail reuses this same GoodsItemBean type for the spec items of a joined team, so
         * changing it affects both replies.
         */
        private List<GoodsItemBean> goods_item;
        /**
         * Null when the reply has no store object, and every StoreBean field, counts included, is
         * a string.
         */
        private StoreBean store;
        /**
         * Each element is one TeamListBean. Gson keeps the JSON array's order, and the list is
         * null when the key is absent.
         */
        private List<TeamListBean> team_list;
        private List<StepArrayBean> step_array;
        private List<TjList> tj_list;

        public int getId() {
            return id;
        }

        public int getTypeid() {
            return typeid;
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

        public String getTeam_price_total() {
            return team_price_total;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getTeam_people_num() {
            return team_people_num;
        }

        public String getThumb() {
            return thumb;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public String getDesc() {
            return desc;
        }

        public String getRule() {
            return rule;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getShare_comss() {
            return share_comss;
        }

        public String getKf_online() {
            return kf_online;
        }

        public String getDeposit() {
            return deposit;
        }

        public boolean isIs_fav() {
            return is_fav;
        }

        public List<String> getGoods_tip() {
            return goods_tip;
        }

        public List<GoodsItemBean> getGoods_item() {
            return goods_item;
        }

        public StoreBean getStore() {
            return store;
        }

        public List<TeamListBean> getTeam_list() {
            return team_list;
        }

        public List<StepArrayBean> getStep_array() {
            return step_array;
        }

        public List<TjList> getTj_list() {
            return tj_list;
        }

        /**
         * One spec item of the goods: its id and the spec text.
         */
        public static class GoodsItemBean {
            private String id;
            private String spec;

            public String getId() {
                return id;
            }

            public String getSpec() {
                return spec;
            }
        }

        public static class StoreBean {
            private String id;
            private String name;
            private String logo;
            private String goods_total;
            private String sell_total;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getGoods_total() {
                return goods_total;
            }

            public String getSell_total() {
                return sell_total;
            }
        }

        /**
         * An open team: c_time and end_time are timestamps in seconds, as strings.
         */
        public static class TeamListBean {
            private String id;
            private String username;
            private String avatar;
            /**
             * team_num and team_num_yes are both strings, so they must be parsed before they are
             * compared. For example, compared as strings "10" sorts before "9".
             */
            private String team_num;
            private String team_num_yes;
            private String c_time;
            private String end_time;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getTeam_num_yes() {
                return team_num_yes;
            }

            public String getC_time() {
                return c_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }

        /**
         * A step_key/step_value pair, both strings, kept in the order of the step_array JSON
         * array.
         */
        public static class StepArrayBean {
            private String step_key;
            private String step_value;

            public String getStep_key() {
                return step_key;
            }

            public String getStep_value() {
                return step_value;
            }
        }

        /**
         * A TjList entry has its own id, price, team_price and img_cover, separate from the
         * enclosing goods' values. Its id is a string, unlike DataBean's int id.
         */
        public static class TjList {
            private String id;
            private String name;
            private String price;
            private String team_price;
            private String img_cover;

            public String getId() {
                return id;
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
