/*
 * Binds Fragment5's views to its fields and routes the taps of its clickable views to
 * target.onClick, passing the tapped view. The constructor looks up each view in source through
 * the Finder, which fails on any missing id with the quoted field or method text in its message.
 * Views that take taps are also kept in this object's own fields. unbind must run once; it clears
 * the fragment's fields, every listener set here and the references held.
 */
package com.android.kuaipintuan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.kuaipintuan.R;

/**
 * The type parameter T lets the binding serve Fragment5 and any subclass of it.
 */
public class Fragment5_ViewBinding<T extends Fragment5> implements Unbinder {
  /**
   * This is null once unbind has run; unbind checks it to refuse a second call.
   */
  protected T target;
  /**
   * Each tapped view has one reference kept here, so unbind can remove its listener even for views
   * that have no field in Fragment5.
   */
  private View viewSet;
  private View viewMessage;
  private View viewMineExit;
  private View viewUserAvatar;
  private View viewMineOrderAll;
  private View viewMineDingdang1;
  private View viewMineDingdang2;
  private View viewMineDingdang3;
  private View viewMineDingdang4;
  private View viewMineDingdang5;
  private View viewMineMoney;
  private View viewMineMoneyCash;
  private View viewMineGroup;
  private View viewMineLottery;
  private View viewMineCollect;
  private View viewMineCoupon;
  private View viewMineAddress;
  private View viewMineScoreDetail;
  private View viewMineSign;
  private View viewMineBargain;
  private View viewMineAssist;
  private View viewMineMessage;
  private View viewMineRank;
  private View viewMineAbout;
  private View viewMineChat;
  private View viewMineQuestion;
  private View viewMineFans;
  private View viewMineWheel;
  private View viewMinePrize;
  /**
   * This is the retry view of the offline layout; its taps reach the same onClick as the menu
   * entries.
   */
  private View viewClickResetnetworkRefresh;
  private View viewUserLl;

