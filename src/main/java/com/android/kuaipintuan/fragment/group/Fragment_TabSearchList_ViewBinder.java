package com.android.kuaipintuan.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_TabSearchList_ViewBinder implements ViewBinder<Fragment_TabSearchList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_TabSearchList target, Object source) {
    return new Fragment_TabSearchList_ViewBinding<>(target, finder, source);
  }
}
