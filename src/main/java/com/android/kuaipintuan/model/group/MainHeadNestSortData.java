package com.android.kuaipintuan.model.group;

/**
 * One tile of the category grid: a category (id, name, thumbnail; drawable 0) or a local tile
 * shown with its drawable resource.
 */
public class MainHeadNestSortData {
    private String id;
    private String catname;
    private String thumb;
    private int drawable;

    public MainHeadNestSortData(String id, String catname, String thumb, int drawable, String link) {
        this.id = id;
        this.catname = catname;
        this.thumb = thumb;
        this.drawable = drawable;
    }

    public String getId() {
        return id;
    }

    public String getCatname() {
        return catname;
    }

    public String getThumb() {
        return thumb;
    }

    public int getDrawable() {
        return drawable;
    }
}
