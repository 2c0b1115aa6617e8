/*
 * Stand-in for the NestFullListView library's row holder (com.mcxtzhang.nestlistview, not served):
 * finds the views of one row by id and sets them.
 */
package com.mcxtzhang.nestlistview;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class NestFullViewHolder {
    private final View row;

    NestFullViewHolder(View row) {
        this.row = row;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) row.findViewById(viewId);
    }

    public NestFullViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public NestFullViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public NestFullViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public NestFullViewHolder setRating(int viewId, float rating) {
        ((RatingBar) getView(viewId)).setRating(rating);
        return this;
    }
}
