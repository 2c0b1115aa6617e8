package com.android.kuaipintuan.utils;

import android.content.res.Resources;

/**
 * The screen's size, read without a Context.
 */
public class ScreenUtils {

    /** The screen's width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
