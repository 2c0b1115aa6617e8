/*
 * Butter Knife view binder for jgtPayActivity: bind passes the target, finder and source to a new
 * jgtPayActivity_ViewBinding, returned as the Unbinder.
 */
package com.android.kuaipintuan.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class jgtPayActivity_ViewBinder implements ViewBinder<jgtPayActivity> {
  @Override
  public Unbinder bind(Finder finder, jgtPayActivity target, Object source) {
    return new jgtPayActivity_ViewBinding<>(target, finder, source);
  }
}
