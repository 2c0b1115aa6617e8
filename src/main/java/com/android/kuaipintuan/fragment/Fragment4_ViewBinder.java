package com.android.kuaipintuan.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns a Fragment4_ViewBinding; callers release the views through its Unbinder.
 */
public final class Fragment4_ViewBinder implements ViewBinder<Fragment4> {
  @Override public Unbinder bind(Finder finder, Fragment4 target, Object source) {
    return new Fragment4_ViewBinding<>(target, finder, source);
  }
}
