/*
 * Fills a BargainWeb's web view, progress layout and share image from the given source, and sends
 * debounced share taps to its onClick. unbind undoes all of it and works only once: it clears
 * target, so a second call throws.
 */
package com.android.kuaipintuan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class BargainWeb_ViewBinding<T extends BargainWeb> implements Unbinder {
  protected T target;

  private View viewMainTopShare;

  public BargainWeb_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source, so a layout without these
    // views fails at bind time rather than later.
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // The share view is fetched once as a plain View so that the same reference can be cast into
    // shareImgV and also kept in viewMainTopShare, where unbind detaches its listener.
    view = finder.findRequiredView(source, R.id.main_top_share, "field 'shareImgV' and method 'onClick'");
    target.shareImgV = finder.castView(view, R.id.main_top_share, "field 'shareImgV'", ImageView.class);
    viewMainTopShare = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.webView = null;
    target.progress = null;
    target.shareImgV = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep
    // pointing at the target through the debounced click.
    viewMainTopShare.setOnClickListener(null);
    viewMainTopShare = null;

    this.target = null;
  }
}
