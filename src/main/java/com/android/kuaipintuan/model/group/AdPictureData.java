/*
 * Holds the ads of one position under data.ad. Each AdBean keeps its path, anurl and title as the
 * reply sent them.
 */
package com.android.kuaipintuan.model.group;

import java.util.List;

/**
 * Parsed by AdPictureDataCallback: the ads of one position (home/getAd, typeid).
 */
public class AdPictureData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the reply has no ad key. Otherwise Gson builds an ArrayList in the
         * order of the JSON array.
         */
        private List<AdBean> ad;

        public List<AdBean> getAd() {
            return ad;
        }

        public static class AdBean {
            private String path;
            private String anurl;
            private String title;

            public String getPath() {
                return path;
            }

            public String getAnurl() {
                return anurl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
