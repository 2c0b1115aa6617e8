/*
 * onCreate reads the extras, settles the title, and hands off to initData, which fills the
 * parallel names and fragments lists either directly (orders) or after goods/getGoodsCat answers
 * (a category). showTabs then builds the pager, the tab strip and the sort grid from those same
 * lists. The grid's positions and the pager's pages therefore line up, and a grid tap just selects
 * that page. The refresh button reruns initData, which clears both lists first.
 */
package com.android.kuaipintuan.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.fragment.group.Fragment_TabSearchList;
import com.android.kuaipintuan.fragment.member.Fragment_Mine_Order;
import com.android.kuaipintuan.fragment.member.Fragment_Mine_OrderRefound;
import com.android.kuaipintuan.model.group.MainGoodsCatData;
import com.android.kuaipintuan.model.group.MainGoodsCatDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The tab screen. Callers send tabsort_type (which lists), tabsort_id (the tab shown first) and, by
 * type, title and sort_type. Type 2 is a category's goods: the category sent as sort_type, then its
 * sub-categories from goods/getGoodsCat, one Fragment_TabSearchList each. Type 4 is my orders: all,
 * then by status (to pay 100, to ship 101, to receive 102, to rate 110), then the refunds. The other
 * types' lists are not part of the app: they show their title over the no-data view. The sort button
 * opens a grid of the same tabs.
 */
public class MainTab extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; nothing may touch them before that call.
     */
    TabLayout sortTab;
    ImageView sortList;
    ViewPager sortViewpager;
    TextView clickResetnetworkMsg;
    LinearLayout clickResetnetwork;
    RelativeLayout progress;
    TextView noDataTv;
    RelativeLayout noData;
    GridView gridView_sort;
    LinearLayout popSort;

    /**
     * tabsort_id is the page index to show first and tabsort_type chooses what initData builds;
     * both default to 0 when the extra is missing.
     */
    private int tabsort_id;
    private int tabsort_type;
    private String title;
    private String sort_type;
    /**
     * Parallel lists: page i shows fragments.get(i) under the label names.get(i), and the sort
     * grid shows names, so a grid position is also a page index.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        ButterKnife.bind(this);
        tabsort_id = getIntent().getIntExtra("tabsort_id", 0);
        tabsort_type = getIntent().getIntExtra("tabsort_type", 0);
        sort_type = getIntent().getStringExtra("sort_type");
        title = getIntent().getStringExtra("title");
        // Callers that send no title get one from the type. For type 2 this title also labels the
        // first tab, the category itself.
        if (TextUtils.isEmpty(title)) {
            title = typeTitle(tabsort_type);
        }
        ((TextView) findViewById(R.id.main_top_title)).setText(title);
        gridView_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid position maps straight to a page, because the grid adapter is built on
                // the same names list as the pager's titles.
                sortViewpager.setCurrentItem(position);
                popSort.setVisibility(View.GONE);
            }
        });
        initData();
    }

    /** The title of a type whose callers send none. */
    private static String typeTitle(int type) {
        // Types 0, 1 and 2, and any type not listed, get an empty title.
        switch (type) {
            case 3:
                return "秒杀团";
            case 4:
                return "我的订单";
            case 5:
                return "我的拼团";
            case 6:
                return "我的收藏";
            case 7:
                return "我的优惠券";
            case 8:
                return "高佣推广";
            default:
                return "";
        }
    }

    private void initData() {
        // Cleared first because the refresh button calls initData again; without this, a retry
        // would append a second copy of every tab.
        names.clear();
        fragments.clear();
        switch (tabsort_type) {
            case 2:
                GetSortData();
                break;
            case 4:
                // The two arrays are paired by index; "0" is the code of the 全部 tab, which shows
                // every order.
                String[] orderNames = {"全部", "待付款", "待发货", "待收货", "待评价"};
                String[] codes = {"0", "100", "101", "102", "110"};
                for (int i = 0; i < codes.length; i++) {
                    names.add(orderNames[i]);
                    fragments.add(Fragment_Mine_Order.newInstance(codes[i]));
                }
                names.add("退款/售后");
                // The refunds tab comes last, at index 5, so tabsort_id 5 opens it directly.
                fragments.add(Fragment_Mine_OrderRefound.newInstance(""));
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                showTabs();
                break;
            default:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // The other types build no tabs at all; the no-data view covers the empty pager.
                noData.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showTabs() {
        // A new adapter is set on each showTabs call; its count and titles come from the lists at
        // the time they are read.
        sortViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return names.get(position);
            }
        });
        // setupWithViewPager builds the tab strip from getPageTitle, so the strip labels come from
        // names.
        sortTab.setupWithViewPager(sortViewpager);
        gridView_sort.setAdapter(new ArrayAdapter<>(this, R.layout.item_main_tab_sort, names));
        // Set after the adapter so the page exists; ViewPager clamps an index beyond the last
        // page, so tabsort_id 9 with six tabs shows the last one.
        sortViewpager.setCurrentItem(tabsort_id);
    }

    /** The category sent as sort_type and its sub-categories. */
    private void GetSortData() {
        if (ObjectUtils.isNetworkConnected(this)) {
            HashMap<String, String> map = new HashMap<>();
            // The category id is the sort_type extra, which is also the id given to the first
            // tab's list.
            map.put("id", sort_type);
            HttpUtils.get("https://www.groupbuy.example/api/goods/getGoodsCat", map, new MainGoodsCatDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MainGoodsCatData response, int id) {
                    // A null body is treated like the offline case, with the same GetDataNet
                    // argument.
                    if (response == null) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                        return;
                    }
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // The first tab is the category itself under the screen title; each
                    // sub-category then adds a tab. A category with two sub-categories gets three
                    // tabs: 0 for the category, 1 and 2 for its subs.
                    if (response.getCode() == 0) {
                        names.add(title);
                        fragments.add(Fragment_TabSearchList.newInstance(true, sort_type, title));
                        MainGoodsCatData.DataBean data = response.getData();
                        // Without sub-categories the screen still shows the single category tab.
                        if (data != null && ObjectUtils.listHasData(data.getCat_isrec())) {
                            for (MainGoodsCatData.DataBean.Cat_Isrec cat : data.getCat_isrec()) {
                                names.add(cat.getCatname());
                                fragments.add(Fragment_TabSearchList.newInstance(true, cat.getId(), cat.getCatname()));
                            }
                        }
                        showTabs();
                    } else {
                        // A non-zero code builds no tabs and shows the server's message on the
                        // no-data view.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline: no request is made.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * Handles the sort button, both close views and the network refresh; ids not listed here do
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sort_list:
                popSort.setVisibility(View.VISIBLE);
                break;
            case R.id.close_img:
            case R.id.close:
                popSort.setVisibility(View.GONE);
                break;
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                // initData clears the lists before rebuilding, so a refresh replaces the tabs
                // rather than adding to them.
                initData();
                break;
        }
    }

    /** The title bar's back arrow. */
    public void onClick() {
        finish();
    }
}
