/*
 * Shows one product's detail page and sends the user on to buying, joining or opening a team,
 * favoriting, sharing, support chat or the store page. onCreate binds the views and reads
 * detailid, iskaipin and common_id from the launching Intent. It then sends three GET requests:
 * the product detail, an eight-item list for the like grid, and reviews with size=2. AddData uses
 * the detail response to fill most of the page, and GetDetail keeps mInfo, type, the share fields
 * and goodsItemBeen for the click handlers to read later. The buy buttons go through topaysingle
 * or a join-or-open dialog. Each path ends in ToPay or topayCantuan, which show a spec popup when
 * goodsItemBeen is set and otherwise start PayActivity with extras.
 */
package com.android.kuaipintuan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.MainActivity;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.mine.LoginActivity;
import com.android.kuaipintuan.activity.mine.TransparentActivity;
import com.android.kuaipintuan.adapt.GridDetaillikeAdapt;
import com.android.kuaipintuan.app.BaseActivity;
import com.android.kuaipintuan.model.data;
import com.android.kuaipintuan.model.dataCallback;
import com.android.kuaipintuan.model.detail.DetailDataCallback;
import com.android.kuaipintuan.model.detail.MainDetail;
import com.android.kuaipintuan.model.detail.Pingjia;
import com.android.kuaipintuan.model.detail.PingjiaCallback;
import com.android.kuaipintuan.model.detail.ShareDetail;
import com.android.kuaipintuan.model.detail.ShareDetailCallback;
import com.android.kuaipintuan.model.group.MainList;
import com.android.kuaipintuan.model.group.MainListCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.CheckInchPopWindow1;
import com.android.kuaipintuan.view.MyGridView;
import com.android.kuaipintuan.view.detail.CheckInchPopWindow;
import com.android.kuaipintuan.view.detail.PopPaycoupn;
import com.android.kuaipintuan.view.dialog.MainMsg;
import com.android.kuaipintuan.view.group.CountDownTimerView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 商品详情页
 */
public class GoodsDetailActivity extends BaseActivity {


