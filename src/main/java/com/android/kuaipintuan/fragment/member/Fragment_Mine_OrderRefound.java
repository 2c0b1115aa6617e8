/*
 * Shows the signed-in member's refund orders as a paged, pull-to-refresh list and opens detail,
 * customer-service or after-sales screens from each item. onCreateView inflates and binds the
 * layout, builds the adapter in initUI, then marks the fragment prepared and calls setlazyLoad,
 * which loads page 1 only when the fragment is both prepared and visible. GetDataListData fetches
 * one page with the stored login headers and either replaces or appends adapter data. The shared
 * page counter goes up on each load-more and back down when a later page fails, so the next
 * load-more asks for the same page again; lazy load, pull-to-refresh and the retry click reset it
 * to 1.
 */
package com.android.kuaipintuan.fragment.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.activity.mine.RefundDetailActivity;
import com.android.kuaipintuan.adapt.listMinOrderRefundAdapt;
import com.android.kuaipintuan.model.member.OrderRefoundData;
import com.android.kuaipintuan.model.member.OrderRefoundDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.group.VRefreshLayout;
import com.android.kuaipintuan.view.recycleview.CustomLoadMoreView;
import com.android.kuaipintuan.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_Mine_OrderRefound extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument key written by newInstance and read back into mParam1 in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.top)
    ImageView top;

    /**
     * Number of the page last requested; page 1 replaces the list, higher pages append to it.
     */
    private int page = 1;
    private FragmentActivity mcontext;
    /**
     * Stays false until the views are bound, so setlazyLoad calls made earlier return without
     * loading.
     */
    private boolean isPrepared;
    private boolean networkConnected;
    private LayoutInflater inflater;
    private View rootView;
    private String mParam1;

    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    private listMinOrderRefundAdapt adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Passes param1 through the arguments Bundle so onCreate can read it back.
     */
    public static Fragment_Mine_OrderRefound newInstance(String param1) {
        Fragment_Mine_OrderRefound fragment = new Fragment_Mine_OrderRefound();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the returned view is added to container by the fragment
        // machinery.
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        mainTopBg.setVisibility(View.GONE);
        initUI();
        // Set after initUI so the adapter exists before setlazyLoad can start a load.
        isPrepared = true;
        setlazyLoad();
        return rootView;
    }

    //初始化界面
    private void initUI() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data; the first successful response fills it through
        // setNewData.
        adapter = new listMinOrderRefundAdapt(R.layout.item_list_mine_order, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Attached to mRecyclerView so reaching the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "订单详情");
                // The clicked item's order number is passed as need_id under a fixed order-detail
                // title.
                intent.putExtra("need_id", ((OrderRefoundData.DataBean.ListBean) adapter.getItem(position)).getOrder_sn());
                mcontext.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read by position from the adapter and cast to the row bean type
                // before the clicked child's id is checked.
                OrderRefoundData.DataBean.ListBean listBean = ((OrderRefoundData.DataBean.ListBean) adapter.getItem(position));
                switch (view.getId()) {
                    case R.id.item_list_mine_dingdang_refound_detail://查看详情
                        Intent intent_detail = new Intent(mcontext, RefundDetailActivity.class);
                        intent_detail.putExtra("refund_id", listBean.getRefund_id() + "");
                        // The detail screen gets refund_type 0, while the apply branch below
                        // passes 1 or 2.
                        intent_detail.putExtra("refund_type", 0);
                        startActivity(intent_detail);
                        break;
                    case R.id.item_list_mine_dingdang_refound_contact:
                        String online_link = listBean.getOnline_link();
                        int good_id = listBean.getGoods_id();

                        Intent intents = new Intent(mcontext, BaseObject.class);
                        intents.putExtra("title", "客服");

                        // Stays empty if decoding throws, in which case an empty web_url is passed
                        // on.
                        String online_link_decode = "";
                        // A null or empty online_link falls back to a chat page built from the
                        // item's goods_id.
                        if (TextUtils.isEmpty(online_link)) {
                            intents.putExtra("web_url", "https://www.groupshop.example/chat?good_id=" + good_id);
                        } else {
                            try {
                                // Percent-escapes and '+' are decoded, e.g. "a%3Db+c" becomes "a=b
                                // c".
                                online_link_decode = URLDecoder.decode(online_link, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            MyLog.e("inest", "online_link_decode=" + online_link_decode);
                            intents.putExtra("web_url", online_link_decode);
                        }
                        startActivity(intents);
                        break;
                    case R.id.item_list_mine_dingdang_refound_apply://申请售后
                        Intent intent = new Intent(mcontext,RefundDetailActivity.class);
                        intent.putExtra("refund_id",listBean.getRefund_id() + "");

                        // For status 10 with type 2, status_shipping picks refund_number: shipping
                        // 0 gives 1, shipping 1 gives 2, both with refund_type 1; status 2 gives
                        // refund_type 2; any other combination sends only refund_id.
                        if (listBean.getStatus() == 10 && listBean.getStatus_shipping() == 0 && listBean.getType() == 2) {
                            intent.putExtra("refund_type",1);
                            intent.putExtra("refund_number",1);
                        } else if (listBean.getStatus() == 10 && listBean.getStatus_shipping() == 1 && listBean.getType() == 2) {
                            intent.putExtra("refund_type",1);
                            intent.putExtra("refund_number",2);
                        } else if (listBean.getStatus() == 2) {
                            intent.putExtra("refund_type",2);
                        }
                        startActivity(intent);
                        break;
                }
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
    }

    /**
     * 懒加载
     */
    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        // Both isPrepared and the visibility flag must be true; otherwise nothing is loaded.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Each lazy load restarts from page 1 at the top of the list.
        page = 1;
        mRecyclerView.scrollToPosition(0);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
        // The refresh listener is registered on every call that gets past the guard above.
        ReFreshData();
    }

    //刷新数据
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            // Tuning values for the refresh header: 400 for the auto-refresh duration and 1.5 for
            // the header-height ratio to reach.
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The reload runs 1000 ms after the pull; refreshComplete is called right
                        // after the request is sent, not when its response arrives.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                GetDataListData(page);
                                mRefreshLayout.refreshComplete();
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });
        }
    }

    //点击网络刷新
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Updates the error and progress views through GetDataNet, then reloads from page 1.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page);
    }

    //获取数据
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.groupshop.example/api/member/refund_order_lists?page=" + page;
            MyLog.e("地址", address);
            HashMap<String, String> header = new HashMap<>();
            // The stored login id and password are sent as the UID and UPSW request headers.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            header.put("UID", getid);
            header.put("UPSW", getpd);

            HttpUtils.get(address,
                    header,
                    null,
                    new OrderRefoundDataCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // As offline: the network error view for page 1; a later page fails
                            // its load-more and is asked again on the next one.
                            if (page == 1) {
                                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                            } else {
                                adapter.loadMoreFail();
                                Fragment_Mine_OrderRefound.this.page--;
                            }
                        }

                        @Override
                        public void onResponse(final OrderRefoundData response, int id) {
                            // A null response goes through the same GetDataNet call as the offline
                            // case in setlazyLoad.
                            if (response == null) {
                                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                            } else {
                                // GetDataNet is called before the response code is checked, so a
                                // non-zero code still goes through it.
                                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                                if (response.getCode() == 0) {
                                    OrderRefoundData.DataBean data = response.getData();
                                    if (data != null&&ObjectUtils.listHasData(data.getList())) {
                                        noData.setVisibility(View.GONE);
                                        // The rows are copied into a fresh list so the adapter
                                        // does not get the response's own list.
                                        List<OrderRefoundData.DataBean.ListBean> listdata = new ArrayList<>();
                                        List<OrderRefoundData.DataBean.ListBean> list = data.getList();

                                        listdata.addAll(list);

                                        // Page 1 replaces the adapter data; later pages append and
                                        // end the load-more spinner.
                                        if (page == 1) {
                                            adapter.setNewData(listdata);
                                        } else {
                                            adapter.addData(listdata);
                                            adapter.loadMoreComplete();
                                        }
                                    } else {
                                        //没有数据了
                                        if (page == 1) {
                                            noData.setVisibility(View.VISIBLE);
                                        } else {
                                            // An empty later page ends load-more, so no further
                                            // pages are requested.
                                            adapter.loadMoreEnd();
                                        }
                                    }
                                } else {
                                    // A non-zero code shows the empty view on page 1; on a later
                                    // page it fails load-more, shows the server message and steps
                                    // page back.
                                    if (page == 1) {
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        adapter.loadMoreFail();
                                        ObjectUtils.toast(mcontext, response.getMsg());
                                        Fragment_Mine_OrderRefound.this.page--;
                                    }
                                }
                            }
                        }
                    });

        } else {
            // Offline at a later page only steps the counter back, e.g. 3 becomes 2, so the next
            // load-more asks for page 3 again.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            // loadMoreFail is called in both offline branches, including page 1.
            adapter.loadMoreFail();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request; each failure path decrements it again.
        page += 1;
        GetDataListData(page);
    }
}
