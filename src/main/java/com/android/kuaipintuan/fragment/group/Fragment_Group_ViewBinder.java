package com.android.kuaipintuan.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns a Fragment_Group_ViewBinding; callers release the views through its Unbinder.
 */
public final class Fragment_Group_ViewBinder implements ViewBinder<Fragment_Group> {
  @Override public Unbinder bind(Finder finder, Fragment_Group target, Object source) {
    return new Fragment_Group_ViewBinding<>(target, finder, source);
  }
}
