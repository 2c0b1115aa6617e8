/*
 * Creates the binding that fills Fragment_Mine_Order's view fields and click handler from a view
 * source; the returned Unbinder releases them.
 */
package com.android.kuaipintuan.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Order_ViewBinder implements ViewBinder<Fragment_Mine_Order> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Order target, Object source) {
    return new Fragment_Mine_Order_ViewBinding<>(target, finder, source);
  }
}
