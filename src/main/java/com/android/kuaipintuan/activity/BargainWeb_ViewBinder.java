/*
 * Hands ButterKnife a BargainWeb_ViewBinding for a BargainWeb; that binding's constructor does all
 * of the lookups and wiring.
 */
package com.android.kuaipintuan.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BargainWeb_ViewBinder implements ViewBinder<BargainWeb> {
  @Override public Unbinder bind(Finder finder, BargainWeb target, Object source) {
    return new BargainWeb_ViewBinding<>(target, finder, source);
  }
}
