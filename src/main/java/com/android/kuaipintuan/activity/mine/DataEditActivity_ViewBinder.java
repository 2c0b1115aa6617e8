/*
 * Connects ButterKnife to DataEditActivity: bind creates a DataEditActivity_ViewBinding for
 * target, and the returned Unbinder releases those bindings.
 */
package com.android.kuaipintuan.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataEditActivity_ViewBinder implements ViewBinder<DataEditActivity> {
  @Override public Unbinder bind(Finder finder, DataEditActivity target, Object source) {
    return new DataEditActivity_ViewBinding<>(target, finder, source);
  }
}
