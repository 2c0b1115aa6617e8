package com.android.kuaipintuan.model;

/**
 * One entry of a navigation grid (name, id or position, image url, link) or of the payment list
 * (name, pay id, icon resource as thumb).
 */
public class MainTabData {
    private String name;
    private String id;
    private String img;
    private String anurl;
    private int thumb;

    public MainTabData() {
    }

    public MainTabData(String name, String id, String img, String anurl) {
        this.name = name;
        this.id = id;
        this.img = img;
        this.anurl = anurl;
    }

    public MainTabData(String name, String id, int thumb) {
        this.name = name;
        this.id = id;
        this.thumb = thumb;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getAnurl() {
        return anurl;
    }

    public int getThumb() {
        return thumb;
    }
}
