/*
 * Shows one goods category as a two-column staggered product grid that pages from a remote list
 * endpoint, with a header that holds recommended sub-categories, a banner image and three sort
 * toggles. newInstance stores the sub-category flag, the category id and the category name as
 * arguments, and onCreate reads them back. initView binds the views and builds the adapter and
 * header, and initData makes the first requests. Pull-to-refresh, the retry button, the sort
 * toggles and load-more all call GetListData, sharing the page counter, sort_style and the
 * ascending flags. GetSortData fills tj_list, and initHeadSort turns that list into the header
 * grid.
 */
package com.android.kuaipintuan.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.MainTab;
import com.android.kuaipintuan.fragment.BaseLazyFragment;
import com.android.kuaipintuan.model.group.MainGoodsCatData;
import com.android.kuaipintuan.model.group.MainGoodsCatDataCallback;
import com.android.kuaipintuan.model.group.MainHeadNestSortData;
import com.android.kuaipintuan.model.group.MainList;
import com.android.kuaipintuan.model.group.MainListCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.MyGridView;
import com.android.kuaipintuan.view.group.VRefreshLayout;
import com.android.kuaipintuan.view.recycleview.CustomLoadMoreView;
import com.android.kuaipintuan.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 团购商品分类列表
 * fragment
 */
