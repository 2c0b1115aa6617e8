/*
 * Shows an overseas-shopping page: a header holding a banner carousel, two rows of shortcut icons,
 * up to three rows of country icons and up to four promo images, above a paged list of group-buy
 * goods. Two requests feed it. GetSAMAIN fills the header through seaAmoyMainCallback, and
 * GetListData fetches one page of goods through topicGoodsDataCallback into AdaptList. First load,
 * pull-to-refresh and the retry button each reset page to 1 and fire both requests; load-more
 * raises page and fires only the list request, and its failure paths lower page again. The header
 * grids share their backing lists with their click handlers, so refilling those lists changes what
 * a tap opens.
 */
package com.android.kuaipintuan.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.activity.MainTab;
import com.android.kuaipintuan.fragment.BaseLazyFragment;
import com.android.kuaipintuan.model.MainTabData;
import com.android.kuaipintuan.model.detail.Banner;
import com.android.kuaipintuan.model.detail.BrandGoodsListData;
import com.android.kuaipintuan.model.group.MainThematicActivity_Insert;
import com.android.kuaipintuan.model.member.SeaAmoyMain;
import com.android.kuaipintuan.model.member.SeaAmoyMainCallback;
import com.android.kuaipintuan.model.member.TopicGoodsData;
import com.android.kuaipintuan.model.member.TopicGoodsDataCallback;
import com.android.kuaipintuan.pojo.BannerUintPojo;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.JumpUtils;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.group.VRefreshLayout;
import com.android.kuaipintuan.view.group.ViewPagerIndicator;
import com.android.kuaipintuan.view.recycleview.CustomLoadMoreView;
import com.android.kuaipintuan.view.recycleview.CustomRecycleView;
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

/***
 * 海淘列表
 */
