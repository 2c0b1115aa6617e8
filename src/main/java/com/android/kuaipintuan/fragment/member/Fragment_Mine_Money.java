/*
 * Shows the member's commission records as a paged list with pull-to-refresh and load-more, and
 * keeps the withdrawable amount for the bottom bar. initPrepare builds the adapter and wires the
 * refresh listener. initData, refresh and the retry button all reset page to 1 and call
 * GetDataListData, while onLoadMoreRequested raises page first. The response either replaces the
 * list or appends to it, and it stores commission, which onClick later hands to the withdrawal
 * screen. page and commission are shared by these callbacks and the click handler.
 */
package com.android.kuaipintuan.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.android.kuaipintuan.fragment.BaseLazyFragment;
import com.android.kuaipintuan.model.member.CashRecordData;
import com.android.kuaipintuan.model.member.CashRecordDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.group.VRefreshLayout;
import com.android.kuaipintuan.view.recycleview.CustomLoadMoreView;
import com.android.kuaipintuan.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的佣金 (in BaseObject): the member's commission records, paged, pull to refresh; the bottom bar
 * shows the commission that can be withdrawn and opens 提现 with it.
 */
public class Fragment_Mine_Money extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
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
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.ll_bottom_cash)
    LinearLayout llBottomCash;
    @BindView(R.id.top)
    ImageView top;
    /**
     * Kept after inflation so the response callback can look up the bottom bar's text view later.
     */
    private View view;
    private FragmentActivity mcontext;
    private MoneyAdapt adapter;
    /**
     * The last page asked for, starting at 1; load-more raises it, and every other entry point
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Starts at "0", so tapping the bar before any successful response passes "0". Each successful
     * response overwrites it.
     */
    private String commission = "0";

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_money, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
        mainTopBg.setVisibility(View.GONE);
        // Created with no data; the first page fills it through setNewData.
        adapter = new MoneyAdapt(R.layout.item_list_mine_money, null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the recycler view lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(top, 0);
        mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the list rather than append to it.
                page = 1;
                GetDataListData(page);
                mRefreshLayout.refreshComplete();
            }
        });
    }

    @Override
    protected void initData() {
        page = 1;
        GetDataListData(page);
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * The parameter shadows the field, and the callback captures the parameter. Each response is
     * therefore handled by the page it asked for, even if the field has changed since.
     */
    private void GetDataListData(final int page) {
        // Offline, no request is sent; the retry view is updated and a toast is shown.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            return;
        }
        String address = "https://www.groupbuy.example/api/member/commission?page=" + page;
        HashMap<String, String> header = new HashMap<>();
        // The stored login id and password go with the request as UID and UPSW headers.
        header.put("UID", LoginState.getInstance().getid(mcontext));
        header.put("UPSW", LoginState.getInstance().getpd(mcontext));
        HttpUtils.get(address, header, null, new CashRecordDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(CashRecordData response, int id) {
                if (response == null) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    return;
                }
                // Any non-null response is passed to GetDataNet before its code or data are
                // checked.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                CashRecordData.DataBean data = response.getData();
                // A non-zero code or missing data on page 1 shows the empty view with the server's
                // message. On a later page it only marks the load-more as failed, so the user can
                // retry.
                if (response.getCode() != 0 || data == null) {
                    if (page == 1) {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    } else {
                        adapter.loadMoreFail();
                    }
                    return;
                }
                // Refreshed from every successful page, so the bar always shows the amount from
                // the latest response.
                commission = data.getCommission();
                ((TextView) view.findViewById(R.id.ll_bottom_cash_tv)).setText("可提现 ￥" + commission + "  去提现");
                List<CashRecordData.DataBean.ListBean> list = data.getList();
                // Example: page 1 with ten rows replaces the list, and page 2 with rows appends
                // and ends the load-more spinner. An empty page 3 calls loadMoreEnd so no more
                // pages are asked for. An empty page 1 shows the empty view and leaves the adapter
                // unchanged.
                if (ObjectUtils.listHasData(list)) {
                    noData.setVisibility(View.GONE);
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                } else if (page == 1) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    @OnClick({R.id.ll_bottom_cash, R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom_cash://提现
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "提现");
                // The withdrawable amount from the latest response goes to the withdrawal screen
                // as need_id.
                intent.putExtra("need_id", commission);
                startActivity(intent);
                break;
            case R.id.click_resetnetwork_refresh:
                // Retry updates the network view first, then reloads from page 1.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetDataListData(page);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so the response is taken as a later page and goes to addData.
        page++;
        GetDataListData(page);
    }

    private class MoneyAdapt extends BaseQuickAdapter<CashRecordData.DataBean.ListBean, BaseViewHolder> {
        MoneyAdapt(int layoutResId, List<CashRecordData.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CashRecordData.DataBean.ListBean item) {
            // Each row shows the record's title, time, amount and status as plain strings.
            helper.setText(R.id.item_money_title, item.getTitle())
                    .setText(R.id.item_money_time, item.getTime())
                    .setText(R.id.item_money_amount, item.getAmount())
                    .setText(R.id.item_money_status, item.getStatus());
        }
    }
}
