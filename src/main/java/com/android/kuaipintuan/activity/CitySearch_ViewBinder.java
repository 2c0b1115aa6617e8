package com.android.kuaipintuan.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CitySearch_ViewBinder implements ViewBinder<CitySearch> {
  @Override
  public Unbinder bind(Finder finder, CitySearch target, Object source) {
    return new CitySearch_ViewBinding<>(target, finder, source);
  }
}
