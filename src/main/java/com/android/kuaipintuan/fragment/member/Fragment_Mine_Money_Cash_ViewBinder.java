/*
 * Creates the binding that attaches Fragment_Mine_Money_Cash's views and click handlers to a view
 * source; the returned Unbinder releases them.
 */
package com.android.kuaipintuan.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Money_Cash_ViewBinder implements ViewBinder<Fragment_Mine_Money_Cash> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Money_Cash target, Object source) {
    return new Fragment_Mine_Money_Cash_ViewBinding<>(target, finder, source);
  }
}
