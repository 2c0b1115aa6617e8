/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView (not served in this form): the
 * load-more footer of a BaseQuickAdapter. A subclass names the footer layout and the three views in it
 * (loading, failed, ended); this class shows the one that fits the adapter's load-more state.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreView {
    /** Waiting at the end of the list: the next showing of the footer asks for a page. */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** Inflates the footer from the subclass's layout. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the loading, failed or ended view of the footer, as the state says. */
    public void convert(View footer) {
        boolean fail = mLoadMoreStatus == STATUS_FAIL;
        boolean end = mLoadMoreStatus == STATUS_END;
        show(footer, getLoadingViewId(), !fail && !end);
        show(footer, getLoadFailViewId(), fail);
        show(footer, getLoadEndViewId(), end);
    }

    private static void show(View footer, int id, boolean visible) {
        footer.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
