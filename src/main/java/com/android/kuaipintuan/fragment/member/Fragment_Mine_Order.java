/*
 * Shows a paged list of orders for a status code taken from the fragment's arguments, and lets
 * each row's buttons cancel, pay, delete, confirm receipt, open detail screens or show a pickup
 * code. Loading starts in setlazyLoad once the views are bound and the fragment is visible.
 * GetDataListData builds the request URL from the page number and status code, then replaces the
 * adapter data for page 1 or appends it for later pages. The page field is shared by the first
 * load, pull-to-refresh, the retry view and load-more, and is wound back when a later page fails.
 * Paying uses a bottom popup whose payment methods come from OrderPayment; the chosen method and
 * the tapped row's order number go back to OrderPayment.GetToPay.
 */
package com.android.kuaipintuan.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.activity.mine.RefundDetailActivity;
import com.android.kuaipintuan.adapt.listMineOrderAdapt;
import com.android.kuaipintuan.model.data;
import com.android.kuaipintuan.model.dataCallback;
import com.android.kuaipintuan.model.detail.PayMent;
import com.android.kuaipintuan.model.member.OrderListData;
import com.android.kuaipintuan.model.member.OrderListDataCallback;
import com.android.kuaipintuan.model.member.ZitiCodeCallback;
import com.android.kuaipintuan.model.member.ZitiCodeData;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.dialog.MainMsg;
import com.android.kuaipintuan.view.group.VRefreshLayout;
import com.android.kuaipintuan.view.recycleview.CustomLoadMoreView;
import com.android.kuaipintuan.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The fragment is its own load-more listener, so the list adapter calls onLoadMoreRequested when
 * its footer comes into view.
 */
