/*
 * Binds a PayActivity's views, looked up by resource id in the given source, into the activity's
 * fields, and routes clicks on eight views to target.onClick with the clicked view. The
 * constructor does every lookup and listener setup up front, so a missing or wrongly typed view
 * fails during binding, not on first use. unbind undoes this in order: it nulls every bound field,
 * detaches each listener through the private view fields kept for that purpose, then clears target
 * so that a second call throws. PayActivity_ViewBinder.bind creates instances of this class.
 */
package com.android.kuaipintuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Assigned in the constructor and nulled as the last step of unbind; a null value makes a
   * repeated unbind throw.
   */
  protected T target;

  /**
   * Holds the btn_minus view so unbind can detach its listener after target.btnMinus has been
   * nulled.
   */
  private View view7f090282;

  /**
   * Holds the btn_plus view for the same listener cleanup as the minus button.
   */
  private View view7f090284;

  /**
   * Holds the pay_coupon_store_ll view; unbind detaches its listener through this reference.
   */
  private View view7f0900e4;

  /**
   * Holds the pay_address_add_ll view for listener cleanup in unbind.
   */
  private View view7f090192;

  /**
   * Holds the pay_address_ll view for listener cleanup in unbind.
   */
  private View view7f0900ad;

  /**
   * Holds the pay_coupon_general_ll view for listener cleanup in unbind.
   */
  private View view7f0900be;

  /**
   * Holds the pay_post view for listener cleanup in unbind.
   */
  private View view7f0900dd;

  /**
   * Holds the click_resetnetwork_refresh view; no target field points to it, so this is the only
   * reference unbind has for removing its listener.
   */
  private View view7f090158;

  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.payGoodsStoreName = finder.findRequiredViewAsType(source, R.id.pay_goods_store_name, "field 'payGoodsStoreName'", TextView.class);
    target.payGoodsThumb = finder.findRequiredViewAsType(source, R.id.pay_goods_thumb, "field 'payGoodsThumb'", ImageView.class);
    target.payGoodsTitle = finder.findRequiredViewAsType(source, R.id.pay_goods_title, "field 'payGoodsTitle'", TextView.class);
    target.payGoodsPriceTeam = finder.findRequiredViewAsType(source, R.id.pay_goods_price_team, "field 'payGoodsPriceTeam'", TextView.class);
    target.payGoodsPrice = finder.findRequiredViewAsType(source, R.id.pay_goods_price, "field 'payGoodsPrice'", TextView.class);
    target.payGoodsPriceSpec = finder.findRequiredViewAsType(source, R.id.pay_goods_price_spec, "field 'payGoodsPriceSpec'", TextView.class);
    View view;
    // Found once as a plain View because the same instance becomes both target.btnMinus and a
    // click source; the description lists both uses for error reporting.
    view = finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onClick'");
    target.btnMinus = finder.castView(view, R.id.btn_minus, "field 'btnMinus'", Button.class);
    view7f090282 = view;
    // The debouncing listener ignores a click that follows another too quickly, then forwards the
    // clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editNum gets no listener here; of the quantity views, only btnMinus and btnPlus forward
    // clicks.
    target.editNum = finder.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'onClick'");
    target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'", Button.class);
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payCouponStoreTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_store_tv, "field 'payCouponStoreTv'", TextView.class);
    // Same pattern as the buttons: one lookup yields both the LinearLayout field and the click
    // source.
    view = finder.findRequiredView(source, R.id.pay_coupon_store_ll, "field 'payCouponStoreLl' and method 'onClick'");
    target.payCouponStoreLl = finder.castView(view, R.id.pay_coupon_store_ll, "field 'payCouponStoreLl'", LinearLayout.class);
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; no listener is set on this EditText here.
    target.payMsgEdit = finder.findRequiredViewAsType(source, R.id.pay_msg_edit, "field 'payMsgEdit'", EditText.class);
    target.payPriceTotal = finder.findRequiredViewAsType(source, R.id.pay_price_total, "field 'payPriceTotal'", TextView.class);
    target.payPriceDeposit = finder.findRequiredViewAsType(source, R.id.pay_price_deposit, "field 'payPriceDeposit'", TextView.class);
    target.payPriceDepositLl = finder.findRequiredViewAsType(source, R.id.pay_price_deposit_ll, "field 'payPriceDepositLl'", LinearLayout.class);
    // Both radio buttons and, further down, the RadioGroup payRadioLl are bound as fields only; no
    // listener is attached to them here.
    target.payRadioExpress = finder.findRequiredViewAsType(source, R.id.pay_radio_express, "field 'payRadioExpress'", RadioButton.class);
    target.payRadioSelf = finder.findRequiredViewAsType(source, R.id.pay_radio_self, "field 'payRadioSelf'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.pay_address_add_ll, "field 'payAddressAddLl' and method 'onClick'");
    target.payAddressAddLl = finder.castView(view, R.id.pay_address_add_ll, "field 'payAddressAddLl'", LinearLayout.class);
    view7f090192 = view;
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
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // NestFullListView comes from the com.mcxtzhang.nestlistview library; the lookup rejects a
    // view of any other class.
    target.payAddressSelfLl = finder.findRequiredViewAsType(source, R.id.pay_address_self_ll, "field 'payAddressSelfLl'", NestFullListView.class);
    target.payCouponGeneralTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_general_tv, "field 'payCouponGeneralTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_coupon_general_ll, "field 'payCouponGeneralLl' and method 'onClick'");
    target.payCouponGeneralLl = finder.castView(view, R.id.pay_coupon_general_ll, "field 'payCouponGeneralLl'", LinearLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payCouponTeamerTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_teamer_tv, "field 'payCouponTeamerTv'", TextView.class);
    // payCouponTeamerLl is a field only, unlike the store and general coupon containers, which
    // also forward clicks.
    target.payCouponTeamerLl = finder.findRequiredViewAsType(source, R.id.pay_coupon_teamer_ll, "field 'payCouponTeamerLl'", LinearLayout.class);
    target.payStyleList = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'payStyleList'", NestFullListView.class);
    target.payTip = finder.findRequiredViewAsType(source, R.id.pay_tip, "field 'payTip'", TextView.class);
    // These network-retry, progress and no-data views get no listeners; only
    // click_resetnetwork_refresh, bound at the end, is clickable.
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // The CheckBox is bound as a field only; no listener is attached to it here.
    target.payBalanceUse = finder.findRequiredViewAsType(source, R.id.pay_balance_use, "field 'payBalanceUse'", CheckBox.class);
    target.payPricePay = finder.findRequiredViewAsType(source, R.id.pay_price_pay, "field 'payPricePay'", TextView.class);
    // pay_post is bound as a TextView yet receives clicks like the other listener-backed views.
    view = finder.findRequiredView(source, R.id.pay_post, "field 'payPost' and method 'onClick'");
    target.payPost = finder.castView(view, R.id.pay_post, "field 'payPost'", TextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These snake_case fields are bound the same way as the camelCase ones; only the field names
    // differ.
    target.pay_address_self_empty_tv = finder.findRequiredViewAsType(source, R.id.pay_address_self_empty_tv, "field 'pay_address_self_empty_tv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.payRadioLl = finder.findRequiredViewAsType(source, R.id.pay_radio_ll, "field 'payRadioLl'", RadioGroup.class);
    target.payAddress = finder.findRequiredViewAsType(source, R.id.pay_address, "field 'payAddress'", FrameLayout.class);
    target.pay_address_take_ll = finder.findRequiredViewAsType(source, R.id.pay_address_take_ll, "field 'pay_address_take_ll'", FrameLayout.class);
    target.fright_style_list = finder.findRequiredViewAsType(source, R.id.fright_style_list, "field 'fright_style_list'", NestFullListView.class);
    target.pay_express_general_ll = finder.findRequiredViewAsType(source, R.id.pay_express_general_ll, "field 'pay_express_general_ll'", LinearLayout.class);
    target.pay_express_price_tv = finder.findRequiredViewAsType(source, R.id.pay_express_price_tv, "field 'pay_express_price_tv'", TextView.class);
    target.pay_express_name_tv = finder.findRequiredViewAsType(source, R.id.pay_express_name_tv, "field 'pay_express_name_tv'", TextView.class);
    target.tv_express_title = finder.findRequiredViewAsType(source, R.id.tv_express_title, "field 'tv_express_title'", TextView.class);
    target.pay_price_express = finder.findRequiredViewAsType(source, R.id.pay_price_express, "field 'pay_price_express'", TextView.class);
    // Click target only: no target field is assigned, so view7f090158 is kept to undo the listener
    // later.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the checks and nulling below work on one reference before this.target
    // is cleared.
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here; a new bound field needs a matching
    // line or the target keeps the view.
    target.payGoodsStoreName = null;
    target.payGoodsThumb = null;
    target.payGoodsTitle = null;
    target.payGoodsPriceTeam = null;
    target.payGoodsPrice = null;
    target.payGoodsPriceSpec = null;
    target.btnMinus = null;
    target.editNum = null;
    target.btnPlus = null;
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
    target.payPricePay = null;
    target.payPost = null;
    target.pay_address_self_empty_tv = null;
    target.progressLoading = null;
    target.payRadioLl = null;
    target.payAddress = null;
    target.pay_address_take_ll = null;
    target.fright_style_list = null;
    target.pay_express_general_ll = null;
    target.pay_express_price_tv = null;
    target.pay_express_name_tv = null;
    target.tv_express_title = null;
    target.pay_price_express = null;

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped; otherwise the view would keep the target reachable.
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
