/*
 * Stand-in for the elbbbird SocialSDK's SocialShareScene (not served): what one share would send
 * (where to, title, text, picture, link). Sharing is not rebuilt (see SocialSDK.shareTo).
 */
package com.elbbbird.android.socialsdk.model;

public class SocialShareScene {
    public static final int SHARE_TYPE_WECHAT = 1;
    public static final int SHARE_TYPE_WECHAT_TIMELINE = 2;
    public static final int SHARE_TYPE_QQ = 3;

    private final int id;
    private final String appName;
    private final int type;
    private final String title;
    private final String desc;
    private final String thumbnail;
    private final String url;

    public SocialShareScene(int id, String appName, int type, String title, String desc, String thumbnail, String url) {
        this.id = id;
        this.appName = appName;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    @Override
    public String toString() {
        return "SocialShareScene{id=" + id + ", appName=" + appName + ", type=" + type + ", title=" + title
                + ", desc=" + desc + ", thumbnail=" + thumbnail + ", url=" + url + "}";
    }
}