public class Fragment_SAMain_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * Activity captured in initView; used for layout, image loading, toasts and intents
     * throughout, including inside the adapter callbacks.
     */
    private FragmentActivity mcontext;
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private AdaptList adapter;
    /**
     * Rechecked before every request rather than trusted from an earlier check.
     */
    private boolean networkConnected;
    private View inflate;
    private View rootView;
    private LayoutInflater inflater;
    private View fragment_head;
    private FrameLayout fragment_banner;
    private ViewPager bannerpager;
    private ViewPagerIndicator viewPagerIndicator1;
    private NestFullListView sort_grid1;
    private NestFullListView sort_grid2;
    private NestFullListView country_grid1;
    private NestFullListView country_grid2;
    private NestFullListView country_grid3;
    private LinearLayout llthematic1;
    private LinearLayout llthematic2;
    private ImageView thematic1;
    private ImageView thematic2;
    private ImageView thematic3;
    private ImageView thematic4;
    /**
     * Page of the goods list that was last requested. Load-more raises it before the request, and
     * the failure paths lower it so the same page is asked again.
     */
    private int page = 1;
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    private BrandGoodsListData branddata = new BrandGoodsListData();
    /**
     * Handed to AdaptList's constructor; nothing in this class fills it.
     */
    private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert = new ArrayList<>();
    /**
     * griddata1 and griddata2 back the two shortcut rows. griddata3 to griddata5 back the three
     * country rows.
     */
    private ArrayList<MainTabData> griddata1 = new ArrayList<>();
    private ArrayList<MainTabData> griddata2 = new ArrayList<>();
    private ArrayList<MainTabData> griddata3 = new ArrayList<>();
    private ArrayList<MainTabData> griddata4 = new ArrayList<>();
    private ArrayList<MainTabData> griddata5 = new ArrayList<>();
    /**
     * Promo entries from the last header reply, indexed 0 to 3 by the four thematic images;
     * jumpFromAD reads them when one is tapped.
     */
    private List<SeaAmoyMain.DataBean.Ad_List_TopicBean> ad_list_topic;
    /**
     * Categories from the last header reply; jumpFromAD searches them to title a promo jump.
     */
    private List<SeaAmoyMain.DataBean.Cat_list> cat_list;
    /**
     * Makes the carousel's autoScroll call in the header callback run only for the first reply
     * that carries banner slides.
     */
    private boolean isFirstRun = true;

    public Fragment_SAMain_TabList() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is always set, though empty, so the check in onCreate always passes.
     */
    public static Fragment_SAMain_TabList newInstance() {
        Fragment_SAMain_TabList fragment = new Fragment_SAMain_TabList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets the goods page to 1 whenever arguments exist, which is every instance made through
     * newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = 1;
        }
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Starts both requests from page 1 when online. Offline, no request is made and the retry and
     * progress views go to GetDataNet with 4.
     */
    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            page = 1;
            GetSAMAIN();
            GetListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }

    }

    /**
     * Binds the views and builds the header and list before returning the root, so
     * viewPagerIndicator1 exists by the time onStart and onPause use it.
     */
    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_samainrefresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        initUI();
        return rootView;
    }

    /**
     * Carousel scrolling follows the fragment's visibility: turned on here and off in onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
//开始轮播
        viewPagerIndicator1.setVisible(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        viewPagerIndicator1.setVisible(false);
    }

    /**
     * Builds the list header in code and wires every header grid and image to its data list and
     * click handler. It then sets up the goods adapter, the layout manager and the refresh
     * listener.
     */
    private void initUI() {
        fragment_head = inflater.inflate(R.layout.samain_frament3_head_banner, null, false);
        fragment_banner = fragment_head.findViewById(R.id.FrameLayout_seaamoy);
        bannerpager = fragment_head.findViewById(R.id.bannerpager_fragment);
        viewPagerIndicator1 = fragment_head.findViewById(R.id.viewPagerIndicator1);
        // The final argument 1 is passed to the indicator as given; the header callback makes the
        // same call again on the first banner reply.
        viewPagerIndicator1.autoScroll(getFragmentManager(), bannerpager, 1);

        sort_grid1 = fragment_head.findViewById(R.id.main_fragment_grid_sort1);
        sort_grid2 = fragment_head.findViewById(R.id.main_fragment_grid_sort2);
        country_grid1 = fragment_head.findViewById(R.id.country_grid1);
        country_grid2 = fragment_head.findViewById(R.id.country_grid2);
        country_grid3 = fragment_head.findViewById(R.id.country_grid3);
        /**
         * 动态加载item
         */
        DisplayMetrics metrics = new DisplayMetrics();
        mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // One fifth of the screen width per shortcut cell, so five cells fill a row: a
        // 1080-pixel-wide screen gives 216 pixels each.
        int width = metrics.widthPixels / 5;
        //根据宽度，设置宽高
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

        // Both shortcut rows reuse the same fixed-width params; the three country rows below keep
        // the item layout's own width.
        sort_grid1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                //还要计算屏幕宽度，动态设置宽度
                holder.getView(R.id.item_grid_fragment_sort_ll).setLayoutParams(params);
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), holder.<ImageView>getView(R.id.item_grid_fragment_sort_img));

            }
        });
        sort_grid2.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata2) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                //还要计算屏幕宽度，动态设置宽度
                holder.getView(R.id.item_grid_fragment_sort_ll).setLayoutParams(params);
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), holder.<ImageView>getView(R.id.item_grid_fragment_sort_img));

            }
        });
        // Each country row binds the name and image only, with no click logic of its own. Taps go
        // through CountrySortStartTo.
        country_grid1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata3) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), holder.<ImageView>getView(R.id.item_grid_fragment_sort_img));
            }
        });
        country_grid2.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata4) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), holder.<ImageView>getView(R.id.item_grid_fragment_sort_img));

            }
        });
        country_grid3.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata5) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), holder.<ImageView>getView(R.id.item_grid_fragment_sort_img));
            }
        });

        // Each listener holds the same list object its grid shows, so after the header callback
        // clears and refills a list, a tap reads the current entry at that position.
        sort_grid1.setOnItemClickListener(new MainSortStartTo(griddata1));
        sort_grid2.setOnItemClickListener(new MainSortStartTo(griddata2));
        country_grid1.setOnItemClickListener(new CountrySortStartTo(griddata3));
        country_grid2.setOnItemClickListener(new CountrySortStartTo(griddata4));
        country_grid3.setOnItemClickListener(new CountrySortStartTo(griddata5));

        llthematic1 = fragment_head.findViewById(R.id.ll_thematic1);
        llthematic2 = fragment_head.findViewById(R.id.ll_thematic2);
        thematic1 = fragment_head.findViewById(R.id.thematic1);
        thematic2 = fragment_head.findViewById(R.id.thematic2);
        thematic3 = fragment_head.findViewById(R.id.thematic3);
        thematic4 = fragment_head.findViewById(R.id.thematic4);
        // All four promo images route through onClick, which maps them to promo indexes 0 to 3.
        thematic1.setOnClickListener(this);
        thematic2.setOnClickListener(this);
        thematic3.setOnClickListener(this);
        thematic4.setOnClickListener(this);
        // Clears any views left on the list before a new adapter is attached.
        mRecyclerView.removeAllViewsInLayout();
        mRecyclerView.removeAllViews();
        // Passes null as the initial goods data; the first goods reply fills the list through
        // setNewData.
        adapter = new AdaptList(mcontext, ta_insert, null, "0");
        // The whole header scrolls as the list's first row, so it scrolls away with the goods.
        adapter.addHeaderView(fragment_head);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment's onLoadMoreRequested as the callback fired when the list nears
        // its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mLayoutManager = new LinearLayoutManager(mcontext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Hands the list the floating top button from the root layout, with 0 passed as given.
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the goods item the adapter returns for
                // the tapped position, passing 1 and an empty string as given.
                ObjectUtils.ToDetailActivity(mcontext, 1, Fragment_SAMain_TabList.this.adapter.getItem(position).getId(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
                return false;
            }
        });
        // Must follow the binding, since it reads mRefreshLayout; if that view was not bound,
        // pull-to-refresh is simply not set up.
        ReFreshData();
    }

    // 增加 刷新操作
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            //自动刷新时的动画时间
            mRefreshLayout.setAutoRefreshDuration(400);
            // 针对自定义刷新头，设置下拉高度和刷新高度的比例，根据场景自行控制
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The spinner stays for one second and is closed before the requests go
                        // out, so the reloaded data arrives after it has gone.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page = 1;
                                GetSAMAIN();
                                GetListData(page);
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });
        }
    }

    /**
     * Handles the retry button through ButterKnife's binding and the four promo images through
     * setOnClickListener; other ids fall through with no effect.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.thematic1:
                jumpFromAD(0);
                break;
            case R.id.thematic2:
                jumpFromAD(1);
                break;
            case R.id.thematic3:
                jumpFromAD(2);
                break;
            case R.id.thematic4:
                jumpFromAD(3);
                break;
            // Passes 3 to GetDataNet for the retry and progress views, then reloads the header and
            // page 1 of the goods, as a pull-to-refresh would.
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetSAMAIN();
                GetListData(page);
                break;
        }
    }

    //海淘精选中四个图片的路径跳转
    private void jumpFromAD(final int position) {
        // Ignores taps before the header has loaded and taps on a slot with no promo entry. With
        // three entries, index 3 returns here.
        if (ad_list_topic == null || ad_list_topic.size() <= position)
            return;
        BannerUintPojo Apojo = new BannerUintPojo();
        SeaAmoyMain.DataBean.Ad_List_TopicBean ad_list_topicBean = ad_list_topic.get(position);
        Apojo.return_type = ad_list_topicBean.getAnurl();
        // The promo link with its "Nation:" prefix removed is used as the category id, so
        // "Nation:12" gives id 12.
        String catid = ad_list_topicBean.getAnurl().replace("Nation:", "");
        Apojo.id = catid;
        // Falls back to a fixed title when the promo has no title or the category list is empty.
        if ((ad_list_topicBean.getTitle() == null || "".equals(ad_list_topicBean.getTitle())) || cat_list == null || cat_list.size() <= 0) {
            Apojo.title = "海淘分类";
        } else
            for (int i = 0; i < cat_list.size(); i++) {
                if (catid.equals(cat_list.get(i).getId())) {
                    Apojo.title = cat_list.get(i).getCatname();
                }
            }
        MyLog.e("inest", "Apojo=" + Apojo.toString());
        // The jump's result is not acted on: the body is empty either way.
        if (JumpUtils.jumpToEveryWhere(getActivity(), Apojo, this)) {

        }

    }

    /***
     * 上拉加载,下一组数据
     */
    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the callback reads the new page; the failure paths undo it.
        page = page + 1;
        GetListData(page);
    }

    /**
     * 加载头部数据
     */
    SeaAmoyMainCallback seaAmoyMainCallback = new SeaAmoyMainCallback() {
        // The header has no page state, so any request error just passes 2 to GetDataNet with the
        // retry and progress views.
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        // Rebuilds the whole header from one reply: banner slides, shortcut rows, country rows and
        // promo images. Each section is filled only when its list has data.
        @Override
        public void onResponse(SeaAmoyMain response, int id) {
            // Cleared and redrawn on every reply, including a null one, so a refresh replaces the
            // grid contents instead of appending to them, and no cell outlives its entry.
            griddata1.clear();
            griddata2.clear();
            griddata3.clear();
            griddata4.clear();
            griddata5.clear();
            sort_grid1.updateUI();
            sort_grid2.updateUI();
            country_grid1.updateUI();
            country_grid2.updateUI();
            country_grid3.updateUI();
            if (response == null) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                return;
            } else {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            }
            // A non-zero code, like a reply with no data, shows the no-data view with the server's
            // message.
            if (response.getCode() == 0) {
                // Emptied only for a successful reply, so a failed one leaves the carousel's
                // previous slides in the list.
                Bannerlist.clear();
                SeaAmoyMain.DataBean data = response.getData();
                int countrysize = 0;
                int size2 = 0, size3 = 0;
                int total = 0;
                if (data != null) {
                    //广告图
                    List<SeaAmoyMain.DataBean.Ad_ListBean> ad_list = data.getAd_list();
                    // Each slide keeps the ad's image and link; path is set to an empty string for
                    // every slide.
                    if (ObjectUtils.listHasData(ad_list)) {
                        fragment_banner.setVisibility(View.VISIBLE);
                        for (int i = 0; i < ad_list.size(); i++) {
                            Banner.Bannerdata bannerdata = new Banner.Bannerdata();
                            bannerdata.setThumb(ad_list.get(i).getPath());
                            bannerdata.setLink(ad_list.get(i).getAnurl());
                            bannerdata.setPath("");
                            Bannerlist.add(bannerdata);
                        }
                        // The list is handed over and then a refresh is signalled, so a refresh
                        // shows the new slides.
                        viewPagerIndicator1.setViewPager(Bannerlist);
                        viewPagerIndicator1.setNotifyDataSetChanged();
                        if (isFirstRun) {
                            isFirstRun = false;
                            viewPagerIndicator1.autoScroll(getFragmentManager(), bannerpager, 1);
                        }

                    } else {
                        // A later reply with slides shows the banner again.
                        fragment_banner.setVisibility(View.GONE);//如果没数据,就隐藏掉
                    }

                    //快捷导航数据
                    List<SeaAmoyMain.DataBean.Nav_TopBean> nav_top = data.getNav_top();
                    if (ObjectUtils.listHasData(nav_top)) {
                        //初始化加载排序
                        if (nav_top.size() > 5) {
                            countrysize = 5;
                            size2 = nav_top.size();
                        } else {
                            countrysize = nav_top.size();
                        }
                        for (int i = 0; i < countrysize; i++) {
                            SeaAmoyMain.DataBean.Nav_TopBean nav = nav_top.get(i);
                            // The second argument is the 1-based position as text, so the fifth
                            // shortcut gets "5".
                            griddata1.add(new MainTabData(nav.getName(), (i + 1) + "", nav.getImg(), nav.getAnurl()));
                        }
                        for (int i = 5; i < size2; i++) {
                            SeaAmoyMain.DataBean.Nav_TopBean nav = nav_top.get(i);
                            griddata2.add(new MainTabData(nav.getName(), (i + 1) + "", nav.getImg(), nav.getAnurl()));
                        }
                        sort_grid1.updateUI();
                        sort_grid2.updateUI();

                    }


                    //多国家

                    List<SeaAmoyMain.DataBean.Country_list> country_list = data.getCountry_list();
                    if (ObjectUtils.listHasData(country_list)) {
                        //国旗展示
                        if (country_list.size() < 5) {
                            total = country_list.size();
                            size3 = 0;
                            countrysize = 0;
                        } else if (country_list.size() < 9) {
                            // countrysize keeps its value from the shortcut section here, at most
                            // 5, so the third loop, which starts at 8, adds nothing.
                            total = 4;
                            size3 = country_list.size();
                        } else if (country_list.size() > 12) {
                            total = 4;
                            size3 = 8;
                            countrysize = 12;
                        } else {
                            total = 4;
                            size3 = 8;
                            countrysize = country_list.size();
                        }
                        // The loops start at 0, 4 and 8 to match the row boundaries above.
                        for (int i = 0; i < total; i++) {
                            SeaAmoyMain.DataBean.Country_list country = country_list.get(i);
                            griddata3.add(new MainTabData(country.getCatname(), country.getId(), country.getThumb(), country.getAnurl()));
                        }
                        for (int i = 4; i < size3; i++) {
                            SeaAmoyMain.DataBean.Country_list country = country_list.get(i);
                            griddata4.add(new MainTabData(country.getCatname(), country.getId(), country.getThumb(), country.getAnurl()));
                        }
                        for (int i = 8; i < countrysize; i++) {
                            SeaAmoyMain.DataBean.Country_list country = country_list.get(i);
                            griddata5.add(new MainTabData(country.getCatname(), country.getId(), country.getThumb(), country.getAnurl()));
                        }
                        country_grid1.updateUI();
                        country_grid2.updateUI();
                        country_grid3.updateUI();
                    }
                    /***
                     * 海淘推荐图片
                     */

                    ad_list_topic = data.getAd_list_topic();
                    // Both lists are replaced even when null, so a tap after such a reply is
                    // ignored or gets the fixed title.
                    cat_list = data.getCat_list();
                    if (ObjectUtils.listHasData(ad_list_topic)) {
                        // The first row needs at least two promos and the second row at least
                        // four. With one promo nothing is shown; with three only the first row is.
                        if (ad_list_topic.size() > 1) {
                            llthematic1.setVisibility(View.VISIBLE);
                            ObjectUtils.photo2(mcontext, ad_list_topic.get(0).getPath(), thematic1);
                            ObjectUtils.photo2(mcontext, ad_list_topic.get(1).getPath(), thematic2);
                            if (ad_list_topic.size() > 3) {
                                llthematic2.setVisibility(View.VISIBLE);
                                ObjectUtils.photo2(mcontext, ad_list_topic.get(2).getPath(), thematic3);
                                ObjectUtils.photo2(mcontext, ad_list_topic.get(3).getPath(), thematic4);
                            }
                        }
                    }

                }else{
                    // A successful code with no data section shows the server's message in the
                    // no-data view.
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
            }

        }

    };

    /**
     * Fetches the header data. Offline, it only toasts and does not touch the retry views, which
     * initData and GetListData handle.
     */
    private void GetSAMAIN() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            String address = "https://www.groupbuy.example/api/goods/nation";
            HttpUtils.get(address, null, seaAmoyMainCallback);
        } else {
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
        }

    }

    /**
     * The page parameter shadows the field, so the offline branch writes this.page to undo the
     * load-more increment.
     */
    private void GetListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.groupbuy.example/api/topic/getTopicGoods";
            HashMap<String, String> map = new HashMap<String, String>();
            // The page goes as text, with typeid fixed at 3; the reply comes to
            // topicGoodsDataCallback.
            map.put("page", page + "");
            map.put("typeid", "3");
            HttpUtils.get(address, map, topicGoodsDataCallback);
        } else {
            // Only a first-page failure swaps in the retry view. Later pages keep the loaded rows,
            // and the page is asked again on the next load-more.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            // Called on the first page too, so the list stops its loading footer on any offline
            // attempt.
            adapter.loadMoreFail();
        }

    }

    /**
     * Reads the page field, not the page that was requested, to decide whether a reply replaces
     * the list or extends it.
     */
    TopicGoodsDataCallback topicGoodsDataCallback = new TopicGoodsDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // As offline: the retry view for the first page; a later page fails its load-more and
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
            // A null reply passes 4 to GetDataNet and changes neither the list nor page; any other
            // reply first passes 1.
            if (response == null) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                return;
            } else {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            }

            if (response.getCode() == 0) {

                TopicGoodsData.DataBean data = response.getData();
                if (data != null && ObjectUtils.listHasData(data.getList())) {
                    List<TopicGoodsData.DataBean.ListBean> list = data.getList();
                    // Page 1 replaces all rows, so refresh and retry do not stack duplicates.
                    // Later pages are appended and the footer is told loading finished.
                    if (page == 1)
                        adapter.setNewData(list);
                    else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                } else if (page != 1) {
                    adapter.loadMoreEnd();
                }

            } else if (page != 1) {
                adapter.loadMoreFail();
                ObjectUtils.toast(mcontext, response.getMsg());
                page--;
            }

        }
    };

    /**
     * Binds goods rows of one type, 0, to the main list item layout. Image loading in convert uses
     * the base adapter's mContext, not this class's own mcontext.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<TopicGoodsData.DataBean.ListBean, BaseViewHolder> {

        private FragmentActivity mcontext;
        private String type;
        private int limitposition;
        private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert;

        /**
         * Registers the same single item type but does not keep the context or type.
         */
        public AdaptList(Context context, ArrayList<TopicGoodsData.DataBean.ListBean> data, String type) {
            super(data);
            addItemType(0, R.layout.item_list_main);
        }

        /**
         * Keeps the activity, type and insert list given; the fragment builds it with "0" and its
         * own empty list.
         */
        public AdaptList(FragmentActivity context, ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert, List<TopicGoodsData.DataBean.ListBean> data, String type) {

            super(data);
            mcontext = context;
            this.type = type;
            this.ta_insert = ta_insert;

            addItemType(0, R.layout.item_list_main);
        }


        /**
         * Only type 0 is handled, and it is the only type either constructor registers.
         */
        @Override
        protected void convert(BaseViewHolder holder, TopicGoodsData.DataBean.ListBean mainlistdata) {

            switch (holder.getItemViewType()) {
                //普通item
                case 0:
                    /**
                     * 划线价格中间添加删除线
                     */
                    TextView item_list_sort_aa_before = holder.getView(R.id.item_list_sort_aa_before);
                    // The original price is shown struck through.
                    item_list_sort_aa_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ObjectUtils.photo2
                            (mContext, mainlistdata.getThumb(), holder
                            .<ImageView>getView(R.id.main_list_item_image));
                    // The team size text is written to three views, so whichever one the layout
                    // shows gets it.
                    holder.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.main_list_item_title, mainlistdata.getName());//设置title
                    //销售量
                    String sellNum = mainlistdata.getSell_num();//已团*件
                    // Sales text is set only for a non-empty count other than "0". Otherwise the
                    // view is emptied, so a recycled row drops the previous item's count.
                    if (!TextUtils.isEmpty(sellNum) && !sellNum.equals("0")) {
                        holder.setText(R.id.main_list_item_alltuannumber2, "已团" + sellNum + "件");
                    } else {
                        holder.setText(R.id.main_list_item_alltuannumber2, "");
                    }
                    //价格
                    String price1 = mainlistdata.getTeam_price();
                    // Only the first character, the currency sign, is set to 13 dp. For "￥29.9"
                    // the span covers index 0 to 1 and the digits keep the view's text size.
                    SpannableString sp = new SpannableString("￥" + price1);

                    sp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.main_list_item_money_after, sp);
                    // The open-group button is made visible on every row, so rows recycled from
                    // elsewhere show it too.
                    holder.setVisible(R.id.main_list_item_go_kai, true);
                    break;
            }
        }
    }


    /**
     * Opens the screen for a tapped shortcut. It first tries the general link jump from the
     * entry's link, name and id; only when that returns false is the name matched against fixed
     * values.
     */
    class MainSortStartTo implements NestFullListView.OnItemClickListener {
        ArrayList<MainTabData> griddata;

        public MainSortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }

        @Override
        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
            // The position indexes the live backing list that the header callback refills.
            MainTabData pojo = griddata.get(position);

            BannerUintPojo Apojo = new BannerUintPojo();
            Apojo.return_type = pojo.getAnurl();
            Apojo.title = pojo.getName();
            Apojo.id = pojo.getId();
            if (JumpUtils.jumpToEveryWhere(getActivity(), Apojo, Fragment_SAMain_TabList.this)) {

            } else {
                // Names not listed below open nothing.
                switch (griddata.get(position).getName()) {
                    case "1":
                        Intent intent_tab = new Intent(mcontext, MainTab.class);
                        intent_tab.putExtra("tabsort_id", 0);
                        intent_tab.putExtra("tabsort_type", 3);
                        startActivity(intent_tab);
                        break;
                    case "2":
                        Intent intent_bd = new Intent(mcontext, BaseObject.class);
                        intent_bd.putExtra("title", "品牌折扣");
                        startActivity(intent_bd);
                        break;
                    case "3":
                        Intent intent_tabs = new Intent(mcontext, MainTab.class);
                        intent_tabs.putExtra("tabsort_id", 0);
                        intent_tabs.putExtra("tabsort_type", 8);
                        startActivity(intent_tabs);
                        break;
                    // This case passes the entry's own name as the screen title.
                    case "5":
                        Intent intent_address = new Intent(mcontext, BaseObject.class);
                        intent_address.putExtra("title",griddata.get(position).getName());
                        startActivity(intent_address);
                        break;
                    case "9":
                        Intent intent_shops = new Intent(mcontext, BaseObject.class);
                        intent_shops.putExtra("title", "店铺街");
                        startActivity(intent_shops);
                        break;
                    // Each listed country name, with or without the 馆 suffix, and 其他 open the
                    // country screen with the entry's id and name.
                    case "美国":
                    case "美国馆":
                    case "德国":
                    case "德国馆":
                    case "港台":
                    case "港台馆":
                    case "澳州":
                    case "澳州馆":
                    case "澳大利亚":
                    case "澳大利亚馆":
                    case "新西兰":
                    case "新西兰馆":
                    case "英国":
                    case "英国馆":
                    case "日本":
                    case "日本馆":
                    case "荷兰":
                    case "荷兰馆":
                    case "法国":
                    case "法国馆":
                    case "韩国":
                    case "韩国馆":
                    case "新加坡":
                    case "新加坡馆":
                    case "意大利":
                    case "意大利馆":
                    case "泰国":
                    case "泰国馆":
                    case "其他":
                        Intent intent_country = new Intent(mcontext, BaseObject.class);
                        intent_country.putExtra("title", "国家馆");
                        intent_country.putExtra("need_id", griddata.get(position).getId());
                        intent_country.putExtra("country_name", griddata.get(position).getName());
                        startActivity(intent_country);
                        break;

                }
            }
        }
    }

    /**
     * Same two-step routing as MainSortStartTo, except that when the link jump returns false, any
     * non-empty name opens the country screen.
     */
    class CountrySortStartTo implements NestFullListView.OnItemClickListener {
        ArrayList<MainTabData> griddata;

        public CountrySortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }

        @Override
        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
            MainTabData pojo = griddata.get(position);

            BannerUintPojo Apojo = new BannerUintPojo();
            Apojo.return_type = pojo.getAnurl();
            Apojo.title = pojo.getName();
            Apojo.id = pojo.getId();
            if (JumpUtils.jumpToEveryWhere(getActivity(), Apojo, Fragment_SAMain_TabList.this)) {

            } else {
                // An empty or null name opens nothing.
                if (!TextUtils.isEmpty(griddata.get(position).getName())) {
                    Intent intent_country = new Intent(mcontext, BaseObject.class);
                    intent_country.putExtra("title", "国家馆");
                    intent_country.putExtra("need_id", griddata.get(position).getId());
                    intent_country.putExtra("country_name", griddata.get(position).getName());
                    startActivity(intent_country);
                }
            }
        }
    }

}
