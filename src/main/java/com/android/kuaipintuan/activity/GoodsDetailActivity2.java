/*
 * Shows one product's detail page and lets the user act on it: share, favourite, contact support,
 * add to cart, buy alone or in a group, or open the store. onCreate binds the views, reads
 * detailid, iskaipin and common_id from the launching intent, and sets the bottom bar from
 * iskaipin. It then sends three independent requests: the detail itself, a goods list with size=8
 * for the bottom grid, and the ratings with size=2. The detail response fills most of the screen
 * through AddData and stores mInfo, type, goodsItemBeen, kf_online, the share fields and the store
 * ids, which the click handlers read later. Payment clicks therefore act differently before and
 * after the detail has loaded.
 */
package com.android.kuaipintuan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.Toast;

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
import com.android.kuaipintuan.model.detail.addtocartCallback;
import com.android.kuaipintuan.model.detail.addtocartdata;
import com.android.kuaipintuan.model.detail.getCartCallback;
import com.android.kuaipintuan.model.detail.getcartdata;
import com.android.kuaipintuan.model.group.MainList;
import com.android.kuaipintuan.model.group.MainListCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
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

public class GoodsDetailActivity2 extends BaseActivity {
    /**
     * Found by findViewById in initUI rather than bound. It is passed with progress to
     * ObjectUtils.GetDataNet along with a number: 1 after a good load, 2 on a request error, 3 on
     * a retry tap, and 4 on a null response or no network.
     */
    public LinearLayout clickResetnetwork;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Holds the store recommendation cards that initTab builds when the detail carries a non-empty
     * tj_list.
     */
    @BindView(R.id.grid)
    NestFullListView store_hor_list;
    @BindView(R.id.h_title)
    TextView store_hor_title;
    /**
     * Hidden by AddData once the store recommendations have been handed to initTab.
     */
    @BindView(R.id.progress_hot)
    RelativeLayout store_hor_progress;
    @BindView(R.id.progress_hot_tv)
    TextView store_hor_progress_tv;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.banner)
    RelativeLayout banner;

    /**
     * Created in initBanner. It reads bannerUrls directly, so filling that list and then calling
     * notifyDataSetChanged is enough to show pages.
     */
    private BannerAdapt adapter_banner;
    /**
     * Wraps listdata itself. GetDataListData must therefore refill that same list in place and
     * then notify, rather than replace it.
     */
    private GridDetaillikeAdapt adapter_like;

    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    /**
     * Set from getGoods_item in the detail callback. When it is non-null, ToPay opens
     * CheckInchPopWindow. When it is null, which also holds before the first load, ToPay starts
     * PayActivity directly.
     */
    private List<MainDetail.DataBean.GoodsItemBean> goodsItemBeen;
    /**
     * The last successful detail response, null until then. It is read by showBottomPop and by the
     * type 9 branch of onClick.
     */
    private MainDetail mInfo;
    /**
     * Set to this in onCreate before initUI. Every inner class and callback uses it as the Context
     * and host activity.
     */
    private GoodsDetailActivity2 mcontext;
    /**
     * Neither this field nor num is changed in this class, so PayActivity always receives spec ""
     * and num "1".
     */
    private String spec = "";
    private String num = "1";
    /**
     * Overwritten in initUI with the intent extra, which is null when the launcher did not supply
     * it. It is passed unchanged to CheckInchPopWindow and PayActivity.
     */
    private String common_id = "";
    /**
     * The chosen step for a type 9 group, written by showZixuanTeam as "step_key-step_value" and
     * by the popup listener. It stays "" unless that popup has been used.
     */
    private String option = "";
    /**
     * The numeric server id of the goods, set in AddData. It is used to build the chat address and
     * is 0 until the detail loads.
     */
    private int goods_id;
    public RelativeLayout progress;

    @BindView(R.id.recommend_num)
    TextView recommendNum;
    @BindView(R.id.recommend_reason)
    TextView recommendReason;
    @BindView(R.id.adder_tuan)
    TextView adderTuan;
    @BindView(R.id.adder_team_num_yes)
    TextView adderTeamNumYes;
    @BindView(R.id.adder_team_price)
    TextView adderTeamPrice;
    @BindView(R.id.adder_team_progress)
    ProgressBar adderTeamProgress;
    @BindView(R.id.adder_price)
    TextView adderPrice;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.rule_type)
    TextView ruleType;

    @BindView(R.id.aa_tuan_tv)
    TextView aaTuanTv;
    @BindView(R.id.aa_tuan_tv2)
    TextView aaTuanTv2;
    @BindView(R.id.adder_gridview)
    MyGridView adderGridview;
    @BindView(R.id.adder_ll)
    LinearLayout adderLl;
    @BindView(R.id.pin_ll)
    LinearLayout pin_ll;
    @BindView(R.id.comss_price)
    TextView comssPrice;
    @BindView(R.id.comss_ll)
    LinearLayout comssLl;
    @BindView(R.id.detail_rate_ll)
    LinearLayout detail_ratell;
    @BindView(R.id.detail_rate_tip)
    LinearLayout detailRateTip;
    @BindView(R.id.detail_rate_list)
    NestFullListView detailRateList;
    @BindView(R.id.detail_bottom_pintuan_start_ll)
    LinearLayout detail_bottom_pintuan_start_ll;
    @BindView(R.id.detail_rate_tv)
    TextView detailRateTv;
    @BindView(R.id.adder_price_before)
    TextView adderPriceBefore;
    @BindView(R.id.h_ll)
    LinearLayout hLl;
    @BindView(R.id.adder_team_ll)
    LinearLayout adderTeamLl;
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.bottom_contact)
    TextView bottomContact;
    @BindView(R.id.bottom_collect_img)
    ImageView bottomCollectImg;
    @BindView(R.id.bottom_collect_ll)
    LinearLayout bottomCollectLl;
    @BindView(R.id.detail_bottom_kai_pintuan_is_can)
    LinearLayout detailBottomKaiPintuanIsCan;
    @BindView(R.id.detail_bottom_kai_pintuan_finish)
    LinearLayout detailBottomKaiPintuanFinish;
    @BindView(R.id.detail_bottom_kai_pintuan_pay_deposit)
    LinearLayout detailBottomKaiPintuanPayDeposit;
    @BindView(R.id.detail_kaituan_pintuan_num)
    TextView detail_kaituan_pintuan_num;

    @BindView(R.id.detail_goods_service)
    MyGridView detail_goods_service;

    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.top)
    ImageView top;

    @BindView(R.id.rule)
    LinearLayout rule;
    @BindView(R.id.detail_rule)
    TextView detailRule;
    @BindView(R.id.detail_webView)
    WebView detailWebView;
    @BindView(R.id.detail_list_laituantuijiang)
    NestFullListView detailListLaituantuijiang;
    @BindView(R.id.ll_pintuanvis)
    LinearLayout llPintuanvis;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.detail_title_before)
    TextView detailTitleBefore;
    @BindView(R.id.detail_title_after)
    TextView detailTitleAfter;
    @BindView(R.id.detail_tuan)
    TextView detailTuan;
    @BindView(R.id.store_sell)
    TextView storeSell;
    @BindView(R.id.store_goods)
    TextView storeGoods;
    @BindView(R.id.store_msg)
    LinearLayout storeMsg;
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    private String sharecontent;
    @BindView(R.id.detail_bottom_pintuan_ll)
    LinearLayout detailBottomPintuanLl;
    @BindView(R.id.detail_kaituan_single_ll)
    LinearLayout detailKaituanSingleLl;
    @BindView(R.id.detail_kaituan_pintuan_ll)
    LinearLayout detailKaituanPintuanLl;
    @BindView(R.id.detail_bottom_kaituan_ll)
    LinearLayout detailBottomKaituanLl;
    @BindView(R.id.detail_bottom_shouwan)
    LinearLayout detailBottomShouwan;
    @BindView(R.id.detail_kaituan_pintuan_prcie)
    TextView detailKaituanPintuanPrcie;
    @BindView(R.id.detail_kaituan_single_price)
    TextView detailKaituanSinglePrice;
    @BindView(R.id.detail_bottom_pintuan_price)
    TextView detailBottomPintuanPrice;
    @BindView(R.id.detail_bottom_shouwan_tv)
    TextView detailBottomShouwanTv;
    /**
     * Checked again before each request, so a connection that drops after onCreate is noticed on
     * the next call.
     */
    private boolean networkConnected;
    private String goodsthumb;
    private String detailid;
    private String sharethumb;
    /**
     * Chooses the bottom bar variant in setBottomContent and in the detail callback. It is 1 when
     * the intent has no "iskaipin" extra.
     */
    private int iskaipin;
    /**
     * The highlighted row in AdderAdapt. It lives on the activity rather than the adapter, so it
     * keeps its value across adapters and starts at 0, which highlights the first step.
     */
    private int pos_adder = 0;
    private String sharename;
    private String shareprice;
    private String shareurl;
    /**
     * The goods typeid from the detail response, 0 until it loads. It picks the labels in AddData,
     * is sent to PayActivity as typeid, routes type 9 to the step popup, and shows the deposit bar
     * for type 10.
     */
    private int type;
    /**
     * A value of 0 means the response named no group to join, and the join bar click then does
     * nothing.
     */
    private int join_common_id = 0;
    /**
     * Items for the bottom goods grid, shared with adapter_like and refilled by GetDataListData.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
    /**
     * Image addresses for the banner pager. BannerAdapt reads this list by position.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();
    /**
     * Text cells for detail_goods_service. The detail callback fills it, using a single default
     * entry when the server sends none.
     */
    private List<String> goods_tip = new ArrayList<>();

    /**
     * The store id, set when the detail has a store. The chat address adds it as bid only when it
     * is non-null and non-empty.
     */
    private String bid;

    /**
     * The order matters. bind must come before initUI, which touches bound views. initUI must come
     * before the requests, because it is where detailid is read from the intent. The three
     * requests then complete independently.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail2);
        ButterKnife.bind(this);
        mcontext = this;
        initUI();
        // Uses the intent's detailid. After a good response, AddData replaces detailid with the
        // server's own id.
        GetDetail(detailid);
        // The suffix is appended directly after size=8 in GetDataListData, giving a query with
        // both size and typeid.
        GetDataListData("&typeid=1");
        // Sent at the same time as the detail request, so it always uses the intent's detailid
        // rather than the id that AddData later stores.
        GetDataComment(detailid);
    }

    /**
     * Attaches the banner adapter and keeps the indicator text in step with the pager as it
     * scrolls.
     */
    private void initBanner() {
        adapter_banner = new BannerAdapt();
        pager.setAdapter(adapter_banner);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager passes the index of the leftmost visible page, so this formats a
                // one-based position with the page count. On the second of five pages the resource
                // gets 2 and 5. Because it runs on scroll rather than on selection, the text
                // changes while the user drags.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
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

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {


    }

    /**
     * Backs the service tip grid. It holds the list it was given, not a copy, so its count follows
     * goods_tip. Each call inflates a new cell and puts the tip at that position into its single
     * TextView.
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
     * Runs once from onCreate after binding. It reads the intent, shapes the bottom bar, sets up
     * the like grid, the WebView and the banner, and only then does onCreate start loading.
     */
    private void initUI() {
        scroll.smoothScrollTo(0, 0);
        pager.setFocusable(true);
        pager.setFocusableInTouchMode(true);
        pager.requestFocus();
        // These two views are looked up by hand. Other code passes them together to
        // ObjectUtils.GetDataNet to switch between loading, error and content states.
        progress = (RelativeLayout) findViewById(R.id.progress);
        clickResetnetwork = (LinearLayout) findViewById(R.id.click_resetnetwork);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // getStringExtra returns null when the extra is missing. String concatenation then puts
        // the text "null" into the request addresses built from detailid.
        detailid = getIntent().getStringExtra("detailid");
        iskaipin = getIntent().getIntExtra("iskaipin", 1);
        common_id = getIntent().getStringExtra("common_id");
        // Must follow the iskaipin read just above, since it switches on that value.
        setBottomContent();
        //删除线
        detailTitleBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        adderPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The grid starts empty and fills when the list request answers.
        adapter_like = new GridDetaillikeAdapt(mcontext, listdata);
        detailLikeGrid.setAdapter(adapter_like);
        WebSettings webSettings = detailWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //允许webview对网页的解析
        webSettings.setSavePassword(false);
        // The WebView gets a WebViewClient with no overrides. Links tapped inside the description
        // therefore load in this WebView instead of being handed to another app.
        detailWebView.setWebChromeClient(new MyWebChromeClient());
        detailWebView.setWebViewClient(new MyWebViewClient());
        detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail of the tapped goods through ObjectUtils.ToDetailActivity,
                // passing 1, the item id and an empty string.
                ObjectUtils.ToDetailActivity(mcontext, 1, listdata.get(position).getId(), "");
            }
        });
        // The adapter is attached while bannerUrls is still empty, so the pager shows no pages
        // until AddData adds thumbs and notifies.
        initBanner();
    }

    /**
     * Only shows sections chosen by iskaipin. Case 1 shows the group bar with the start-group
     * option, 2 the join bar, 3 the start section, and 4 only the alternate bar. Case 5 shows the
     * finished state and hides the join bar. Any other value changes nothing, so the layout's
     * defaults stand. The detail callback may later show more sections on top of these.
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
            default:
                break;
        }
    }

    /**
     * One handler for every clickable view in the detail page. Actions that need an account check
     * LoginState first. When the user is not logged in they open LoginActivity and do nothing
     * more, so after logging in the user has to tap again.
     */
    @OnClick({R.id.close, R.id.main_top_back, R.id.main_top_right, R.id.detail_rule,
            R.id.detail_kaituan_pintuan_prcie, R.id.detail_kaituan_cart_ll, R.id.bottom_collect_ll, R.id.detail_bottom_shouwan_tv,
            R.id.detail_kaituan_single_ll, R.id.detail_bottom_kai_pintuan_is_can, R.id.click_resetnetwork_refresh,
            R.id.detail_rate_ll, R.id.bottom_contact, R.id.detail_kaituan_pintuan_ll, R.id.detail_bottom_kai_pintuan_pay_deposit,
            R.id.bottom_mainpage__ll,
            R.id.detail_liucheng_detail_ll,
            R.id.top,
            R.id.store_msg,
            R.id.store_in,
            R.id.detail_bottom_pintuan_ll})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top:
                scroll.smoothScrollTo(0, 0);
                break;
            case R.id.close:
                // Both close and the top back button simply end this activity.
                mcontext.finish();
                break;
            case R.id.main_top_back:
                finish();
                break;
            case R.id.main_top_right:   //分享到其它平台
                // Every share extra comes from the detail response. A tap before it has loaded
                // sends null title, content, image and link.
                Intent intent_share = new Intent(mcontext, TransparentActivity.class);
                intent_share.putExtra("show_type", 1);
                intent_share.putExtra("share_title", sharename);
                intent_share.putExtra("share_content", sharecontent);
                intent_share.putExtra("share_imgurl", sharethumb);
                intent_share.putExtra("share_link", shareurl);
                mcontext.startActivity(intent_share);

                break;
            case R.id.bottom_mainpage__ll://主页
                Intent intentmainpage = new Intent(mcontext, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in this task is brought forward and the
                // activities above it are removed. The finish call that follows also ends this
                // screen.
                intentmainpage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentmainpage);
                finish();
                break;
            case R.id.bottom_collect_ll://收藏
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // After a load, detailid holds the server's goods id, so the favourite request
                    // uses that id rather than the intent's.
                    Collect("" + detailid);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.bottom_contact://客服
                Intent intents = new Intent(mcontext, BaseObject.class);
                intents.putExtra("title", "客服");
                // kf_online from the detail takes priority when it is non-empty. Otherwise the
                // chat address is built from goods_id, with bid added only when bid is set. For
                // example, goods_id 42 and bid "7" give good_id=42&bid=7, and an empty bid gives
                // good_id=42 alone. Before any load, goods_id is 0.
                if (TextUtils.isEmpty(kf_online)) {
                    if (bid != null && !bid.equals("")) {
                        intents.putExtra("web_url", "https://www.shop.example/chat?good_id=" + goods_id + "&bid=" + bid);
                    } else {
                        intents.putExtra("web_url", "https://www.shop.example/chat?good_id=" + goods_id);
                    }
                } else {
                    intents.putExtra("web_url", kf_online);
                }

                startActivity(intents);
                break;
            case R.id.detail_kaituan_single_ll:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // Buying alone always sends typeid 0 with check 1, whatever the goods type.
                    ToPay(0, 1);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.detail_kaituan_pintuan_ll:
            case R.id.detail_bottom_kai_pintuan_pay_deposit:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    //自选团
                    if (type == 9 && mInfo.getData().getStep_array() != null && mInfo.getData().getStep_array().size() > 0) {
                        showZixuanTeam(mInfo.getData().getStep_array());
                    } else {
                        ToPay(type, 0);
                    }

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }


                break;
            case R.id.detail_bottom_pintuan_ll:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // Joining sends the goods type with check 2. Starting a group sends check 0,
                    // and buying alone sends check 1.
                    ToPay(type, 2);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.detail_bottom_kai_pintuan_is_can://跳转该团详情页
                // A value of 0 means the detail named no joinable group, so the tap is ignored.
                if (join_common_id != 0) {
                    Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                    intent_tuan.putExtra("title", "团详情");
                    intent_tuan.putExtra("need_id", "" + join_common_id);
                    mcontext.startActivity(intent_tuan);
                }
                break;
            case R.id.detail_kaituan_cart_ll:
                // Adds one unit of the current goods with no login check. The cart request itself
                // carries no credential headers.
                addToCart(detailid);
                break;
            case R.id.detail_rate_ll://去评论
                Intent intent_q = new Intent(mcontext, BaseObject.class);
                intent_q.putExtra("title", "用户评价");
                intent_q.putExtra("need_id", detailid);
                startActivity(intent_q);
                break;
            case R.id.store_msg://店铺界面
            case R.id.store_in://进入店铺
                intent = new Intent(mcontext, GoodsStoreActivity.class);
                // storeid is null until a detail with a store has loaded, and concatenation then
                // passes the text "null".
                intent.putExtra("storeid", "" + storeid);
                startActivity(intent);
                break;
            case R.id.detail_liucheng_detail_ll:
                MainMsg mainMsg = new MainMsg(mcontext);
                // Shows the MainMsg dialog over the whole window with mode 7 and no extra data.
                mainMsg.show(mcontext.getWindow().getDecorView(), 7, null);
                break;
            case R.id.click_resetnetwork_refresh:
                // The retry tap reloads only the detail. The like grid and the ratings are not
                // requested again.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                //数据刷新
                GetDetail(detailid);
                break;
            default:
                break;
        }
    }

    /**
     * Builds CheckInchPopWindow from the loaded detail (mInfo), the given common id, the current
     * detailid, the check mode and the current option. It then sets the check mode again through
     * setData and anchors the window below v. The payment paths pass the window's decor view as v.
     */
    public void showBottomPop(View v, int check, String commonId) {
        CheckInchPopWindow popWindow = new CheckInchPopWindow(this, mInfo, commonId, detailid, check, option);
        popWindow.setData(check);
        popWindow.showAsDropDown(v);
    }

    /**
     * Used for type 9. The first step is preselected so that option is never empty when the popup
     * opens. For example, step_key "3" and step_value "19.9" give "3-19.9". Each pick in the popup
     * replaces option with the id it reports.
     */
    public void showZixuanTeam(final List<MainDetail.DataBean.StepArrayBean> step_array) {
        //默认选择第一个
        option = step_array.get(0).getStep_key() + "-" + step_array.get(0).getStep_value();
        final PopPaycoupn popPaycoupn = new PopPaycoupn(mcontext, null, 0);
        popPaycoupn.show(mcontext.getWindow().getDecorView(), goodsthumb, step_array);
        popPaycoupn.setZixuanDataClickListener(new PopPaycoupn.OnZixuanDataClickListener() {
            @Override
            public void onZixuanData(String id) {
                option = id;
            }

            @Override
            public void onDataSure() {
                // Confirming does nothing while option is empty. The popup stays open until ToPay
                // has run.
                if (!option.equals("")) {
                    ToPay(type, 0);
                    popPaycoupn.close();
                }
            }
        });
    }

    /**
     * Picks one of two payment paths. When goodsItemBeen is set, the CheckInchPopWindow handles
     * the order using check and common_id. Otherwise PayActivity starts at once with the extras
     * below. The Intent is built on both paths but only started on the second.
     */
    private void ToPay(int typeid, int check) {
        Intent intent = new Intent(this, PayActivity.class);
        if (goodsItemBeen != null) {
            showBottomPop(mcontext.getWindow().getDecorView(), check, common_id);
        } else {
            intent.putExtra("id", detailid);
            intent.putExtra("num", num);
            intent.putExtra("spec", spec);
            intent.putExtra("common_id", common_id);
            intent.putExtra("option", option);
            intent.putExtra("typeid", typeid);
            startActivity(intent);
        }

    }

    /**
     * The support chat address from the detail response. When it is null or empty, onClick builds
     * the chat address itself.
     */
    private String kf_online;

    /**
     * Loads the goods detail and applies it. Without a network it reports state 4 and shows a
     * toast. A request error reports state 2, and a null body reports state 4. A body with code 0
     * fills the page and reports state 1. Any other code shows the no-data view with the server's
     * message.
     */
    private void GetDetail(String id) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.shop.example/api/goods/show?id=" + id;
        if (networkConnected) {
            HttpUtils.get(address, null, new DetailDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MainDetail response, int id) {
                    if (response == null) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    } else {
                        if (response.getCode() == 0) {
                            // AddData reads only the response it is given and runs before mInfo is
                            // assigned. So it sets type, detailid, goods_id, bid and storeid
                            // before any click handler can see the new mInfo.
                            AddData(response);
                            mInfo = response;
                            String pin_price = response.getData().getTeam_price();
                            String single_price = response.getData().getPrice();
                            kf_online = response.getData().getKf_online();
                            // setBottomContent has already set the bar from iskaipin. This only
                            // makes more sections visible and hides nothing; a finished group (5)
                            // keeps its join bar hidden.
                            if (iskaipin == 1) {
                                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                            } else if (iskaipin != 5) {
                                detailBottomPintuanLl.setVisibility(View.VISIBLE);
                            }
                            type = response.getData().getTypeid();
                            // Both group prices show the same team_price. For example, "29.9" is
                            // shown as "￥29.9". The single price comes from price.
                            detailBottomPintuanPrice.setText("￥" + pin_price);
                            detailKaituanPintuanPrcie.setText("￥" + pin_price);
                            detailKaituanSinglePrice.setText("￥" + single_price);
                            shareprice = response.getData().getTeam_price();
                            sharename = response.getData().getName();
                            shareurl = response.getData().getUrl();
                            sharecontent = response.getData().getShare_content();
                            goodsthumb = response.getData().getThumb();
                            sharethumb = response.getData().getShare_img();

                            // When the server sends no tips, one fixed default tip fills the grid
                            // instead.
                            if (response.getData().getGoods_tip() == null) {
                                goods_tip.add("全场包邮");
                            } else {
                                goods_tip.addAll(response.getData().getGoods_tip());
                            }
                            ServiceAdapt serviceAdapt = new ServiceAdapt(goods_tip);
                            detail_goods_service.setAdapter(serviceAdapt);
                            // From here on, ToPay's path depends on whether this response listed
                            // goods items.
                            goodsItemBeen = response.getData().getGoods_item();
                            // The filled icon appears only when the user is logged in and the
                            // server marks the goods as favourited. Every other case shows the
                            // empty icon.
                            if (LoginState.getInstance().isLogin(mcontext)) {
                                if (response.getData().isIs_fav()) {
                                    //图标发生变化
                                    bottomCollectImg.setImageResource(R.mipmap.detail_collect);
                                } else {
                                    bottomCollectImg.setImageResource(R.mipmap.detail_uncollect);
                                }
                            } else {
                                bottomCollectImg.setImageResource(R.mipmap.detail_uncollect);
                            }

                            // Goods of type 10 always get the deposit button, whatever iskaipin
                            // chose.
                            if (type == 10) {
                                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                                detailBottomKaiPintuanPayDeposit.setVisibility(View.VISIBLE);

                            }

                            // A non-zero join id is kept for the group detail tap and makes the
                            // join section visible.
                            if (response.getJoin_common_id() != 0) {
                                join_common_id = response.getJoin_common_id();
                                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                                detailBottomKaiPintuanIsCan.setVisibility(View.VISIBLE);
                            }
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

    private String storeid;


    /**
     * Copies one detail response onto the screen. It does nothing if the data block is null. Ids
     * and type are stored first, the web description is loaded, and then prices, counts, team
     * list, rule and banner are filled. A switch on type sets the labels and any type-specific
     * sections, and the store block comes last.
     */
    private void AddData(MainDetail response) {
        MainDetail.DataBean datas = response.getData();
        if (datas != null) {
            if (datas.getStore() != null) {
                bid = datas.getStore().getId();
            }
            goods_id = datas.getId();
            initWebContent(response);
            type = datas.getTypeid();
            // From here on, detailid is the server's id as a string, and later favourite, cart and
            // retry requests use it.
            detailid = "" + datas.getId();
            String team_price = datas.getTeam_price();
            String price = datas.getPrice();
            // Only the first character, the currency sign, gets 13 dip. "￥29.9" shows a 13 dip
            // sign followed by the number in the view's own size.
            SpannableString msp = new SpannableString("￥" + team_price);
            msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            detailTitleBefore.setText("￥" + price);
            adderPriceBefore.setText("￥" + price);
            //几人参团
            String tuanyou_people = datas.getTeam_people_num();
            // The count line is hidden when the count is empty or "0". adderTuan is set from the
            // same value without that check.
            if (!TextUtils.isEmpty(tuanyou_people) && !tuanyou_people.equals("0")) {
                detailTuan.setText("已有" + tuanyou_people + "人参团");
            } else {
                detailTuan.setVisibility(View.GONE);
            }
            adderTuan.setText("已有" + tuanyou_people + "人参团");
            String reason = datas.getDesc();
            if (reason != null && !reason.equals("")) {
                recommendReason.setText("" + reason);
            } else {
                recommendReason.setText("暂无推荐理由");
            }
            // team_num must be a decimal integer string, or parseInt throws and the rest of
            // AddData is skipped. For "3", the view shows 2.
            int num_no = Integer.parseInt(datas.getTeam_num()) - 1;
            recommendNum.setText("" + num_no);
            detail_kaituan_pintuan_num.setText(datas.getTeam_num() + "人团");

            detailTitleAfter.setText(msp);
            // These two views are cleared for every type and filled again only in case 7.
            aaTuanTv.setText("");
            aaTuanTv2.setVisibility(View.GONE);

            // A non-empty team list shows the group recommendations. Types 2, 5, 6 and 7 hide this
            // section again below, whatever the list holds.
            if (datas.getTeam_list() != null && datas.getTeam_list().size() > 0) {
                llPintuanvis.setVisibility(View.VISIBLE);
                showRecommend(datas.getTeam_list(), detailListLaituantuijiang);
            } else {
                llPintuanvis.setVisibility(View.GONE);
            }
            if (datas.getRule() != null && !datas.getRule().equals("")) {
                rule.setVisibility(View.VISIBLE);
                detailRule.setText(datas.getRule());
            } else {
                rule.setVisibility(View.GONE);
            }
            // Thumbs are appended to bannerUrls and the pager is told to refresh. A missing or
            // empty thumb list hides the whole banner.
            if (datas.getThumbs() != null && datas.getThumbs().size() > 0) {
                bannerUrls.addAll(datas.getThumbs());
                adapter_banner.notifyDataSetChanged();

            } else {
                banner.setVisibility(View.GONE);
            }
            // Each type sets the type label and puts the goods name after a run of leading spaces
            // whose length differs between cases. ruleType is set only for types 5 to 10, so other
            // types keep the layout's text. Types 3 and 4 share one label, and any unknown type
            // gets the same label and spacing as type 1.
            switch (type) {
                case 0:
                    titleType.setText("单独购买");
                    detailTitle.setText("                      " + datas.getName());
                    break;
                case 1:
                    titleType.setText("拼团");
                    detailTitle.setText("              " + datas.getName());
                    break;
                case 2:
                    titleType.setText("新人专享");
                    detailTitle.setText("                      " + datas.getName());
                    llPintuanvis.setVisibility(View.GONE);
                    break;
                case 3:
                    titleType.setText("限时秒杀");
                    detailTitle.setText("                      " + datas.getName());
                    break;
                case 4:
                    titleType.setText("限时秒杀");
                    detailTitle.setText("                      " + datas.getName());
                    break;
                case 5:
                    titleType.setText("免费试用");
                    detailTitle.setText("                      " + datas.getName());
                    ruleType.setText("免费试用规则");
                    llPintuanvis.setVisibility(View.GONE);
                    break;
                case 6:
                    titleType.setText("抽奖");
                    detailTitle.setText("              " + datas.getName());
                    ruleType.setText("抽奖规则");
                    llPintuanvis.setVisibility(View.GONE);
                    break;
                case 7: {
                    titleType.setText("AA团");
                    detailTitle.setText("              " + datas.getName());
                    ruleType.setText("AA团规则");
                    llPintuanvis.setVisibility(View.GONE);
                    // Type 7 replaces the main price with the group total, the sign again at 13
                    // dip, and shows team_price per person in aaTuanTv2.
                    SpannableString msp1 = new SpannableString("￥" + datas.getTeam_price_total());
                    msp1.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    detailTitleAfter.setText(msp1);
                    aaTuanTv.setText(datas.getTeam_num() + "人团总价");
                    aaTuanTv2.setVisibility(View.VISIBLE);
                    aaTuanTv2.setText(team_price + "元/人");
                    break;
                }
                case 8: {
                    titleType.setText("推广团");
                    detailTitle.setText("                  " + datas.getName());
                    ruleType.setText("推广团规则");
                    String comss = datas.getShare_comss();
                    // The extra amount shows only when share_comss is non-empty. "5" is shown as
                    // "￥5+", with the sign at 12 dip.
                    if (comss != null && !comss.equals("")) {
                        comssLl.setVisibility(View.VISIBLE);
                        SpannableString msp1 = new SpannableString("￥" + comss + "+");
                        msp1.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        comssPrice.setText(msp1);
                    } else {
                        comssLl.setVisibility(View.GONE);
                    }
                    break;
                }
                case 9:
                    titleType.setText("自选团");
                    ruleType.setText("自选团规则");
                    detailTitle.setText("                  " + datas.getName());
                    break;
                case 10: {
                    titleType.setText("阶梯团");
                    ruleType.setText("阶梯团规则");
                    detailTitle.setText("                  " + datas.getName());
                    List<MainDetail.DataBean.StepArrayBean> step_array = datas.getStep_array();
                    // With steps, the normal price block gives way to the step grid headed by the
                    // deposit. Without steps, the normal block is shown.
                    if (step_array != null && step_array.size() > 0) {
                        pin_ll.setVisibility(View.GONE);
                        adderLl.setVisibility(View.VISIBLE);
                        adderPrice.setText("￥" + datas.getDeposit());

                        AdderAdapt adapter_adder = new AdderAdapt(step_array);
                        adderGridview.setAdapter(adapter_adder);
                        // A non-null team means a step group is already running. Its joined count,
                        // current price and progress are shown, with the bar's maximum taken from
                        // team_max and its position parsed from team_num_yes.
                        if (response.getTeam() != null) { //如果不为空 则阶段团已开

                            adderTeamLl.setVisibility(View.VISIBLE);
                            adderTeamNumYes.setText("" + response.getTeam().getTeam_num_yes());
                            adderTeamPrice.setText("￥" + response.getTeam().getTeam_price());
                            adderTeamProgress.setMax(response.getTeam().getTeam_max());
                            adderTeamProgress.setProgress(Integer.parseInt(response.getTeam().getTeam_num_yes()));
                            //点亮等级
                            for (int i = 0; i < step_array.size(); i++) {
                                if (response.getTeam().getTeam_price().equals(step_array.get(i).getStep_value())) {
                                    adapter_adder.select(i);
                                }
                            }
                            adapter_adder.notifyDataSetChanged();
                        } else { //为空则阶段团未开
                            adderTeamLl.setVisibility(View.GONE);
                        }


                    } else {
                        adderLl.setVisibility(View.GONE);
                        pin_ll.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 11:
                    titleType.setText("新品预售");
                    detailTitle.setText("                   " + datas.getName());
                    break;
                default:
                    titleType.setText("拼团");
                    detailTitle.setText("              " + datas.getName());
                    break;
            }



            //店铺信息
            if (datas.getStore() != null) {
                storeMsg.setVisibility(View.VISIBLE);
                storeid = datas.getStore().getId();
                ObjectUtils.photo(mcontext, datas.getStore().getLogo(), storeLogo);
                storeName.setText(datas.getStore().getName());
                storeGoods.setText("商品：" + datas.getStore().getGoods_total());
                storeSell.setText("已团：" + datas.getStore().getSell_total());
                //店铺推荐
                if (datas.getTj_list() != null && datas.getTj_list().size() > 0) {
                    store_hor_title.setText("店铺推荐");
                    hLl.setVisibility(View.VISIBLE);
                    initTab(datas.getTj_list());
                    store_hor_progress.setVisibility(View.GONE);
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
     * Loads the HTML description into the WebView, or shows the nodata text when content is null
     * or empty. The style block is prepended so images shrink to the view width and keep their
     * height ratio.
     */
    private void initWebContent(MainDetail response) {
        if (response.getData().getContent() != null && !response.getData().getContent().equals("")) {
            nodata.setVisibility(View.GONE);
            final String mimeType = "text/html";
            final String encoding = "utf-8";
            final String CSS_STYLE = "<style>\n" + "img{\n max-width:100%;\n" + "height:auto\n}\n" + "</style>";
            String html = CSS_STYLE + response.getData().getContent();
            // A null base URL gives the page no origin, so relative links and image paths in the
            // content have nothing to resolve against.
            detailWebView.loadDataWithBaseURL(null,
                    html, mimeType, encoding, null);

        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the favourite state for id with the stored login credentials sent as UID and UPSW
     * headers. The loading overlay appears only when a request is sent, and is hidden on error, on
     * a null body and after any parsed body. With no network only a toast is shown.
     */
    private void Collect(String id) {
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        String address = "https://www.shop.example/api/member/favAddOrDelete?id=" + id;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<String, String>();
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
                        // A null body also switches the page to state 4 through GetDataNet.
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    } else {
                        if (response.getCode() == 0) {
                            Object data = response.getData();
                            // The state is decided only by comparing data with the string "1".
                            // That value shows the empty icon. Any other value, a number or null
                            // shows the filled icon.
                            if (data != null && data.equals("1")) {
                                //取消收藏
                                bottomCollectImg.setImageResource(R.mipmap.detail_uncollect);
                            } else {
                                //收藏
                                bottomCollectImg.setImageResource(R.mipmap.detail_collect);
                            }
                        } else {
                            ObjectUtils.toast(mcontext, response.getMsg());
                        }
                        progressLoading.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接异常");
        }
    }

    /**
     * Fetches the size=8 goods list with the caller's query suffix appended and puts it in the
     * like grid. Errors are ignored. The old items are cleared before the new ones are added, so
     * the grid holds only the latest answer.
     */
    private void GetDataListData(String type) {
        String address = "https://www.shop.example/api/goods/lists?size=8" + type;
        HttpUtils.get(address, null, new MainListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(MainList response, int id) {
                listdata.clear();
                if (response.getData() != null) {
                    listdata.addAll(response.getData().getList());
                    adapter_like.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * size=2 asks for two comments.
     */
    private void GetDataComment(String id) {
        // Does nothing without a network. The ratings section appears only when the server returns
        // code 0 with a non-empty list. It then shows the section and the total, hides the tip and
        // binds the list.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.shop.example/api/goods/rate?size=2&id=" + id;
            MyLog.e("地址", address);
            HttpUtils.get(address, null, new PingjiaCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Pingjia response, int id) {
                    if (response != null && response.getCode() == 0) {
                        Pingjia.PingjiaData data = response.getData();
                        if (data != null) {
                            List<Pingjia.PingjiaData.Pingjiadata> list = data.getList();
                            if (ObjectUtils.listHasData(list)) {
                                detail_ratell.setVisibility(View.VISIBLE);
                                // list_total is the server's full count, not the size of the short
                                // list bound below. A total of 12 shows 12 even though at most two
                                // comments are listed.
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

    //嵌入评论
    private void SetRateLayout(List<Pingjia.PingjiaData.Pingjiadata> list) {
        // Each comment row shows name, time, text and avatar. star must parse as an integer, which
        // becomes the rating. For example, "4" sets 4.
        detailRateList.setAdapter(new NestFullListViewAdapter<Pingjia.PingjiaData.Pingjiadata>(R.layout.item_item_detail_comment, list) {
            @Override
            public void onBind(int pos, Pingjia.PingjiaData.Pingjiadata comment, NestFullViewHolder holder) {
                holder.setText(R.id.item_item_detail_comment_name, comment.getNickname());
                holder.setText(R.id.item_item_detail_comment_time, comment.getC_time());
                holder.setText(R.id.item_item_detail_comment_comment, comment.getContent());
                holder.setRating(R.id.item_item_detail_comment_star, Integer.parseInt(comment.getStar()));
                ObjectUtils.photoCircle(mcontext, comment.getAvatar(), (ImageView) holder.getView(R.id.item_item_detail_comment_img));
            }
        });
    }

    //拼团推荐
    private void showRecommend(final List<MainDetail.DataBean.TeamListBean> list, NestFullListView addview) {
        NestFullListViewAdapter<MainDetail.DataBean.TeamListBean> adapter = new NestFullListViewAdapter<MainDetail.DataBean.TeamListBean>(R.layout.item_grid_detail_recommend, list) {
            @Override
            public void onBind(int pos, MainDetail.DataBean.TeamListBean team, NestFullViewHolder holder) {
                int total = Integer.parseInt(team.getTeam_num());
                int total_yes = Integer.parseInt(team.getTeam_num_yes());
                int total_no = total - total_yes;
                holder.setText(R.id.item_grid_detail_recommend_phone, team.getUsername());
                holder.setText(R.id.item_grid_detail_recommend_tuanshu, "还差" + total_no + "人成团");
                ObjectUtils.photoCircle(mcontext, team.getAvatar(), (ImageView) holder.getView(R.id.item_grid_detail_recommend_img));
                CountDownTimerView item_grid_detail_recommend_time = (CountDownTimerView) holder.getView(R.id.RushBuyCountDownTimerView);
                // The countdown is given end_time and started each time the row is bound.
                item_grid_detail_recommend_time.setTime(team.getEnd_time());
                item_grid_detail_recommend_time.start();
            }
        };
        addview.setAdapter(adapter);

        addview.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int pos) {
                Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                intent_tuan.putExtra("title", "团详情");
                intent_tuan.putExtra("need_id", list.get(pos).getId());
                mcontext.startActivity(intent_tuan);
            }
        });
    }


    /**
     * Builds the store recommendation cards. Each card is set to the screen width divided by 2.5,
     * so a 1080 px screen gives 432 px, with MATCH_PARENT height. Tapping a card opens that goods'
     * detail through ObjectUtils.ToDetailActivity.
     */
    private void initTab(final List<MainDetail.DataBean.TjList> tj_list) {
        DisplayMetrics metrics = new DisplayMetrics();
        mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = (int) (metrics.widthPixels / 2.5);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        store_hor_list.setAdapter(new NestFullListViewAdapter<MainDetail.DataBean.TjList>(R.layout.list_main_hor_adapter, tj_list) {
            @Override
            public void onBind(int pos, MainDetail.DataBean.TjList goods, NestFullViewHolder holder) {
                holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                SpannableString msp = new SpannableString("￥" + goods.getTeam_price());
                // Only the currency sign is set to 10 dip. For example, "￥9.9" has a small sign
                // before a full-size number.
                msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);
                holder.setText(R.id.item_grid_detail_like_number_before, "￥" + goods.getPrice());
                holder.setText(R.id.item_grid_detail_like_title, goods.getName());
                ObjectUtils.photo2(mcontext, goods.getImg_cover(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
            }
        });
        store_hor_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int pos) {
                ObjectUtils.ToDetailActivity(mcontext, 1, tj_list.get(pos).getId(), "");
            }
        });

    }


    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }

    class MyWebViewClient extends WebViewClient {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // JavaScript in the detail WebView is switched off when the page is destroyed, and the
        // WebView leaves the layout and is destroyed.
        detailWebView.getSettings().setJavaScriptEnabled(false);
        ((ViewGroup) detailWebView.getParent()).removeView(detailWebView);
        detailWebView.destroy();
    }

    /**
     * Posts one unit of the given id to the cart with no headers. A transport error logs the
     * message and shows a failure toast. Code 0 shows a success toast and then refreshes the count
     * badge through getCartCount.
     */
    public void addToCart(String id) {
        String address = "https://www.shop.example/api/order/addtocart";
        HashMap<String, String> map = new HashMap<>();
        map.put("qty", "1");
        map.put("id", id);
        HttpUtils.post(address, null, map, new addtocartCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e("inest", "response=" + e.getMessage());
                Toast.makeText(mcontext, "添加购物车失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(addtocartdata response, int id) {
                // A refused add (non-zero code, no data) shows the server's message and stops here.
                if (response.getCode() != 0) {
                    Toast.makeText(mcontext, response.getMsg(), Toast.LENGTH_LONG).show();
                    return;
                }
                // getData().getRes() is reached only after the early return above, so it runs only
                // for code 0.
                MyLog.e("inest", "response=" + response.getData().getRes().getSubtotal());
                Toast.makeText(mcontext, "添加购物车成功", Toast.LENGTH_LONG).show();
                getCartCount();
            }
        });
    }

    /**
     * Totals the qty of every cart line and shows the sum on the badge. Lines with qty "2" and "3"
     * give 5, and a null or empty list gives 0. The badge is made visible even when the total is
     * 0. Each qty must be an integer string for parseInt. Transport errors are ignored.
     */
    public void getCartCount() {
        String address = "https://www.shop.example/api/order/cart";
        MyLog.e("inest", "getCart");
        HttpUtils.get(address, null, new getCartCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(getcartdata response, int id) {
                MyLog.e("inest", "getCartonResponse");
                ArrayList<getcartdata.cartgoods> cartgoodsList = response.getCart_goods();
                int count = 0;
                if (cartgoodsList != null && cartgoodsList.size() > 0) {
                    for (int i = 0; i < cartgoodsList.size(); i++) {
                        count += Integer.parseInt(cartgoodsList.get(i).getQty());
                    }
                }
                TextView badge = (TextView) findViewById(R.id.mian_tab_message_4);
                badge.setText("" + count);
                badge.setVisibility(View.VISIBLE);
            }
        });
    }

    //===================================详情 适配器===========================================================
    private class BannerAdapt extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count follows bannerUrls, which only grows, in AddData, just before
            // notifyDataSetChanged.
            return bannerUrls.size();
        }

        /**
         * instantiateItem returns the inflated page view itself as the key, so a page matches its
         * key only when both are the same object.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Inflates one banner page, loads the image at that position through ObjectUtils.photo2,
         * and adds the page to the pager. destroyItem removes the same view when the pager drops
         * it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = getLayoutInflater().inflate(R.layout.item_fragment_banner, null);
            ImageView photoview = (ImageView) view.findViewById(R.id.imageView1);
            ObjectUtils.photo2(mcontext, bannerUrls.get(position), photoview);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Lists the step options of a type 10 goods as "step_key人/￥step_value" cells. For example, key
     * 5 and value 9.9 give "5人/￥9.9". The row whose index equals pos_adder is drawn in the
     * highlight color and every other row in dark gray.
     */
    private class AdderAdapt extends BaseAdapter {
        List<MainDetail.DataBean.StepArrayBean> use_list;

        public AdderAdapt(List<MainDetail.DataBean.StepArrayBean> list) {
            use_list = list;
        }

        public void refresh(List<MainDetail.DataBean.StepArrayBean> list) {
            use_list = list;
            notifyDataSetChanged();
        }

        /**
         * Writes the activity field rather than adapter state, then redraws so that only the
         * chosen row shows the highlight color.
         */
        public void select(int pos) {
            pos_adder = pos;
            notifyDataSetChanged();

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
            View view = getLayoutInflater().inflate(R.layout.item_gird_detail_zixuan, null);

            TextView tv_id = (TextView) view.findViewById(R.id.tv);

            tv_id.setText(use_list.get(position).getStep_key() + "人/￥" + use_list.get(position).getStep_value());
            tv_id.setBackgroundColor(Color.TRANSPARENT);

            // The highlight follows pos_adder alone, so exactly one row is colored when pos_adder
            // is within range and none when it is not.
            if (pos_adder == position) {
                tv_id.setTextColor(Color.parseColor("#FF2741"));
            } else {
                tv_id.setTextColor(Color.parseColor("#333333"));
            }
            return view;
        }
    }

}
