/*
 * Looks up the views of a goods detail screen by resource id and stores them in
 * GoodsDetailActivity's fields, through ButterKnife's Finder and Unbinder types. It also wires 20
 * clickable views to the activity's onClick handlers. The constructor does all the work in one
 * pass, and every lookup in it is a required one: it returns the view or throws with a message
 * that names the field or method. A layout that lacks any of these ids therefore fails when the
 * binding is built, not at first use. The binding keeps its own handles to the clickable views.
 * unbind uses them to detach the listeners, clears the activity's fields, and drops target, so it
 * can succeed only once per binding.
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

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It is non-null from construction until unbind, and
   * unbind uses a null value here to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the other private View fields below hold the untyped handles of the clickable
   * views. They exist only so that unbind can remove the listeners it set. They are kept apart
   * from target's typed fields because unbind nulls those fields first.
   */
  private View detailBottomPintuanLlView;

  private View detailKaituanSingleLlView;

  private View detailKaituanPintuanLlView;

  private View detailBottomKaiPintuanFinishView;

  private View detailBottomPintuanStartLlView;

  private View detailBottomShouwanView;

  private View clickResetnetworkRefreshView;

  private View bottomCollectLlView;

  private View bottomContactView;

  private View detailBottomKaiPintuanPayDepositView;

  private View detailBottomKaiPintuanIsCanView;

  private View closeView;

  private View topView;

  private View storeMsgView;

  private View detailRatellView;

  /**
   * This handle and the four declared after it belong to views that are bound only for clicks.
   * target has no field for them, so this binding holds the only reference the code keeps for
   * clearing their listeners.
   */
  private View mainTopBackView;

  private View mainTopRightView;

  private View bottomMainpageLlView;

  private View storeInView;

  private View detailLiuchengDetailLlView;

  /**
   * source must already contain the inflated views before this runs, because the first lookup
   * throws if R.id.detail_bottom_pintuan_price cannot be found in it. target is declared final so
   * the anonymous listeners can capture it. They hold that captured reference, not this.target,
   * which is why unbind must detach them explicitly.
   */
  public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step. If the view is missing or
    // has the wrong class, it throws, and the quoted field name appears in the message.
    target.detailBottomPintuanPrice = finder.findRequiredViewAsType(source, R.id.detail_bottom_pintuan_price, "field 'detailBottomPintuanPrice'", TextView.class);
    // One local variable is reused for every view that needs both a typed field and a listener, so
    // each block below follows the same pattern: find, cast, remember, attach.
    View view;
    // The view is fetched untyped first because the same object is needed twice: cast for the
    // activity's field, and kept raw for the listener bookkeeping. The description mentions both
    // uses so an error names everything that depends on this id.
    view = finder.findRequiredView(source, R.id.detail_bottom_pintuan_ll, "field 'detailBottomPintuanLl' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, so changing this element's tag in
    // the layout requires changing the field type to match.
    target.detailBottomPintuanLl = finder.castView(view, R.id.detail_bottom_pintuan_ll, "field 'detailBottomPintuanLl'", LinearLayout.class);
    detailBottomPintuanLlView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while its shared gate is closed.
    // The gate is shared by all such listeners, so tapping this view and, for example, close in
    // the same frame runs only the first doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All of these listeners forward to the one onClick(View) on target and pass the clicked
        // view as the argument, so target receives every button's clicks through a single method.
        target.onClick(p0);
      }
    });
    target.detailKaituanSinglePrice = finder.findRequiredViewAsType(source, R.id.detail_kaituan_single_price, "field 'detailKaituanSinglePrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_kaituan_single_ll, "field 'detailKaituanSingleLl' and method 'onClick'");
    target.detailKaituanSingleLl = finder.castView(view, R.id.detail_kaituan_single_ll, "field 'detailKaituanSingleLl'", LinearLayout.class);
    detailKaituanSingleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailKaituanPintuanPrcie = finder.findRequiredViewAsType(source, R.id.detail_kaituan_pintuan_prcie, "field 'detailKaituanPintuanPrcie'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_kaituan_pintuan_ll, "field 'detailKaituanPintuanLl' and method 'onClick'");
    target.detailKaituanPintuanLl = finder.castView(view, R.id.detail_kaituan_pintuan_ll, "field 'detailKaituanPintuanLl'", LinearLayout.class);
    detailKaituanPintuanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike its neighbours, this view has no separate price TextView bound just before it. Only
    // the clickable container is looked up.
    view = finder.findRequiredView(source, R.id.detail_bottom_kai_pintuan_finish, "field 'detailBottomKaiPintuanFinish' and method 'onClick'");
    target.detailBottomKaiPintuanFinish = finder.castView(view, R.id.detail_bottom_kai_pintuan_finish, "field 'detailBottomKaiPintuanFinish'", LinearLayout.class);
    detailBottomKaiPintuanFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container is bound for display only and gets no listener, so it has no handle in this
    // binding and unbind just nulls target's field.
    target.detailBottomKaituanLl = finder.findRequiredViewAsType(source, R.id.detail_bottom_kaituan_ll, "field 'detailBottomKaituanLl'", LinearLayout.class);
    // The field and the quoted description use the snake_case name detail_bottom_pintuan_start_ll
    // as declared on the activity. A rename there must be matched in this line and in the one
    // after it.
    view = finder.findRequiredView(source, R.id.detail_bottom_pintuan_start_ll, "field 'detail_bottom_pintuan_start_ll' and method 'onClick'");
    target.detail_bottom_pintuan_start_ll = finder.castView(view, R.id.detail_bottom_pintuan_start_ll, "field 'detail_bottom_pintuan_start_ll'", LinearLayout.class);
    detailBottomPintuanStartLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailBottomShouwanTv = finder.findRequiredViewAsType(source, R.id.detail_bottom_shouwan_tv, "field 'detailBottomShouwanTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan' and method 'onClick'");
    target.detailBottomShouwan = finder.castView(view, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan'", LinearLayout.class);
    detailBottomShouwanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message text and the refresh view that follows are both bound here. Only the refresh
    // view forwards clicks to target.
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views and bottomCollectImg are bound for display only. The collect icon is
    // separate from bottomCollectLl, which is the part that takes clicks.
    target.noDataImg = finder.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.bottomCollectImg = finder.findRequiredViewAsType(source, R.id.bottom_collect_img, "field 'bottomCollectImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.bottom_collect_ll, "field 'bottomCollectLl' and method 'onClick'");
    target.bottomCollectLl = finder.castView(view, R.id.bottom_collect_ll, "field 'bottomCollectLl'", LinearLayout.class);
    bottomCollectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottomContact is cast to TextView, not LinearLayout, so in the layout the text element
    // itself is the click target.
    view = finder.findRequiredView(source, R.id.bottom_contact, "field 'bottomContact' and method 'onClick'");
    target.bottomContact = finder.castView(view, R.id.bottom_contact, "field 'bottomContact'", TextView.class);
    bottomContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_bottom_kai_pintuan_pay_deposit, "field 'detailBottomKaiPintuanPayDeposit' and method 'onClick'");
    target.detailBottomKaiPintuanPayDeposit = finder.castView(view, R.id.detail_bottom_kai_pintuan_pay_deposit, "field 'detailBottomKaiPintuanPayDeposit'", LinearLayout.class);
    detailBottomKaiPintuanPayDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_bottom_kai_pintuan_is_can, "field 'detailBottomKaiPintuanIsCan' and method 'onClick'");
    target.detailBottomKaiPintuanIsCan = finder.castView(view, R.id.detail_bottom_kai_pintuan_is_can, "field 'detailBottomKaiPintuanIsCan'", LinearLayout.class);
    detailBottomKaiPintuanIsCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to close, the views are plain typed bindings with no listeners. Their lookup order
    // only affects which missing id is reported first.
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.titleType = finder.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.aaTuanTv = finder.findRequiredViewAsType(source, R.id.aa_tuan_tv, "field 'aaTuanTv'", TextView.class);
    target.detailTitleAfter = finder.findRequiredViewAsType(source, R.id.detail_title_after, "field 'detailTitleAfter'", TextView.class);
    target.detailTitleBefore = finder.findRequiredViewAsType(source, R.id.detail_title_before, "field 'detailTitleBefore'", TextView.class);
    target.aaTuanTv2 = finder.findRequiredViewAsType(source, R.id.aa_tuan_tv2, "field 'aaTuanTv2'", TextView.class);
    target.detailTuan = finder.findRequiredViewAsType(source, R.id.detail_tuan, "field 'detailTuan'", TextView.class);
    target.detailRule = finder.findRequiredViewAsType(source, R.id.detail_rule, "field 'detailRule'", TextView.class);
    // NestFullListView and MyGridView come from the project and a library rather than the
    // framework. findRequiredViewAsType still checks that the found view is of that exact class or
    // a subclass.
    target.detailListLaituantuijiang = finder.findRequiredViewAsType(source, R.id.detail_list_laituantuijiang, "field 'detailListLaituantuijiang'", NestFullListView.class);
    target.llPintuanvis = finder.findRequiredViewAsType(source, R.id.ll_pintuanvis, "field 'llPintuanvis'", LinearLayout.class);
    target.detailLikeGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailLikeGrid'", MyGridView.class);
    // close and top, bound next, are ImageViews that take clicks. Their raw handles are kept for
    // unbind like the LinearLayout containers above.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top, "field 'top' and method 'onClick'");
    target.top = finder.castView(view, R.id.top, "field 'top'", ImageView.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // indicator is typed as a TextView here. Any code that sets it must treat it as text, not as a
    // ViewPager indicator widget.
    target.recommendReason = finder.findRequiredViewAsType(source, R.id.recommend_reason, "field 'recommendReason'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    // The WebView is only found and stored. Nothing here configures it, and unbind only drops the
    // activity's reference to it.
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
    // The resource ids in this line and the three after it (h_title, grid, progress_hot_tv,
    // progress_hot) do not match their field names. Renaming a layout id requires editing the R.id
    // here, not the field.
    target.store_hor_title = finder.findRequiredViewAsType(source, R.id.h_title, "field 'store_hor_title'", TextView.class);
    target.store_hor_list = finder.findRequiredViewAsType(source, R.id.grid, "field 'store_hor_list'", NestFullListView.class);
    target.store_hor_progress_tv = finder.findRequiredViewAsType(source, R.id.progress_hot_tv, "field 'store_hor_progress_tv'", TextView.class);
    target.store_hor_progress = finder.findRequiredViewAsType(source, R.id.progress_hot, "field 'store_hor_progress'", RelativeLayout.class);
    target.hLl = finder.findRequiredViewAsType(source, R.id.h_ll, "field 'hLl'", LinearLayout.class);
    target.storeLogo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = finder.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeGoods = finder.findRequiredViewAsType(source, R.id.store_goods, "field 'storeGoods'", TextView.class);
    target.storeSell = finder.findRequiredViewAsType(source, R.id.store_sell, "field 'storeSell'", TextView.class);
    // storeMsg is one of the clickable LinearLayouts, bound between display-only store fields.
    view = finder.findRequiredView(source, R.id.store_msg, "field 'storeMsg' and method 'onClick'");
    target.storeMsg = finder.castView(view, R.id.store_msg, "field 'storeMsg'", LinearLayout.class);
    storeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_hot_list = finder.findRequiredViewAsType(source, R.id.ll_hot_list, "field 'll_hot_list'", LinearLayout.class);
    target.adderPrice = finder.findRequiredViewAsType(source, R.id.adder_price, "field 'adderPrice'", TextView.class);
    target.adderTeamNumYes = finder.findRequiredViewAsType(source, R.id.adder_team_num_yes, "field 'adderTeamNumYes'", TextView.class);
    target.adderTeamPrice = finder.findRequiredViewAsType(source, R.id.adder_team_price, "field 'adderTeamPrice'", TextView.class);
    // adderTeamProgress is cast to ProgressBar, so the layout element for adder_team_progress must
    // be a ProgressBar or a subclass of it.
    target.adderTeamProgress = finder.findRequiredViewAsType(source, R.id.adder_team_progress, "field 'adderTeamProgress'", ProgressBar.class);
    target.adderTeamLl = finder.findRequiredViewAsType(source, R.id.adder_team_ll, "field 'adderTeamLl'", LinearLayout.class);
    target.recommendNum = finder.findRequiredViewAsType(source, R.id.recommend_num, "field 'recommendNum'", TextView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.detailRateTv = finder.findRequiredViewAsType(source, R.id.detail_rate_tv, "field 'detailRateTv'", TextView.class);
    target.detailRateList = finder.findRequiredViewAsType(source, R.id.detail_rate_list, "field 'detailRateList'", NestFullListView.class);
    // gridTj is typed as a NestFullListView despite its name, and the same type is used for
    // detailRateList just above.
    target.gridTj = finder.findRequiredViewAsType(source, R.id.grid_tj, "field 'gridTj'", NestFullListView.class);
    target.detailRateTip = finder.findRequiredViewAsType(source, R.id.detail_rate_tip, "field 'detailRateTip'", LinearLayout.class);
    // The description names onClick twice because two handlers are attached to this one view: the
    // no-argument onClick and onClick(View).
    view = finder.findRequiredView(source, R.id.detail_rate_ll, "field 'detail_ratell', method 'onClick', and method 'onClick'");
    target.detail_ratell = finder.castView(view, R.id.detail_rate_ll, "field 'detail_ratell'", LinearLayout.class);
    detailRatellView = view;
    // This is the only listener in the class that calls two methods, so a tap on detail_rate_ll
    // runs both handlers within a single debounced doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler runs first and onClick(p0) runs second. If the first throws, the
        // second is skipped for that tap.
        target.onClick();
        target.onClick(p0);
      }
    });
    target.progress_hot_tj = finder.findRequiredViewAsType(source, R.id.progress_hot_tj, "field 'progress_hot_tj'", RelativeLayout.class);
    target.detail_kaituan_pintuan_num = finder.findRequiredViewAsType(source, R.id.detail_kaituan_pintuan_num, "field 'detail_kaituan_pintuan_num'", TextView.class);
    target.tv_detail_kaituan = finder.findRequiredViewAsType(source, R.id.tv_detail_kaituan, "field 'tv_detail_kaituan'", TextView.class);
    target.tv_detail_single = finder.findRequiredViewAsType(source, R.id.tv_detail_single, "field 'tv_detail_single'", TextView.class);
    target.detail_goods_service = finder.findRequiredViewAsType(source, R.id.detail_goods_service, "field 'detail_goods_service'", MyGridView.class);
    // From here to the end of the constructor, five views are looked up only to receive a click
    // listener. No field on target is assigned, so the description mentions just the method.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_right, "method 'onClick'");
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id contains a double underscore, bottom_mainpage__ll, so it must be written that way
    // here and in the layout, or the lookup throws.
    view = finder.findRequiredView(source, R.id.bottom_mainpage__ll, "method 'onClick'");
    bottomMainpageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_in, "method 'onClick'");
    storeInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last required lookup. If it throws, the views bound above stay assigned on
    // target and their listeners stay attached, because the constructor has no cleanup path.
    view = finder.findRequiredView(source, R.id.detail_liucheng_detail_ll, "method 'onClick'");
    detailLiuchengDetailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three stages: it nulls the activity's view fields, detaches and
   * forgets the clickable views' listeners, and then drops target.
   */
  @Override
  public void unbind() {
    // target is copied into a local first so the null check and the field clearing below both work
    // on the same reference.
    T target = this.target;
    // A second unbind on the same binding ends up here, because the last statement of this method
    // sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding on to views after unbind. Code in the
    // activity that reads them afterwards gets null.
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
    target.ll_hot_list = null;
    target.adderPrice = null;
    target.adderTeamNumYes = null;
    target.adderTeamPrice = null;
    target.adderTeamProgress = null;
    target.adderTeamLl = null;
    target.recommendNum = null;
    target.scroll = null;
    target.detailRateTv = null;
    target.detailRateList = null;
    target.gridTj = null;
    target.detailRateTip = null;
    target.detail_ratell = null;
    target.progress_hot_tj = null;
    target.detail_kaituan_pintuan_num = null;
    target.tv_detail_kaituan = null;
    target.tv_detail_single = null;
    target.detail_goods_service = null;

    // Each listener captured the activity as a final local, so removing the listener is what
    // breaks the link from the view back to target. Nulling the handle afterwards lets this
    // binding drop the view too.
    detailBottomPintuanLlView.setOnClickListener(null);
    detailBottomPintuanLlView = null;
    detailKaituanSingleLlView.setOnClickListener(null);
    detailKaituanSingleLlView = null;
    detailKaituanPintuanLlView.setOnClickListener(null);
    detailKaituanPintuanLlView = null;
    detailBottomKaiPintuanFinishView.setOnClickListener(null);
    detailBottomKaiPintuanFinishView = null;
    detailBottomPintuanStartLlView.setOnClickListener(null);
    detailBottomPintuanStartLlView = null;
    detailBottomShouwanView.setOnClickListener(null);
    detailBottomShouwanView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    bottomCollectLlView.setOnClickListener(null);
    bottomCollectLlView = null;
    bottomContactView.setOnClickListener(null);
    bottomContactView = null;
    detailBottomKaiPintuanPayDepositView.setOnClickListener(null);
    detailBottomKaiPintuanPayDepositView = null;
    detailBottomKaiPintuanIsCanView.setOnClickListener(null);
    detailBottomKaiPintuanIsCanView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    topView.setOnClickListener(null);
    topView = null;
    storeMsgView.setOnClickListener(null);
    storeMsgView = null;
    detailRatellView.setOnClickListener(null);
    detailRatellView = null;
    // These five views have no field on target, so this block is the only place their listeners
    // are removed.
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    bottomMainpageLlView.setOnClickListener(null);
    bottomMainpageLlView = null;
    storeInView.setOnClickListener(null);
    storeInView = null;
    detailLiuchengDetailLlView.setOnClickListener(null);
    detailLiuchengDetailLlView = null;

    // Setting target to null last marks the binding as used, which the check at the top of this
    // method depends on.
    this.target = null;
  }
}
