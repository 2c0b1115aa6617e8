/*
 * Holds the decoded answer of the overseas header request as read-only beans: the outer object
 * carries code, msg and data, and data groups five lists, each of its own nested bean type whose
 * field names match the JSON keys. The fields have no setters, so parsing fills them by
 * reflection, and any key the answer leaves out leaves its field null, or 0 for the int.
 */
package com.android.kuaipintuan.model.member;

import java.util.List;

/**
 * Parsed by SeaAmoyMainCallback: the overseas tab's header (goods/nation): banner ads, shortcut
 * entries, countries, promo images and the categories.
 */
public class SeaAmoyMain {
    /**
     * Reads 0 when the answer has no code key, since an unset int field keeps Java's default.
     */
    private int code;
    private String msg;
    /**
     * Stays null when the answer has no data object, so the list getters below cannot be reached
     * through it.
     */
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

    /**
     * Each getter returns the parsed list as it stands: null when its key is absent, empty for an
     * empty JSON array.
     */
    public static class DataBean {
        private List<Ad_ListBean> ad_list;
        private List<Nav_TopBean> nav_top;
        private List<Country_list> country_list;
        private List<Ad_List_TopicBean> ad_list_topic;
        private List<Cat_list> cat_list;

        public List<Ad_ListBean> getAd_list() {
            return ad_list;
        }

        public List<Nav_TopBean> getNav_top() {
            return nav_top;
        }

        public List<Country_list> getCountry_list() {
            return country_list;
        }

        public List<Ad_List_TopicBean> getAd_list_topic() {
            return ad_list_topic;
        }

        public List<Cat_list> getCat_list() {
            return cat_list;
        }

        public static class Ad_ListBean {
            private String path;
            private String anurl;

            public String getPath() {
                return path;
            }

            public String getAnurl() {
                return anurl;
            }
        }

        public static class Nav_TopBean {
            private String name;
            private String img;
            private String anurl;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getAnurl() {
                return anurl;
            }
        }

        /**
         * Shares id and catname with Cat_list and adds thumb and anurl, so the two types are not
         * interchangeable when read from the answer.
         */
        public static class Country_list {
            private String id;
            private String catname;
            private String thumb;
            private String anurl;

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }

            public String getThumb() {
                return thumb;
            }

            public String getAnurl() {
                return anurl;
            }
        }

        /**
         * Same keys as Ad_ListBean plus title.
         */
        public static class Ad_List_TopicBean {
            private String title;
            private String path;
            private String anurl;

            public String getTitle() {
                return title;
            }

            public String getPath() {
                return path;
            }

            public String getAnurl() {
                return anurl;
            }
        }

        /**
         * Keeps only id and catname; any other keys in a category entry are dropped while parsing.
         */
        public static class Cat_list {
            private String id;
            private String catname;

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }
        }
    }
}
