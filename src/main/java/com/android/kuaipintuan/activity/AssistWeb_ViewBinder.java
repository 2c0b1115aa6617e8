/*
 * Creates the AssistWeb_ViewBinding that fills AssistWeb's annotated views and hooks up its click
 * method.
 */
package com.android.kuaipintuan.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssistWeb_ViewBinder implements ViewBinder<AssistWeb> {
  @Override public Unbinder bind(Finder finder, AssistWeb target, Object source) {
    return new AssistWeb_ViewBinding<>(target, finder, source);
  }
}
