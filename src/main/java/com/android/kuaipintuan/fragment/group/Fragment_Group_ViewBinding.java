package com.android.kuaipintuan.fragment.group;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;

/**
 * Wires Fragment_Group's title bar, no-data and reset-network views, and the reset-network click,
 * from source. unbind() undoes this and may run only once.
 */
public class Fragment_Group_ViewBinding<T extends Fragment_Group> implements Unbinder {
  protected T target;

  private View clickResetnetworkView;

  public Fragment_Group_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    target.clickResetnetworkRefresh = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork, "field 'clickResetnetwork' and method 'onClick'");
    target.clickResetnetwork = finder.castView(view, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    clickResetnetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.noData = null;
    target.noDataTv = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetworkRefresh = null;
    target.clickResetnetwork = null;

    clickResetnetworkView.setOnClickListener(null);
    clickResetnetworkView = null;

    this.target = null;
  }
}
