package com.android.kuaipintuan.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.activity.BaseWeb;
import com.android.kuaipintuan.activity.MainTab;
import com.android.kuaipintuan.pojo.BannerUintPojo;

/**
 * Opens the screen a banner, spread or navigation link (return_type) names: a web address in the web
 * page, "/goods/show/&lt;id&gt;" in the goods detail, "Nation:&lt;id&gt;" in that category's list and
 * "Topic:&lt;id&gt;" in that special activity. Any other link is left to the caller.
 */
public class JumpUtils {

    /** Returns whether it opened a screen for pojo.return_type, started from fragment. */
    public static boolean jumpToEveryWhere(Activity activity, BannerUintPojo pojo, Fragment fragment) {
        String link = pojo.return_type;
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        Intent intent;
        if (link.startsWith("http")) {
            intent = new Intent(activity, BaseWeb.class);
            intent.putExtra("web_url", link);
        } else if (link.startsWith("/goods/show/")) {
            ObjectUtils.ToDetailActivity(activity, 1, link.replace("/goods/show/", ""), "");
            return true;
        } else if (link.startsWith("Nation:")) {
            intent = new Intent(activity, MainTab.class);
            intent.putExtra("tabsort_id", 0);
            intent.putExtra("tabsort_type", 2);
            intent.putExtra("title", pojo.title);
            intent.putExtra("sort_type", link.replace("Nation:", ""));
        } else if (link.startsWith("Topic:")) {
            intent = new Intent(activity, BaseObject.class);
            intent.putExtra("title", "专题活动");
            intent.putExtra("need_id", link.replace("Topic:", ""));
            intent.putExtra("topicname", pojo.title);
        } else {
            return false;
        }
        fragment.startActivity(intent);
        return true;
    }
}
