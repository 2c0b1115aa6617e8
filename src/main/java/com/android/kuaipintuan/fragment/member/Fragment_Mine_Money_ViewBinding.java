/*
 * Binds the money fragment's toolbar, list, refresh layout, state views, bottom cash bar and top
 * image to its fields, and sends clicks on the cash bar and the network-retry view to the
 * fragment's onClick(View). Each lookup is a required one, so a missing id or wrong type fails
 * during construction. The two clickable views are stored privately so unbind can detach their
 * listeners. unbind nulls every bound field, removes both listeners and drops the target, and
 * throws if called again.
 */
package com.android.kuaipintuan.fragment.member;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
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

public class Fragment_Mine_Money_ViewBinding<T extends Fragment_Mine_Money> implements Unbinder {
  protected T target;

  private View view2131690382;

  private View view2131690457;

  public Fragment_Mine_Money_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    // The field name differs from its id: mRecyclerView is bound from R.id.listView.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", VRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // ll_bottom_cash is both a field and a click source, so one lookup serves the cast field and
    // the listener.
    view = finder.findRequiredView(source, R.id.ll_bottom_cash, "field 'llBottomCash' and method 'onClick'");
    target.llBottomCash = finder.castView(view, R.id.ll_bottom_cash, "field 'llBottomCash'", LinearLayout.class);
    view2131690382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    // The retry view has no field; it is bound only so its clicks reach target.onClick.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.progressLoading = null;
    target.llBottomCash = null;
    target.top = null;

    // Both listeners are detached before the view references are dropped, so the views keep no
    // reference to the fragment.
    view2131690382.setOnClickListener(null);
    view2131690382 = null;
    view2131690457.setOnClickListener(null);
    view2131690457 = null;

    this.target = null;
  }
}
