/*
 * Hands the finder, target and source to a new Fragment5_ViewBinding and returns it as the
 * Unbinder.
 */
package com.android.kuaipintuan.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment5_ViewBinder implements ViewBinder<Fragment5> {
  @Override public Unbinder bind(Finder finder, Fragment5 target, Object source) {
    return new Fragment5_ViewBinding<>(target, finder, source);
  }
}