public class Fragment_Mine_Order extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Read from the arguments in onCreate. With "0" the URL gets no status parameter, "110" also
     * adds is_rate=0, and "0" or "100" also loads payment methods. The code calls equals on it, so
     * the fragment must be made through newInstance with a non-null code.
     */
    private String statusCode;
    /**
     * Re-read from ObjectUtils.isNetworkConnected before each load or refresh, so it only reflects
     * the latest check.
     */
    private boolean networkConnected;
    private View rootView;
    /**
     * Reset to 1 by lazy load, pull-to-refresh and the retry view; only onLoadMoreRequested raises
     * it.
     */
    private int page = 1;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    private listMineOrderAdapt adapter;
    /**
     * Set true near the end of onCreateView so setlazyLoad does nothing until the views are bound
     * and the adapters exist.
     */
    private boolean isPrepared;
    private FragmentActivity mcontext;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.progress)
    RelativeLayout progress;

    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    /**
     * Payment-method popup, built once in initPopupWindow and reused for every pay tap.
     */
    private PopupWindow mPopWindow;
    /**
     * Its data stays empty unless getPayMent has run, and that only happens for status codes "0"
     * and "100".
     */
    private PayMentAdapt payAdapter;
    /**
     * pay_id and pay_code hold the values of the last payment method tapped in the popup.
     */
    private int pay_id;
    private String pay_code;
    /**
     * Order number of the row whose pay button was tapped. It is set just before the popup opens
     * and read by the popup's item click.
     */
    private String order_sn;
    /** Pays an order of this list again; shared with the order's detail. */
    private OrderPayment orderPayment;
    /**
     * Adapter position of the checked payment method. It starts at 0, so the first method shows as
     * checked until another is tapped.
     */
    private int pospay = 0;

    public Fragment_Mine_Order() {
        // Required empty public constructor
    }

    /**
     *
     * @param statusCode The order status the list shows ("0" for all orders).
     * @return A new instance of fragment Fragment_Mine_Order.
     */
    public static Fragment_Mine_Order newInstance(String statusCode) {
        // The code goes into the arguments because the system rebuilds a fragment through its
        // empty constructor and restores only its arguments.
        Fragment_Mine_Order fragment = new Fragment_Mine_Order();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, statusCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            statusCode = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Binding must come before any use of the @BindView fields below, such as mainTopBg and
        // progressLoading.
        ButterKnife.bind(this, rootView);
        mcontext = this.getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        mainTopBg.setVisibility(View.GONE);
        // Must exist before setlazyLoad runs, because its getPayMent call goes through this
        // object.
        orderPayment = new OrderPayment(mcontext, progressLoading);
        initUI();
        // Marked ready only after initUI, because setlazyLoad uses mRecyclerView and the adapter
        // that initUI sets up.
        isPrepared = true;
        setlazyLoad();
        return rootView;
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        // Runs only when the views are ready and the fragment reports itself visible. Each pass
        // starts again from page 1 at the top of the list.
        if (isPrepared && isVisible) {
            page = 1;
            mRecyclerView.scrollToPosition(0);
            networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            if (networkConnected) {
                GetDataListData(page, statusCode);
                // Payment methods are fetched only for codes "0" and "100"; in other lists the pay
                // popup has no methods to show.
                if(statusCode.equals("0")||statusCode.equals("100")) {
                    getPayMent();
                }
            } else {
                // Offline, no request is made and only the state view is switched; the refresh
                // setup below still runs.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            }
            ReFreshData();
        }
    }

    /**
     * Sets up pull-to-refresh. A refresh waits one second, reloads page 1, then ends the refresh
     * animation at once, without waiting for the async request to answer.
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                GetDataListData(page, statusCode);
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

    private void initUI() {
        // Starts with no rows; they arrive through setNewData or addData in GetDataListData.
        adapter = new listMineOrderAdapt(R.layout.item_list_mine_order, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the RecyclerView lets the adapter follow scrolling and trigger load-more from
        // its footer.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        //置顶标签
        ImageView mTopImg = (ImageView) rootView.findViewById(R.id.top);
        mRecyclerView.GetToTop(mTopImg, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转订单详情
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "订单详情");
                // The outer adapter field is used because it is typed, so getItem gives the order
                // row and its order number.
                intent.putExtra("need_id", Fragment_Mine_Order.this.adapter.getItem(position).getOrder_sn());
                mcontext.startActivity(intent);
            }
        });
        //点击控件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is read once and captured as final, so the confirm dialogs below can
                // still use it after this click returns.
                final OrderListData.MineOrderdata.MineOrderlistdata adapterItem = Fragment_Mine_Order.this.adapter.getItem(position);
                Intent intents = null;
                switch (view.getId()) {
                    //待付款取消订单
                    case R.id.daifukuang_canceldingdang:
                        // Cancel, confirm-receipt and delete work the same way. A MainMsg dialog
                        // asks first, then on confirm setCancel sends a GET to a member endpoint
                        // and drops the row if the server answers code 0.
                        final MainMsg mainMsg = new MainMsg(mcontext);
                        mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否取消订单？");
                        mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                            @Override
                            public void onSure() {
                                String address = "https://www.shop.example/api/member/orderCancel?id=" + adapterItem.getId();
                                setCancel(address, position);
                                mainMsg.close();
                            }
                        });
                        break;

                    case R.id.daifukuang_pay:
                        // A row with no order number opens no popup, so this tap never sends a
                        // null order number to GetToPay.
                        if (null != adapterItem.getOrder_sn()) {
                            order_sn = adapterItem.getOrder_sn();
                            // order_sn is set before the popup opens because the payment item
                            // click reads it later.
                            showPopupWindow();
                        }
                        break;
                    //物流详情
                    case R.id.daishouhuo_wuliu:
                        Intent intent_express = new Intent(mcontext, BaseObject.class);
                        intent_express.putExtra("title", "物流详情");
                        intent_express.putExtra("need_id", adapterItem.getOrder_sn());
                        startActivity(intent_express);
                        break;
                    //退款
                    case R.id.daishouhuo_yipinjia_tuikuan:
                        Intent intent_refound = new Intent(mcontext, RefundDetailActivity.class);
                        // The numeric id is turned into a string for refund_id and sent with
                        // refund_type 2. The daipinjia_wuliu case below sends the same extras.
                        intent_refound.putExtra("refund_id", "" + adapterItem.getId());
                        intent_refound.putExtra("refund_type", 2);
                        startActivity(intent_refound);
                        break;
                    //详情
                    case R.id.daishouhuo_daifahuo_detail:
                    // Both detail buttons fall through to the same order-detail screen that a row
                    // tap opens.
                    case R.id.daishouhuo_yipinjia_detail:
                        Intent intent = new Intent(mcontext, BaseObject.class);
                        intent.putExtra("title", "订单详情");
                        intent.putExtra("need_id", adapterItem.getOrder_sn());
                        startActivity(intent);
                        break;

                    case R.id.item_list_mine_dingdang_lottery_result:
                        Intent intent_result = new Intent(mcontext, BaseObject.class);
                        intent_result.putExtra("title", "试用结果");
                        // The trial-result screen is keyed by the goods id, not the order number.
                        intent_result.putExtra("need_id", adapterItem.getGood_id());
                        startActivity(intent_result);
                        break;
                    //确认收货
                    case R.id.daishouhuo_queren:
                        final MainMsg receiptMsg = new MainMsg(mcontext);
                        receiptMsg.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
                        receiptMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                            @Override
                            public void onSure() {
                                String address = "https://www.shop.example/api/member/finish_order?id=" + adapterItem.getId();
                                // setCancel handles every action the same way, so confirming
                                // receipt also removes the row on success.
                                setCancel(address, position);
                                receiptMsg.close();
                            }
                        });
                        break;
                    /**
                     * 待评价进入
                     */
                    case R.id.daipinjia_pinjia:
                        Intent intent_rate = new Intent(mcontext, BaseObject.class);
                        intent_rate.putExtra("title", "评价");
                        // The rating screen gets the goods id, order id, quantity, spec and
                        // thumbnail, all taken from the row.
                        intent_rate.putExtra("good_id", adapterItem.getGood_id());
                        intent_rate.putExtra("id", adapterItem.getId());
                        intent_rate.putExtra("buy_num", adapterItem.getBuy_num());
                        intent_rate.putExtra("goods_spec", adapterItem.getGoods_spec());
                        intent_rate.putExtra("thumb", adapterItem.getThumb());
                        startActivity(intent_rate);
                        break;

                    /**
                     * 点击联系客服
                     */
                    case R.id.daishouhuo_daifahuo_lianximaijia:
                        intents = new Intent(mcontext, BaseObject.class);
                        intents.putExtra("title", "客服");
                        String online_link = adapterItem.getOnline_link();
                        String good_id = adapterItem.getGood_id();
                        // An empty or null online_link falls back to a chat URL built from the
                        // row's goods id; otherwise the link is opened as given.
                        if (TextUtils.isEmpty(online_link)) {
                            intents.putExtra("web_url", "https://www.shop.example/chat?good_id=" + good_id);
                        } else {
                            MyLog.e("inest", "online_link=" + online_link);
                            intents.putExtra("web_url", online_link);
                        }
                        startActivity(intents);
                        break;
                    /**
                     * 退款详情
                     */
                    case R.id.daipinjia_wuliu:
                        Intent intent_refound1 = new Intent(mcontext, RefundDetailActivity.class);
                        intent_refound1.putExtra("refund_id", "" + adapterItem.getId());
                        intent_refound1.putExtra("refund_type", 2);
                        startActivity(intent_refound1);
                        break;
                    /**
                     * 点击提货
                     */
                    case R.id.daishouhuo_ziti:
                        // The pickup request is keyed by the row's verify_code_id, not its order
                        // id.
                        GetZitiData(adapterItem.getVerify_code_id());
                        break;
                    /**
                     * 点击删除
                     */
                    case R.id.daipinjia_detele:
                        final MainMsg deleteMsg = new MainMsg(mcontext);
                        deleteMsg.show(mcontext.getWindow().getDecorView(), 0, "是否删除订单？");
                        deleteMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                            @Override
                            public void onSure() {
                                String address = "https://www.shop.example/api/member/orderDelete?id=" + adapterItem.getId();
                                setCancel(address, position);
                                deleteMsg.close();
                            }
                        });

                        break;
                    default:
                }
                return false;
            }
        });
        /**
         * 支付弹窗
         */
        payAdapter = new PayMentAdapt(R.layout.item_pay, null);
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped method, redraws the rows so its check mark moves, closes the
                // popup and starts payment for the order_sn saved when the pay button was tapped.
                PayMent.DataBean.PaymentBean paymentBean = payAdapter.getItem(position);
                pospay=position;
                // A full refresh is needed because the previously checked row must also be redrawn
                // unchecked.
                payAdapter.notifyDataSetChanged();
                pay_id = paymentBean.getPay_id();
                pay_code = paymentBean.getPay_code();
                mPopWindow.dismiss();
                // pay_id is sent as a string.
                orderPayment.GetToPay(order_sn, "" + pay_id, pay_code);
            }
        });
        // Built after payAdapter exists because the popup's list is bound to it.
        initPopupWindow();

    }

    /**
     * Replaces the popup's method list with what OrderPayment returns. pospay is not reset, so the
     * check mark stays at the same position.
     */
    private void getPayMent() {
        orderPayment.getPayMent(new OrderPayment.OnPayMent() {
            @Override
            public void onPayMent(List<PayMent.DataBean.PaymentBean> payment) {
                payAdapter.setNewData(payment);
            }
        });
    }

    private void showPopupWindow() {
        // Anchored at the bottom of the fragment's root view; the popup was created to wrap its
        // content.
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 初始化下单弹窗
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(mcontext).inflate(R.layout.popup_payment, null);
        // The true flag makes the popup focusable, so it takes key events such as back while it is
        // open.
        mPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);

        // This local list shadows the mRecyclerView field and only serves the popup.
        CustomRecycleView mRecyclerView = (CustomRecycleView) contentView.findViewById(R.id.listView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(payAdapter);
        // The background drawable together with outside-touchable lets a tap outside the popup
        // close it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
    }


    /**
     * The page parameter shadows the field. The callbacks test the page this request was for, and
     * corrections go to the field through Fragment_Mine_Order.this.
     */
    private void GetDataListData(int page, final String code) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            final String address;
            // For example, code "0" on page 2 asks for page 2 with no status. Code "110" adds
            // status=110 and is_rate=0. Any other code, such as "100", adds only its status.
            if (code.equals("0")) {
                address = "https://www.shop.example/api/member/order?page=" + page;
            } else if (code.equals("110")) {
                address = "https://www.shop.example/api/member/order?page=" + page + "&status=" + code + "&is_rate=0";
            } else {
                address = "https://www.shop.example/api/member/order?page=" + page + "&status=" + code;
            }
            MyLog.e("地址", address);
            HashMap<String, String> header = new HashMap<String, String>();
            // Each request made in this fragment's own code sends these UID and UPSW headers from
            // LoginState.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new OrderListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // As offline: the network error view for page 1; a later page fails its
                    // load-more and is asked again on the next one.
                    if (page == 1) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    } else {
                        adapter.loadMoreFail();
                        Fragment_Mine_Order.this.page--;
                    }
                }

                @Override
                public void onResponse(OrderListData response, int id) {
                    // A null body switches the state view with 4 and stops. Any non-null body
                    // first switches it with 1, whatever its server code.
                    if (null == response) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    } else {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                        if (response.getCode() == 0) {
                            OrderListData.MineOrderdata data = response.getData();
                            if (null != data) {
                                if (ObjectUtils.listHasData(data.getList())) {
                                    noData.setVisibility(View.GONE);
                                    // The rows are copied into a new ArrayList before they reach
                                    // the adapter.
                                    ArrayList<OrderListData.MineOrderdata.MineOrderlistdata> listdata = new ArrayList<>();
                                    List<OrderListData.MineOrderdata.MineOrderlistdata> list = data.getList();
                                    listdata.addAll(list);
                                    // Page 1 replaces the list, so a refresh drops the old rows.
                                    // Later pages append and close the footer's loading state.
                                    if (page == 1) {
                                        adapter.setNewData(listdata);
                                    } else {
                                        adapter.addData(listdata);
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    // An empty page 1 shows the empty view; an empty later page
                                    // marks the end of load-more, and page keeps that empty page's
                                    // number.
                                    if (page == 1) {
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // A non-zero server code on page 1 only shows the empty view, with no
                            // message. On later pages the footer switches to its retry state, which
                            // asks for the same page again, and the server message is shown.
                            if (page == 1) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                adapter.loadMoreFail();
                                ObjectUtils.toast(mcontext, response.getMsg());
                                Fragment_Mine_Order.this.page--;
                            }
                        }
                    }
                }
            });
        } else {
            // When offline, loadMoreFail is called even for page 1. The network error view is
            // shown only for page 1; a later page is asked again on the next load-more.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                this.page--;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }

    }


    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // The retry view repeats the first load from page 1, including the payment methods for
        // codes "0" and "100", but does not scroll the list to the top.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page, statusCode);
        if(statusCode.equals("0")||statusCode.equals("100")) {
            getPayMent();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The field is advanced before the request, and put back when that page fails, so it
        // holds the number of the last page shown or being asked for.
        page++;
        GetDataListData(page, statusCode);
    }

    /**
     * Runs a single-order action whose answer is a plain data message. It shows the loading
     * overlay, sends a GET with the login headers and hides the overlay on both error and
     * response. The server message is toasted whatever its code. Only code 0 removes the row at
     * the position captured when the button was tapped, and an emptied list brings up the empty
     * view.
     */
    private void setCancel(String url, final int position) {
        progressLoading.setVisibility(View.VISIBLE);
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        HttpUtils.get(url, header, null, new dataCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors show no message; only the overlay is hidden.
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                if (null != response) {
                    ObjectUtils.toast(mcontext, response.getMsg());
                    if (response.getCode() == 0) {
                        adapter.remove(position);
                        if (adapter.getData().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }
    //自提请求获取数据
    public void GetZitiData(String verify_code_id) {
        String address = "https://www.pickup.example/member/ajax_verify_code";
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        HashMap<String, String> header = new HashMap<String, String>();
        HashMap<String, String> map = new HashMap<String, String>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        // The pickup-code id goes in the POST form body, not the URL.
        map.put("verify_code_id", verify_code_id);

        // This posts to a different host from the other calls. Failures and empty answers are
        // ignored, so they simply show no popup.
        HttpUtils.post(address, header, map, new ZitiCodeCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ZitiCodeData response, int id) {
                if (response != null) {
                    zitipopwindow( response);
                }
            }
        });
    }
    private PopupWindow zitiPopWindow;
    /**
     * Builds a new popup on every call and keeps only the latest one in zitiPopWindow. It shows
     * the pickup code, address, phone, goods name and price, plus a QR image.
     */
    public void zitipopwindow( ZitiCodeData response) {
        View contentView = LayoutInflater.from(mcontext).inflate(R.layout.popup_ziti, null);
        zitiPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        zitiPopWindow.setContentView(contentView);
        TextView tv_ziti_code = (TextView) contentView.findViewById(R.id.tv_ziti_code);
        TextView tv_ziti_address = (TextView) contentView.findViewById(R.id.tv_ziti_address);
        TextView tv_ziti_mobile = (TextView) contentView.findViewById(R.id.tv_ziti_mobile);
        TextView tv_ziti_goods_name = (TextView) contentView.findViewById(R.id.tv_ziti_goods_name);
        TextView tv_ziti_goods_amount = (TextView) contentView.findViewById(R.id.tv_ziti_goods_amount);
        ImageView iv_ziti_code = (ImageView) contentView.findViewById(R.id.iv_ziti_code);
        // The QR image is loaded from a code-building URL, with the response's code_url appended
        // as its data parameter.
        ObjectUtils.photo2(getActivity(), "https://www.shop.example/wechat/build_qrcode?data="+response.getCode_url(), iv_ziti_code);
        tv_ziti_code.setText("提货码 : "+response.getVerify_code());
        tv_ziti_address.setText("取货地址 : "+response.getAddress());
        // The price line is the amount after a currency sign, then two spaces, then the payment
        // status text.
        tv_ziti_goods_amount.setText("商品价格 : ￥"+response.getGoods_amount()+"  "+response.getStatus_pay());
        tv_ziti_goods_name.setText("商品名称 : "+response.getGoods_name());
        tv_ziti_mobile.setText("联系电话 : "+response.getMobile());
        Point point = new Point();
        ((WindowManager) mcontext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        // Width is the display width in pixels minus 40, so a 1080-wide display gives 1040. This
        // replaces the MATCH_PARENT width passed to the constructor.
        zitiPopWindow.setWidth(point.x-40);
        zitiPopWindow.setBackgroundDrawable(new BitmapDrawable());
        zitiPopWindow.setOutsideTouchable(true);
        final WindowManager.LayoutParams lp = mcontext.getWindow().getAttributes();
        // The activity window is dimmed to alpha 0.7 while the popup shows.
        lp.alpha = 0.7f;
        mcontext.getWindow().setAttributes(lp);
        zitiPopWindow.showAtLocation(rootView, Gravity.CENTER,0,0);
        // The dismiss listener is the only place that sets alpha back to 1, so every way of
        // closing the popup restores the window.
        zitiPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = mcontext.getWindow().getAttributes();
                lp.alpha = 1f;
                mcontext.getWindow().setAttributes(lp);

            }
        });

    }

    /**
     * An inner class, so convert can read pospay and mcontext from the fragment.
     */
    private class PayMentAdapt extends BaseQuickAdapter<PayMent.DataBean.PaymentBean, BaseViewHolder> {
        public PayMentAdapt(int layoutResId, List<PayMent.DataBean.PaymentBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayMent.DataBean.PaymentBean item) {
            helper.setText(R.id.pay_name, item.getPay_name());
            ObjectUtils.photo2(mcontext, item.getThumb(), (ImageView) helper.getView(R.id.pay_logo));
            // The check mark follows the row position, not the method's id, so after a reload
            // whichever method sits at pospay shows as checked.
            int position = helper.getAdapterPosition();
            if(pospay==position) {
                helper.setChecked(R.id.item_list_mine_pay_check,true);
            }else {
                helper.setChecked(R.id.item_list_mine_pay_check,false);
            }
        }
    }
}
