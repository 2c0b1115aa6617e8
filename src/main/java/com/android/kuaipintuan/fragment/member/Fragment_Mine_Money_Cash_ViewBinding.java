/*
 * Binds the cash-withdrawal fragment's views to its fields and sends clicks on four views to the
 * fragment's onClick(View). The constructor looks up each view in source through the Finder, casts
 * it to its field's type and assigns it on the target. It keeps the four clickable views in
 * private fields so that unbind can detach their listeners later. unbind clears every bound field,
 * removes the listeners and drops the target, and a second call throws, so each binding is unbound
 * at most once.
 */
package com.android.kuaipintuan.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;

/**
 * Generic in T so a subclass of the fragment can be bound through the same field assignments.
 */
public class Fragment_Mine_Money_Cash_ViewBinding<T extends Fragment_Mine_Money_Cash> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards is what unbind checks to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view2131689974;

  private View view2131689978;

  private View view2131689979;

  private View view2131690457;

  public Fragment_Mine_Money_Cash_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The "required" lookups fail at bind time when the id is absent or of another type, rather
    // than leaving the field null.
    target.cashLimit = finder.findRequiredViewAsType(source, R.id.tv_cash_limit, "field 'cashLimit'", TextView.class);
    target.priceType = finder.findRequiredViewAsType(source, R.id.price_type, "field 'priceType'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // cash_style is both a field and a click source, so it is found once untyped, cast for the
    // field, and the untyped view is stored for unbind.
    view = finder.findRequiredView(source, R.id.cash_style, "field 'cashStyle' and method 'onClick'");
    target.cashStyle = finder.castView(view, R.id.cash_style, "field 'cashStyle'", TextView.class);
    view2131689974 = view;
    // Every listener in this constructor forwards to the same target.onClick, which must tell the
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cashName = finder.findRequiredViewAsType(source, R.id.cash_name, "field 'cashName'", EditText.class);
    target.cashNum = finder.findRequiredViewAsType(source, R.id.cash_num, "field 'cashNum'", EditText.class);
    target.cashPrice = finder.findRequiredViewAsType(source, R.id.cash_price, "field 'cashPrice'", EditText.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // cash_post, cash_record and click_resetnetwork_refresh are bound only for clicks and have no
    // field on the target.
    view = finder.findRequiredView(source, R.id.cash_post, "method 'onClick'");
    view2131689978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cash_record, "method 'onClick'");
    view2131689979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Makes a second unbind fail loudly instead of dereferencing already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashLimit = null;
    target.priceType = null;
    target.price = null;
    target.cashStyle = null;
    target.cashName = null;
    target.cashNum = null;
    target.cashPrice = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.progressLoading = null;

    // Listeners are removed so these views stop holding anonymous listeners that reference the
    // target.
    view2131689974.setOnClickListener(null);
    view2131689974 = null;
    view2131689978.setOnClickListener(null);
    view2131689978 = null;
    view2131689979.setOnClickListener(null);
    view2131689979 = null;
    view2131690457.setOnClickListener(null);
    view2131690457 = null;

    // Cleared last, after the fields and listeners, so the null check above only trips once
    // everything is released.
    this.target = null;
  }
}
