/*
 * Supplies the ButterKnife binder for GoodsDetailActivity2, creating a view binding for each
 * target and source passed in.
 */
package com.android.kuaipintuan.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity2_ViewBinder implements ViewBinder<GoodsDetailActivity2> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity2 target, Object source) {
    return new GoodsDetailActivity2_ViewBinding<>(target, finder, source);
  }
}
