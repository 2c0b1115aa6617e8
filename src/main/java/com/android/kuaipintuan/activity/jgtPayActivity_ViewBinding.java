/*
 * Binds the views of a jgtPayActivity to its fields and wires their clicks, then undoes both. The
 * constructor looks up each view in source through the Finder by its R.id, casts it to the field's
 * type and stores it on target. Six views also get a DebouncingOnClickListener that forwards the
 * click to target.onClick, and those six views are kept in private fields so unbind can detach
 * their listeners. unbind works once after construction: it nulls every bound field on target,
 * clears the six listeners and drops target, and a second call throws IllegalStateException.
 */
package com.android.kuaipintuan.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.view.MyListView;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * T may be jgtPayActivity or a subclass of it; target stays set from the constructor until unbind,
 * and a null target marks the bindings as already cleared.
 */
public class jgtPayActivity_ViewBinding<T extends jgtPayActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the pay_coupon_store_ll view that received a click listener, so unbind can remove that
   * listener; each view field below plays the same role for one clickable view, in the order they
   * are bound.
   */
  private View view2131689725;

  private View view2131689709;

  private View view2131689710;

  private View view2131689733;

  private View view2131689745;

  /**
   * Holds click_resetnetwork_refresh, which has a listener but no field on target, so this
   * reference is the only way unbind can reach it.
   */
  private View view2131690457;

  /**
   * Each lookup passes a description naming the field and, for clickable views, the method;
   * ButterKnife reports that text if a required id is not found in source.
   */
  public jgtPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every view that both fills a field and gets a listener: it is looked up once,
    // cast for the field, saved for unbind and given the listener.
    View view;
    target.payGoodsStoreName = finder.findRequiredViewAsType(source, R.id.pay_goods_store_name, "field 'payGoodsStoreName'", TextView.class);
    target.fright_style_list = finder.findRequiredViewAsType(source, R.id.fright_style_list, "field 'fright_style_list'", NestFullListView.class);
    target.payCouponStoreTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_store_tv, "field 'payCouponStoreTv'", TextView.class);
    // Looked up as a plain View and cast separately, because the same View object must also be
    // saved in view2131689725 and receive the listener.
    view = finder.findRequiredView(source, R.id.pay_coupon_store_ll, "field 'payCouponStoreLl' and method 'onClick'");
    target.payCouponStoreLl = finder.castView(view, R.id.pay_coupon_store_ll, "field 'payCouponStoreLl'", LinearLayout.class);
    view2131689725 = view;
    // DebouncingOnClickListener calls doClick instead of onClick and drops a click that comes too
    // soon after the previous one, so a quick double tap does not reach target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same target.onClick, passing the clicked View so the
        // handler receives which one was tapped.
        target.onClick(p0);
      }
    });
    target.payMsgEdit = finder.findRequiredViewAsType(source, R.id.pay_msg_edit, "field 'payMsgEdit'", EditText.class);
    target.payPriceTotal = finder.findRequiredViewAsType(source, R.id.pay_price_total, "field 'payPriceTotal'", TextView.class);
    target.payPriceDeposit = finder.findRequiredViewAsType(source, R.id.pay_price_deposit, "field 'payPriceDeposit'", TextView.class);
    target.payPriceDepositLl = finder.findRequiredViewAsType(source, R.id.pay_price_deposit_ll, "field 'payPriceDepositLl'", LinearLayout.class);
    target.payRadioExpress = finder.findRequiredViewAsType(source, R.id.pay_radio_express, "field 'payRadioExpress'", RadioButton.class);
    target.payRadioSelf = finder.findRequiredViewAsType(source, R.id.pay_radio_self, "field 'payRadioSelf'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.pay_address_add_ll, "field 'payAddressAddLl' and method 'onClick'");
    target.payAddressAddLl = finder.castView(view, R.id.pay_address_add_ll, "field 'payAddressAddLl'", LinearLayout.class);
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payAddressNameaphone = finder.findRequiredViewAsType(source, R.id.pay_address_nameaphone, "field 'payAddressNameaphone'", TextView.class);
    target.payAddressAddress = finder.findRequiredViewAsType(source, R.id.pay_address_address, "field 'payAddressAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_address_ll, "field 'payAddressLl' and method 'onClick'");
    target.payAddressLl = finder.castView(view, R.id.pay_address_ll, "field 'payAddressLl'", LinearLayout.class);
    view2131689710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payAddressSelfLl = finder.findRequiredViewAsType(source, R.id.pay_address_self_ll, "field 'payAddressSelfLl'", NestFullListView.class);
    target.payCouponGeneralTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_general_tv, "field 'payCouponGeneralTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_coupon_general_ll, "field 'payCouponGeneralLl' and method 'onClick'");
    target.payCouponGeneralLl = finder.castView(view, R.id.pay_coupon_general_ll, "field 'payCouponGeneralLl'", LinearLayout.class);
    view2131689733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payCouponTeamerTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_teamer_tv, "field 'payCouponTeamerTv'", TextView.class);
    target.payCouponTeamerLl = finder.findRequiredViewAsType(source, R.id.pay_coupon_teamer_ll, "field 'payCouponTeamerLl'", LinearLayout.class);
    target.payStyleList = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'payStyleList'", NestFullListView.class);
    target.payTip = finder.findRequiredViewAsType(source, R.id.pay_tip, "field 'payTip'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.payBalanceUse = finder.findRequiredViewAsType(source, R.id.pay_balance_use, "field 'payBalanceUse'", CheckBox.class);
    target.tv_balance_name = finder.findRequiredViewAsType(source, R.id.tv_balance_name, "field 'tv_balance_name'", TextView.class);
    target.activity_balance_ll = finder.findRequiredViewAsType(source, R.id.activity_balance_ll, "field 'activity_balance_ll'", LinearLayout.class);
    target.rb_balance_check = finder.findRequiredViewAsType(source, R.id.rb_balance_check, "field 'rb_balance_check'", RadioButton.class);
    target.payPricePay = finder.findRequiredViewAsType(source, R.id.pay_price_pay, "field 'payPricePay'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_post, "field 'payPost' and method 'onClick'");
    target.payPost = finder.castView(view, R.id.pay_post, "field 'payPost'", TextView.class);
    view2131689745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_address_self_empty_tv = finder.findRequiredViewAsType(source, R.id.pay_address_self_empty_tv, "field 'pay_address_self_empty_tv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.payRadioLl = finder.findRequiredViewAsType(source, R.id.pay_radio_ll, "field 'payRadioLl'", RadioGroup.class);
    target.payAddress = finder.findRequiredViewAsType(source, R.id.pay_address, "field 'payAddress'", FrameLayout.class);
    target.pay_address_take_ll = finder.findRequiredViewAsType(source, R.id.pay_address_take_ll, "field 'pay_address_take_ll'", FrameLayout.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.pay_express_general_ll = finder.findRequiredViewAsType(source, R.id.pay_express_general_ll, "field 'pay_express_general_ll'", LinearLayout.class);
    target.pay_express_price_tv = finder.findRequiredViewAsType(source, R.id.pay_express_price_tv, "field 'pay_express_price_tv'", TextView.class);
    target.pay_express_name_tv = finder.findRequiredViewAsType(source, R.id.pay_express_name_tv, "field 'pay_express_name_tv'", TextView.class);
    // Looked up only for its listener; no field on target receives this view, so view2131690457 is
    // the sole reference kept to it.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690457 = view;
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
    // After a first unbind the saved view fields are null, so without this check a second call
    // would fail later with a NullPointerException at setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; the order of these
    // assignments does not matter.
    target.payGoodsStoreName = null;
    target.fright_style_list = null;
    target.payCouponStoreTv = null;
    target.payCouponStoreLl = null;
    target.payMsgEdit = null;
    target.payPriceTotal = null;
    target.payPriceDeposit = null;
    target.payPriceDepositLl = null;
    target.payRadioExpress = null;
    target.payRadioSelf = null;
    target.payAddressAddLl = null;
    target.payAddressNameaphone = null;
    target.payAddressAddress = null;
    target.payAddressLl = null;
    target.payAddressSelfLl = null;
    target.payCouponGeneralTv = null;
    target.payCouponGeneralLl = null;
    target.payCouponTeamerTv = null;
    target.payCouponTeamerLl = null;
    target.payStyleList = null;
    target.payTip = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.payBalanceUse = null;
    target.tv_balance_name = null;
    target.activity_balance_ll = null;
    target.rb_balance_check = null;
    target.payPricePay = null;
    target.payPost = null;
    target.pay_address_self_empty_tv = null;
    target.progressLoading = null;
    target.payRadioLl = null;
    target.payAddress = null;
    target.pay_address_take_ll = null;
    target.listView = null;
    target.pay_express_general_ll = null;
    target.pay_express_price_tv = null;
    target.pay_express_name_tv = null;

    // Each anonymous listener captured target, so clearing the listeners stops the views from
    // keeping the activity reachable.
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689745.setOnClickListener(null);
    view2131689745 = null;
    view2131690457.setOnClickListener(null);
    view2131690457 = null;

    // Cleared last; this null is what the check at the top reads on a repeat call.
    this.target = null;
  }
}
