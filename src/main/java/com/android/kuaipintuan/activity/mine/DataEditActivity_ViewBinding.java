/*
 * Binds a DataEditActivity's views to its fields and click handling, then undoes that binding. The
 * constructor looks up each required view by id in source, stores six of them in the target's
 * fields, and gives five views a debouncing listener that forwards the click to target.onClick.
 * References to those five views are kept here so that unbind can detach their listeners. unbind
 * can run only once, and it leaves both the target's fields and this binder's state null.
 */
package com.android.kuaipintuan.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;

public class DataEditActivity_ViewBinding<T extends DataEditActivity> implements Unbinder {
  /**
   * Held until unbind. A null value is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener. The same view also goes into target.mainTopBack.
   */
  private View viewMainTopBack;

  /**
   * The four row views are bound for clicks only and have no target field, so these are the only
   * references to them.
   */
  private View viewLlChangeAvatar;

  private View viewLlChangeName;

  private View viewLlChangePhone;

  private View viewLlChangePd;

  public DataEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent. The description
    // string names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'mainTopBack' and method 'onClick'");
    target.mainTopBack = finder.castView(view, R.id.main_top_back, "field 'mainTopBack'", ImageView.class);
    viewMainTopBack = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, across
    // all views bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same target.onClick, so that method must tell the views apart
        // by the one passed in.
        target.onClick(p0);
      }
    });
    // Each view is found and cast in one step, so a view of another class fails here instead of
    // being stored with the wrong type.
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.llChangeAvatarImg = finder.findRequiredViewAsType(source, R.id.ll_change_avatar_img, "field 'llChangeAvatarImg'", ImageView.class);
    target.llChangeNameTv = finder.findRequiredViewAsType(source, R.id.ll_change_name_tv, "field 'llChangeNameTv'", TextView.class);
    target.llChangePhoneTv = finder.findRequiredViewAsType(source, R.id.ll_change_phone_tv, "field 'llChangePhoneTv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // The "method 'onClick'" description marks this view as required only for its click binding.
    view = finder.findRequiredView(source, R.id.ll_change_avatar, "method 'onClick'");
    viewLlChangeAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_name, "method 'onClick'");
    viewLlChangeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_phone, "method 'onClick'");
    viewLlChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_pd, "method 'onClick'");
    viewLlChangePd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBack = null;
    target.mainTopTitle = null;
    target.llChangeAvatarImg = null;
    target.llChangeNameTv = null;
    target.llChangePhoneTv = null;
    target.progressLoading = null;

    // Removing the listeners breaks the link from each view through its anonymous listener to the
    // activity.
    viewMainTopBack.setOnClickListener(null);
    viewMainTopBack = null;
    viewLlChangeAvatar.setOnClickListener(null);
    viewLlChangeAvatar = null;
    viewLlChangeName.setOnClickListener(null);
    viewLlChangeName = null;
    viewLlChangePhone.setOnClickListener(null);
    viewLlChangePhone = null;
    viewLlChangePd.setOnClickListener(null);
    viewLlChangePd = null;

    // Cleared last, so the check above treats this binder as already unbound.
    this.target = null;
  }
}
