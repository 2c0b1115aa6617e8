package com.android.kuaipintuan.view.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A RecyclerView with a go-to-top button.
 */
public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * top shows once the list is scrolled down more than its own height, and a tap on it brings the
     * list back to its first row: with smooth 1 scrolling there, otherwise at once.
     */
    public void GetToTop(final ImageView top, final int smooth) {
        top.setVisibility(View.GONE);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                top.setVisibility(computeVerticalScrollOffset() > getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smooth == 1) {
                    smoothScrollToPosition(0);
                } else {
                    scrollToPosition(0);
                }
                top.setVisibility(View.GONE);
            }
        });
    }
}
