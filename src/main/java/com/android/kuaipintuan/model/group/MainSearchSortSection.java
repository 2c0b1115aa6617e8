/*
 * Wraps category data as rows for a sectioned list adapter. A header row carries a title plus
 * index, catname and parentid, while an item row carries one SubBeanX and index2. Which fields are
 * meaningful depends on which constructor built the row.
 */
package com.android.kuaipintuan.model.group;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 商品分类
 */

public class MainSearchSortSection extends SectionEntity<MainSearchSortData.DataBean.SubBeanX> {
    private int index;
    private String catname;
    private String parentid;

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }



    /**
     * Header row; index2 stays 0.
     */
    public MainSearchSortSection(boolean isHeader, String header, int index,String catname,String parentid) {
        super(isHeader, header);
        this.index = index;
        this.catname = catname;
        this.parentid = parentid;
    }

    public int getIndex2() {
        return index2;
    }

    public void setIndex2(int index2) {
        this.index2 = index2;
    }

    private  int index2;
    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    /**
     * Item row for one second-level category; index stays 0, and catname and parentid stay null.
     */
    public MainSearchSortSection( MainSearchSortData.DataBean.SubBeanX t,int index2) {
        super(t);
        this.index2 = index2;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
