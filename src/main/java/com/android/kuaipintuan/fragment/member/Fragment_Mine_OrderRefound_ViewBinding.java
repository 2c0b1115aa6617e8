/*
 * Attaches the views of Fragment_Mine_OrderRefound to its fields from a view source and forwards
 * taps on the retry button to the fragment's onClick. The constructor does all the lookups and
 * unbind reverses them, clearing every field and the listener. unbind may be called only once,
 * since a second call finds target null and throws.
 */
package com.android.kuaipintuan.fragment.member;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.view.group.VRefreshLayout;
import com.android.kuaipintuan.view.recycleview.CustomRecycleView;

public class Fragment_Mine_OrderRefound_ViewBinding<T extends Fragment_Mine_OrderRefound> implements Unbinder {
  /**
   * Null after unbind; it also marks whether the bindings are still live.
   */
  protected T target;

  /**
   * Kept separately so that unbind can remove the listener even after the fragment's own field has
   * been cleared.
   */
  private View clickResetnetworkRefreshView;

  public Fragment_Mine_OrderRefound_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view is of another
    // type, so the layout must contain every one of these views.
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", VRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataImg = finder.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so one double
    // tap does not start the retry handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.noDataImg = null;
    target.top = null;
    target.clickResetnetworkRefresh = null;
    target.clickResetnetworkMsg = null;

    // Removing the listener stops a later tap from calling onClick on a fragment whose fields are
    // now null.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
