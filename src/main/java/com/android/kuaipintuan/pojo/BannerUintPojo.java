package com.android.kuaipintuan.pojo;

/**
 * One jump target as the screens hand it to JumpUtils.jumpToEveryWhere: the link (return_type),
 * the title to show and the id it names.
 */
public class BannerUintPojo {
    public String return_type;
    public String title;
    public String id;
}