  public Fragment5_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A reused scratch variable for views that need both a field cast and a listener.
    View view;
    // findRequiredViewAsType both looks the view up and checks it against the given class, so
    // changing the layout to another widget type fails here and not at first use.
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // userAvatar is both a field and a tap target: the view is found once, cast for the field, and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    viewUserAvatar = view;
    // DebouncingOnClickListener drops further taps until the main thread's queue has run, so a
    // double tap acts once. The flag is shared by all such listeners, so near-simultaneous taps on
    // two entries also count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mineMoneyTotal and mineMoneyUse are text fields only; the tappable area is mineMoney, bound
    // below.
    target.mineMoneyTotal = finder.findRequiredViewAsType(source, R.id.mine_money_total, "field 'mineMoneyTotal'", TextView.class);
    target.mineMoneyUse = finder.findRequiredViewAsType(source, R.id.mine_money_use, "field 'mineMoneyUse'", TextView.class);
    // Field names here must match Fragment5's own fields, num_msg included, or this line will not
    // compile.
    target.num_msg = finder.findRequiredViewAsType(source, R.id.num_msg, "field 'num_msg'", TextView.class);
    // These five counts are fields only and take no taps.
    target.numDfk = finder.findRequiredViewAsType(source, R.id.num_dfk, "field 'numDfk'", TextView.class);
    target.numDfh = finder.findRequiredViewAsType(source, R.id.num_dfh, "field 'numDfh'", TextView.class);
    target.numDsh = finder.findRequiredViewAsType(source, R.id.num_dsh, "field 'numDsh'", TextView.class);
    target.numDpj = finder.findRequiredViewAsType(source, R.id.num_dpj, "field 'numDpj'", TextView.class);
    target.numDtk = finder.findRequiredViewAsType(source, R.id.num_dtk, "field 'numDtk'", TextView.class);
    // mineExit is cast to Button, not a layout, so the layout must keep a Button under this id.
    view = finder.findRequiredView(source, R.id.mine_exit, "field 'mineExit' and method 'onClick'");
    target.mineExit = finder.castView(view, R.id.mine_exit, "field 'mineExit'", Button.class);
    viewMineExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // noDataTv and noData are bound for Fragment5's own use and get no listener.
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // mineMoney is the third and last view with both a field and a listener, after userAvatar and
    // mineExit.
    view = finder.findRequiredView(source, R.id.mine_money, "field 'mineMoney' and method 'onClick'");
    target.mineMoney = finder.castView(view, R.id.mine_money, "field 'mineMoney'", LinearLayout.class);
    viewMineMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each view takes taps only. It has no field in Fragment5, so its reference is
    // kept only in this binding.
    view = finder.findRequiredView(source, R.id.set, "method 'onClick'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "method 'onClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mine_order_all and the five mine_dingdang entries below all call the same onClick, which can
    // tell them apart only by the view it is passed.
    view = finder.findRequiredView(source, R.id.mine_order_all, "method 'onClick'");
    viewMineOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five order entries differ only in id; each passes its own view to onClick.
    view = finder.findRequiredView(source, R.id.mine_dingdang_1, "method 'onClick'");
    viewMineDingdang1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_dingdang_2, "method 'onClick'");
    viewMineDingdang2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_dingdang_3, "method 'onClick'");
    viewMineDingdang3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_dingdang_4, "method 'onClick'");
    viewMineDingdang4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_dingdang_5, "method 'onClick'");
    viewMineDingdang5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each entry from here to mine_prize is bound the same way. Adding one takes a field, a block
    // here and a matching pair of lines in unbind.
    view = finder.findRequiredView(source, R.id.mine_money_cash, "method 'onClick'");
    viewMineMoneyCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_group, "method 'onClick'");
    viewMineGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_lottery, "method 'onClick'");
    viewMineLottery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_collect, "method 'onClick'");
    viewMineCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_coupon, "method 'onClick'");
    viewMineCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_address, "method 'onClick'");
    viewMineAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_score_detail, "method 'onClick'");
    viewMineScoreDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_sign, "method 'onClick'");
    viewMineSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_bargain, "method 'onClick'");
    viewMineBargain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_assist, "method 'onClick'");
    viewMineAssist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_message, "method 'onClick'");
    viewMineMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_rank, "method 'onClick'");
    viewMineRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_about, "method 'onClick'");
    viewMineAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_chat, "method 'onClick'");
    viewMineChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_question, "method 'onClick'");
    viewMineQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_fans, "method 'onClick'");
    viewMineFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_wheel, "method 'onClick'");
    viewMineWheel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_prize, "method 'onClick'");
    viewMinePrize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The offline view's refresh button feeds the same onClick, so the retry is handled alongside
    // the menu entries.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    viewClickResetnetworkRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_ll is the last lookup; if its id is missing, the constructor throws after all the
    // listeners above have already been set.
    view = finder.findRequiredView(source, R.id.user_ll, "method 'onClick'");
    viewUserLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears what the constructor set, in three steps: the fragment's fields, then each kept view's
   * listener and reference, and finally target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so whoever owns the Unbinder must call this only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's hold on the old view tree, so those views can be
    // freed once the fragment's view is gone.
    target.clickResetnetwork = null;
    target.progress = null;
    target.userName = null;
    target.userAvatar = null;
    target.mineMoneyTotal = null;
    target.mineMoneyUse = null;
    target.num_msg = null;
    target.numDfk = null;
    target.numDfh = null;
    target.numDsh = null;
    target.numDpj = null;
    target.numDtk = null;
    target.mineExit = null;
    target.noDataTv = null;
    target.noData = null;
    target.mineMoney = null;

    // The listeners capture target, so each one is removed before its reference is dropped;
    // otherwise a view kept alive elsewhere would still reach the fragment.
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewMineExit.setOnClickListener(null);
    viewMineExit = null;
    // userAvatar's listener is cleared through the reference kept here, because target.userAvatar
    // was already nulled above.
    viewUserAvatar.setOnClickListener(null);
    viewUserAvatar = null;
    viewMineOrderAll.setOnClickListener(null);
    viewMineOrderAll = null;
    viewMineDingdang1.setOnClickListener(null);
    viewMineDingdang1 = null;
    viewMineDingdang2.setOnClickListener(null);
    viewMineDingdang2 = null;
    viewMineDingdang3.setOnClickListener(null);
    viewMineDingdang3 = null;
    viewMineDingdang4.setOnClickListener(null);
    viewMineDingdang4 = null;
    viewMineDingdang5.setOnClickListener(null);
    viewMineDingdang5 = null;
    // mineMoney, like userAvatar and mineExit, is cleared through its kept reference because its
    // field is already null.
    viewMineMoney.setOnClickListener(null);
    viewMineMoney = null;
    viewMineMoneyCash.setOnClickListener(null);
    viewMineMoneyCash = null;
    viewMineGroup.setOnClickListener(null);
    viewMineGroup = null;
    viewMineLottery.setOnClickListener(null);
    viewMineLottery = null;
    viewMineCollect.setOnClickListener(null);
    viewMineCollect = null;
    viewMineCoupon.setOnClickListener(null);
    viewMineCoupon = null;
    viewMineAddress.setOnClickListener(null);
    viewMineAddress = null;
    viewMineScoreDetail.setOnClickListener(null);
    viewMineScoreDetail = null;
    viewMineSign.setOnClickListener(null);
    viewMineSign = null;
    viewMineBargain.setOnClickListener(null);
    viewMineBargain = null;
    viewMineAssist.setOnClickListener(null);
    viewMineAssist = null;
    viewMineMessage.setOnClickListener(null);
    viewMineMessage = null;
    viewMineRank.setOnClickListener(null);
    viewMineRank = null;
    viewMineAbout.setOnClickListener(null);
    viewMineAbout = null;
    viewMineChat.setOnClickListener(null);
    viewMineChat = null;
    viewMineQuestion.setOnClickListener(null);
    viewMineQuestion = null;
    viewMineFans.setOnClickListener(null);
    viewMineFans = null;
    viewMineWheel.setOnClickListener(null);
    viewMineWheel = null;
    viewMinePrize.setOnClickListener(null);
    viewMinePrize = null;
    // Without this, the retry button would keep calling onClick on a fragment whose views were
    // released.
    viewClickResetnetworkRefresh.setOnClickListener(null);
    viewClickResetnetworkRefresh = null;
    viewUserLl.setOnClickListener(null);
    viewUserLl = null;

    // Set last, so the guard above stops any later call.
    this.target = null;
  }
}
