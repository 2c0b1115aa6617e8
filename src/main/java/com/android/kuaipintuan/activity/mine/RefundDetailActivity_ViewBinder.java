/*
 * Creates, on each bind call, a new RefundDetailActivity_ViewBinding for the activity, finder and
 * source, and returns it as the Unbinder that later undoes the binding.
 */
package com.android.kuaipintuan.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundDetailActivity_ViewBinder implements ViewBinder<RefundDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, RefundDetailActivity target, Object source) {
    return new RefundDetailActivity_ViewBinding<>(target, finder, source);
  }
}
