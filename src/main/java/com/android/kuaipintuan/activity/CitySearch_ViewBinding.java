/*
 * Looks up the search field, cancel text view and list view of a CitySearch target through a
 * Finder and assigns them to its fields, routing cancel clicks to the target's onClick via a
 * debouncing listener. unbind reverses this by clearing the fields, removing the click listener
 * and dropping the target.
 */
package com.android.kuaipintuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.view.MyListView;

public class CitySearch_ViewBinding<T extends CitySearch> implements Unbinder {
  protected T target;

  private View canelView;

  public CitySearch_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.canel, "field 'canel' and method 'onClick'");
    target.canel = finder.castView(view, R.id.canel, "field 'canel'", TextView.class);
    // The raw cancel view is kept so unbind can remove its click listener.
    canelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.canel = null;
    target.listView = null;

    canelView.setOnClickListener(null);
    canelView = null;

    this.target = null;
  }
}