public class Fragment_TabSearchList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Argument keys shared by newInstance and onCreate: param1 carries the sub-category flag,
     * param2 the category id and param3 the category name.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    //是否请求头部分类
    private boolean is_ocsort;

    //分类id和分类名
    private String catId,catName;

    /**
     * ButterKnife.bind in initView fills these bound views, and they stay null until then.
     */
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;

    //列表和头布局
    private AdaptList adapter;
    /**
     * Header inflated in initRecycle and added to the adapter once; it holds the sub-category
     * grid, the sort toggles and the banner.
     */
    private View headView;
    /**
     * Kept from initView so that initRecycle can inflate the header with it.
     */
    private LayoutInflater inflater;

    //头布局布局
    private MyGridView nestlist_p;
    /**
     * Set in initView before initRecycle runs, because the adapters, click handlers and image
     * loads all use it as their context.
     */
    private FragmentActivity mcontext;
    private boolean networkConnected;

    private TextView refresh_textView;
    /**
     * Root of the inflated layout; initRecycle looks up the back-to-top image in it.
     */
    private View rootView;

    //头布局ui
    private ImageView iv_sort_list,sort_list_listorder_iv,sort_list_sales_iv,sort_list_price_iv;

    //recycleview 管理
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager smLayoutManager  = new GridLayoutManager(mcontext, 2);
    private GridLayoutManager mGridLayoutManager;

    //网络请求
    private int page = 1;
    /**
     * Holds only the items of the latest response; each successful response replaces it with a new
     * list before handing it to the adapter.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<MainList.MainListdata.Mainlistdata>();
    //排序
    //根据排序来确定传递的参数
    private String sort_style = "listorder";
    /**
     * Ascending flags for the three sort columns. A toggle click flips its own flag and clears the
     * other two, so at most one is true, and GetListData sends asc exactly when one is. The order
     * flag starts true, so the first tap on that toggle switches to descending.
     */
    private boolean is_order_asc = true;
    private boolean is_sales_asc = false;
    private boolean is_price_asc = false;

    /**
     * Header grid entries, rebuilt by initHeadSort from tj_list.
     */
    List<MainHeadNestSortData> mList_HeadSort = new ArrayList<MainHeadNestSortData>();
    /**
     * Recommended sub-categories from the last GetSortData response with code 0.
     */
    List<MainGoodsCatData.DataBean.Cat_Isrec> tj_list= new ArrayList<MainGoodsCatData.DataBean.Cat_Isrec>();

    public Fragment_TabSearchList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor; the flag
        // then stays false, and the id and name stay null.
        if (getArguments() != null) {
            is_ocsort = getArguments().getBoolean(ARG_PARAM1);
            catId = getArguments().getString(ARG_PARAM2);
            catName = getArguments().getString(ARG_PARAM3);

        }
    }

    /**
     * Puts the three values into the arguments bundle so that onCreate can read them back.
     */
    public static Fragment_TabSearchList newInstance(boolean is_ocsort,String id,String catName) {
        Fragment_TabSearchList fragment = new Fragment_TabSearchList();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, is_ocsort);
        args.putString(ARG_PARAM2, id);
        args.putString(ARG_PARAM3, catName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initPrepare() {
        // Only the pull-to-refresh listener is installed here; the first requests start from
        // initData.
        ReFreshData();
    }

    @Override
    protected void initData() {
        //判断网络
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected){
            if (is_ocsort){
                // Sub-categories are fetched only when the fragment was created with the flag set.
                // The list is always requested with the current page, which is 1 on first load.
                GetSortData();
            }
            GetListData(page,"&id=" + catId);
        }else {
            // Offline on first load: nothing is requested, and the retry container and progress
            // view are handed to GetDataNet with state 4.
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
        }
    }


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.inflater = inflater;
        networkConnected  = ObjectUtils.isNetworkConnected(getActivity());

        // Inflated without attaching; ButterKnife must bind against this root before initRecycle
        // touches mRecyclerView or any other bound view.
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();


        //初始化toobar
        mainTopBg.setVisibility(View.GONE);

        //初始化内部listveiw

        initRecycle();

        //加载视图
        return rootView;

    }



    /**
     * 初始化列表
     */
    private void initRecycle() {


        //列表适配器
        adapter = new AdaptList(mcontext,null,"0");



        //设置为客户自定义加载更多界面
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling near the end of mRecyclerView calls onLoadMoreRequested, which advances page
        // and requests the next one.
        adapter.setOnLoadMoreListener(this,mRecyclerView);

        // Two vertical staggered columns, which matches the half-screen image width set in
        // AdaptList.convert.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top),0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                final MainList.MainListdata.Mainlistdata data = (MainList.MainListdata.Mainlistdata) adapter.getData().get(position);

                // For items with typeid "3" and a non-empty end time, the end time is compared as
                // epoch milliseconds with the current time. If it has passed, the detail screen is
                // opened with 5 as the second argument, otherwise with 1; every other item uses 1.
                // Example: an end time of 1000 and a current time of 2000 give 5.
                if(data != null && data.getEnd_time() != null && !"".equals(data.getEnd_time()) && "3".equals(data.getTypeid())){
                    long endTime = Long.parseLong(data.getEnd_time());
                    long now = System.currentTimeMillis();
                    if ( now > endTime){
                        ObjectUtils.ToDetailActivity(mcontext,5,Fragment_TabSearchList.this.adapter.getItem(position).getId(),"");
                    }else{
                        ObjectUtils.ToDetailActivity(mcontext,1,Fragment_TabSearchList.this.adapter.getItem(position).getId(),"");
                    }
                }else{
                    ObjectUtils.ToDetailActivity(mcontext,1,Fragment_TabSearchList.this.adapter.getItem(position).getId(),"");
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the go button in each row reacts, opening the detail screen with 1 just as
                // a plain item click does.
                switch (view.getId()) {

                    case R.id.main_list_item_go_kai:
                        ObjectUtils.ToDetailActivity(mcontext,1,Fragment_TabSearchList.this.adapter.getItem(position).getId(),"");
                        break;

                }
                // Returns false for every child view.
                return false;
            }
        });

        //===获取头布局中的控件
        headView = inflater.inflate(R.layout.head_search_sort_list_p, null, false);

        // Grid that initHeadSort fills with recommended sub-categories.
        nestlist_p = (MyGridView) headView.findViewById(R.id.head_search_sort_list_nestlist_p);

        //头部排序部分的UI布局
        LinearLayout sort_list_listorder = (LinearLayout) headView.findViewById(R.id.sort_list_listorder);
        LinearLayout sort_list_sales = (LinearLayout) headView.findViewById(R.id.sort_list_sales);
        LinearLayout sort_list_price = (LinearLayout) headView.findViewById(R.id.sort_list_price);

        sort_list_listorder_iv = (ImageView) headView.findViewById(R.id.sort_list_listorder_iv);
        sort_list_sales_iv = (ImageView) headView.findViewById(R.id.sort_list_sales_iv);
        sort_list_price_iv = (ImageView) headView.findViewById(R.id.sort_list_price_iv);

        // Banner image, made visible only when a list response carries a non-empty thumb_rec.
        iv_sort_list = (ImageView) headView.findViewById(R.id.iv_sort_list);

        //排序箭头初始为默认样式
        sort_list_listorder_iv.setImageResource(R.mipmap.arrow_common);
        sort_list_sales_iv.setImageResource(R.mipmap.arrow_common);
        sort_list_price_iv.setImageResource(R.mipmap.arrow_common);

        //设置点击监听
        sort_list_listorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because is_order_asc starts true, the first tap sets it false, shows the down
                // arrow and requests desc; the next tap requests asc with the up arrow.
                if (!is_order_asc){
                    //默认排序
                    is_order_asc = true;
                    sort_list_listorder_iv.setImageResource(R.mipmap.arrow_up);
                }else {
                    is_order_asc = false;
                    sort_list_listorder_iv.setImageResource(R.mipmap.arrow_down);
                }
                // Any sort change restarts at page 1, so the response replaces the list through
                // setNewData instead of appending to it.
                page = 1;
                //其他重置为false
                is_sales_asc = false;
                is_price_asc = false;

                sort_list_sales_iv.setImageResource(R.mipmap.arrow_common);
                sort_list_price_iv.setImageResource(R.mipmap.arrow_common);
                //排序方式
                sort_style = "listorder";
                GetListData(page,"&id=" + catId);
            }
        });

        sort_list_sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sales starts false, so the first tap sorts ascending with the up arrow and the
                // second tap sorts descending; the other two columns fall back to the neutral
                // arrow.
                if (!is_sales_asc){
                    //销售量
                    is_sales_asc = true;
                    sort_list_sales_iv.setImageResource(R.mipmap.arrow_up);
                }else {
                    is_sales_asc = false;
                    sort_list_sales_iv.setImageResource(R.mipmap.arrow_down);
                }
                page = 1;
                //其他重置为false
                is_order_asc = false;
                is_price_asc = false;

                sort_list_listorder_iv.setImageResource(R.mipmap.arrow_common);
                sort_list_price_iv.setImageResource(R.mipmap.arrow_common);
                //排序方式
                sort_style = "sales";
                GetListData(page,"&id=" + catId);

            }
        });

        sort_list_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same toggle as sales: the first tap sorts ascending, the next descending, and
                // the other two flags and arrows are reset.
                if (!is_price_asc){
                    //价格
                    is_price_asc = true;
                    sort_list_price_iv.setImageResource(R.mipmap.arrow_up);
                }else {
                    is_price_asc = false;
                    sort_list_price_iv.setImageResource(R.mipmap.arrow_down);
                }
                page = 1;
                //其他重置为false
                is_sales_asc = false;
                is_order_asc = false;

                sort_list_sales_iv.setImageResource(R.mipmap.arrow_common);
                sort_list_listorder_iv.setImageResource(R.mipmap.arrow_common);

                sort_style = "price";
                GetListData(page,"&id=" + catId);

            }
        });


        // The header is added only once here; initHeadSort later swaps only the grid's adapter, so
        // the header itself stays in place.
        adapter.addHeaderView(headView);





    }

    /**
     * 初始化头部分类
     */
    private void initHeadSort(){

        // Cleared first so that a repeated sub-category response does not append duplicate
        // entries.
        mList_HeadSort.clear();

        //初始化推荐分类
        if (tj_list == null || tj_list.size() == 0 ) {
            // With no recommended sub-categories, it returns before any adapter is set on the
            // grid.
            return;
        }

        // With nine or more sub-categories, the first nine are shown and a tenth "查看全部" entry with
        // a local icon is appended; with fewer, all are shown without that entry. Example: 12 give
        // 9 + 1 = 10 cells, while 5 give 5 cells.
        if (tj_list.size() >= 9) {
            for (int i = 0; i < 9; i++) {
                mList_HeadSort.add(new MainHeadNestSortData(tj_list.get(i).getId(), tj_list.get(i).getCatname(),tj_list.get(i).getThumb() , 0,""));
            }
            // Its nonzero drawable marks this entry; Adapt uses that to show the bundled icon and
            // to open this fragment's own category on click.
            mList_HeadSort.add(new MainHeadNestSortData("", "查看全部", null, R.mipmap.main_sort_all,""));
        } else {
            for (int i = 0; i < tj_list.size(); i++) {
                mList_HeadSort.add(new MainHeadNestSortData(tj_list.get(i).getId(), tj_list.get(i).getCatname(), tj_list.get(i).getThumb(), 0,""));
            }
        }

        // A new adapter is set on every rebuild, so the grid redraws from the refreshed list.
        nestlist_p.setAdapter(new Adapt(mList_HeadSort));

    }

    /**
     * Grid adapter for the header entries. It inflates a fresh cell on every getView call and does
     * not reuse convertView.
     */
    private class Adapt extends BaseAdapter{
        List<MainHeadNestSortData> listdata;
        public Adapt(List<MainHeadNestSortData> listdata) {
            this.listdata=listdata;
        }
        @Override
        public int getCount() {
            return listdata.size();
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
        public View getView(final int pos, View convertView, ViewGroup parent) {
            View itemView=LayoutInflater.from(mcontext).inflate(R.layout.list_pro_type_item, null);
            TextView typename=(TextView) itemView.findViewById(R.id.typename);
            ImageView typeicon=(ImageView) itemView.findViewById(R.id.typeicon);
            typename.setText(listdata.get(pos).getCatname());
            // A drawable of 0 marks a remote entry, whose thumb is loaded from its URL; otherwise
            // the bundled resource is shown.
            if (listdata.get(pos).getDrawable() == 0) {
                ObjectUtils.photo(mcontext,listdata.get(pos).getThumb(), typeicon);
            } else {
                typeicon.setImageResource(listdata.get(pos).getDrawable());
            }

            itemView.findViewById(R.id.typell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens MainTab with tabsort_type 2 and tabsort_id 0. A remote entry passes
                    // its own name and id, while the view-all entry passes this fragment's catName
                    // and catId.
                    Intent intent = new Intent(mcontext,MainTab.class);
                    intent.putExtra("tabsort_type",2);
                    if (listdata.get(pos).getDrawable() == 0) {
                        // Reads mList_HeadSort rather than listdata; they are the same list,
                        // because initHeadSort passes mList_HeadSort in.
                        intent.putExtra("title", mList_HeadSort.get(pos).getCatname());
                        intent.putExtra("sort_type", mList_HeadSort.get(pos).getId());
                        intent.putExtra("tabsort_id", 0);
                    }else{
                        intent.putExtra("title", catName);
                        intent.putExtra("sort_type", catId);
                        intent.putExtra("tabsort_id", 0);
                    }
                    startActivity(intent);
                }
            });

            return itemView;
        }
    }

    /**
     * 刷新数据
     */
    private void ReFreshData(){
        // Does nothing when the refresh layout is not bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected){
                        // After a fixed 1000 ms delay, the refresh indicator closes and page 1 is
                        // requested again, which replaces the list. When offline, only a toast is
                        // shown.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page = 1;
                                GetListData(page,"&id=" + catId);
                            }
                        }, 1000);
                    }else {
                        ObjectUtils.toast(mcontext,"网络连接出现异常");
                    }
                }
            });
        }
    }

    /**
     * 点击事件的分发
     *
     * @param v
     */
    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        // The retry button resets the retry container with state 3, restarts at page 1 and repeats
        // the same requests that initData makes.
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                if (is_ocsort){
                    GetSortData();
                }
                GetListData(page,"&id=" + catId);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the shared page before requesting it. For a later page, the error,
        // non-zero-code and offline paths of GetListData step it back, so the next load-more asks
        // for the same page again.
        page++;
        GetListData(page,"&id=" + catId);
    }


    /**
     * 请求头部的分类
     */
    private void GetSortData(){
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.groupbuy.example/api/goods/getGoodsCat";
            final HashMap<String, String> map = new HashMap<>();
            map.put("id", catId);
            MyLog.e("地址",address);
            // onError is empty, so a failed request leaves the header as it was.
            HttpUtils.get(address,map , new MainGoodsCatDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }
                @Override
                public void onResponse(final MainGoodsCatData response, int id) {
                    // A null response sets state 4. Otherwise state 1 is set before the code is
                    // checked.
                    if (response == null) {

                        ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
                    } else {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                        // Code 0 replaces tj_list, but the header is rebuilt only when cat_isrec
                        // has items, so an empty result leaves the old grid on screen.
                        if (response.getCode() == 0) {

                            tj_list.clear();

                            MainGoodsCatData.DataBean catData = response.getData();

                            //判断是否有异常
                            if (catData != null && ObjectUtils.listHasData(catData.getCat_isrec())) {
                                List<MainGoodsCatData.DataBean.Cat_Isrec>  cat_isrec = catData.getCat_isrec();
                                tj_list.addAll(cat_isrec);
                                initHeadSort();
                            }
                        } else {
                            // A non-zero code shows the no-data view with the server's message.
                            noData.setVisibility(View.VISIBLE);
                            noDataTv.setText(response.getMsg());
                            noDataTv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            // Offline: the retry container gets state 4 and a toast is shown.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "连接连接出现异常");
        }

    }
    /**
     * 获取列表数据，如果能获取到才显示。
     *
     * @param idQuery
     * @param page
     */
    private void GetListData(final int page, final String idQuery) {
        //获取网络判断的防范

        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected){
            // The page and idQuery go into the URL itself, while the map carries the id again
            // together with the order and sort parameters.
            String address = "https://www.groupbuy.example/api/goods/lists?page=" + page + idQuery;

            final HashMap<String, String> map = new HashMap<>();
            map.put("id", catId);

            MyLog.e("adrreesss111",address);
            // The toggles set sort_style to one of three values, each sent unchanged as order; any
            // other value would send no order parameter.
            switch (sort_style){
                case "listorder":
                    //默认排序
                    map.put("order","listorder");
                    break;
                case "sales":
                    //销量
                    map.put("order","sales");
                    break;
                case "price":
                    //价格
                    map.put("order","price");
                    break;
            }

            // Since each toggle clears the other two flags, asc is sent only when the active
            // column is ascending. Example: after one tap on price, is_price_asc is true, so
            // order=price and sort=asc are sent.
            if (is_order_asc || is_price_asc || is_sales_asc){
                map.put("sort","asc");
            }else {
                map.put("sort","desc");
            }
            // Inside these callbacks, page is the parameter captured for this request, not the
            // field; the shared counter is reached through Fragment_TabSearchList.this.page.
            HttpUtils.get(address, map, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The first page shows the retry view; a later page fails its load-more and is
                    // asked again on the next one.
                    if (page == 1) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    } else {
                        adapter.loadMoreFail();
                        Fragment_TabSearchList.this.page--;
                    }
                }

                @Override
                public void onResponse(MainList mainList, int id) {
                    // A null response sets only state 4; the page counter is not stepped back
                    // here.
                    if (mainList == null) {
                        ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
                    } else {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress,1);
                        if (mainList.getCode() == 0) {

                            MainList.MainListdata getdata = mainList.getData();
                            //判断是否有异常
                            if (getdata != null && ObjectUtils.listHasData(getdata.getList())) {

                                // The banner is shown once a response carries a non-empty
                                // thumb_rec, and it is not hidden again when a later response
                                // lacks one.
                                if (getdata.getRow() != null && getdata.getRow().getThumb_rec() != null && !"".equals(getdata.getRow().getThumb_rec())){
                                    iv_sort_list.setVisibility(View.VISIBLE);
                                    ObjectUtils.photo2(mcontext,getdata.getRow().getThumb_rec(),iv_sort_list);
                                }
                                listdata = new ArrayList<>();
                                listdata.addAll(getdata.getList());

                                // Page 1 replaces the adapter data; later pages append to it and
                                // close the load-more footer.
                                if (page == 1) {
                                    adapter.setNewData(listdata);
                                } else {
                                    adapter.addData(listdata);
                                    //加载完成
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                //显示没有更多的数据
                                if (page == 1) {
                                    // An empty first page shows the no-data view; an empty later
                                    // page ends load-more, so the footer stops requesting more
                                    // pages.
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // For a non-zero code, page 1 only shows the no-data view. Later pages
                            // mark the load as failed, toast the server message and are asked
                            // again on the next load-more.
                            if (page == 1) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                //加载失败
                                adapter.loadMoreFail();
                                ObjectUtils.toast(mcontext,mainList.getMsg());
                                Fragment_TabSearchList.this.page--;
                            }
                        }
                    }
                }
            });
        }else {

            // When offline, the load-more footer is marked failed so it can be retried, and a later
            // page is asked again then.
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            // The footer is marked failed even when page 1 was requested; only later pages step
            // the counter back.
            adapter.loadMoreFail();
            if (page != 1) {
                this.page--;
            }
        }
    }

    /**
     * Product grid adapter that registers and binds only item type 0.
     */
    private class AdaptList extends BaseMultiItemQuickAdapter<MainList.MainListdata.Mainlistdata, BaseViewHolder> {

        private Context context;

        public AdaptList(Context context, ArrayList<MainList.MainListdata.Mainlistdata> data, String type) {
            super(data);
            this.context = context;
            // Registers the only layout, for item type 0; convert draws nothing for any other
            // type.
            addItemType(0, R.layout.item_grid_detail_like);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainList.MainListdata.Mainlistdata item) {
            switch (helper.getItemViewType()) {

                case 0:

                    //中划线字体
                    ((TextView)helper.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    //获取平均比例
                    DisplayMetrics metrics = new DisplayMetrics();
                    // Each image is square at half the screen width, to fit the two columns; for
                    // example, a 1080 px wide screen gives 540 × 540.
                    mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int width = metrics.widthPixels / 2;
                    FrameLayout.LayoutParams layoutParams_img = new FrameLayout.LayoutParams(width, width);
                    helper.getView(R.id.item_grid_detail_like_img).setLayoutParams(layoutParams_img);

                    ObjectUtils.photo2(context,item.getImg_src(), (ImageView) helper.getView(R.id.item_grid_detail_like_img));
                    // The open marker and the struck-through original price are hidden in every
                    // row.
                    helper.getView(R.id.item_grid_open).setVisibility(View.GONE);
                    helper.getView(R.id.item_grid_detail_like_number_before).setVisibility(View.GONE);
                    helper.setText(R.id.item_grid_detail_like_title, item.getName());
                    // Items with typeid "13" show "积分" followed by the price; all others show the
                    // team price.
                    if (item.getTypeid() != null && "13".equals(item.getTypeid())){
                        helper.setText(R.id.item_grid_detail_like_number_after, "积分" + item.getPrice());
                    }else {
                        helper.setText(R.id.item_grid_detail_like_number_after, item.getTeam_price());
                    }
                    // Still fills the original price, even though that view was hidden above.
                    helper.setText(R.id.item_grid_detail_like_number_before, item.getPrice());
                    //已团件数
                    String sellNum = item.getTeam_people_num();
                    // The sold count is set only when it is non-empty and not "0"; otherwise it is
                    // emptied, so a recycled row drops the previous item's count.
                    if (!TextUtils.isEmpty(sellNum) && !sellNum.equals("0")) {
                        helper.setText(R.id.item_grid_detail_like_tuanshu, "已团" + sellNum + "件");
                    } else {
                        helper.setText(R.id.item_grid_detail_like_tuanshu, "");
                    }


                    break;

            }

        }

    }

}
