/*
 * Stand-in for the NestFullListView library (com.mcxtzhang.nestlistview, not served): a LinearLayout
 * that shows every item of its adapter's list as one row inflated from the adapter's layout and bound
 * through onBind, so it can sit inside a ScrollView at full height. updateUI() builds the rows again
 * from the list as it is now; a tap on a row reaches the OnItemClickListener with the row's index.
 */
package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class NestFullListView extends LinearLayout {
    private NestFullListViewAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        this.adapter = adapter;
        updateUI();
    }

    @SuppressWarnings("unchecked")
    public void updateUI() {
        removeAllViews();
        List data = adapter == null ? null : adapter.getDatas();
        if (data == null) {
            return; // no adapter or no list yet: no rows
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < data.size(); i++) {
            View row = inflater.inflate(adapter.getItemLayoutId(), this, false);
            adapter.onBind(i, data.get(i), new NestFullViewHolder(row));
            final int position = i;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(NestFullListView.this, v, position);
                    }
                }
            });
            addView(row);
        }
    }
}
