/*
 * Connects TransparentActivity to its layout. The constructor fills the activity's twelve view
 * fields by id and routes taps on seven views to its onClick, and unbind undoes both steps. Every
 * lookup is required, so a layout missing any of these ids fails as soon as binding runs rather
 * than at a later use.
 */
package com.android.kuaipintuan.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;

public class TransparentActivity_ViewBinding<T extends TransparentActivity> implements Unbinder {
  /**
   * Cleared last in unbind; a null target marks the bindings as gone.
   */
  protected T target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View transparentBgView;

  private View transparentCloseView;

  private View transparentShareWechatView;

  private View transparentShareTimelineView;

  private View transparentShareQqView;

  private View transparentEditSureView;

  private View transparentAddressSureView;

  public TransparentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each of the seven clickable views in turn.
    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.shareLl = finder.findRequiredViewAsType(source, R.id.transparent_share_ll, "field 'shareLl'", LinearLayout.class);
    target.shareTitle = finder.findRequiredViewAsType(source, R.id.transparent_share_title, "field 'shareTitle'", TextView.class);
    target.shareContent = finder.findRequiredViewAsType(source, R.id.transparent_share_content, "field 'shareContent'", TextView.class);
    target.sharePrice = finder.findRequiredViewAsType(source, R.id.transparent_share_price, "field 'sharePrice'", TextView.class);
    target.editLl = finder.findRequiredViewAsType(source, R.id.transparent_edit_ll, "field 'editLl'", LinearLayout.class);
    target.editTitle = finder.findRequiredViewAsType(source, R.id.transparent_edit_title, "field 'editTitle'", TextView.class);
    target.edit = finder.findRequiredViewAsType(source, R.id.transparent_edit, "field 'edit'", EditText.class);
    target.addressLl = finder.findRequiredViewAsType(source, R.id.transparent_address_ll, "field 'addressLl'", LinearLayout.class);
    target.addressName = finder.findRequiredViewAsType(source, R.id.transparent_address_name, "field 'addressName'", EditText.class);
    target.addressMobile = finder.findRequiredViewAsType(source, R.id.transparent_address_mobile, "field 'addressMobile'", EditText.class);
    target.addressArea = finder.findRequiredViewAsType(source, R.id.transparent_address_area, "field 'addressArea'", EditText.class);
    target.addressAddress = finder.findRequiredViewAsType(source, R.id.transparent_address_address, "field 'addressAddress'", EditText.class);
    // All seven taps share onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.transparent_bg, "method 'onClick'");
    transparentBgView = view;
    // DebouncingOnClickListener drops a tap that arrives while another debounced tap is still
    // being handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transparent_close, "method 'onClick'");
    transparentCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transparent_share_wechat, "method 'onClick'");
    transparentShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transparent_share_timeline, "method 'onClick'");
    transparentShareTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transparent_share_qq, "method 'onClick'");
    transparentShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transparent_edit_sure, "method 'onClick'");
    transparentEditSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transparent_address_sure, "method 'onClick'");
    transparentAddressSureView = view;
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
    // A second unbind fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.shareLl = null;
    target.shareTitle = null;
    target.shareContent = null;
    target.sharePrice = null;
    target.editLl = null;
    target.editTitle = null;
    target.edit = null;
    target.addressLl = null;
    target.addressName = null;
    target.addressMobile = null;
    target.addressArea = null;
    target.addressAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    transparentBgView.setOnClickListener(null);
    transparentBgView = null;
    transparentCloseView.setOnClickListener(null);
    transparentCloseView = null;
    transparentShareWechatView.setOnClickListener(null);
    transparentShareWechatView = null;
    transparentShareTimelineView.setOnClickListener(null);
    transparentShareTimelineView = null;
    transparentShareQqView.setOnClickListener(null);
    transparentShareQqView = null;
    transparentEditSureView.setOnClickListener(null);
    transparentEditSureView = null;
    transparentAddressSureView.setOnClickListener(null);
    transparentAddressSureView = null;

    this.target = null;
  }
}
