/*
 * Shows a group-buying home screen: a RecyclerView whose header holds a banner pager, an ad image,
 * a countdown block with five promotion tiles, a rotating slogan bar, category icon grids and a
 * horizontal hot-goods strip, followed by a paged goods list in which some rows also carry a topic
 * strip. initData, pull-to-refresh and the retry view each fire several independent HTTP GETs.
 * Each callback fills fields or lists that the adapters already hold, then redraws only its own
 * part of the screen. Two background threads post a message every second and every five seconds to
 * handlers on the main thread until onDestroy clears isRunning. Taps are offered to
 * JumpUtils.jumpToEveryWhere first and fall back to fixed screens only when it returns false.
 */
package com.android.kuaipintuan.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.MainActivity;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.activity.BaseWeb;
import com.android.kuaipintuan.activity.MainRecommendType;
import com.android.kuaipintuan.activity.MainTab;
import com.android.kuaipintuan.activity.mine.LoginActivity;
import com.android.kuaipintuan.enums.EJumpStatus;
import com.android.kuaipintuan.fragment.BaseLazyFragment;
import com.android.kuaipintuan.model.MainTabData;
import com.android.kuaipintuan.model.detail.Banner;
import com.android.kuaipintuan.model.group.AdPictureData;
import com.android.kuaipintuan.model.group.AdPictureDataCallback;
import com.android.kuaipintuan.model.group.MainList;
import com.android.kuaipintuan.model.group.MainListCallback;
import com.android.kuaipintuan.model.group.MainSpreadData;
import com.android.kuaipintuan.model.group.MainSpreadDataCallback;
import com.android.kuaipintuan.model.group.MainTab_Nav;
import com.android.kuaipintuan.model.group.MainTab_NavCallback;
import com.android.kuaipintuan.model.group.MainThematicActivity_Insert;
import com.android.kuaipintuan.model.group.MainThematicActivity_InsertCallback;
import com.android.kuaipintuan.model.member.TopicGoodsData;
import com.android.kuaipintuan.model.member.TopicGoodsDataCallback;
import com.android.kuaipintuan.pojo.BannerUintPojo;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.JumpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.utils.ScreenUtils;
import com.android.kuaipintuan.view.AutoVerticalScrollTextView;
import com.android.kuaipintuan.view.group.VRefreshLayout;
import com.android.kuaipintuan.view.group.ViewPagerIndicator;
import com.android.kuaipintuan.view.pilelayout.CircleImageView;
import com.android.kuaipintuan.view.pilelayout.PileLayout;
import com.android.kuaipintuan.view.recycleview.CustomLoadMoreView;
import com.android.kuaipintuan.view.recycleview.CustomRecycleView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/*
 拼团
 */
