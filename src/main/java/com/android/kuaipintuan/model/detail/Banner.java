package com.android.kuaipintuan.model.detail;

/**
 * Parsed by BannerCallback. Its Bannerdata is one banner page: the image (thumb), the link a tap
 * opens, the title that goes with it and a path.
 */
public class Banner {

    public static class Bannerdata {
        private String thumb;
        private String link;
        private String title;
        private String path;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
