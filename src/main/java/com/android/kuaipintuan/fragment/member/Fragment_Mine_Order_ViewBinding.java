/*
 * Fills the view fields of Fragment_Mine_Order from a view source and routes taps on the retry
 * layout itself to the fragment's onClick. unbind clears each field and the listener, and it
 * throws if called a second time.
 */
package com.android.kuaipintuan.fragment.member;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.view.group.VRefreshLayout;
import com.android.kuaipintuan.view.recycleview.CustomRecycleView;

public class Fragment_Mine_Order_ViewBinding<T extends Fragment_Mine_Order> implements Unbinder {
  protected T target;

  /**
   * Holds the retry layout so that unbind can detach its listener after the fragment's field has
   * been nulled.
   */
  private View clickResetnetworkView;

  public Fragment_Mine_Order_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", VRefreshLayout.class);
    // Unlike the order-refund binding, the click listener sits on the retry layout itself, not on
    // a separate refresh button.
    view = finder.findRequiredView(source, R.id.click_resetnetwork, "field 'clickResetnetwork' and method 'onClick'");
    target.clickResetnetwork = finder.castView(view, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    clickResetnetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Every lookup is required, so a layout without one of these ids fails when the fragment
    // binds.
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progressLoading = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.mainTopBg = null;

    // Detaching the listener keeps a late tap from reaching a fragment whose fields were just
    // cleared.
    clickResetnetworkView.setOnClickListener(null);
    clickResetnetworkView = null;

    this.target = null;
  }
}