public class Fragment_Group extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Builds the fragment with an empty argument Bundle, so getArguments() is non-null by the time
     * onCreate runs.
     */
    public static Fragment_Group newInstance() {
        Fragment_Group fragment = new Fragment_Group();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Routes header taps by view id. Each promotion tile copies anurl, title and usually id
        // from its spread bean into a BannerUintPojo and lets JumpUtils decide where to go. The
        // fixed fallback in the else branch runs only when that call returns false. The beans are
        // the ones spreadDataCallback stored last, or the empty instances created with the fields
        // if no spread response has arrived yet.
        switch (v.getId()) {
            case R.id.main_ad_iv:
                // adAnurl is written only by the GetDataAdPic response, so a tap on the ad before
                // that response arrives does nothing.
                if (!TextUtils.isEmpty(adAnurl)) {
                    BannerUintPojo ApojoAD = new BannerUintPojo();
                    ApojoAD.return_type = adAnurl;
                    if (JumpUtils.jumpToEveryWhere(getActivity(), ApojoAD, this)) {
                    }
                }
                break;
            case R.id.bulletintitle:
                // The tag is the common_id of the slogan shown at that moment, set by
                // spreadDataCallback or sloganHandler. A tap therefore opens the group behind the
                // visible text, not the group behind the first slogan.
                String common_id = (String) bulletintitle.getTag();
                Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                intent_tuan.putExtra("title", "团详情");
                intent_tuan.putExtra("need_id", "" + common_id);
                mcontext.startActivity(intent_tuan);
                break;
            case R.id.bulletincontent:
                String goods_id = (String) bulletincontent.getTag();
                // The tag is the goods id of the visible slogan. An empty id opens nothing.
                if (!TextUtils.isEmpty(goods_id)) {
                    ObjectUtils.ToDetailActivity(mcontext, 1, goods_id, "");
                }
                break;
            case R.id.secondkill_ll:
                BannerUintPojo Apojo = new BannerUintPojo();
                Apojo.return_type = kill.getAnurl();
                Apojo.title = kill.getTp_name();
                Apojo.id = kill.getId();
                // The fallback opens MainTab. Through toMainTab it also passes the current
                // killSecondsLeft, so the next screen receives the seconds remaining at the moment
                // of the tap.
                if (JumpUtils.jumpToEveryWhere(getActivity(), Apojo, this)) {
                } else {
                    toMainTab(0, 9, kill.getTp_name(), kill.getId() + "");
                }
                break;
            case R.id.globalshopping_ll:
                BannerUintPojo Apojo2 = new BannerUintPojo();
                Apojo2.return_type = spread2.getAnurl();
                Apojo2.title = spread2.getTp_name();
                // Unlike the other tiles, this one sets no id on the pojo, and its fallback
                // switches MainActivity to tab index 2 instead of opening a new screen.
                if (JumpUtils.jumpToEveryWhere(getActivity(), Apojo2, this)) {
                } else {
                    changeTab(2);
                }
                break;
            case R.id.freeopengroup_ll:
                BannerUintPojo Apojo3 = new BannerUintPojo();
                Apojo3.return_type = spread3.getAnurl();
                Apojo3.title = spread3.getTp_name();
                Apojo3.id = spread3.getId();
                // Tiles 3, 4 and 5 all fall back to toObject with their own tp_name as title and
                // id as need_id.
                if (JumpUtils.jumpToEveryWhere(getActivity(), Apojo3, this)) {
                } else {
                    toObject(spread3.getTp_name(), spread3.getId());
                }
                break;
            case R.id.crowdfunding_ll:
                BannerUintPojo Apojo4 = new BannerUintPojo();
                Apojo4.return_type = spread4.getAnurl();
                Apojo4.title = spread4.getTp_name();
                Apojo4.id = spread4.getId();
                if (JumpUtils.jumpToEveryWhere(getActivity(), Apojo4, this)) {
                } else {
                    toObject(spread4.getTp_name(), spread4.getId());
                }
                break;
            case R.id.brandclearance_ll:
                BannerUintPojo Apojo5 = new BannerUintPojo();
                Apojo5.return_type = spread5.getAnurl();
                Apojo5.title = spread5.getTp_name();
                Apojo5.id = spread5.getId();
                if (JumpUtils.jumpToEveryWhere(getActivity(), Apojo5, this)) {
                } else {
                    toObject(spread5.getTp_name(), spread5.getId());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    /**
     * The topic inserts are requested here and again in initView. The response clears ta_insert
     * before refilling it, so a repeated request replaces the entries and never doubles them.
     */
    @Override
    protected void initPrepare() {
        initInsertData();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Only when the device is online are the six header and list requests started. They run
        // independently and may answer in any order, because each callback touches only its own
        // list or views. The list request uses the current page field, which is still 1 unless
        // load-more has already moved it on.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            getMainTab_Nav();
            GetDataListData(page);
            GetDataBanner();
            GetDataAdPic();
            GetHotListData();
            getMainSpread();
        } else {
            // Offline, no request is made. Only ObjectUtils.GetDataNet is called with status
            // argument 4.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    //find
    private View view;
    /**
     * Holds the countdown tile and the four promotion tiles. It is hidden whenever a spread
     * response has no kill entry.
     */
    private LinearLayout main_spread;
    //轮播
    private ViewPager bannerpager;
    private ViewPagerIndicator viewPagerIndicator1;
    //AD
    private ImageView main_ad_iv;
    /**
     * Link string of the first ad in the typeid 17 response. It is used on tap, and its part after
     * the first colon is copied into topicId.
     */
    private String adAnurl;
    //列表
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    private CustomRecycleView mRecyclerView;
    private VRefreshLayout mRefreshLayout;
    /**
     * The insert response sets this manager again, so it must stay the same instance that
     * initRecycle first set.
     */
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    /**
     * The only list adapter. Its header view is the whole inflated header, so the header takes
     * adapter position 0 and every goods row sits one position later.
     */
    private AdaptList adapter;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    /**
     * Passed together with clickResetnetwork to ObjectUtils.GetDataNet, along with a status
     * number, whenever loading, success or failure changes what the page shows.
     */
    private RelativeLayout progress;
    /**
     * Saved in initView so that initUI can inflate the header layout.
     */
    private LayoutInflater inflater;

    //header
    private TextView kill_hour;
    /**
     * The three countdown fields receive zero-padded hours, minutes and seconds from
     * countdownHandler.
     */
    private TextView kill_minute;
    private TextView kill_second;
    private TextView kill_desc;
    private TextView kill_Title;
    private TextView global_title, global_desc;
    private TextView freeopen_title, freeopen_desc;
    private TextView crowdfunding_title, crowdfunding_desc;
    private TextView brandclearance_title, brandclearance_desc;
    private LinearLayout ll_kill_desc, ll_globalshopping_desc, ll_freeopengroup_desc, ll_crowdfunding_desc, ll_brandclearance_desc;
    private ImageView kill_iv, globalshopping_iv, freeopengroup_iv, crowfunding_iv, sale_iv;
    private LinearLayout secondkill_ll, globalshopping_ll, freeopengroup_ll, crowdfunding_ll, brandclearance_ll;
    /**
     * Shown only while the latest spread response contains at least one slogan.
     */
    private LinearLayout ll_bullet;//商品推广语
    private AutoVerticalScrollTextView bulletintitle, bulletincontent;//推广语标题、内容
    //grid
    private NestFullListView sort_grid1;
    private NestFullListView sort_grid2;
    private NestFullListView sort_grid3;
    /**
     * Backing lists for the three icon grids. They are cleared on every nav response and refilled
     * with the split computed there.
     */
    private ArrayList<MainTabData> griddata1 = new ArrayList<>();
    private ArrayList<MainTabData> griddata2 = new ArrayList<>();
    private ArrayList<MainTabData> griddata3 = new ArrayList<>();

    //ta_insert
    private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert = new ArrayList<>();
    //Insert
    private MainSpreadData.DataBean.Kill kill = new MainSpreadData.DataBean.Kill();
    private MainSpreadData.DataBean.Spread2 spread2 = new MainSpreadData.DataBean.Spread2();
    private MainSpreadData.DataBean.Spread3 spread3 = new MainSpreadData.DataBean.Spread3();
    private MainSpreadData.DataBean.Spread4 spread4 = new MainSpreadData.DataBean.Spread4();
    private MainSpreadData.DataBean.Spread5 spread5 = new MainSpreadData.DataBean.Spread5();

    //tabroll
    private NestFullListView tabrow;
    //热销利
    private LinearLayout llHotList;
    /**
     * Backing list of the hot strip adapter built in initTab. It is refilled in place, and
     * tabrow.updateUI() then redraws it.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdatahot = new ArrayList<>();
    private View progress_hot;
    private TextView progress_hot_tv;
    //数据
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    /**
     * 1-based page of the goods list. Load-more raises it before the request, and every failure
     * path lowers it again, so the next load-more asks for the same page.
     */
    private int page = 1;
    private boolean networkConnected;
    /**
     * Host activity, captured in initView before initUI runs. initUI needs it for window metrics,
     * and the adapters and callbacks use it for loading images and starting screens.
     */
    private FragmentActivity mcontext;
    //网络请求时非同步操作
    private int sloganTick = 0;//关键字滚动序列
    /**
     * volatile so that both background loops see the false written by onDestroy on the main
     * thread.
     */
    private volatile boolean isRunning = true;
    /**
     * Written only from adAnurl. For example, an adAnurl of x:15 gives topicId 15.
     */
    private String topicId = "";
    /**
     * Makes sure the slogan rotation thread is started at most once per fragment instance, and
     * only after a response with more than one slogan.
     */
    private boolean isFirstStart = true;
    /**
     * Lets the banner response call autoScroll only for the first banner data. Later banner
     * responses only replace the pages.
     */
    private boolean isFirstRun = true;
    /**
     * Created with the no-argument Handler constructor while the fragment is built on the main
     * thread, so it binds to the main Looper. Messages posted from the rotation thread are
     * therefore handled where the views may be touched.
     */
    private Handler sloganHandler = new Handler() {

        private int index;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Both views advance before any text is replaced, so title and content always
                // change together.
                bulletintitle.next();
                bulletincontent.next();
                //推广语
                sloganTick++;
                // index cycles through the slogans. With 3 entries, successive ticks give 1, 2, 0,
                // 1 and so on. bulletinsize is the list size from the last response that had
                // slogans. The size check skips the update when square has since been replaced by
                // a shorter list, or by none.
                index = sloganTick % bulletinsize;
                if (square != null && square.size() > index) {
                    MainSpreadData.DataBean.SquareBean next = square.get(index);
                    bulletintitle.setText(next.getSquare_desc());
                    bulletintitle.setTag(next.getCommon_id());
                    bulletincontent.setText(next.getGoods_name());
                    bulletincontent.setTag(next.getGoods_id());
                }
            }
        }
    };
    /**
     * Set on every spread response that has slogans. The rotation thread starts only after it has
     * been set to 2 or more, and later values are at least 1, so the modulo never divides by zero.
     */
    private int bulletinsize;

    /**
     * 活动倒计时handler
     */
    private int killSecondsLeft;
    /**
     * Driven by the thread started in initView, which posts what == 1 after each one-second sleep.
     * The display counts ticks, not wall-clock time.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (killSecondsLeft > 0) {
                    // 3725 seconds show as 01:02:05. Hours do not wrap at 24,
                    // so 90000 shows as 25:00:00. The display changes only while killSecondsLeft is
                    // positive, and killSecondsLeft is decremented after each render.
                    String hour = String.format("%02d", killSecondsLeft / 3600);
                    String minute = String.format("%02d", killSecondsLeft % 3600 / 60);
                    String second = String.format("%02d", killSecondsLeft % 60);
                    kill_hour.setText(hour);
                    kill_minute.setText(minute);
                    kill_second.setText(second);
                    killSecondsLeft--;
                }
            }
        }
    };
    /**
     * Latest slogan list from the spread response. It is null until the first response and may be
     * replaced by a shorter list or by null while rotation continues.
     */
    private List<MainSpreadData.DataBean.SquareBean> square;

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, because GetDataListData's offline path and
        // mCallback both use the field to decide between first-page and load-more handling and
        // lower it again on failure.
        page++;
        GetDataListData(page);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on initUI having assigned viewPagerIndicator1 earlier, in initView. onStart turns
        // the banner indicator's visible flag on, and onPause turns it off.
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }

    /**
     * Multi-type adapter that registers only item type 0 (item_list_main). Each row shows one
     * goods item and, at selected positions, an extra strip with the goods of one topic insert.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<TopicGoodsData.DataBean.ListBean, BaseViewHolder> {
        private FragmentActivity mcontet;
        private String type;
        private int limitposition;

        /**
         * The constructor used by initRecycle. It registers layout type 0 and does not set type,
         * so type stays null for this adapter.
         */
        public AdaptList(Context context, ArrayList<TopicGoodsData.DataBean.ListBean> data, String type) {
            super(data);
            addItemType(0, R.layout.item_list_main);
        }

        /**
         * Keeps only the type argument. Rows always read the fragment's own ta_insert field,
         * whatever list is passed here.
         */
        public AdaptList(FragmentActivity context, ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert, List<TopicGoodsData.DataBean.ListBean> data, String type) {
            super(data);
            this.type = type;
            addItemType(0, R.layout.item_list_main);
        }

        @Override
        protected void convert(BaseViewHolder holder, TopicGoodsData.DataBean.ListBean mainlistdata) {
            // Type 0 is the only type registered, so every goods row is bound by this case.
            switch (holder.getItemViewType()) {
                case 0:
                    TextView textView = (TextView) holder.getView(R.id.item_list_sort_aa_before);
                    // Paint.setFlags replaces every flag on the paint with the strike-through
                    // flag, so the original price is drawn crossed out.
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
                    ObjectUtils.photo2(mContext, mainlistdata.getThumb(), ((ImageView) holder.getView(R.id.main_list_item_image)));
                    // The same team size text, for example 3人团, goes into three views. The row
                    // layout alone decides which of them can be seen.
                    holder.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");//即将开团
                    holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");//免单团设置
                    holder.setVisible(R.id.main_list_item_go_kai, true);
                    holder.addOnClickListener(R.id.main_list_item_go_kai);
                    String sell_num = mainlistdata.getSell_num();
                    // An empty count or 0 shows no sales text. Any other value must be an integer
                    // string, or Integer.parseInt throws while the row is bound.
                    if (TextUtils.isEmpty(sell_num) || sell_num.equals("0")) {
                        holder.setText(R.id.main_list_item_alltuannumber2, "");
                    } else {
                        int sellCount = Integer.parseInt(sell_num);
                        // Counts of 10000 and above are shown in units of ten thousand, through
                        // ObjectUtils.div with 2 as its last argument. Below that, the raw string
                        // is shown, for example 已团 356 件.
                        if (sellCount >= 10000) {
                            double div = ObjectUtils.div(sellCount, 10000.0, 2);
                            holder.setText(R.id.main_list_item_alltuannumber2, "已团" + div + "万件");
                        } else {
                            holder.setText(R.id.main_list_item_alltuannumber2, "已团" + sell_num + "件");
                        }
                    }
                    //重叠显示
                    PileLayout pileLayout = holder.getView(R.id.pile_layout);
                    // Rows are recycled, so the avatars of the item previously bound to this row
                    // must be removed before this item's avatars are added.
                    pileLayout.removeAllViews();
                    if (mainlistdata.getJoin_member() != null && mainlistdata.getJoin_member().size() > 0) {
                        LayoutInflater inflater = LayoutInflater.from(mcontext);
                        for (int i = 0; i < mainlistdata.getJoin_member().size(); i++) {
                            CircleImageView imageView = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
                            // Any avatar entry containing http is loaded as given. Any other entry
                            // is treated as a path and put after the site's base address.
                            if (mainlistdata.getJoin_member().get(i).contains("http")) {
                                Glide.with(mcontext).load(mainlistdata.getJoin_member().get(i)).into(imageView);
                            } else {
                                Glide.with(mcontext).load("https://www.groupbuy.example/" + mainlistdata.getJoin_member().get(i)).into(imageView);
                            }
                            pileLayout.addView(imageView);
                            pileLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        pileLayout.setVisibility(View.GONE);
                    }
                    holder.setText(R.id.main_list_item_title, mainlistdata.getName());
                    String price = mainlistdata.getTeam_price();
                    // Only the yen sign, the span from index 0 to 1, is set at 13 dp. The price
                    // digits keep the size from the layout.
                    SpannableString msp = new SpannableString("￥" + price);
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.main_list_item_money_after, msp);

                    //添加custom item显示
                    int taposition = holder.getAdapterPosition();
                    limitposition = ta_insert.size() * 4;
                    // instanceof is false only when mcontext is null, so the insert strip is
                    // handled only once initView has set the host activity.
                    if (mcontext instanceof FragmentActivity) {
                        if (taposition % 4 == 0 && taposition <= limitposition) {
                            TextView hotactivity_title_tv = (TextView) holder.getView(R.id.hotactivity_title);
                            hotactivity_title_tv.setText(ta_insert.get(taposition / 4 - 1).getName());
                            holder.getView(R.id.ll_tainsert).setVisibility(View.VISIBLE);
                            // INVISIBLE hides this row's progress view but keeps the space it
                            // takes up in the layout.
                            holder.getView(R.id.progress_hot).setVisibility(View.INVISIBLE);
                            TextView more_tv = holder.getView(R.id.more_tv);
                            //热销榜
                            NestFullListView tabrow = holder.getView(R.id.grid);

                            // Each card in the strip is 2.5 times narrower than the screen. On a
                            // 1080 px screen that is 432 px, so about two and a half cards show
                            // and the rest must be scrolled.
                            DisplayMetrics metrics = new DisplayMetrics();
                            mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int width = (int) ((metrics.widthPixels / 2.5));
                            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

                            // A new adapter is set on every bind, so the strip always shows the
                            // apply_list of the insert that belongs to the current position.
                            tabrow.setAdapter(new NestFullListViewAdapter<MainThematicActivity_Insert.DataBean.ListBean.ApplyBean>(R.layout.list_main_hor_adapter, ta_insert.get(taposition / 4 - 1).getApply_list()) {
                                @Override
                                public void onBind(int pos, MainThematicActivity_Insert.DataBean.ListBean.ApplyBean testBean, NestFullViewHolder holder) {
                                    //Grid
                                    holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                                    ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰

                                    String price = testBean.getTeam_price();
                                    SpannableString msp = new SpannableString("￥" + price);
                                    // Same price layout as the goods row, but the yen sign is 10
                                    // dp.
                                    msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);
                                    holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getPrice());
                                    holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                                    ObjectUtils.photo2(mcontext, testBean.getImg_cover(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
                                }
                            });
                            // The listener captures taposition from this bind, so a tap maps to
                            // the same insert whose goods the strip is showing.
                            tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                                @Override
                                public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
                                    ObjectUtils.ToDetailActivity(mcontext, 1, ta_insert.get(taposition / 4 - 1).getApply_list().get(pos).getGoods_id(), "");
                                }
                            });
                            // Opens BaseObject for the whole insert, passing its id as need_id and
                            // its name as topicname.
                            more_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mcontext, BaseObject.class);
                                    intent.putExtra("need_id", ta_insert.get(taposition / 4 - 1).getId());
                                    intent.putExtra("title", "专题活动");
                                    intent.putExtra("topicname", ta_insert.get(taposition / 4 - 1).getName());
                                    mcontext.startActivity(intent);
                                }
                            });
                        } else {
                            // Recycled rows may still show a strip from an earlier item, so every
                            // row outside the insert positions hides it explicitly.
                            holder.getView(R.id.ll_tainsert).setVisibility(View.GONE);
                        }
                    }

                    break;
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: ButterKnife.bind must come before mainTopBg is used, and mcontext
        // must be set before initUI, which reads its window metrics and hands it to the adapters.
        this.inflater = inflater;
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        //更新倒计时
        new Thread() {
            @Override
            public void run() {
                while (isRunning) {
                    SystemClock.sleep(1000);
                    countdownHandler.sendEmptyMessage(1);//更新倒计时
                }
            }
        }.start();

        // Starts the topic insert request before the list exists. Its callback uses mRecyclerView,
        // mLayoutManager and adapter, which initUI sets up next.
        initInsertData();
        initUI();


        return view;
    }

    private void initInsertData() {
        getMianThematic_Insert();
    }

    private void initUI() {
        mRefreshLayout = (VRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (CustomRecycleView) view.findViewById(R.id.listView);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        //
        View fragment_head = inflater.inflate(R.layout.main_fragment1_head_banner, null, false);
        bannerpager = (ViewPager) fragment_head.findViewById(R.id.bannerpager_fragment);
        viewPagerIndicator1 = (ViewPagerIndicator) fragment_head.findViewById(R.id.viewPagerIndicator1);
        // The banner gets autoScroll here and once more when the first banner data arrives (see
        // isFirstRun).
        viewPagerIndicator1.autoScroll(getFragmentManager(), bannerpager, 1);
        //ad专题
        main_ad_iv = (ImageView) fragment_head.findViewById(R.id.main_ad_iv);
        //秒杀团
        kill_hour = (TextView) fragment_head.findViewById(R.id.kill_hour);
        kill_minute = (TextView) fragment_head.findViewById(R.id.kill_minute);
        kill_second = (TextView) fragment_head.findViewById(R.id.kill_second);

        kill_desc = (TextView) fragment_head.findViewById(R.id.spread_kill_desc);
        kill_Title = (TextView) fragment_head.findViewById(R.id.spread_kill_title);

        global_title = (TextView) fragment_head.findViewById(R.id.spread_global_title);
        global_desc = (TextView) fragment_head.findViewById(R.id.spread_global_desc);
        freeopen_title = (TextView) fragment_head.findViewById(R.id.spread_freeopen_title);
        freeopen_desc = (TextView) fragment_head.findViewById(R.id.spread_freeopen_desc);
        crowdfunding_title = (TextView) fragment_head.findViewById(R.id.spread_crowdfunding_title);
        crowdfunding_desc = (TextView) fragment_head.findViewById(R.id.spread_crowdfunding_desc);
        brandclearance_title = (TextView) fragment_head.findViewById(R.id.spread_brandclearance_title);
        brandclearance_desc = (TextView) fragment_head.findViewById(R.id.spread_brandclearance_desc);

        ll_kill_desc = (LinearLayout) fragment_head.findViewById(R.id.ll_kill_desc);
        ll_globalshopping_desc = (LinearLayout) fragment_head.findViewById(R.id.ll_globalshopping_desc);
        ll_freeopengroup_desc = (LinearLayout) fragment_head.findViewById(R.id.ll_freeopengroup_desc);
        ll_crowdfunding_desc = (LinearLayout) fragment_head.findViewById(R.id.ll_crowdfunding_desc);
        ll_brandclearance_desc = (LinearLayout) fragment_head.findViewById(R.id.ll_brandclearance_desc);

        kill_iv = (ImageView) fragment_head.findViewById(R.id.kill_iv);
        globalshopping_iv = (ImageView) fragment_head.findViewById(R.id.globalshopping_iv);
        freeopengroup_iv = (ImageView) fragment_head.findViewById(R.id.freeopengroup_iv);
        crowfunding_iv = (ImageView) fragment_head.findViewById(R.id.crowfunding_iv);
        sale_iv = (ImageView) fragment_head.findViewById(R.id.sale_iv);

        freeopengroup_ll = (LinearLayout) fragment_head.findViewById(R.id.freeopengroup_ll);
        crowdfunding_ll = (LinearLayout) fragment_head.findViewById(R.id.crowdfunding_ll);
        brandclearance_ll = (LinearLayout) fragment_head.findViewById(R.id.brandclearance_ll);
        secondkill_ll = (LinearLayout) fragment_head.findViewById(R.id.secondkill_ll);
        globalshopping_ll = (LinearLayout) fragment_head.findViewById(R.id.globalshopping_ll);

        main_spread = (LinearLayout) fragment_head.findViewById(R.id.main_spread);
        // All five tiles share the fragment's onClick, which tells them apart by view id.
        secondkill_ll.setOnClickListener(this);
        globalshopping_ll.setOnClickListener(this);
        freeopengroup_ll.setOnClickListener(this);
        crowdfunding_ll.setOnClickListener(this);
        brandclearance_ll.setOnClickListener(this);

        //推广语
        ll_bullet = (LinearLayout) fragment_head.findViewById(R.id.ll_bullet);
        bulletintitle = (AutoVerticalScrollTextView) fragment_head.findViewById(R.id.bulletintitle);
        bulletincontent = (AutoVerticalScrollTextView) fragment_head.findViewById(R.id.bulletincontent);

        bulletintitle.setOnClickListener(this);
        bulletincontent.setOnClickListener(this);


        //grid初始化
        sort_grid1 = (NestFullListView) fragment_head.findViewById(R.id.main_fragment_grid_sort1);
        sort_grid2 = (NestFullListView) fragment_head.findViewById(R.id.main_fragment_grid_sort2);
        sort_grid3 = (NestFullListView) fragment_head.findViewById(R.id.main_fragment_grid_sort3);

        // Each icon in grids 1 and 2 takes a fifth of the screen width, for example 216 px on a
        // 1080 px screen, so five icons fill a row. Grid 3 keeps the width from its item layout.
        DisplayMetrics metrics = new DisplayMetrics();
        mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels / 5;
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

        sort_grid1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.getView(R.id.item_grid_fragment_sort_ll).setLayoutParams(params);
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });
        sort_grid2.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata2) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.getView(R.id.item_grid_fragment_sort_ll).setLayoutParams(params);
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });
        sort_grid3.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata3) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });
        // Each listener keeps the same list instance as its grid adapter, so pos indexes the entry
        // that the grid is showing.
        sort_grid1.setOnItemClickListener(new MainSortStartTo(griddata1));
        sort_grid2.setOnItemClickListener(new MainSortStartTo(griddata2));
        sort_grid3.setOnItemClickListener(new MainSortStartTo(griddata3));

        //热销利
        tabrow = (NestFullListView) fragment_head.findViewById(R.id.grid);
        llHotList = (LinearLayout) fragment_head.findViewById(R.id.ll_hot_list);
        progress_hot = fragment_head.findViewById(R.id.progress_hot);
        progress_hot_tv = (TextView) fragment_head.findViewById(R.id.progress_hot_tv);
        // initTab needs tabrow and initRecycle needs the finished header, so both run after the
        // header views are looked up. ReFreshData needs mRefreshLayout from the top of this
        // method.
        initTab();
        initRecycle(fragment_head);
        ReFreshData();
        main_ad_iv.setOnClickListener(this);

    }

    private void initRecycle(View head) {
        // Null data starts the adapter with no rows. mCallback later fills it with setNewData or
        // addData.
        adapter = new AdaptList(mcontext, null, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls onLoadMoreRequested when the list reaches its end. loadMoreComplete,
        // loadMoreEnd and loadMoreFail in mCallback move it out of the loading state.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.addHeaderView(head);
        mLayoutManager = new LinearLayoutManager(mcontext);
        mGridLayoutManager = new GridLayoutManager(mcontext, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // CustomRecycleView.GetToTop receives the back-to-top ImageView from the root layout.
        mRecyclerView.GetToTop((ImageView) view.findViewById(R.id.top), 1);

        // A tap on the whole row and a tap on the go_kai button both open the detail screen with
        // the item's id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ObjectUtils.ToDetailActivity(mcontext, 1, ((TopicGoodsData.DataBean.ListBean) adapter.getItem(position)).getId(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.main_list_item_go_kai:
                        ObjectUtils.ToDetailActivity(mcontext, 1, ((TopicGoodsData.DataBean.ListBean) adapter.getItem(position)).getId(), "");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Opens BaseWeb, passing the page address as web_url.
     */
    private void toWeb(String url) {//h5跳转
        Intent intent = new Intent(getActivity(), BaseWeb.class);
        intent.putExtra("web_url", url);
        startActivity(intent);
    }

    private void changeTab(int position) {
        // The host must be MainActivity. Any other host makes this cast throw.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.ChangeMainFragment(position);
    }

    //    免单团，aa团  县域特卖
    private void toObject(String title, String id) {
        Intent intent = new Intent(mcontext, BaseObject.class);
        intent.putExtra("title", title);
        intent.putExtra("need_id", id);
        startActivity(intent);
    }

    //共用toMainTab tabsort_id级别
    private void toMainTab(int position, int type, String title) {
        toMainTab(position, type, title, "");
    }

    /**
     * Beside the position, type and title, the intent carries a snapshot of killSecondsLeft, so
     * MainTab starts from the countdown value at the time of the tap.
     */
    private void toMainTab(int position, int type, String title, String ID) {
        Intent intent = new Intent(mcontext, MainTab.class);
        intent.putExtra("tabsort_id", position);
        intent.putExtra("tabsort_type", type);//推荐类别id
        intent.putExtra("title", title);
        intent.putExtra("id", ID);
        intent.putExtra("second_kill_time", killSecondsLeft);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and resultCode is not checked. A stored user id that is
        // neither empty nor 0 counts as logged in, and then the screen for nextName, the last grid
        // item tapped, is opened.
        switch (requestCode) {
            case 1:
                String userId = LoginState.getInstance().getUserInfo(mcontext, 2);
                if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                    toObject(nextName, "");
                }
                break;
        }
    }

    /**
     * Builds the header's hot-goods strip over listdatahot. Cards are a 2.5th of the screen wide,
     * so the strip scrolls sideways.
     */
    private void initTab() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = (int) ((metrics.widthPixels / 2.5));
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        tabrow.setAdapter(new NestFullListViewAdapter<MainList.MainListdata.Mainlistdata>(R.layout.list_main_hor_adapter, listdatahot) {

            @Override
            public void onBind(int pos, MainList.MainListdata.Mainlistdata testBean, NestFullViewHolder holder) {
                //Grid
                holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰

                String price = testBean.getTeam_price();
                SpannableString msp = new SpannableString("￥" + price);
                msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);
                holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getPrice());
                holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                ObjectUtils.photo2(mcontext, testBean.getThumb(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
            }
        });
        tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
                // listdatahot is refilled in place before tabrow.updateUI(), so pos indexes the
                // card the user sees.
                ObjectUtils.ToDetailActivity(mcontext, 1, listdatahot.get(pos).getId(), "");
            }
        });

    }

    /**
     * Configures pull-to-refresh. After a one-second delay, the refresh indicator is closed and
     * the header and list requests are started again from page 1. Unlike the retry view, this path
     * does not request the topic inserts again.
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);//下拉时使用
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // refreshComplete runs before the requests are sent, so the
                                // indicator disappears before the new data arrive.
                                mRefreshLayout.refreshComplete();
                                page = 1;
                                GetDataBanner();
                                // Because page was reset to 1 just before, mCallback replaces the
                                // list with setNewData instead of appending to it.
                                GetDataAdPic();
                                GetDataListData(page);
                                GetHotListData();
                                getMainTab_Nav();
                                getMainSpread();
                            }
                        }, 1000);
                    } else
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                }
            });
        }
    }

    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // The retry view shows GetDataNet status 3 and then requests everything again, the topic
        // inserts included. Network state is not checked here, but GetDataListData checks it
        // before the list request.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getMianThematic_Insert();
        GetDataBanner();
        GetDataAdPic();
        GetDataListData(page);
        GetHotListData();
        getMainTab_Nav();
        getMainSpread();
    }

//    网络获取

    //获取专题活动apply_list数据
    private void getMianThematic_Insert() {
        // Requests the topic inserts with posid 1. Errors are ignored, so the list keeps whatever
        // inserts it already had.
        String address = "https://www.groupbuy.example/api/home/getTA";
        HashMap<String, String> map = new HashMap<>();
        map.put("posid", "1");
        HttpUtils.get(address, map, new MainThematicActivity_InsertCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(MainThematicActivity_Insert response, int id) {
                if (response != null) {
                    ta_insert.clear();
                    MainThematicActivity_Insert.DataBean data = response.getData();
                    if (data != null && ObjectUtils.listHasData(data.getList())) {
                        ta_insert.addAll(data.getList());
                        // Setting the adapter again rebinds every visible row, so rows already on
                        // screen pick up the new inserts. ta_insert is cleared on any non-null
                        // response, so without data the rows are rebound to drop their inserts.
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        // With no inserts, the visible rows are redrawn against the now empty
                        // ta_insert, so any strip still showing is hidden.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    //推广信息
    MainSpreadDataCallback spreadDataCallback = new MainSpreadDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(MainSpreadData response, int id) {
            if (response != null) {
                // Only code 0 updates anything. Any other code leaves the header as it was.
                if (response.getCode() == 0) {
                    MainSpreadData.DataBean data = response.getData();
                    if (data != null) {
                        // The slogan list is replaced even when it is null or empty. sloganHandler
                        // checks the size before it reads from it.
                        square = data.getSquare();
                        if (ObjectUtils.listHasData(square)) {
                            ll_bullet.setVisibility(View.VISIBLE);
                            bulletinsize = square.size();
                            // The first slogan is shown at once. The first rotation tick raises
                            // sloganTick to 1, so rotation continues with the second slogan.
                            MainSpreadData.DataBean.SquareBean next = square.get(0);
                            bulletintitle.setText(next.getSquare_desc());
                            bulletintitle.setTag(next.getCommon_id());
                            bulletincontent.setText(next.getGoods_name());
                            bulletincontent.setTag(next.getGoods_id());
                            // The rotation thread is started only when more than one slogan can be
                            // shown, and only once. Later responses change square and
                            // bulletinsize, which the running thread then uses.
                            if (isFirstStart && square.size() > 1) {//只执行一遍
                                isFirstStart = false;
                                //每5秒切换一次推广语
                                new Thread() {
                                    @Override
                                    public void run() {
                                        while (isRunning) {
                                            SystemClock.sleep(5000);
                                            sloganHandler.sendEmptyMessage(1);//更新square数据
                                        }
                                    }
                                }.start();
                            }
                        } else {
                            ll_bullet.setVisibility(View.GONE);
                        }
                        //秒杀
                        kill = data.getKill();
                        if (kill == null) {
                            // Without a kill entry, the whole promotion block is hidden, and the
                            // spread beans and countdown keep their earlier values.
                            main_spread.setVisibility(View.GONE);
                        } else {
                            main_spread.setVisibility(View.VISIBLE);
                            spread2 = data.getSpread2();
                            spread3 = data.getSpread3();
                            spread4 = data.getSpread4();
                            spread5 = data.getSpread5();

                            // Each response resets the countdown. The one-second thread picks up
                            // the new value on its next tick.
                            killSecondsLeft = kill.getEtime();
                            String killId = kill.getId();
                            // The text block of a tile is shown only when its id is non-empty and
                            // not 0. The tile image below is loaded either way.
                            if (!TextUtils.isEmpty(killId) && !killId.equals("0")) {
                                ll_kill_desc.setVisibility(View.VISIBLE);
                                String tp_name = kill.getTp_name();
                                if (!TextUtils.isEmpty(tp_name)) {
                                    kill_Title.setText(tp_name);
                                }
                                String tp_desc = kill.getTp_desc();
                                if (!TextUtils.isEmpty(tp_desc)) {
                                    kill_desc.setText(tp_desc);
                                }
                            } else {
                                ll_kill_desc.setVisibility(View.GONE);
                            }
                            // Tile images are loaded through ObjectUtils.photo2 from each bean's
                            // thumbs value.
                            ObjectUtils.photo2(mcontext, kill.getThumbs(), kill_iv);
                            String id2 = spread2.getId();
                            if (!TextUtils.isEmpty(id2) && !id2.equals("0")) {
                                ll_globalshopping_desc.setVisibility(View.VISIBLE);
                                String tp_name2 = spread2.getTp_name();
                                if (!TextUtils.isEmpty(tp_name2)) {
                                    global_title.setText(tp_name2);
                                }
                                String tp_desc2 = spread2.getTp_desc();
                                if (!TextUtils.isEmpty(tp_desc2)) {
                                    global_desc.setText(tp_desc2);
                                }
                            } else {
                                ll_globalshopping_desc.setVisibility(View.GONE);
                            }
                            ObjectUtils.photo2(mcontext, spread2.getThumbs(), globalshopping_iv);
                            global_title.setText(spread2.getTp_name());
                            global_desc.setText(spread2.getTp_desc());

                            String id3 = spread3.getId();
                            if (!TextUtils.isEmpty(id3) && !id3.equals("0")) {
                                ll_freeopengroup_desc.setVisibility(View.VISIBLE);
                                String tp_name3 = spread3.getTp_name();
                                if (!TextUtils.isEmpty(tp_name3)) {
                                    freeopen_title.setText(tp_name3);
                                }
                                String tp_desc3 = spread3.getTp_desc();
                                if (!TextUtils.isEmpty(tp_desc3)) {
                                    freeopen_desc.setText(tp_desc3);
                                }
                            } else {
                                ll_freeopengroup_desc.setVisibility(View.GONE);
                            }
                            ObjectUtils.photo2(mcontext, spread3.getThumbs(), freeopengroup_iv);
                            freeopen_title.setText(spread3.getTp_name());
                            freeopen_desc.setText(spread3.getTp_desc());


                            String id4 = spread4.getId();
                            if (!TextUtils.isEmpty(id4) && !id4.equals("0")) {
                                ll_crowdfunding_desc.setVisibility(View.VISIBLE);
                                String tp_name4 = spread4.getTp_name();
                                if (!TextUtils.isEmpty(tp_name4)) {
                                    crowdfunding_title.setText(tp_name4);
                                }
                                String tp_desc4 = spread4.getTp_desc();
                                if (!TextUtils.isEmpty(tp_desc4)) {
                                    crowdfunding_desc.setText(tp_desc4);
                                }
                            } else {
                                ll_crowdfunding_desc.setVisibility(View.GONE);
                            }
                            ObjectUtils.photo2(mcontext, spread4.getThumbs(), crowfunding_iv);
                            crowdfunding_title.setText(spread4.getTp_name());
                            crowdfunding_desc.setText(spread4.getTp_desc());

                            String id5 = spread5.getId();
                            if (!TextUtils.isEmpty(id5) && !id5.equals("0")) {
                                ll_brandclearance_desc.setVisibility(View.VISIBLE);
                                String tp_name5 = spread5.getTp_name();
                                if (!TextUtils.isEmpty(tp_name5)) {
                                    brandclearance_title.setText(tp_name5);
                                }
                                String tp_desc5 = spread5.getTp_desc();
                                if (!TextUtils.isEmpty(tp_desc5)) {
                                    brandclearance_desc.setText(tp_desc5);
                                }
                            } else {
                                ll_brandclearance_desc.setVisibility(View.GONE);
                            }
                            ObjectUtils.photo2(mcontext, spread5.getThumbs(), sale_iv);
                            brandclearance_title.setText(spread5.getTp_name());
                            brandclearance_desc.setText(spread5.getTp_desc());
                        }
                    }
                }
            }


        }

    };

    //    网格
    MainTab_NavCallback mainTabNavCallback = new MainTab_NavCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(MainTab_Nav response, int id) {
            griddata1.clear();
            griddata2.clear();
            griddata3.clear();
            MainTab_Nav.DataBean data = response == null ? null : response.getData();
            if (response != null && data != null) {
                if (ObjectUtils.listHasData(data.getList())) {
                    List<MainTab_Nav.DataBean.ListBean> list = data.getList();
                    int allnumber = list.size();
                    int first;
                    int second;
                    MainTab_Nav.DataBean.ListBean listBean;
                    // Splits the entries between grid 1 and grid 2. With fewer than 6 entries all
                    // go to grid 1. With 6 to 10, grid 1 gets 5 and grid 2 the rest, so 8 gives 5
                    // and 3. With 11 or more, grid 1 gets half rounded down, so 13 gives 6 and 7.
                    if (allnumber < 11) {
                        if (allnumber < 6) {
                            first = allnumber;
                            second = 0;
                        } else {
                            first = 5;
                            second = allnumber;
                        }
                    } else {
                        first = allnumber / 2;
                        second = allnumber;
                    }
                    for (int i = 0; i < first; i++) {
                        listBean = list.get(i);
                        // The second argument is the 1-based position as text, so the sixth entry
                        // gets "6".
                        griddata1.add(new MainTabData(listBean.getTitle(), (i + 1) + "", listBean.getImg(), listBean.getAnurl()));
                    }
                    for (int i = first; i < second; i++) {
                        listBean = list.get(i);
                        griddata2.add(new MainTabData(listBean.getTitle(), (i + 1) + "", listBean.getImg(), listBean.getAnurl()));
                    }
                    for (int i = 10; i < 0; i++) {
                        listBean = list.get(i);
                        griddata3.add(new MainTabData(listBean.getTitle(), (i + 1) + "", listBean.getImg(), listBean.getAnurl()));
                    }
                    // updateUI redraws each grid from its refilled list.
                    sort_grid1.updateUI();
                    sort_grid2.updateUI();
                    sort_grid3.updateUI();
                }
            }


        }
    };

    private void getMainSpread() {//推广语
        String address = "https://www.groupbuy.example/api/home/getSpread";
        // Requests the spread data with no parameters. The shared spreadDataCallback handles every
        // reply.
        HttpUtils.get(address, null, spreadDataCallback);

    }

    private void getMainTab_Nav() {//网格
        String address = "https://www.groupbuy.example/api/home/getNav";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", "1");
        // Requests the icon grid entries with typeid 1.
        HttpUtils.get(address, map, mainTabNavCallback);
    }


    /**
     * Loads the banner pages, the ads returned for typeid 1. Errors are ignored, and the pages
     * already shown stay.
     */
    private void GetDataBanner() {
        String address = "https://www.groupbuy.example/api/home/getAd";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", "1");
        HttpUtils.get(address, map, new AdPictureDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AdPictureData response, int id) {
                if (response != null) {
                    // The banner list is cleared on any non-null response. The indicator is
                    // updated only when ads came back.
                    Bannerlist.clear();
                    AdPictureData.DataBean data = response.getData();
                    if (data != null) {
                        if (ObjectUtils.listHasData(data.getAd())) {
                            List<AdPictureData.DataBean.AdBean> ads = data.getAd();
                            for (int i = 0; i < ads.size(); i++) {
                                Banner.Bannerdata bannerdata = new Banner.Bannerdata();
                                // Banner path is left empty. Only thumb, link and title come from
                                // the ad entry.
                                bannerdata.setThumb(ads.get(i).getPath());
                                bannerdata.setLink(ads.get(i).getAnurl());
                                bannerdata.setTitle(ads.get(i).getTitle());
                                bannerdata.setPath("");
                                Bannerlist.add(bannerdata);
                            }
                            // Each response hands the rebuilt list to the indicator and asks it to
                            // refresh.
                            viewPagerIndicator1.setViewPager(Bannerlist);
                            viewPagerIndicator1.setNotifyDataSetChanged();
                            if (isFirstRun) {
                                isFirstRun = false;
                                viewPagerIndicator1.autoScroll(getFragmentManager(), bannerpager, 1);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the single ad image, the first ad returned for typeid 17.
     */
    private void GetDataAdPic() {
        String address = "https://www.groupbuy.example/api/home/getAd";
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", "17");
        HttpUtils.get(address, map, new AdPictureDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AdPictureData response, int id) {
                if (response != null) {
                    AdPictureData.DataBean data = response.getData();
                    if (data != null) {
                        if (ObjectUtils.listHasData(data.getAd())) {
                            ViewGroup.LayoutParams layoutParams = main_ad_iv.getLayoutParams();
                            // The ad's height is derived from the screen width, divided by 4.7. On
                            // a 1080 px screen that is 229 px.
                            layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 4.7);
                            main_ad_iv.setLayoutParams(layoutParams);
                            ObjectUtils.photo(mcontext, data.getAd().get(0).getPath(), main_ad_iv);
//                            取anurl里ID分类
                            adAnurl = data.getAd().get(0).getAnurl();
                            if (adAnurl != null) {
                                // Only the part between the first and second colon is kept. For
                                // example, a:b:c gives b, and a string without a colon leaves
                                // topicId unchanged.
                                String[] split = adAnurl.split(":");
                                if (split != null && split.length > 1) {
                                    topicId = split[1];
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * One shared list callback. It reads the page field when the response arrives, not the page
     * the request was sent with.
     */
    TopicGoodsDataCallback mCallback = new TopicGoodsDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // As offline: the reset view for the first page; a later page fails its load-more and
            // is asked again on the next one.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                adapter.loadMoreFail();
                page--;
            }
        }

        @Override
        public void onResponse(TopicGoodsData response, int id) {
            // A null response gives GetDataNet status 4. Any non-null response first gives status
            // 1, whatever its code.
            if (response == null) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            } else {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                if (response.getCode() == 0) {
                    TopicGoodsData.DataBean data = response.getData();
                    // An empty page 1 leaves the rows already shown in place. An empty later page
                    // ends load-more for good.
                    if (data != null && ObjectUtils.listHasData(data.getList())) {
                        List<TopicGoodsData.DataBean.ListBean> list = data.getList();
                        if (page == 1) {
                            // Page 1 replaces all rows, and later pages are appended before the
                            // loading footer is closed.
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }
                    } else {
                        if (page != 1) {
                            adapter.loadMoreEnd();
                        }
                    }
                } else {
                    // A nonzero code is reported only for later pages, and that page is asked again
                    // on the next load-more. On page 1 the list stays unchanged.
                    if (page != 1) {
                        adapter.loadMoreFail();
                        ObjectUtils.toast(mcontext, response.getMsg());
                        page--;
                    }
                }

            }
        }
    };

    private TextView refresh_textView;

    /**
     * The parameter hides the page field. The offline branch therefore writes this.page, so a
     * load-more that had raised the field to 3 goes back to 2.
     */
    private void GetDataListData(int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.groupbuy.example/api/topic/getTopicGoods";
            HashMap<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("typeid", "2");
            MyLog.e("address", address);
            HttpUtils.get(address, map, mCallback);
        } else {
            // When offline, the reset view is shown only for the first page, but load-more is
            // always marked failed, and a later page is asked again on the next load-more.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            // Offline, load-more is marked as failed on every call, page 1 included.
            adapter.loadMoreFail();
        }
    }

    /**
     * Loads the hot-goods strip, asking for best=1 and size=10. When offline, or when the request
     * fails, nothing is changed.
     */
    private void GetHotListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.groupbuy.example/api/goods/lists?best=1&size=10";
            MyLog.e("地址", address);
            HttpUtils.get(address, null, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(MainList response, int id) {
                    if (response != null) {
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                listdatahot.clear();
                                List<MainList.MainListdata.Mainlistdata> list = response.getData().getList();
                                if (ObjectUtils.listHasData(list)) {
                                    // The strip and its title block are shown only when the list
                                    // has entries, and its progress view is then hidden.
                                    llHotList.setVisibility(View.VISIBLE);
                                    listdatahot.addAll(list);
                                    tabrow.updateUI();
                                    tabrow.setVisibility(View.VISIBLE);
                                    progress_hot.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both background loops. Each can still post one more message after the sleep it is
        // in, because the loop checks isRunning only after posting.
        isRunning = false;
    }

    /**
     * Name of the grid entry tapped last. onActivityResult opens its screen after a login.
     */
    private String nextName;

    /**
     * Routes taps on the icon grids. JumpUtils gets the entry's anurl first. If it does not handle
     * the tap, the displayed name is compared with fixed names, and any name that is not listed
     * opens MainRecommendType.
     */
    class MainSortStartTo implements NestFullListView.OnItemClickListener {
        ArrayList<MainTabData> griddata;

        public MainSortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }

        @Override
        public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
            MainTabData pojo = griddata.get(pos);
            nextName = pojo.getName();
            BannerUintPojo Apojo = new BannerUintPojo();
            Apojo.return_type = pojo.getAnurl();
            Apojo.title = pojo.getName();
            if (JumpUtils.jumpToEveryWhere(getActivity(), Apojo, Fragment_Group.this)) {
            } else {
                // The names are matched exactly, so a new or changed name from the server falls
                // through to the default branch.
                switch (nextName) {
                    case "热销榜":
                        toObject(nextName, "");
                        break;
                    case "品质严选":
                        break;
                    case "秒杀团":
                        toMainTab(0, 3, nextName);
                        break;
                    case "9.9特卖":
                    case "9.9包邮":
                    case "9.9元包邮":
                        toObject(nextName, "");
                        break;
                    case "品牌折扣":
                        toObject(nextName, "");
                        break;
                    case "高佣推广":
                        toMainTab(0, 8, nextName);
                        break;
                    case "新品热销":
                        changeTab(1);
                        break;
                    case "附近商家":
                        MainActivity mainactivity = (MainActivity) getActivity();
                        // The nearby-store and same-city names both go through
                        // MainActivity.JumptoSameCity, each with the regmatch value of its own
                        // EJumpStatus constant.
                        mainactivity.JumptoSameCity(EJumpStatus.ENearbyStore.getRegmatch(), nextName);
                        break;
                    case "同城":
                    case "同城购":
                    case "同城商品":
                    case "同城新零售"://同城topicsort_name区分
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.JumptoSameCity(EJumpStatus.EnumSameCity.getRegmatch(), nextName);
                        break;
                    case "店铺街":
                        toObject(nextName, "");
                        break;
                    case "地道中国":
                        toObject(nextName, "");
                        break;
                    case "特色中国":
                        toObject(nextName, "");
                        break;
                    case "品牌团":
                        toObject(nextName, "");
                        break;
                    case "限时秒拼":
                        toMainTab(0, 3, nextName);
                        break;
                    case "海淘团":
                        toObject(nextName, "");
                        break;
                    case "海淘全球":
                        toObject(nextName, "");
                        break;
                    case "全球购":
                        toObject(nextName, "");
                        break;
                    case "优惠券":
                        // When logged in, the coupon page opens in BaseWeb. Otherwise
                        // LoginActivity is started with startActivity, without a request code.
                        if (LoginState.getInstance().isLogin(mcontext)) {
                            toWeb("https://www.groupbuy.example/coupon/receive_center");
                        } else {
                            startActivity(new Intent(mcontext, LoginActivity.class));
                        }
                        break;
                    case "代理专享":
                        if (pojo.getAnurl() != null) {
                            // The anurl with /goods/show/ removed is used as the goods id. For
                            // example, /goods/show/123 gives 123.
                            String replace = pojo.getAnurl().replace("/goods/show/", "");
                            ObjectUtils.ToDetailActivity(mcontext, 1, replace, "");
                        }
                        break;
                    default:
                        Intent intent = new Intent(mcontext, MainRecommendType.class);
                        // Passes the entry's name as sorttitle and its getId() as sortlink to
                        // MainRecommendType.
                        intent.putExtra("sorttitle", griddata.get(pos).getName());
                        intent.putExtra("sortlink", griddata.get(pos).getId());
                        startActivity(intent);
                        break;
                }
            }


        }
    }
}
