package com.android.kuaipintuan.model.detail;

/**
 * The share data the bargain and assist pages send over the JS bridge: page url, title,
 * description and logo image.
 */
public class BargainShareData {
    private String url;
    private String title;
    private String desc;
    private String share_logo;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getShare_logo() {
        return share_logo;
    }

    @Override
    public String toString() {
        return "BargainShareData{url='" + url + "', title='" + title + "', desc='" + desc
                + "', share_logo='" + share_logo + "'}";
    }
}
