/*
 * Hands each bind request to a new TransparentActivity_ViewBinding, returning it as the Unbinder
 * that later undoes the binding.
 */
package com.android.kuaipintuan.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransparentActivity_ViewBinder implements ViewBinder<TransparentActivity> {

	@Override
	public Unbinder bind(Finder finder, TransparentActivity target, Object source) {

		return new TransparentActivity_ViewBinding<>(target, finder, source);

	}
}