    /**
     * Tapping this view smooth-scrolls the page ScrollView back to the top, as handled in the
     * shared onClick switch.
     */
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.store_msg)
    LinearLayout storeMsg;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.aa_tuan_tv2)
    TextView aaTuanTv2;
    @BindView(R.id.detail_goods_service)
    MyGridView detail_goods_service;
    @BindView(R.id.recommend_num)
    TextView recommendNum;
    @BindView(R.id.aa_tuan_tv)
    TextView aaTuanTv;
    @BindView(R.id.rule_type)
    TextView ruleType;
    @BindView(R.id.h_ll)
    LinearLayout hLl;
    @BindView(R.id.adder_tuan)
    TextView adderTuan;
    @BindView(R.id.ll_hot_list)
    LinearLayout ll_hot_list;
    @BindView(R.id.comss_ll)
    LinearLayout comssLl;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.adder_price)
    TextView adderPrice;
    @BindView(R.id.detail_bottom_kai_pintuan_is_can)
    LinearLayout detailBottomKaiPintuanIsCan;
    @BindView(R.id.adder_price_before)
    TextView adderPriceBefore;
    @BindView(R.id.adder_ll)
    LinearLayout adderLl;
    @BindView(R.id.adder_team_price)
    TextView adderTeamPrice;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.detail_bottom_shouwan_tv)
    TextView detailBottomShouwanTv;
    @BindView(R.id.detail_bottom_kaituan_ll)
    LinearLayout detailBottomKaituanLl;
    @BindView(R.id.detail_bottom_pintuan_price)
    TextView detailBottomPintuanPrice;
    @BindView(R.id.detail_kaituan_single_price)
    TextView detailKaituanSinglePrice;
    @BindView(R.id.detail_kaituan_single_ll)
    LinearLayout detailKaituanSingleLl;
    @BindView(R.id.progress_hot)
    RelativeLayout store_hor_progress;
    @BindView(R.id.progress_hot_tj)
    RelativeLayout progress_hot_tj;
    @BindView(R.id.detail_kaituan_pintuan_prcie)
    TextView detailKaituanPintuanPrcie;
    @BindView(R.id.detail_bottom_pintuan_start_ll)
    LinearLayout detail_bottom_pintuan_start_ll;
    @BindView(R.id.detail_kaituan_pintuan_num)
    TextView detail_kaituan_pintuan_num;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.detail_bottom_kai_pintuan_pay_deposit)
    LinearLayout detailBottomKaiPintuanPayDeposit;
    @BindView(R.id.detail_rate_ll)
    LinearLayout detail_ratell;
    @BindView(R.id.adder_team_num_yes)
    TextView adderTeamNumYes;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.adder_team_progress)
    ProgressBar adderTeamProgress;
    @BindView(R.id.progress_hot_tv)
    TextView store_hor_progress_tv;
    @BindView(R.id.ll_pintuanvis)
    LinearLayout llPintuanvis;
    /**
     * Renders the HTML description built by initWebContent. JavaScript is enabled in initUI; in
     * onDestroy it is turned off, the view is detached and then destroyed.
     */
    @BindView(R.id.detail_webView)
    WebView detailWebView;
    @BindView(R.id.pin_ll)
    LinearLayout pin_ll;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.detail_tuan)
    TextView detailTuan;
    @BindView(R.id.tv_detail_kaituan)
    TextView tv_detail_kaituan;
    @BindView(R.id.bottom_collect_ll)
    LinearLayout bottomCollectLl;
    @BindView(R.id.tv_detail_single)
    TextView tv_detail_single;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.bottom_contact)
    TextView bottomContact;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.store_goods)
    TextView storeGoods;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.recommend_reason)
    TextView recommendReason;
    @BindView(R.id.detail_rate_list)
    NestFullListView detailRateList;
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.store_sell)
    TextView storeSell;
    @BindView(R.id.detail_kaituan_pintuan_ll)
    LinearLayout detailKaituanPintuanLl;
    @BindView(R.id.detail_bottom_pintuan_ll)
    LinearLayout detailBottomPintuanLl;
    @BindView(R.id.adder_team_ll)
    LinearLayout adderTeamLl;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.rule)
    LinearLayout rule;
    @BindView(R.id.detail_bottom_shouwan)
    LinearLayout detailBottomShouwan;
    @BindView(R.id.detail_rule)
    TextView detailRule;
    @BindView(R.id.detail_title_before)
    TextView detailTitleBefore;
    @BindView(R.id.detail_title_after)
    TextView detailTitleAfter;
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.detail_rate_tv)
    TextView detailRateTv;
    /**
     * Holds the image pager and its indicator. AddData hides it when the detail carries no thumbs.
     */
    @BindView(R.id.banner)
    RelativeLayout banner;
    @BindView(R.id.grid)
    NestFullListView store_hor_list;
    @BindView(R.id.detail_rate_tip)
    LinearLayout detailRateTip;
    @BindView(R.id.grid_tj)
    NestFullListView gridTj;
    /**
     * Step-tier grid filled by AdderAdapt. It is used only for type 10 details whose step array is
     * non-empty.
     */
    @BindView(R.id.adder_gridview)
    MyGridView adderGridview;
    @BindView(R.id.detail_list_laituantuijiang)
    NestFullListView detailListLaituantuijiang;
    @BindView(R.id.comss_price)
    TextView comssPrice;
    /**
     * Numeric product id taken from the detail, or the goods id of the joined team after
     * GetDataTuan. It goes into the default support-chat URL and into the id extra that
     * topayCantuan sends. It stays 0 until one of those responses arrives.
     */
    private int goods_id;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.h_title)
    TextView store_hor_title;
    @BindView(R.id.detail_bottom_kai_pintuan_finish)
    LinearLayout detailBottomKaiPintuanFinish;
    @BindView(R.id.bottom_collect_img)
    ImageView bottomCollectImg;

    /**
     * Retry panel and loading overlay, looked up by id in initUI rather than bound. Every
     * ObjectUtils.GetDataNet call in this class gets this pair plus a numeric status.
     */
    public LinearLayout clickResetnetwork;
    public RelativeLayout progress;

    /**
     * Same object as this, set in onCreate before initUI runs. Anonymous callbacks and inner
     * adapters use it as their Context.
     */
    private GoodsDetailActivity mcontext;
    /**
     * Read from the Intent with a default of 1. setBottomContent maps 1 to 5 to bottom-bar
     * sections, and GetDetail checks it again for 1 and 5 after the detail loads.
     */
    private int iskaipin;
    /**
     * Team id. GetDataTuan replaces it with the id from the team response, and topayCantuan then
     * passes it to the popup or to PayActivity.
     */
    private String common_id = "";
    /**
     * Product id from the Intent extra. AddData overwrites it with the server's id, so later
     * favorite, review-page and payment calls use the returned value.
     */
    private String detailid;
    private String storeid;
    /**
     * Quantity and spec sent to PayActivity. Neither is reassigned in this class, so the quantity
     * sent is "1" and spec is empty.
     */
    private String num = "1";
    private String spec = "";
    /**
     * Step chosen in the self-select popup, in key-value form. ToPay sends it; topayCantuan sends
     * an empty option instead.
     */
    private String option = "";
    /**
     * Store id from the detail. When it is non-null and non-empty, the contact click adds it as
     * bid to the default chat URL.
     */
    private String bid;
    /**
     * Last successful detail response, assigned right after AddData. The buy handlers return early
     * while it is still null.
     */
    private MainDetail mInfo;
    private BannerAdapt adapter_banner;
    /**
     * Product type from the detail typeid. It picks the labels in AddData, the single-price text
     * in GetDetail and the payment branch in topaysingle, and it stays 0 until the detail arrives.
     */
    private int type;
    private GridDetaillikeAdapt adapter_like;
    /**
     * Share fields filled from the detail response. The share click passes them to
     * TransparentActivity, and they are written to the share_temporary preferences before single
     * purchases.
     */
    private String shareprice;
    private String sharecontent;
    private String goodsthumb;
    private String sharename;
    private String shareurl;
    private String sharethumb;
    /**
     * Set only when the detail response reports a non-zero join id. The is_can click does nothing
     * while it is 0.
     */
    private int join_common_id = 0;
    /**
     * Backing list of the like grid, handed by reference to GridDetaillikeAdapt, so
     * GetDataListData can clear and refill it and then just notify the adapter.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
    /**
     * Image URLs read by BannerAdapt. AddData appends the thumbs and notifies the adapter so the
     * pager recounts.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();
    /**
     * Support-chat address from the detail. When it is null or empty, the contact click builds a
     * default chat URL from goods_id and bid.
     */
    private String kf_online;
    /**
     * Refreshed by each request method just before it decides whether to send, so the value from
     * initUI is not what the requests rely on.
     */
    private boolean networkConnected;
    /**
     * Item list from the detail and, after GetDataTuan, from the team response. When it is
     * non-null, ToPay and topayCantuan show a selection popup instead of starting PayActivity
     * directly.
     */
    private List<MainDetail.DataBean.GoodsItemBean> goodsItemBeen;
    private int type2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Views must be bound before initUI touches them.
        ButterKnife.bind(this);
        mcontext = this;
        // Reads the Intent extras and creates the banner and like adapters. The requests below use
        // detailid set here, and the response handlers use those adapters.
        initUI();
        GetDetail(detailid);
        // The argument is appended raw to the list URL, so the query becomes size=8&typeid=1.
        GetDataListData("&typeid=1");
        // Uses the Intent's detailid, not the server id that AddData stores later.
        GetDataComment(detailid);

    }


    /**
     * The pager and the text indicator both read adapter_banner, which pages over bannerUrls.
     */
    private void initBanner() {
        adapter_banner = new BannerAdapt();
        pager.setAdapter(adapter_banner);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires throughout a drag with the left-most visible page, so the
                // indicator updates while the pager moves. For example, on the first of three
                // images it formats 1 and 3 into the viewpager_indicator string.
                CharSequence text = getString(R.string.viewpager_indicator,
                        position + 1, pager.getAdapter().getCount());
                indicator.setText(text);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.detail_bottom_pintuan_start_ll)
    public void onClick() {

    }

    private void initUI() {
        // Giving the pager focus keeps focus at the top of the page, so the ScrollView does not
        // scroll to a lower focusable child such as the grids.
        scroll.smoothScrollTo(0, 0);
        pager.setFocusable(true);
        pager.setFocusableInTouchMode(true);
        pager.requestFocus();

        progress = (RelativeLayout) findViewById(R.id.progress);
        clickResetnetwork = (LinearLayout) findViewById(R.id.click_resetnetwork);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        // detailid and common_id are null when their extras are absent; iskaipin falls back to 1.
        detailid = getIntent().getStringExtra("detailid");
        iskaipin = getIntent().getIntExtra("iskaipin", 1);
        common_id = getIntent().getStringExtra("common_id");
        // Must run after iskaipin is read, because the choice of bottom bar depends on it.
        setBottomContent();
        detailTitleBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        adderPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // The like grid shows listdata, which is empty until GetDataListData responds.
        adapter_like = new GridDetaillikeAdapt(mcontext, listdata);
        detailLikeGrid.setAdapter(adapter_like);
        //获取WebView的设置对象
        WebSettings settings = detailWebView.getSettings();
        //让WebView能够执行javascript
        settings.setJavaScriptEnabled(true);
        //设置不允许存储密码
        settings.setSavePassword(false);
        detailWebView.setWebChromeClient(new MyWebChromeClient());
        // Having any WebViewClient set keeps link navigation inside this WebView instead of
        // handing it to another app.
        detailWebView.setWebViewClient(new MyWebViewClient());

        detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each like-grid tap opens that list item's detail through
                // ObjectUtils.ToDetailActivity, passing 1 and an empty string.
                ObjectUtils.ToDetailActivity(mcontext, 1, listdata.get(position).getId(), "");
            }
        });

        // Creates the banner adapter, which must exist before AddData calls notifyDataSetChanged
        // on it.
        initBanner();
    }

    /**
     * Each case only reveals sections, except case 5, which forces the join bar GONE and shows the
     * finished section. Values outside 1 to 5 change nothing here. GetDetail adjusts the same bars
     * again once the detail arrives.
     */
    private void setBottomContent() {
        switch (iskaipin) {
            case 1:
                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                detailKaituanPintuanLl.setVisibility(View.VISIBLE);
                break;
            case 2:
                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                detailBottomPintuanLl.setVisibility(View.VISIBLE);
                break;
            case 3:

                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                detail_bottom_pintuan_start_ll.setVisibility(View.VISIBLE);
                break;
            case 4:
                detailBottomShouwan.setVisibility(View.VISIBLE);
                break;
            case 5:
                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                detailBottomPintuanLl.setVisibility(View.GONE);
                detailBottomKaiPintuanFinish.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({
            R.id.top, R.id.close, R.id.main_top_back, R.id.main_top_right, R.id.bottom_mainpage__ll, R.id.bottom_collect_ll,
            R.id.bottom_contact, R.id.detail_kaituan_single_ll, R.id.detail_kaituan_pintuan_ll, R.id.detail_bottom_pintuan_ll, R.id.detail_bottom_kai_pintuan_pay_deposit,
            R.id.detail_bottom_kai_pintuan_is_can,
            R.id.detail_rate_ll,R.id.store_msg, R.id.store_in,R.id.detail_liucheng_detail_ll,R.id.click_resetnetwork_refresh,
            R.id.detail_bottom_pintuan_start_ll
    })
    public void onClick(View view) {
        // One handler serves the header, the bottom bar and the section links. Several branches
        // read fields that stay null or 0 until GetDetail succeeds.
        Intent intent;
        switch (view.getId()) {
            case R.id.top:
                scroll.smoothScrollTo(0, 0);
                break;
            case R.id.close:
                mcontext.finish();
                break;
            case R.id.main_top_back:
                finish();
                break;
            case R.id.main_top_right:
                // Passes the share fields captured from the detail response, with show_type set to
                // 1.
                MyLog.e("inest", "main_top_right=" + sharename + "  " + sharecontent + "  " + sharethumb + "  " + shareurl + "  " + shareprice);
                intent = new Intent(mcontext, TransparentActivity.class);
                intent.putExtra("show_type", 1);
                intent.putExtra("share_title", sharename);
                intent.putExtra("share_content", sharecontent);
                intent.putExtra("share_imgurl", sharethumb);
                intent.putExtra("share_link", shareurl);
                intent.putExtra("share_content_price", shareprice);
                mcontext.startActivity(intent);
                break;
            case R.id.bottom_mainpage__ll:
                // CLEAR_TOP returns to an existing MainActivity in the back stack and closes the
                // activities above it. This page then finishes as well.
                Intent intentmainpage = new Intent(mcontext, MainActivity.class);
                intentmainpage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentmainpage);
                finish();
                break;
            case R.id.bottom_collect_ll:
                // Toggling the favorite needs a login. Without one, the login screen opens and
                // nothing is toggled.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Collect("" + detailid);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.bottom_contact:
                Intent intents = new Intent(mcontext, BaseObject.class);
                intents.putExtra("title", "客服");
                // A non-empty kf_online from the detail takes priority. Otherwise the chat URL is
                // built from goods_id, plus bid when bid is non-empty. Before the detail arrives,
                // goods_id is still 0.
                if (TextUtils.isEmpty(kf_online)) {
                    if (bid != null && !bid.equals("")) {
                        intents.putExtra("web_url", "https://www.shop-service.example/chat?good_id=" + goods_id + "&bid=" + bid);
                    } else {
                        intents.putExtra("web_url", "https://www.shop-service.example/chat?good_id=" + goods_id);
                    }
                } else {
                    intents.putExtra("web_url", kf_online);
                }


                startActivity(intents);
                break;
            case R.id.click_resetnetwork_refresh:
                // On retry, only the detail is requested again; the like list and the reviews are
                // not reloaded.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDetail(detailid);
                break;
            case R.id.detail_kaituan_single_ll:
                if (LoginState.getInstance().isLogin(mcontext)) {

                    // commit writes synchronously, so the share data is stored before ToPay runs.
                    SharedPreferences.Editor editor = getSharedPreferences("share_temporary", Context.MODE_PRIVATE).edit();
                    editor.putString("share_title", sharename);
                    editor.putString("share_content", sharecontent);
                    editor.putString("share_imgurl", sharethumb);
                    editor.putString("share_link", shareurl);
                    editor.putString("share_content_price", shareprice);
                    editor.commit();
                    ToPay(0, 1);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            // Both buttons share one flow: if the detail lists open teams, a join-or-open dialog
            // appears; otherwise topaysingle runs directly.
            case R.id.detail_kaituan_pintuan_ll:
            case R.id.detail_bottom_kai_pintuan_pay_deposit:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    if (mInfo == null) break;  // 详情未到或加载失败
                    if (mInfo.getData().getTeam_list() != null && mInfo.getData().getTeam_list().size() > 0) {
                        showCustomizeDialog();
                    } else {
                        topaysingle();
                    }
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }


                break;
            case R.id.detail_bottom_pintuan_ll:
                // The bottom join bar follows the same login, null-detail and team-list checks as
                // the buttons above.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    if (mInfo == null) break;  // 详情未到或加载失败
                    if (mInfo.getData().getTeam_list() != null && mInfo.getData().getTeam_list().size() > 0) {
                        showCustomizeDialog();
                    } else {
                        topaysingle();
                    }
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }

                break;
            case R.id.detail_bottom_kai_pintuan_is_can:
                // join_common_id becomes non-zero only from a detail response, so a tap before
                // that response does nothing.
                if (join_common_id != 0) {
                    Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                    intent_tuan.putExtra("title", "团详情");
                    intent_tuan.putExtra("need_id", "" + join_common_id);
                    mcontext.startActivity(intent_tuan);
                }
                break;
            case R.id.detail_rate_ll:
                // Opens the full review page for the current detailid, which by then may hold the
                // server id set in AddData.
                Intent intent_q = new Intent(mcontext, BaseObject.class);
                intent_q.putExtra("title", "用户评价");
                intent_q.putExtra("need_id", detailid);
                startActivity(intent_q);
                break;
            case R.id.store_msg:
            case R.id.store_in:
                // storeid comes from the detail's store object and is sent as text.
                intent = new Intent(mcontext, GoodsStoreActivity.class);
                intent.putExtra("storeid", "" + storeid);
                startActivity(intent);
                break;
            case R.id.detail_liucheng_detail_ll:
                // Shows the MainMsg panel over the decor view with 7 and no data.
                MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 7, null);
                break;
        }
    }

    /**
     * Builds the spec popup from the whole mInfo, the current detailid and option. check goes to
     * both the constructor and setData. Callers in this class anchor it to the decor view.
     */
    public void showBottomPop(View v, int check, String commonId) {
        CheckInchPopWindow popWindow = new CheckInchPopWindow(this, mInfo, commonId, detailid, check, option);
        popWindow.setData(check);
        popWindow.showAsDropDown(v);
    }

    /**
     * Team-join version of showBottomPop. It uses the team response instead of mInfo, with the
     * given team id.
     */
    public void showBottomPopKuaipintuan(View v, ShareDetail data, int check, String commonId) {
        CheckInchPopWindow1 popWindow = new CheckInchPopWindow1(mcontext, data, commonId, detailid, check, option);
        popWindow.setData(check);
        popWindow.showAsDropDown(v);
    }

    /**
     * Needs a non-empty list; topaysingle calls it only when the step array has items. option is
     * preset to the first step, so key "3" and value "99" give "3-99", and confirming without a
     * change still sends a choice.
     */
    public void showZixuanTeam(List<MainDetail.DataBean.StepArrayBean> step_array){
        option = step_array.get(0).getStep_key() + "-" + step_array.get(0).getStep_value();
        PopPaycoupn popPaycoupn = new PopPaycoupn(mcontext, null, 0);
        popPaycoupn.show(mcontext.getWindow().getDecorView(), goodsthumb, step_array);
        popPaycoupn.setZixuanDataClickListener(new PopPaycoupn.OnZixuanDataClickListener() {
            @Override
            public void onZixuanData(String id) {
                // Each pick in the popup replaces option with the id that the popup reports.
                option = id;
            }

            @Override
            public void onDataSure() {
                // Confirm does nothing while option is empty. Otherwise it pays with the current
                // type and check 0, then closes the popup.
                if (!option.equals("")) {
                    ToPay(type, 0);
                    popPaycoupn.close();
                }
            }
        });
    }

    /**
     * goodsItemBeen decides the outcome. When it is non-null, the spec popup opens with the given
     * check and an empty team id. When it is null, PayActivity starts with the product id,
     * quantity, spec, option and typeid, and an empty common_id.
     */
    private void ToPay(int typeid, int check) {
        Intent intent = new Intent(this, PayActivity.class);
        if (goodsItemBeen != null) {
            showBottomPop(mcontext.getWindow().getDecorView(), check, "");
        } else {
            intent.putExtra("id", detailid);
            intent.putExtra("num", num);
            intent.putExtra("spec", spec);
            intent.putExtra("common_id", "");
            intent.putExtra("option", option);
            intent.putExtra("typeid", typeid);
            startActivity(intent);
        }
    }


    /**
     * 拿商品详情的数据
     */
    private void GetDetail(String id) {
        // Connectivity is checked on every call, so a retry after reconnecting can succeed. When
        // offline, it shows status 4 and a toast and sends nothing.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop-service.example/api/goods/show?id=" + id;
        if (networkConnected) {

            HttpUtils.get(address, null, new DetailDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport failure shows status 2 on the retry panel.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MainDetail response, int id) {
                    if (response == null) {
                        // A null parsed response is treated like the offline case, with status 4.
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    } else {
                        // Code 0 means success. Any other code shows the server message in the
                        // no-data panel and leaves mInfo unchanged.
                        if (response.getCode() == 0) {

                            // AddData runs before mInfo is assigned, so click handlers keep seeing
                            // the earlier, possibly null, mInfo until the page is filled.
                            AddData(response);
                            mInfo = response;
                            String team_price = response.getData().getTeam_price();
                            String price = response.getData().getPrice();
                            kf_online = response.getData().getKf_online();
                            // Refines the bars set by setBottomContent. iskaipin 1 keeps the
                            // open-team bar, 5 leaves the join bar hidden, and any other value
                            // shows the join bar.
                            if (iskaipin == 1) {
                                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                            } else if (iskaipin != 5) {  // 5: 团已结束，参团栏保持隐藏
                                detailBottomPintuanLl.setVisibility(View.VISIBLE);
                            }
                            type = response.getData().getTypeid();

                            detailBottomPintuanPrice.setText("￥" + team_price);
                            detailKaituanPintuanPrcie.setText("￥" + team_price);

                            // Sets the single-buy price text by type. Type 0 shows the team price,
                            // type 13 shows the 积分 prefix before price, and other types show the
                            // plain price with a currency sign.
                            if (type == 0) {
                                detailKaituanSinglePrice.setText("￥" + team_price);
                            } else if (type == 13) {
                                detailKaituanSinglePrice.setText("积分" + price);
                            } else {
                                detailKaituanSinglePrice.setText("￥" + price);
                            }
                            // shareprice holds the team price, not the plain price.
                            shareprice = response.getData().getTeam_price();
                            sharename = response.getData().getName();
                            shareurl = response.getData().getUrl();
                            sharecontent = response.getData().getShare_content();
                            goodsthumb = response.getData().getThumb();
                            sharethumb = response.getData().getShare_img();
                            //服务选项
                            if (response.getData().getGoods_tip() == null) {
                                goods_tip.add("全场包邮");
                            } else {
                                goods_tip.addAll(response.getData().getGoods_tip());
                            }
                            ServiceAdapt serviceAdapt = new ServiceAdapt(goods_tip);
                            detail_goods_service.setAdapter(serviceAdapt);
                            // Stored here and possibly replaced later by GetDataTuan. ToPay reads
                            // it to choose between the popup and direct payment.
                            goodsItemBeen = response.getData().getGoods_item();
                            // The filled favorite icon shows only when the user is logged in and
                            // the detail reports is_fav.
                            if (LoginState.getInstance().isLogin(mcontext)) {
                                if (response.getData().isIs_fav()) {
                                    bottomCollectImg.setImageResource(R.mipmap.detail_collect);
                                } else {
                                    bottomCollectImg.setImageResource(R.mipmap.detail_uncollect);
                                }
                            } else {
                                bottomCollectImg.setImageResource(R.mipmap.detail_uncollect);
                            }
                            // Type 10 also reveals the deposit button inside the open-team bar.
                            if (type == 10) {
                                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                                detailBottomKaiPintuanPayDeposit.setVisibility(View.VISIBLE);
                            }
                            // A non-zero join id enables the is_can section and the click that
                            // opens that team.
                            if (response.getJoin_common_id() != 0) {
                                join_common_id = response.getJoin_common_id();
                                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                                detailBottomKaiPintuanIsCan.setVisibility(View.VISIBLE);
                            }
                            // Reports status 1 once the page has been filled.
                            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noDataTv.setText(response.getMsg());
                            noDataTv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Fills every data-driven section from one detail response and does nothing when data is null.
     * It also sets bid, goods_id, type and detailid, which later clicks and requests read.
     */
    private void AddData(MainDetail response) {
        MainDetail.DataBean data = response.getData();
        if (data != null) {
            if (data.getStore()!=null){
                bid = data.getStore().getId();
            }
            goods_id = data.getId();
            initWebContent(response);
            type = data.getTypeid();
            // detailid becomes the server id as text; for example, id 1024 gives "1024".
            detailid = "" + data.getId();
            String team_price = data.getTeam_price();
            String price = data.getPrice();
            SpannableString msp = new SpannableString("￥" + team_price);
            // The span shrinks only the first character, the currency sign, to 13sp. For
            // team_price "29.9" the text is ￥29.9 with just the ￥ made small.
            msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            detailTitleBefore.setText("￥" + price);
            adderPriceBefore.setText("￥" + price);

            String team_people_num = data.getTeam_people_num();
            // The participant line is hidden when the count is empty or "0". The line in the
            // tiered section is written in every case.
            if (!TextUtils.isEmpty(team_people_num) && !team_people_num.equals("0")) {
                detailTuan.setText("已有" + team_people_num + "人参团");
            } else {
                detailTuan.setVisibility(View.GONE);
            }
            adderTuan.setText("已有" + team_people_num + "人参团");

            //推荐理由
            String desc = data.getDesc();
            // Shows the description as the recommendation text, or a fixed placeholder when it is
            // null or empty.
            if (desc != null && !desc.equals("")) {
                recommendReason.setText("" + desc);
            } else {
                recommendReason.setText("暂无推荐理由");
            }

            // team_num must be a numeric string, or parseInt throws. The number shown is one less,
            // so team_num "3" shows 2, while the team label shows 3 followed by its suffix.
            int num_no = Integer.parseInt(data.getTeam_num()) - 1;
            recommendNum.setText("" + num_no);
            detail_kaituan_pintuan_num.setText("" + data.getTeam_num() + "人团");

            // Type 13 shows price with the points prefix. Other types keep the team-price span,
            // which case 7 overrides below.
            if (type == 13) {
                detailTitleAfter.setText("所需积分" + price);
            } else {
                detailTitleAfter.setText(msp);
            }
            // Resets the AA labels, which only case 7 fills again.
            aaTuanTv.setText("");
            aaTuanTv2.setVisibility(View.GONE);
            //拚团推荐存在状态隐藏
            if (data.getTeam_list() != null && data.getTeam_list().size() > 0) {
                llPintuanvis.setVisibility(View.VISIBLE);
                // Lists open teams with countdowns. Types 2, 5 and 7 hide this section again in
                // the switch below.
                showRecommend(data.getTeam_list(), detailListLaituantuijiang);
            } else {
                llPintuanvis.setVisibility(View.GONE);
            }

            // The rule block shows only when the rule text is non-null and non-empty.
            if (data.getRule() != null && !data.getRule().equals("")) {
                rule.setVisibility(View.VISIBLE);
                detailRule.setText(data.getRule());
            } else {
                rule.setVisibility(View.GONE);
            }
            if (data.getThumbs() != null && data.getThumbs().size() > 0) {
                // Thumbs are appended, not replaced, and the pager is notified so BannerAdapt
                // recounts.
                bannerUrls.addAll(data.getThumbs());
                adapter_banner.notifyDataSetChanged();
            } else {
                banner.setVisibility(View.GONE);
            }

            // Sets labels per type. Cases 3 and 4 share a label, and unknown types get the same
            // label as type 1.
            switch (type) {
                case 0:
                    titleType.setText("单独购买");
                    detailTitleBefore.setVisibility(View.GONE);
                    detailTitle.setText(data.getName());
                    tv_detail_kaituan.setText("一键抢购");
                    break;
                case 1:
                    titleType.setText("拼团");
                    detailTitle.setText(data.getName());
                    break;
                case 2:
                    titleType.setText("新人专享");
                    detailTitle.setText(data.getName());
                    llPintuanvis.setVisibility(View.GONE);
                    break;
                case 3:
                    titleType.setText("限时秒杀");
                    detailTitle.setText(data.getName());
                    break;
                case 4:
                    titleType.setText("限时秒杀");
                    detailTitle.setText(data.getName());
                    break;
                case 5:
                    titleType.setText("免费试用");
                    detailTitle.setText(data.getName());
                    ruleType.setText("免费试用规则");
                    llPintuanvis.setVisibility(View.GONE);
                    break;
                case 6:
                    titleType.setText("抽奖");
                    detailTitle.setText(data.getName());
                    ruleType.setText("抽奖规则");
                    break;
                case 7:
                    titleType.setText("AA团");
                    detailTitle.setText(data.getName());
                    ruleType.setText("AA团规则");
                    llPintuanvis.setVisibility(View.GONE);
                    // Type 7 shows the whole team total as the main price, with the per-person
                    // team price beside it.
                    SpannableString msp1 = new SpannableString("￥" + data.getTeam_price_total());
                    msp1.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    detailTitleAfter.setText(msp1);
                    aaTuanTv.setText(data.getTeam_num() + "人团总价");
                    aaTuanTv2.setVisibility(View.VISIBLE);
                    aaTuanTv2.setText(team_price + "元/人");
                    break;
                case 8:
                    titleType.setText("推广团");
                    detailTitle.setText(data.getName());

                    ruleType.setText("推广团规则");
                    // The commission row shows only when share_comss is non-empty. Its span
                    // shrinks the currency sign to 12sp.
                    String share_comss = data.getShare_comss();
                    if (share_comss != null && !share_comss.equals("")) {
                        comssLl.setVisibility(View.VISIBLE);
                        SpannableString msp2 = new SpannableString("￥" + share_comss + "+");
                        msp2.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        comssPrice.setText(msp2);
                    } else {
                        comssLl.setVisibility(View.GONE);
                    }
                    break;
                case 9:
                    titleType.setText("自选团");
                    ruleType.setText("自选团规则");
                    detailTitle.setText(data.getName());
                    break;
                case 10:
                    titleType.setText("阶梯团");
                    ruleType.setText("阶梯团规则");
                    detailTitle.setText(data.getName());
                    List<MainDetail.DataBean.StepArrayBean> step_array = data.getStep_array();
                    // The tiered view needs a non-empty step array; otherwise the normal team
                    // section stays visible.
                    if (step_array != null && step_array.size() > 0) {
                        pin_ll.setVisibility(View.GONE);
                        adderLl.setVisibility(View.VISIBLE);
                        adderPrice.setText("￥" + data.getDeposit());
                        AdderAdapt adapter_adder = new AdderAdapt(step_array);
                        adderGridview.setAdapter(adapter_adder);
                        if (response.getTeam() != null) {
                            adderTeamLl.setVisibility(View.VISIBLE);
                            adderTeamNumYes.setText("" + response.getTeam().getTeam_num_yes());

                            adderTeamPrice.setText("￥" + response.getTeam().getTeam_price());
                            // The bar shows team_num_yes out of team_max, so 4 of 10 fills 40
                            // percent. team_num_yes must parse as an int.
                            adderTeamProgress.setMax(response.getTeam().getTeam_max());
                            adderTeamProgress.setProgress(Integer.parseInt(response.getTeam().getTeam_num_yes()));

                            // Highlights the tier whose step_value equals the team price as text.
                            // If several match, the last one wins. If none match, pos_adder keeps
                            // its earlier value, which is 0 at first.
                            for (int i = 0; i < step_array.size(); i++) {
                                if (response.getTeam().getTeam_price().equals(step_array.get(i).getStep_value())) {
                                    adapter_adder.select(i);
                                }
                            }
                            adapter_adder.notifyDataSetChanged();
                        } else {
                            adderTeamLl.setVisibility(View.GONE);
                        }
                    } else {
                        adderLl.setVisibility(View.GONE);
                        pin_ll.setVisibility(View.VISIBLE);
                    }
                    break;
                case 11:
                    titleType.setText("新品预售");
                    detailTitle.setText(data.getName());
                    break;
                case 13:
                    titleType.setText("积分");
                    tv_detail_kaituan.setText("积分兑换");
                    // Type 13 writes the points-prefixed single price. GetDetail writes the same
                    // text again after AddData returns.
                    detailKaituanSinglePrice.setText("积分" + price);
                    tv_detail_single.setVisibility(View.GONE);
                    detailTitleBefore.setVisibility(View.GONE);
                    detailTitle.setText(data.getName());
                    break;
                default:
                    titleType.setText("拼团");
                    detailTitle.setText(data.getName());
                    break;
            }
            // The store card and the recommendation row need the store object; without it, both
            // are hidden.
            if (data.getStore() != null) {
                storeMsg.setVisibility(View.VISIBLE);
                storeid = data.getStore().getId();
                ObjectUtils.photo(mcontext, data.getStore().getLogo(), storeLogo);
                storeName.setText(data.getStore().getName());
                storeGoods.setText("商品：" + data.getStore().getGoods_total());
                storeSell.setText("已团：" + data.getStore().getSell_total());
                // Recommendations hide the loading indicator and show the horizontal list built by
                // initTab.
                if (data.getTj_list() != null && data.getTj_list().size() > 0) {
                    store_hor_title.setText("店铺推荐");
                    hLl.setVisibility(View.VISIBLE);
                    ll_hot_list.setVisibility(View.VISIBLE);
                    gridTj.setVisibility(View.VISIBLE);
                    progress_hot_tj.setVisibility(View.GONE);
                    initTab(data.getTj_list());
                } else {
                    hLl.setVisibility(View.GONE);
                }
            } else {
                hLl.setVisibility(View.GONE);
                storeMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the placeholder when the content is null or empty. Otherwise it loads the content as
     * HTML with a null base URL, so relative paths in the content are not resolved against any
     * site.
     */
    private void initWebContent(MainDetail response) {
        if (response.getData().getContent() == null || response.getData().getContent().equals("")) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
            // The style block limits images to the WebView width and keeps their aspect ratio.
            String js = "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>"
                    + response.getData().getContent();
            detailWebView.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
        }
    }

    /**
     * Toggles the favorite on the server, sending the stored UID and UPSW as headers. The loading
     * overlay covers the page until a callback finishes.
     */
    private void Collect(String id) {
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        String address = "https://www.shop-service.example/api/member/favAddOrDelete?id=" + id;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data response, int id) {

                    if (response == null) {
                        progressLoading.setVisibility(View.GONE);
                        // A null response hides the overlay and shows status 4 on the retry panel.
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    } else {
                        if (response.getCode() == 0) {
                            Object data = response.getData();
                            // The icon follows the returned data. Only the String "1" shows the
                            // unfilled icon; anything else, null included, shows the filled one.
                            if (data != null && data.equals("1")) {
                                bottomCollectImg.setImageResource(R.mipmap.detail_uncollect);
                            } else {
                                bottomCollectImg.setImageResource(R.mipmap.detail_collect);
                            }
                        } else {
                            // Non-zero codes show the server message and leave the icon unchanged.
                            ObjectUtils.toast(mcontext, response.getMsg());
                        }
                        progressLoading.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            // When offline, it only shows a toast; the overlay was never made visible.
            ObjectUtils.toast(mcontext, "网络连接异常");
        }
    }
    //商品列表数据为了猜你喜欢
    private void GetDataListData(String type) {
        // type is appended as-is, so it must begin with an ampersand to form a second query
        // parameter.
        String address = "https://www.shop-service.example/api/goods/lists?size=8" + type;
        HttpUtils.get(address, null, new MainListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(MainList response, int id) {
                // Clearing before adding keeps only the latest list. Errors leave the grid as it
                // was.
                listdata.clear();
                if (response.getData() != null) {
                    listdata.addAll(response.getData().getList());
                    adapter_like.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Asks for two reviews. The section becomes visible only when the list has items, and errors
     * or empty lists leave it as inflated.
     */
    private void GetDataComment(String id) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.shop-service.example/api/goods/rate?size=2" + "&id=" + id;
            MyLog.e("地址", address);
            HttpUtils.get(address, null, new PingjiaCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Pingjia response, int id) {
                    if (response != null && response.getCode() == 0) {//请求没有出现异常且code=0
                        Pingjia.PingjiaData data = response.getData();
                        if (data != null) {
                            List<Pingjia.PingjiaData.Pingjiadata> list = data.getList();

                            if (ObjectUtils.listHasData(list)) {//有数据

                                detail_ratell.setVisibility(View.VISIBLE);

                                // The count comes from list_total, not from the size of this short
                                // list; for example, 2 rows can be shown with a total of 37.
                                detailRateTv.setText("共" + data.getList_total() + "条评论>");
                                detailRateTip.setVisibility(View.GONE);
                                detailRateList.setVisibility(View.VISIBLE);

                                SetRateLayout(list);

                            }

                        }
                    }
                }
            });

        }
    }

    /**
     * Binds each review row. star must be an integer string, or parseInt throws.
     */
    private void SetRateLayout(List<Pingjia.PingjiaData.Pingjiadata> list) {
        detailRateList.setAdapter(new NestFullListViewAdapter<Pingjia.PingjiaData.Pingjiadata>(R.layout.item_item_detail_comment, list) {
            @Override
            public void onBind(int position, Pingjia.PingjiaData.Pingjiadata comment, NestFullViewHolder holder) {
                holder.setText(R.id.item_item_detail_comment_name, comment.getNickname());
                holder.setText(R.id.item_item_detail_comment_time, comment.getC_time());
                holder.setText(R.id.item_item_detail_comment_comment, comment.getContent());
                holder.setRating(R.id.item_item_detail_comment_star, Integer.parseInt(comment.getStar()));
                ObjectUtils.photoCircle(mcontext, comment.getAvatar(), (ImageView) holder.getView(R.id.item_item_detail_comment_img));
            }
        });
    }

    /**
     * Each row shows how many slots are left and starts its own countdown. For example, team_num
     * "5" and team_num_yes "2" show 3 left; both must parse as ints.
     */
    private void showRecommend(List<MainDetail.DataBean.TeamListBean> list, NestFullListView addview) {
        addview.setAdapter(new NestFullListViewAdapter<MainDetail.DataBean.TeamListBean>(R.layout.item_grid_detail_recommend, list) {
            @Override
            public void onBind(int position, MainDetail.DataBean.TeamListBean team, NestFullViewHolder holder) {
                int total = Integer.parseInt(team.getTeam_num());
                int total_yes = Integer.parseInt(team.getTeam_num_yes());
                int total_no = total - total_yes;
                holder.setText(R.id.item_grid_detail_recommend_phone, team.getUsername());
                holder.setText(R.id.item_grid_detail_recommend_tuanshu, "还差" + total_no + "人成团");

                ObjectUtils.photoCircle(mcontext, team.getAvatar(), (ImageView) holder.getView(R.id.item_grid_detail_recommend_img));
                CountDownTimerView item_grid_detail_recommend_time = (CountDownTimerView) holder.getView(R.id.RushBuyCountDownTimerView);
                item_grid_detail_recommend_time.setTime(team.getEnd_time());
                item_grid_detail_recommend_time.start();
            }
        });
        // A row tap opens that team's detail through BaseObject, with the team id as need_id.
        addview.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int position) {
                Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                intent_tuan.putExtra("title", "团详情");
                intent_tuan.putExtra("need_id", list.get(position).getId());
                mcontext.startActivity(intent_tuan);
            }
        });
    }

    /**
     * Builds the horizontal store recommendations. Each tap opens that product's detail.
     */
    private void initTab(final List<MainDetail.DataBean.TjList> tj_list) {

        //获取屏幕的宽度
        DisplayMetrics dm = new DisplayMetrics();
        mcontext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Item width is the screen width divided by 2.5 and truncated, so 1080 px gives 432 px and
        // two full cards plus half a third fit. One LayoutParams instance is applied to every
        // item.
        int w = (int) (screenWidth / 2.5);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.MATCH_PARENT);

        gridTj.setAdapter(new NestFullListViewAdapter<MainDetail.DataBean.TjList>(R.layout.list_main_hor_adapter, tj_list) {
            @Override
            public void onBind(int position, MainDetail.DataBean.TjList goods, NestFullViewHolder holder) {
                holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                TextView tv_price1 = (TextView) holder.getView(R.id.item_grid_detail_like_number_before);
                // setFlags replaces all paint flags, so ANTI_ALIAS is combined back in with the
                // strike-through.
                tv_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); //中划线
                SpannableString msp = new SpannableString("￥" + goods.getTeam_price());
                // Shrinks only the currency sign of the team price, to 10sp.
                msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);

                holder.setText(R.id.item_grid_detail_like_number_before, "￥" + goods.getPrice());
                holder.setText(R.id.item_grid_detail_like_title, goods.getName());

                ObjectUtils.photo2(mcontext, goods.getImg_cover(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
            }
        });
        gridTj.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int position) {
                ObjectUtils.ToDetailActivity(mcontext, 1, tj_list.get(position).getId(), "");
            }
        });
    }

    /**
     * Tips for the service grid. GetDetail appends to it, and ServiceAdapt holds the same list.
     */
    private List<String> goods_tip = new ArrayList<>();

    /**
     * Adapter over a list it does not copy. It inflates a new item view for each position and sets
     * that tip's text.
     */
    private class ServiceAdapt extends BaseAdapter {

        List<String> data;

        public ServiceAdapt(List<String> tips) {
            data = tips;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_grid_detail_service, null);
            TextView tv = (TextView) view.findViewById(R.id.item_grid_detail_service_tv);
            tv.setText(data.get(position));

            return view;
        }
    }

    /**
     * Pages over bannerUrls. instantiateItem adds the inflated view to the container and returns
     * that same view, which is why isViewFromObject compares identity and destroyItem removes that
     * object.
     */
    private class BannerAdapt extends PagerAdapter {

        @Override
        public int getCount() {
            return bannerUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view= LayoutInflater.from(mcontext)
                    .inflate(R.layout.item_fragment_banner, null);
            ImageView photoview = (ImageView) view.findViewById(R.id.imageView1);
            ObjectUtils.photo2(mcontext,bannerUrls.get(position),photoview);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }
    }


    /**
     * Turns JavaScript off, detaches the WebView from its parent and only then destroys it. The
     * cast requires the WebView to still have a parent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detailWebView.getSettings().setJavaScriptEnabled(false);
        ((ViewGroup) detailWebView.getParent()).removeView(detailWebView);
        detailWebView.destroy();
    }

    /**
     * An empty subclass; setting it is enough to keep navigations inside the WebView.
     */
    class MyWebViewClient extends WebViewClient {
    }

    /**
     * 设置商品详情图文介绍
     */
    class MyWebChromeClient extends WebChromeClient {


        /**
         * Only forwards progress to the base class.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }


    /**
     * Loads one team by common id with the login headers. On code 0 with data, it stores the
     * team's items, team id and goods id, then calls topayCantuan with the page type and check 2.
     * Other codes produce no visible change.
     */
    private void GetDataTuan(String id) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.shop-service.example/api/goods/team" + "?common_id=" + id;
            MyLog.e("分享", address + "");
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);

            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);

            HttpUtils.get(address, header, null, new ShareDetailCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(ShareDetail response, int id) {
                    if (response == null) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    } else {
                        ShareDetail.DataBean data = response.getData();
                        if (response.getCode() == 0 && data != null) {
                            // Overwrites the detail's item list, so later ToPay calls also see the
                            // team's items.
                            goodsItemBeen = data.getGoods_item();

                            common_id = "" + data.getId();
                            goods_id = data.getGoods_id();
                            topayCantuan(response, type, 2);
                        }
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Dialog offering to join an existing team or open a new one. Its layout is set on the window
     * after show, and its size is set afterwards.
     */
    private void showCustomizeDialog() {
        final AlertDialog.Builder customizeDialog = new AlertDialog.Builder(mcontext);
        final AlertDialog dialog = customizeDialog.create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_kuaipintuan);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        // The width is five sevenths of the display, with the multiplication done first: 1080 * 5
        // / 7 gives 771, where dividing first would give 770.
        dialog.getWindow().setLayout(display.getWidth() * 5 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);

        final TextView tv_dialog_kpt_cantuan = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_kpt_cantuan);
        final TextView tv_dialog_kpt_kaituan = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_kpt_kaituan);
        tv_dialog_kpt_cantuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_dialog_kpt_cantuan.setBackgroundResource(R.drawable.corner_half_red_bg_selector);
                tv_dialog_kpt_kaituan.setBackgroundResource(R.drawable.corner_half_red_bg_unselector);
                tv_dialog_kpt_kaituan.setTextColor(Color.BLACK);
                tv_dialog_kpt_cantuan.setTextColor(Color.WHITE);
                // With one team, its id is used directly. Otherwise the team with the smallest
                // c_time is chosen, so c_time values 1700, 1500, 1600 pick index 1. Ties keep the
                // earlier index because the comparison is strict, and c_time must parse as a long.
                if (mInfo.getData().getTeam_list().size() == 1){
                    GetDataTuan(mInfo.getData().getTeam_list().get(0).getId());
                }else {
                    // 选出创建时间最早的团
                    long ctime = Long.parseLong(mInfo.getData().getTeam_list().get(0).getC_time());
                    int pos = 0;
                    for (int i = 0; i<mInfo.getData().getTeam_list().size(); i++){
                        long ctime2 = Long.parseLong(mInfo.getData().getTeam_list().get(i).getC_time());
                        if (ctime>ctime2){
                            ctime = ctime2;
                            pos = i;
                        }
                    }
                    GetDataTuan(mInfo.getData().getTeam_list().get(pos).getId());
                }

                // The dialog closes right after the team request is sent, without waiting for its
                // result.
                dialog.dismiss();
            }
        });
        tv_dialog_kpt_kaituan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_dialog_kpt_kaituan.setBackgroundResource(R.drawable.corner_half_red_bg_selector);
                tv_dialog_kpt_cantuan.setBackgroundResource(R.drawable.corner_half_red_bg_unselector);
                tv_dialog_kpt_cantuan.setTextColor(Color.BLACK);
                tv_dialog_kpt_kaituan.setTextColor(Color.WHITE);
                // Opening a new team uses the same path as buying without teams.
                topaysingle();
                dialog.dismiss();
            }
        });
    }

    /**
     * Chooses the payment path by type. Type 9 with steps opens the step chooser. Type 13 stores
     * the share fields and pays as type 0 with check 1. Any other type, including 9 without steps,
     * pays with its own type and check 0.
     */
    public void topaysingle() {
        if (LoginState.getInstance().isLogin(mcontext)) {

                if (type==9 && mInfo.getData().getStep_array()!=null && mInfo.getData().getStep_array().size()>0){
                    showZixuanTeam(mInfo.getData().getStep_array());
                }else if (type == 13) {

                    if (LoginState.getInstance().isLogin(mcontext)) {
                        SharedPreferences.Editor editor = getSharedPreferences("share_temporary", Context.MODE_PRIVATE).edit();
                        editor.putString("share_title", sharename);
                        editor.putString("share_content", sharecontent);
                        editor.putString("share_imgurl", sharethumb);
                        editor.putString("share_link", shareurl);
                        editor.putString("share_content_price", shareprice);
                        editor.commit();
                        ToPay(0, 1);
                    } else {
                        startActivity(new Intent(mcontext, LoginActivity.class));
                    }
                } else {
                    ToPay(type, 0);
                }
        } else
            startActivity(new Intent(mcontext, LoginActivity.class));
    }

    /**
     * Team-join version of ToPay. A non-null goodsItemBeen shows CheckInchPopWindow1 with the team
     * data and common_id; otherwise PayActivity gets goods_id, common_id, an empty option and
     * typeid.
     */
    public void topayCantuan(ShareDetail data, int typeid, int check) {
        Intent intent = new Intent(mcontext, PayActivity.class);
        if (goodsItemBeen != null) {
            showBottomPopKuaipintuan(mcontext.getWindow().getDecorView(), data, check, "" + common_id);
        } else {
            intent.putExtra("id", "" + goods_id);
            intent.putExtra("num", num);
            intent.putExtra("spec", spec);
            intent.putExtra("common_id", "" + common_id);
            intent.putExtra("option", "");
            intent.putExtra("typeid", typeid);
            startActivity(intent);
        }
    }

    /**
     * Selected tier index, kept on the activity rather than the adapter. It starts at 0, so the
     * first tier is highlighted until select is called.
     */
    private int pos_adder = 0;
    private class AdderAdapt extends BaseAdapter{

        List<MainDetail.DataBean.StepArrayBean> use_list;

        public AdderAdapt(List<MainDetail.DataBean.StepArrayBean> use_list) {
            this.use_list = use_list;
        }

        /**
         * Swaps the backing list and redraws.
         */
        public void refresh(List<MainDetail.DataBean.StepArrayBean> list){
            use_list = list;
            this.notifyDataSetChanged();
        }
        /**
         * Stores the index in pos_adder and redraws, so getView recolors the tiers.
         */
        public void select(int position){
            pos_adder = position;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return use_list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each tier reads as the key, 人/￥, then the value; key "3" and value "99" show 3人/￥99.
            // Only the index equal to pos_adder gets the accent color.
            View view = getLayoutInflater().inflate(R.layout.item_gird_detail_zixuan, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(use_list.get(position).getStep_key()+"人/￥"+use_list.get(position).getStep_value());
            tv.setBackgroundColor(Color.TRANSPARENT);
            if (pos_adder == position){
                tv.setTextColor(Color.parseColor("#FF2741"));
            }else {
                tv.setTextColor(Color.parseColor("#333333"));
            }
            return view;
        }
    }
}
