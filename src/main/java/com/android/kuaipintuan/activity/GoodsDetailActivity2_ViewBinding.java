/*
 * Wires a GoodsDetailActivity2 instance to its inflated layout. The constructor looks up each
 * required view by resource id through the Finder and stores it in a field of the target. For each
 * clickable view it also installs a debouncing listener that forwards the click to the target's
 * onClick. Every view that receives a listener is kept in one of this object's private view
 * fields, so unbind can later detach exactly those listeners. unbind clears all target fields,
 * removes the listeners and then drops the target, so it works once and a second call throws.
 */
package com.android.kuaipintuan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.view.MyGridView;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * T is bounded by GoodsDetailActivity2 so the constructor can assign the activity's view fields
 * and call its onClick overloads directly; those members must be reachable from this package,
 * since no reflection is used.
 */
public class GoodsDetailActivity2_ViewBinding<T extends GoodsDetailActivity2> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null at the very end, and that null
   * is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view field below holds one view that got a click listener in the constructor, whether or
   * not the target also has a field for it; unbind walks the same 21 fields to call
   * setOnClickListener(null) on each.
   */
  private View view2131689665;

  private View view2131689659;

  private View view2131689662;

  private View view2131689667;

  private View view2131689668;

  private View view2131689671;

  private View view2131690457;

  private View view2131689654;

  private View view2131689657;

  private View view2131689669;

  private View view2131689670;

  private View view2131689604;

  private View view2131689525;

  private View view2131690121;

  private View view2131689905;

  private View view2131689648;

  private View view2131689650;

  private View view2131689651;

  private View view2131690122;

  private View view2131690129;

  private View view2131689673;

  /**
   * Every lookup here is a required one, so if the layout in source lacks one of these ids, or a
   * view has a different class than expected, ButterKnife throws IllegalStateException and the
   * target keeps whatever fields were assigned before the failure. target is final because every
   * anonymous listener below captures it.
   */
  public GoodsDetailActivity2_ViewBinding(final T target, Finder finder, Object source) {
    // Stored before any lookup; unbind reads this field, while the listeners keep using the
    // captured parameter.
    this.target = target;

    // The quoted description only builds the exception message when the id is missing or the view
    // is not a TextView, so it should keep matching the field name if the field is renamed.
    target.detailBottomPintuanPrice = finder.findRequiredViewAsType(source, R.id.detail_bottom_pintuan_price, "field 'detailBottomPintuanPrice'", TextView.class);
    // Views that are both a field and a click target are fetched once as a plain View and then
    // cast, so one View object serves as the target field, the stored reference below and the
    // listener's host.
    View view = finder.findRequiredView(source, R.id.detail_bottom_pintuan_ll, "field 'detailBottomPintuanLl' and method 'onClick'");
    target.detailBottomPintuanLl = finder.castView(view, R.id.detail_bottom_pintuan_ll, "field 'detailBottomPintuanLl'", LinearLayout.class);
    // Kept so unbind can remove this listener; the target's field alone would not do, because
    // unbind nulls the target fields before it clears listeners.
    view2131689665 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances: after a click it
    // disables clicks and re-enables them on the next main-thread pass, so a second tap on this or
    // any other debounced button in that window is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here forwards to this same onClick(View), so the passed view, for
        // example its id, is what the target has to tell the 21 click targets apart.
        target.onClick(p0);
      }
    });
    // The same pattern repeats for each price TextView and its clickable LinearLayout: the text is
    // bound as a typed field, and the container gets a field, a stored reference and a listener.
    target.detailKaituanSinglePrice = finder.findRequiredViewAsType(source, R.id.detail_kaituan_single_price, "field 'detailKaituanSinglePrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_kaituan_single_ll, "field 'detailKaituanSingleLl' and method 'onClick'");
    target.detailKaituanSingleLl = finder.castView(view, R.id.detail_kaituan_single_ll, "field 'detailKaituanSingleLl'", LinearLayout.class);
    view2131689659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailKaituanPintuanPrcie = finder.findRequiredViewAsType(source, R.id.detail_kaituan_pintuan_prcie, "field 'detailKaituanPintuanPrcie'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_kaituan_pintuan_ll, "field 'detailKaituanPintuanLl' and method 'onClick'");
    target.detailKaituanPintuanLl = finder.castView(view, R.id.detail_kaituan_pintuan_ll, "field 'detailKaituanPintuanLl'", LinearLayout.class);
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_bottom_kai_pintuan_finish, "field 'detailBottomKaiPintuanFinish' and method 'onClick'");
    target.detailBottomKaiPintuanFinish = finder.castView(view, R.id.detail_bottom_kai_pintuan_finish, "field 'detailBottomKaiPintuanFinish'", LinearLayout.class);
    view2131689667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field; no listener is attached, so it has no stored view field and unbind
    // only nulls it.
    target.detailBottomKaituanLl = finder.findRequiredViewAsType(source, R.id.detail_bottom_kaituan_ll, "field 'detailBottomKaituanLl'", LinearLayout.class);
    // Underscore-style field name; the quoted name only shapes the error message, while the
    // assignment itself ties this line to the target field of that exact name.
    view = finder.findRequiredView(source, R.id.detail_bottom_pintuan_start_ll, "field 'detail_bottom_pintuan_start_ll' and method 'onClick'");
    target.detail_bottom_pintuan_start_ll = finder.castView(view, R.id.detail_bottom_pintuan_start_ll, "field 'detail_bottom_pintuan_start_ll'", LinearLayout.class);
    view2131689668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailBottomShouwanTv = finder.findRequiredViewAsType(source, R.id.detail_bottom_shouwan_tv, "field 'detailBottomShouwanTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan' and method 'onClick'");
    target.detailBottomShouwan = finder.castView(view, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan'", LinearLayout.class);
    view2131689671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message TextView is display-only; the refresh TextView after it is the clickable one.
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    view2131690457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four lookups fail the whole bind if any id is absent, just like the clickable ones;
    // there is no optional binding anywhere in this class.
    target.noDataImg = finder.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.bottomCollectImg = finder.findRequiredViewAsType(source, R.id.bottom_collect_img, "field 'bottomCollectImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.bottom_collect_ll, "field 'bottomCollectLl' and method 'onClick'");
    target.bottomCollectLl = finder.castView(view, R.id.bottom_collect_ll, "field 'bottomCollectLl'", LinearLayout.class);
    view2131689654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottomContact is cast to TextView rather than a layout class; if the layout uses a view that
    // is not a TextView under this id, castView throws at bind time.
    view = finder.findRequiredView(source, R.id.bottom_contact, "field 'bottomContact' and method 'onClick'");
    target.bottomContact = finder.castView(view, R.id.bottom_contact, "field 'bottomContact'", TextView.class);
    view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_bottom_kai_pintuan_pay_deposit, "field 'detailBottomKaiPintuanPayDeposit' and method 'onClick'");
    target.detailBottomKaiPintuanPayDeposit = finder.castView(view, R.id.detail_bottom_kai_pintuan_pay_deposit, "field 'detailBottomKaiPintuanPayDeposit'", LinearLayout.class);
    view2131689669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_bottom_kai_pintuan_is_can, "field 'detailBottomKaiPintuanIsCan' and method 'onClick'");
    target.detailBottomKaiPintuanIsCan = finder.castView(view, R.id.detail_bottom_kai_pintuan_is_can, "field 'detailBottomKaiPintuanIsCan'", LinearLayout.class);
    view2131689670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here until close, every view is field-only, so none of them gets a listener or a stored
    // view field.
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.titleType = finder.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.aaTuanTv = finder.findRequiredViewAsType(source, R.id.aa_tuan_tv, "field 'aaTuanTv'", TextView.class);
    target.detailTitleAfter = finder.findRequiredViewAsType(source, R.id.detail_title_after, "field 'detailTitleAfter'", TextView.class);
    target.detailTitleBefore = finder.findRequiredViewAsType(source, R.id.detail_title_before, "field 'detailTitleBefore'", TextView.class);
    target.aaTuanTv2 = finder.findRequiredViewAsType(source, R.id.aa_tuan_tv2, "field 'aaTuanTv2'", TextView.class);
    target.detailTuan = finder.findRequiredViewAsType(source, R.id.detail_tuan, "field 'detailTuan'", TextView.class);
    target.detailRule = finder.findRequiredViewAsType(source, R.id.detail_rule, "field 'detailRule'", TextView.class);
    // NestFullListView and MyGridView are cast like any platform view; the layout must use these
    // classes or subclasses of them, or the type check throws.
    target.detailListLaituantuijiang = finder.findRequiredViewAsType(source, R.id.detail_list_laituantuijiang, "field 'detailListLaituantuijiang'", NestFullListView.class);
    target.llPintuanvis = finder.findRequiredViewAsType(source, R.id.ll_pintuanvis, "field 'llPintuanvis'", LinearLayout.class);
    target.detailLikeGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailLikeGrid'", MyGridView.class);
    // close and top are ImageViews that both fill a target field and route their clicks to
    // onClick.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131689604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top, "field 'top' and method 'onClick'");
    target.top = finder.castView(view, R.id.top, "field 'top'", ImageView.class);
    view2131689525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recommendReason = finder.findRequiredViewAsType(source, R.id.recommend_reason, "field 'recommendReason'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.detailWebView = finder.findRequiredViewAsType(source, R.id.detail_webView, "field 'detailWebView'", WebView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.ruleType = finder.findRequiredViewAsType(source, R.id.rule_type, "field 'ruleType'", TextView.class);
    target.rule = finder.findRequiredViewAsType(source, R.id.rule, "field 'rule'", LinearLayout.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.adderPriceBefore = finder.findRequiredViewAsType(source, R.id.adder_price_before, "field 'adderPriceBefore'", TextView.class);
    target.adderTuan = finder.findRequiredViewAsType(source, R.id.adder_tuan, "field 'adderTuan'", TextView.class);
    target.adderGridview = finder.findRequiredViewAsType(source, R.id.adder_gridview, "field 'adderGridview'", MyGridView.class);
    target.adderLl = finder.findRequiredViewAsType(source, R.id.adder_ll, "field 'adderLl'", LinearLayout.class);
    target.pin_ll = finder.findRequiredViewAsType(source, R.id.pin_ll, "field 'pin_ll'", LinearLayout.class);
    target.comssPrice = finder.findRequiredViewAsType(source, R.id.comss_price, "field 'comssPrice'", TextView.class);
    target.comssLl = finder.findRequiredViewAsType(source, R.id.comss_ll, "field 'comssLl'", LinearLayout.class);
    // The next four fields are bound to ids whose names differ from the field names (h_title,
    // grid, progress_hot_tv, progress_hot); trace them to the layout by id, not by field name.
    target.store_hor_title = finder.findRequiredViewAsType(source, R.id.h_title, "field 'store_hor_title'", TextView.class);
    target.store_hor_list = finder.findRequiredViewAsType(source, R.id.grid, "field 'store_hor_list'", NestFullListView.class);
    target.store_hor_progress_tv = finder.findRequiredViewAsType(source, R.id.progress_hot_tv, "field 'store_hor_progress_tv'", TextView.class);
    target.store_hor_progress = finder.findRequiredViewAsType(source, R.id.progress_hot, "field 'store_hor_progress'", RelativeLayout.class);
    target.hLl = finder.findRequiredViewAsType(source, R.id.h_ll, "field 'hLl'", LinearLayout.class);
    target.storeLogo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = finder.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeGoods = finder.findRequiredViewAsType(source, R.id.store_goods, "field 'storeGoods'", TextView.class);
    target.storeSell = finder.findRequiredViewAsType(source, R.id.store_sell, "field 'storeSell'", TextView.class);
    // storeMsg is the store-section view that is both a field and a click target; store_in further
    // down is click-only.
    view = finder.findRequiredView(source, R.id.store_msg, "field 'storeMsg' and method 'onClick'");
    target.storeMsg = finder.castView(view, R.id.store_msg, "field 'storeMsg'", LinearLayout.class);
    view2131690121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adderPrice = finder.findRequiredViewAsType(source, R.id.adder_price, "field 'adderPrice'", TextView.class);
    target.adderTeamNumYes = finder.findRequiredViewAsType(source, R.id.adder_team_num_yes, "field 'adderTeamNumYes'", TextView.class);
    target.adderTeamPrice = finder.findRequiredViewAsType(source, R.id.adder_team_price, "field 'adderTeamPrice'", TextView.class);
    target.adderTeamProgress = finder.findRequiredViewAsType(source, R.id.adder_team_progress, "field 'adderTeamProgress'", ProgressBar.class);
    target.adderTeamLl = finder.findRequiredViewAsType(source, R.id.adder_team_ll, "field 'adderTeamLl'", LinearLayout.class);
    target.recommendNum = finder.findRequiredViewAsType(source, R.id.recommend_num, "field 'recommendNum'", TextView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.detailRateTv = finder.findRequiredViewAsType(source, R.id.detail_rate_tv, "field 'detailRateTv'", TextView.class);
    target.detailRateList = finder.findRequiredViewAsType(source, R.id.detail_rate_list, "field 'detailRateList'", NestFullListView.class);
    target.detailRateTip = finder.findRequiredViewAsType(source, R.id.detail_rate_tip, "field 'detailRateTip'", LinearLayout.class);
    // The description names onClick twice because this one view drives two handlers; if the id is
    // missing, the exception message mentions both.
    view = finder.findRequiredView(source, R.id.detail_rate_ll, "field 'detail_ratell', method 'onClick', and method 'onClick'");
    target.detail_ratell = finder.castView(view, R.id.detail_rate_ll, "field 'detail_ratell'", LinearLayout.class);
    view2131689905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One debounced click calls the no-argument onClick first and then onClick(p0); if the
        // first throws, the second never runs.
        target.onClick();
        target.onClick(p0);
      }
    });
    // The last two field-only bindings; every lookup after this attaches a listener without
    // filling a target field.
    target.detail_kaituan_pintuan_num = finder.findRequiredViewAsType(source, R.id.detail_kaituan_pintuan_num, "field 'detail_kaituan_pintuan_num'", TextView.class);
    target.detail_goods_service = finder.findRequiredViewAsType(source, R.id.detail_goods_service, "field 'detail_goods_service'", MyGridView.class);
    // Click-only views: the target has no field for them, so the stored view field is the only
    // reference this object keeps and the only way unbind can reach the listener.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_right, "method 'onClick'");
    view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_mainpage__ll, "method 'onClick'");
    view2131689651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_in, "method 'onClick'");
    view2131690122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_liucheng_detail_ll, "method 'onClick'");
    view2131690129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener installed; if any lookup above throws, the listeners already attached stay in
    // place, and no binding object is returned through which unbind could remove them.
    view = finder.findRequiredView(source, R.id.detail_kaituan_cart_ll, "method 'onClick'");
    view2131689673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Meant to be called once; afterwards the target's view fields read null, and the views
   * themselves are left untouched apart from losing their listeners.
   */
  @Override
  public void unbind() {
    // A local copy, so the check and all the clears use the same reference even though this.target
    // is set to null at the end.
    T target = this.target;
    // A second call finds the field already cleared and fails fast here instead of touching
    // anything below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the order the constructor bound them; any activity code that reads
    // these fields after unbind gets null.
    target.detailBottomPintuanPrice = null;
    target.detailBottomPintuanLl = null;
    target.detailKaituanSinglePrice = null;
    target.detailKaituanSingleLl = null;
    target.detailKaituanPintuanPrcie = null;
    target.detailKaituanPintuanLl = null;
    target.detailBottomKaiPintuanFinish = null;
    target.detailBottomKaituanLl = null;
    target.detail_bottom_pintuan_start_ll = null;
    target.detailBottomShouwanTv = null;
    target.detailBottomShouwan = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetworkRefresh = null;
    target.noDataImg = null;
    target.noDataTv = null;
    target.noData = null;
    target.bottomCollectImg = null;
    target.bottomCollectLl = null;
    target.bottomContact = null;
    target.detailBottomKaiPintuanPayDeposit = null;
    target.detailBottomKaiPintuanIsCan = null;
    target.pager = null;
    target.detailTitle = null;
    target.titleType = null;
    target.aaTuanTv = null;
    target.detailTitleAfter = null;
    target.detailTitleBefore = null;
    target.aaTuanTv2 = null;
    target.detailTuan = null;
    target.detailRule = null;
    target.detailListLaituantuijiang = null;
    target.llPintuanvis = null;
    target.detailLikeGrid = null;
    target.close = null;
    target.top = null;
    target.recommendReason = null;
    target.indicator = null;
    target.detailWebView = null;
    target.progressLoading = null;
    target.ruleType = null;
    target.rule = null;
    target.banner = null;
    target.nodata = null;
    target.adderPriceBefore = null;
    target.adderTuan = null;
    target.adderGridview = null;
    target.adderLl = null;
    target.pin_ll = null;
    target.comssPrice = null;
    target.comssLl = null;
    target.store_hor_title = null;
    target.store_hor_list = null;
    target.store_hor_progress_tv = null;
    target.store_hor_progress = null;
    target.hLl = null;
    target.storeLogo = null;
    target.storeName = null;
    target.storeGoods = null;
    target.storeSell = null;
    target.storeMsg = null;
    target.adderPrice = null;
    target.adderTeamNumYes = null;
    target.adderTeamPrice = null;
    target.adderTeamProgress = null;
    target.adderTeamLl = null;
    target.recommendNum = null;
    target.scroll = null;
    target.detailRateTv = null;
    target.detailRateList = null;
    target.detailRateTip = null;
    target.detail_ratell = null;
    target.detail_kaituan_pintuan_num = null;
    target.detail_goods_service = null;

    // Each stored view still holds its anonymous listener, which captured target; clearing it
    // breaks that chain, so a view kept alive elsewhere no longer keeps the activity reachable.
    // These fields are never null here, because a constructor that completes has assigned all 21.
    view2131689665.setOnClickListener(null);
    view2131689665 = null;
    view2131689659.setOnClickListener(null);
    view2131689659 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
    view2131689667.setOnClickListener(null);
    view2131689667 = null;
    view2131689668.setOnClickListener(null);
    view2131689668 = null;
    view2131689671.setOnClickListener(null);
    view2131689671 = null;
    view2131690457.setOnClickListener(null);
    view2131690457 = null;
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
    view2131689670.setOnClickListener(null);
    view2131689670 = null;
    view2131689604.setOnClickListener(null);
    view2131689604 = null;
    view2131689525.setOnClickListener(null);
    view2131689525 = null;
    view2131690121.setOnClickListener(null);
    view2131690121 = null;
    // The detail_rate_ll listener carries both onClick calls, so this one removal covers both.
    view2131689905.setOnClickListener(null);
    view2131689905 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689650.setOnClickListener(null);
    view2131689650 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;
    view2131690122.setOnClickListener(null);
    view2131690122 = null;
    view2131690129.setOnClickListener(null);
    view2131690129 = null;
    view2131689673.setOnClickListener(null);
    view2131689673 = null;

    // Done last, so the check at the top turns any later call into an exception.
    this.target = null;
  }
}
