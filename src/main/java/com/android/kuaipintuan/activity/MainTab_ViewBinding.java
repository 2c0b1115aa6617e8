/*
 * Binds a MainTab's views, looked up by resource id in the given source, into the target's fields,
 * and routes clicks on five views to the target's onClick handlers. The constructor does every
 * lookup and listener setup at once, so a missing or wrongly typed view fails at bind time. unbind
 * reverses this: it nulls the view fields, detaches each listener through the private view fields,
 * then drops the target. Four of the five clickable views have no target field, so those private
 * fields are the only way to reach them. unbind works once; a second call throws.
 */
package com.android.kuaipintuan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;

public class MainTab_ViewBinding<T extends MainTab> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind uses null to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Kept so unbind can still reach the sort_list view after target.sortList has been nulled.
   */
  private View sortListView;

  /**
   * Held only for unbind: this view and the next three have no target field, so these references
   * are the only way to remove their listeners.
   */
  private View clickResetnetworkRefreshView;

  private View closeImgView;

  private View closeView;

  private View mainTopBackView;

  public MainTab_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view is not a
    // TabLayout; the quoted text names the field in that error.
    target.sortTab = finder.findRequiredViewAsType(source, R.id.sort_tab, "field 'sortTab'", TabLayout.class);
    View view;
    // Looked up once as a plain View because the same instance serves as both the typed field and
    // the click target.
    view = finder.findRequiredView(source, R.id.sort_list, "field 'sortList' and method 'onClick'");
    target.sortList = finder.castView(view, R.id.sort_list, "field 'sortList'", ImageView.class);
    sortListView = view;
    // The debouncing listener ignores clicks that follow too quickly, then passes the clicked view
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sortViewpager = finder.findRequiredViewAsType(source, R.id.sort_viewpager, "field 'sortViewpager'", ViewPager.class);
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.gridView_sort = finder.findRequiredViewAsType(source, R.id.gridView_sort, "field 'gridView_sort'", GridView.class);
    target.popSort = finder.findRequiredViewAsType(source, R.id.pop_sort, "field 'popSort'", LinearLayout.class);
    // Click target only: no target field is assigned.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_img, "method 'onClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four listeners, this one calls the no-argument onClick, so the handler
        // does not receive the clicked view.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sortTab = null;
    target.sortList = null;
    target.sortViewpager = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.gridView_sort = null;
    target.popSort = null;

    // Each anonymous listener captures target, so it must be detached or the views would keep the
    // target reachable.
    sortListView.setOnClickListener(null);
    sortListView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
