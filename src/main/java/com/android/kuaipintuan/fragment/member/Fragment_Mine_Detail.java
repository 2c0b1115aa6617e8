/*
 * Shows one order's details to the signed-in user and, beneath them, a grid of suggested goods.
 * The order serial number comes in through the fragment arguments. initView inflates and binds the
 * layout, initUI wires the adapters and list listeners, and initData starts two independent GET
 * requests: the order detail, sent with UID/UPSW headers from LoginState, and the goods list. The
 * detail reply fills the texts, picks the status line and image, and shows the action bar that
 * fits the order's state. For an unpaid order it also loads payment methods through OrderPayment.
 * Click handlers read the ids that reply stores in fields, so clicks before it arrives use the
 * defaults (0 or null). Actions such as confirm, cancel and delete go through setCancel, which
 * swaps action bars when the server accepts.
 */
package com.android.kuaipintuan.fragment.member;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.adapt.GridDetaillikeAdapt;
import com.android.kuaipintuan.fragment.BaseLazyFragment;
import com.android.kuaipintuan.model.MainTabData;
import com.android.kuaipintuan.model.data;
import com.android.kuaipintuan.model.dataCallback;
import com.android.kuaipintuan.model.detail.PayMent;
import com.android.kuaipintuan.model.group.MainList;
import com.android.kuaipintuan.model.group.MainListCallback;
import com.android.kuaipintuan.model.member.OrderDetailData;
import com.android.kuaipintuan.model.member.OrderDetailDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.MyGridView;
import com.android.kuaipintuan.view.dialog.MainMsg;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_Mine_Detail extends BaseLazyFragment {
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    /**
     * Request code passed to requestPermissions for CALL_PHONE; onRequestPermissionsResult acts
     * only when it receives this same code.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Bundle key under which newInstance stores the order serial number and onCreate reads it
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Order serial number from the arguments; it is the query of the detail request, the need_id
     * of the logistics screen and the order passed to OrderPayment when paying.
     */
    private String order_sn;
    @BindView(R.id.ll_orderdetail_stauts_img)
    ImageView llOrderdetailStautsImg;
    @BindView(R.id.ll_orderdetail_stauts_tv)
    TextView llOrderdetailStautsTv;
    @BindView(R.id.ll_orderdetail_address_name)
    TextView llOrderdetailAddressName;
    @BindView(R.id.ll_orderdetail_address_phone)
    TextView llOrderdetailAddressPhone;
    @BindView(R.id.ll_orderdetail_address_address)
    TextView llOrderdetailAddressAddress;
    @BindView(R.id.ll_orderdetail_goods_stutas)
    TextView llOrderdetailGoodsStutas;
    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView llOrderdetailGoodsImg;
    @BindView(R.id.ll_orderdetail_goods_title)
    TextView llOrderdetailGoodsTitle;
    @BindView(R.id.ll_orderdetail_goods_spec)
    TextView llOrderdetailGoodsSpec;
    @BindView(R.id.ll_orderdetail_goods_teamdetail)
    TextView llOrderdetailGoodsTeamdetail;
    @BindView(R.id.ll_orderdetail_goods_price)
    TextView llOrderdetailGoodsPrice;
    @BindView(R.id.ll_orderdetail_goods_num)
    TextView llOrderdetailGoodsNum;
    @BindView(R.id.ll_orderdetail_goods_yunfree)
    TextView llOrderdetailGoodsYunfree;
    @BindView(R.id.ll_orderdetail_goods_coupon_leader_tv)
    TextView llOrderdetailGoodsCouponLeaderTv;
    @BindView(R.id.ll_orderdetail_goods_coupon_leader_ll)
    LinearLayout llOrderdetailGoodsCouponLeaderLl;
    @BindView(R.id.ll_orderdetail_goods_coupon_general_tv)
    TextView llOrderdetailGoodsCouponGeneralTv;
    @BindView(R.id.ll_orderdetail_goods_coupon_general_ll)
    LinearLayout llOrderdetailGoodsCouponGeneralLl;
    @BindView(R.id.ll_orderdetail_goods_coupon_store_tv)
    TextView llOrderdetailGoodsCouponStoreTv;
    @BindView(R.id.ll_orderdetail_goods_coupon_store_ll)
    LinearLayout llOrderdetailGoodsCouponStoreLl;
    @BindView(R.id.ll_orderdetail_goods_price_pay)
    TextView llOrderdetailGoodsPricePay;
    @BindView(R.id.ll_orderdetail_goods_price_total)
    TextView llOrderdetailGoodsPriceTotal;
    @BindView(R.id.ll_orderdetail_goods_price_coupon)
    TextView llOrderdetailGoodsPriceCoupon;
    @BindView(R.id.ll_orderdetail_goods_order_sn)
    TextView llOrderdetailGoodsOrderSn;
    @BindView(R.id.ll_orderdetail_goods_paystyle)
    TextView llOrderdetailGoodsPaystyle;
    @BindView(R.id.ll_orderdetail_goods_paytime)
    TextView llOrderdetailGoodsPaytime;
    @BindView(R.id.ll_orderdetail_bottom_lottery_detail)
    TextView llOrderdetailBottomLotteryDetail;
    @BindView(R.id.ll_orderdetail_bottom_lottery_ll)
    LinearLayout llOrderdetailBottomLotteryLl;
    @BindView(R.id.ll_orderdetail_bottom_receive_express)
    TextView llOrderdetailBottomReceiveExpress;
    @BindView(R.id.ll_orderdetail_bottom_receive_sure)
    TextView llOrderdetailBottomReceiveSure;
    @BindView(R.id.ll_orderdetail_bottom_receive_ll)
    LinearLayout llOrderdetailBottomReceiveLl;
    @BindView(R.id.ll_orderdetail_bottom_rate_torate)
    TextView llOrderdetailBottomRateTorate;
    @BindView(R.id.ll_orderdetail_bottom_rate_applyrefound)
    TextView ll_orderdetail_bottom_rate_applyrefound;
    @BindView(R.id.ll_orderdetail_bottom_rate_ll)
    LinearLayout llOrderdetailBottomRateLl;
    @BindView(R.id.ll_orderdetail_bottom_pay_topay)
    TextView llOrderdetailBottomPayTopay;
    @BindView(R.id.ll_orderdetail_bottom_pay_canel)
    TextView llOrderdetailBottomPayCanel;
    @BindView(R.id.ll_orderdetail_bottom_pay_ll)
    LinearLayout llOrderdetailBottomPayLl;
    @BindView(R.id.ll_orderdetail_bottom_detele_todetele)
    TextView llOrderdetailBottomDeteleTodetele;
    @BindView(R.id.ll_orderdetail_bottom_detele_ll)
    LinearLayout llOrderdetailBottomDeteleLl;
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.ll_orderdetail_goods_storename)
    TextView llOrderdetailGoodsStorename;
    @BindView(R.id.pay_style_ll)
    LinearLayout payStyleLl;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * Result of the latest network check; GetDataOrder and GetDataListData both overwrite it
     * before deciding whether to send.
     */
    private boolean networkConnected;
    private GridDetaillikeAdapt adapter;
    /**
     * Numeric order id from the detail reply; it goes into the finish, cancel and delete URLs and
     * into the rating screen, and stays 0 until the reply arrives.
     */
    private int order_id;
    /**
     * Order status code from the detail reply; setCancel reads it to also hide the payment section
     * when the order was awaiting payment (100).
     */
    private int status_id;
    /**
     * Group id parsed from the detail reply; a value above 0 shows the group-detail link, which
     * then opens with this id as need_id.
     */
    private int common_id;
    private String goods_buy_num;
    private String goods_img_src;
    private String goods_spec;
    /**
     * Backing list of the suggestion grid's adapter; it is cleared and refilled in place, so the
     * adapter always sees the same list object and grid positions index it directly.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata=new ArrayList<>();
    private MainMsg mainMsg;
    private View view;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    /**
     * Index of the checked payment row. onBind checks only this row, and the pay click uses it to
     * pick from payments, so it must stay in step with both lists. It starts at 0, so the first
     * method is the default.
     */
    private int pospay =0;
    /**
     * Customer-service page from the detail reply; when it is null or empty the contact click
     * builds a chat address from goods_id and bid instead.
     */
    private String kf_online;
    private String bid;
    private int goods_id;
    /**
     * Id of the chosen payment method, sent when paying; the initial "42" holds only until
     * GetPayMent or a row click replaces it with a row's id.
     */
    private String pay_id="42";
    /**
     * Rows of the payment list, one per payment method in the same order as payments, so one
     * position indexes both lists.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    /** The payment methods of mSortListdata's rows, in their order. */
    private List<PayMent.DataBean.PaymentBean> payments = new ArrayList<>();
    /** Pays the order again, as the order list does. */
    private OrderPayment orderPayment;

    /**
     * Stores the order serial number under ARG_PARAM1. Because it travels in the arguments Bundle,
     * onCreate can read it back whenever the framework recreates the fragment.
     */
    public static Fragment_Mine_Detail newInstance(String need_id) {
        Fragment_Mine_Detail fragment = new Fragment_Mine_Detail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so state must come
     * from the arguments rather than constructor parameters.
     */
    public Fragment_Mine_Detail() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was built without newInstance there are no arguments and order_sn
        // stays null.
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    /**
     * Nothing is paused or released when the fragment becomes hidden.
     */
    @Override
    protected void onInvisible() {

    }


    /**
     * Starts the order-detail and suggestion requests together; neither waits for the other, and
     * their replies may arrive in any order.
     */
    @Override
    protected void initData() {
        GetDataOrder(order_sn);
        //获取猜你喜欢
        GetDataListData("&typeid=1");
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // The layout is inflated without attaching it to the container, and the returned view
        // becomes the fragment's view.
        view = inflater.inflate(R.layout.fragment_mine_order_detail, container, false);

        // The host activity is kept as the context for every later request, toast, dialog and
        // intent in this class.
        mcontext = getActivity();
        // Fills every @BindView field from the inflated view; before this call they are null.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Must run before any reply arrives: it creates orderPayment, which GetPayMent uses, and
     * adapter, which GetDataListData notifies.
     */
    private void initUI() {
        scroll.smoothScrollTo(0, 0);
        top.setFocusable(true);
        top.setFocusableInTouchMode(true);
        top.requestFocus();
        // OrderPayment gets the loading overlay, so its own requests can show progress on this
        // page.
        orderPayment = new OrderPayment(mcontext, progressLoading);
        adapter = new GridDetaillikeAdapt(mcontext, listdata);
        detailLikeGrid.setAdapter(adapter);
        detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listdata directly because the adapter was built on that
                // same list; the item's id opens a goods detail page with type 1, just as the
                // goods image click does.
                ObjectUtils.ToDetailActivity(mcontext, 1, listdata.get(position).getId(), "");

            }
        });

        // Each bind sets the check state explicitly, on or off, so only the row at pospay ever
        // shows as chosen.
        payStyleList.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.pay_name, testBean.getName());
                if (pospay == pos) {
                    holder.setChecked(R.id.item_list_mine_pay_check, true);
                } else {
                    holder.setChecked(R.id.item_list_mine_pay_check, false);
                }
            }

        });
        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int position) {
                // Records the tapped row, then updateUI rebinds every row so the check moves, and
                // pay_id takes that row's id. For example, tapping the second row sets pospay to 1
                // and pay_id to mSortListdata.get(1).getId().
                pospay = position;
                nestFullListView.updateUI();
                pay_id = mSortListdata.get(position).getId();
            }
        });

    }

    @OnClick({2131689990, 2131690006, 2131690007, 2131690012, 2131690013, 2131690015, 2131690016, 2131690019,
            2131690018, 2131690021, 2131690023, 2131689995})
    public void onClick(View view) {
        // Every case reads ids filled by the detail reply (goods_id, order_id, common_id,
        // order_sn), so each acts on the order currently shown.
        switch (view.getId()) {
            case R.id.ll_orderdetail_goods_img://商品详情
                // goods_id is turned into a string and sent with type 1, the same form the
                // suggestion grid uses.
                ObjectUtils.ToDetailActivity(mcontext, 1, "" + goods_id, "");

                break;
            case R.id.ll_orderdetail_bottom_pay_topay://去付款
                // Pays only once payment methods have arrived. The pay code comes from payments at
                // pospay, which is also the row pay_id came from, so code and id describe one
                // method.
                if (ObjectUtils.listHasData(payments)) {
                    orderPayment.GetToPay(order_sn, pay_id, payments.get(pospay).getPay_code());
                }
                break;
            case R.id.ll_orderdetail_goods_teamdetail://团详情
                // The group-detail screen is a BaseObject activity picked by its title extra, with
                // the group id as need_id.
                Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                intent_tuan.putExtra("title", "团详情");
                intent_tuan.putExtra("need_id", "" + common_id);
                mcontext.startActivity(intent_tuan);

                break;
            case R.id.ll_orderdetail_goods_contact://联系客服
                Intent intents = new Intent(mcontext, BaseObject.class);
                intents.putExtra("title", "客服");
                // An empty or null kf_online means building a chat address from goods_id, adding
                // bid only when it is non-empty. For example, goods_id 57 with an empty bid gives
                // an address with good_id=57 and no bid. A non-empty kf_online is used as it
                // stands.
                if (TextUtils.isEmpty(kf_online)) {
                    if (bid != null && !bid.equals("")) {
                        intents.putExtra("web_url", "https://www.groupbuy.example/chat?good_id=" + goods_id + "&bid=" + bid);
                    } else {
                        intents.putExtra("web_url", "https://www.groupbuy.example/chat?good_id=" + goods_id);
                    }
                } else {
                    intents.putExtra("web_url",
                          kf_online
                    );
                }

                startActivity(intents);
                break;
            case R.id.ll_orderdetail_goods_call://打电话
                // Without the CALL_PHONE permission, two paths follow. When the system says a
                // rationale should be shown, a toast appears and the app's settings page opens.
                // Otherwise the permission is requested and the answer arrives in
                // onRequestPermissionsResult. With the permission already granted, the call starts
                // at once.
                if (ContextCompat.checkSelfPermission(mcontext,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
// Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(mcontext, "请授权！", Toast.LENGTH_LONG).show();
// 跳转到系统设置权限页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI of this app points the settings screen at its own
                        // details page.
                        Uri uri = Uri.fromParts("package", mcontext.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
// 申请授权。
                        requestPermissions(
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    CallPhone();
                }
                break;
            case R.id.ll_orderdetail_bottom_receive_express://看物流
                // The logistics screen is a BaseObject activity keyed by the order serial number,
                // not by the numeric order id.
                Intent intent_express = new Intent(mcontext, BaseObject.class);
                intent_express.putExtra("title", "物流详情");
                intent_express.putExtra("need_id", order_sn);
                startActivity(intent_express);
                break;
            case R.id.ll_orderdetail_bottom_receive_sure://确认收货
                // Asks for confirmation first; only onSure sends the finish request. On success
                // setCancel hides the confirm button and shows the rating bar.
                mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        String address = "https://www.groupbuy.example/api/member/finish_order?id=" + order_id;
                        setCancel(address, llOrderdetailBottomReceiveSure, llOrderdetailBottomRateLl);
                        mainMsg.close();
                    }
                });
                break;
            case R.id.ll_orderdetail_bottom_rate_torate: //去评价
                // All rating data comes from the detail reply; the numeric ids are sent as
                // strings.
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "评价");
                intent.putExtra("good_id", "" + goods_id);
                intent.putExtra("id", "" + order_id);
                intent.putExtra("buy_num", "" + goods_buy_num);
                intent.putExtra("goods_spec", goods_spec);
                intent.putExtra("thumb", goods_img_src);
                startActivity(intent);
                break;

            //取消订单
            case R.id.ll_orderdetail_bottom_pay_canel:
                // Cancelling also goes through a confirmation dialog. On success setCancel hides
                // the pay bar and shows the delete bar, along with the payment section when
                // status_id is 100.
                mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否取消订单？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        String address = "https://www.groupbuy.example/api/member/orderCancel?id=" + order_id;
                        setCancel(address, llOrderdetailBottomPayLl, llOrderdetailBottomDeteleLl);
                        mainMsg.close();
                    }
                });
                break;
            //删除订单
            case R.id.ll_orderdetail_bottom_detele_todetele:
                // Deleting passes no next layout, so on success only the delete button is hidden
                // and no other bar appears.
                mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否删除订单？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        String address = "https://www.groupbuy.example/api/member/orderDelete?id=" + order_id;
                        setCancel(address, llOrderdetailBottomDeteleTodetele, null);
                        mainMsg.close();
                    }
                });
                break;
        }
    }

    /**
     * 获取订单详情
     *
     * @param id
     */
    private void GetDataOrder(String id) {
        // The network is checked before sending. When offline, the request is skipped, GetDataNet
        // gets mode 4 and a toast reports the failure.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.groupbuy.example/api/member/orderDetail" + "?order_sn=" + id;

            MyLog.e("order_sn",id);
            MyLog.e("地址", address);
            // The user id and password from LoginState travel as UID and UPSW headers, which the
            // same pattern in setCancel repeats.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new OrderDetailDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Error, null reply and success each pass their own mode to GetDataNet (2, 4
                    // and 1), so the retry and progress views reflect how the load ended.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    MyLog.e("inest","ObjectUtils.GetDataNet1");
                }

                @Override
                public void onResponse(OrderDetailData response, int id) {
                    if (response==null){
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                        MyLog.e("inest","ObjectUtils.GetDataNet2");
                        return;
                    }
                    OrderDetailData.DataBean data = response.getData();
                    // The page is filled only for code 0 with a data object; any other reply shows
                    // the no-data panel with the server's message.
                    if (response.getCode() == 0 && data != null) {
                            // The group status sets the status line first. The order-status switch
                            // below runs afterwards and overwrites the text and image for every
                            // case it matches. For example, group status "10" with order status
                            // 101 ends showing 等待卖家发货.
                            String status_common = data.getStatus_common();
                            kf_online = response.getKf_online();
                            bid = data.getBid();
                            //拼团成功失败
                            switch (status_common) {
                                case "0":
                                    llOrderdetailGoodsCouponLeaderLl.setVisibility(View.GONE);
                                    break;
                                case "1":
                                    llOrderdetailStautsTv.setText("拼团还未成功，\n邀请小伙伴们都来拼团吧");
                                    llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
                                    break;
                                case "2":
                                    llOrderdetailStautsTv.setText("未成团,退款成功");
                                    llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang_no);
                                    break;
                                case "10":
                                    llOrderdetailStautsTv.setText("拼团成功等待发货");
                                    llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang_yes);
                                    break;
                            }

                            status_id = data.getStatus_id();

                            // Only 100, 102, 110 and 111 show an action bar here; 100 also shows
                            // the payment section and starts loading its methods. Other codes only
                            // change the status text and image.
                            switch (status_id) {
                                case 100://等待买家付款
                                    llOrderdetailStautsTv.setText("等待买家付款");
                                    llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
                                    payStyleLl.setVisibility(View.VISIBLE);
                                    GetPayMent();

                                    break;
                                case 101://等待卖家发货
                                    llOrderdetailStautsTv.setText("等待卖家发货");
                                    llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
                                    break;
                                case 102://等待买家收货
                                    llOrderdetailStautsTv.setText("等待买家收货");
                                    llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
                                    //查看物流、确认收货
                                    llOrderdetailBottomReceiveLl.setVisibility(View.VISIBLE);
                                    break;
                                case 110://等待买家评价
                                    llOrderdetailStautsTv.setText("等待买家评价");
                                    llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
                                    // For 110 the rating bar is first shown, then kept only while
                                    // is_rate is "0", so a rated order shows no rating bar; the
                                    // refund button is hidden either way.
                                    llOrderdetailBottomRateLl.setVisibility(View.VISIBLE);

                                    //已评价则隐藏评价栏
                                    if (data.getIs_rate().equals("0")) {
                                        llOrderdetailBottomRateLl.setVisibility(View.VISIBLE);

                                    } else {
                                        llOrderdetailBottomRateLl.setVisibility(View.GONE);
                                    }
                                    //没有申请退款
                                    ll_orderdetail_bottom_rate_applyrefound.setVisibility(View.GONE);
                                    break;
                                case 111://交易取消
                                    llOrderdetailStautsTv.setText("订单已取消");
                                    llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
                                    //删除
                                    llOrderdetailBottomDeteleLl.setVisibility(View.VISIBLE);
                                    break;
                                case 112://等待处理退款
                                    llOrderdetailStautsTv.setText("等待处理退款");
                                    llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
                                    break;
                                case 113://退款已成功
                                    llOrderdetailStautsTv.setText("退款已成功");
                                    llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
                                    break;
                            }

                            // goods_id and order_id are saved here for the click handlers, which
                            // need them after this reply is gone.
                            goods_id = data.getGoods_id();
                            order_id = data.getOrder_id();
                            llOrderdetailAddressName.setText(data.getName());
                            llOrderdetailAddressPhone.setText(data.getMobile());
                            // Area and street address are joined with no separator between them.
                            llOrderdetailAddressAddress.setText(data.getArea() + data.getAddress());

                            llOrderdetailGoodsStutas.setText(data.getStatus_name());
                            llOrderdetailGoodsTitle.setText(data.getGoods_name());
                            llOrderdetailGoodsPrice.setText("￥" + data.getGoods_sell_price());
                            // The purchase count, image and spec are kept in fields because the
                            // rating screen sends them on.
                            goods_buy_num = data.getGoods_buy_num();
                            llOrderdetailGoodsNum.setText("x" + goods_buy_num);
                            goods_img_src = data.getGoods_img_src();
                            goods_spec = data.getGoods_spec();
                            llOrderdetailGoodsSpec.setText(goods_spec);
                            ObjectUtils.photo(mcontext, goods_img_src, llOrderdetailGoodsImg);
                            // common_id arrives as a string and is parsed to an int to compare
                            // with 0.
                            common_id = Integer.parseInt(data.getCommon_id());
                            if (common_id > 0) {
                                llOrderdetailGoodsTeamdetail.setVisibility(View.VISIBLE);
                            } else {
                                llOrderdetailGoodsTeamdetail.setVisibility(View.GONE);
                            }

                            llOrderdetailGoodsPricePay.setText("￥" + data.getOrder_amount());
                            llOrderdetailGoodsPriceTotal.setText("￥" + data.getTotal_price());
                            llOrderdetailGoodsPriceCoupon.setText("￥" + data.getPreferential_price());
                            llOrderdetailGoodsOrderSn.setText(data.getOrder_sn());
                            llOrderdetailGoodsPaystyle.setText(data.getPay_name());
                            llOrderdetailGoodsPaytime.setText(data.getC_time());

                            // The general coupon row appears only when amount is not the string
                            // "0", shown with a minus sign. For example, amount "5" shows -￥5.
                            if ("0".equals(data.getAmount()) ) {
                                llOrderdetailGoodsCouponGeneralLl.setVisibility(View.GONE);
                            } else {
                                llOrderdetailGoodsCouponGeneralLl.setVisibility(View.VISIBLE);
                                llOrderdetailGoodsCouponGeneralTv.setText("-￥"+data.getAmount());
                            }
                            // The leader discount is numeric and compared with 0; this setting
                            // also decides the row that the group status "0" hid above.
                            if(data.getDiscount_amount()==0){
                                llOrderdetailGoodsCouponLeaderLl.setVisibility(View.GONE);
                            }else{
                                llOrderdetailGoodsCouponLeaderLl.setVisibility(View.VISIBLE);
                                llOrderdetailGoodsCouponLeaderTv.setText("-￥"+data.getDiscount_amount());
                            }

                            // The store coupon row is hidden for every order.
                            llOrderdetailGoodsCouponStoreLl.setVisibility(View.GONE);

                            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    }else{
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            MyLog.e("inest","ObjectUtils.GetDataNet3");
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /** Fills the payment list of an unpaid order from order/getpayment; its first row is chosen. */
    private void GetPayMent() {
        orderPayment.getPayMent(new OrderPayment.OnPayMent() {
            @Override
            public void onPayMent(List<PayMent.DataBean.PaymentBean> payment) {
                // The reply replaces payments, and the rows are rebuilt from it in the same order,
                // so positions match in both lists.
                payments = payment;
                mSortListdata.clear();
                for (PayMent.DataBean.PaymentBean method : payment) {
                    mSortListdata.add(new MainTabData(method.getPay_name(), "" + method.getPay_id(), method.getThumb(), null));
                }
                // pay_id is refreshed from the row at pospay, which is 0 unless a row was tapped
                // earlier, so the default "42" is replaced once methods arrive.
                pay_id = mSortListdata.get(pospay).getId();
                payStyleList.updateUI();
            }
        });
    }

    /**
     * 获取猜你喜欢
     *
     * @param type
     */
    private void GetDataListData(String type) {

        // Asks for 8 goods, with the caller's suffix appended. For example, "&typeid=1" gives
        // ...lists?size=8&typeid=1.
        String address = "https://www.groupbuy.example/api/goods/lists" + "?size=8" + type;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        // Offline, nothing is sent and the grid keeps its items. The request carries no login
        // headers, unlike the order calls.
        if (networkConnected) {
            HttpUtils.get(address, null, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(MainList response, int id) {
                    if (response==null){
                        // A null reply sets the same mode-4 state the detail request uses, and the
                        // grid keeps its items.
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                        MyLog.e("inest","ObjectUtils.GetDataNet4");
                        return;
                    }
                    // The list is cleared before the new data is checked, and the adapter is told,
                    // so an empty reply empties the grid; it is told again when the new list has
                    // items.
                    listdata.clear();
                    adapter.notifyDataSetChanged();
                            MainList.MainListdata data = response.getData();

                            if (data != null) {
                                if (ObjectUtils.listHasData(data.getList())) {
                                    listdata.addAll(data.getList());
                                    adapter.notifyDataSetChanged();
                                }

                            }
                }
            });
        }
    }


    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // The retry link first sets GetDataNet to mode 3, then reloads both the order and the
        // suggestions, just as initData does.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataOrder(order_sn);
        //获取猜你喜欢
        GetDataListData("&typeid=1");
    }

    /**
     * 提交订单操作（确认收货、取消、删除）
     *
     * @param url
     * @param actionView
     * @param nextLayout
     */
    private void setCancel(String url, final View actionView, final LinearLayout nextLayout) {
        // The loading overlay covers the page until the request ends; both the error path and the
        // response path hide it again.
        progressLoading.setVisibility(View.VISIBLE);
        final String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                if (response==null){
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    return;
                }
                // The server's message is always shown, whether the action succeeded or not.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    // status_id still holds the value from the last detail load, since it is not
                    // changed here. For example, cancelling an unpaid order (100) also hides the
                    // payment section.
                    if (status_id == 100) {
                        payStyleLl.setVisibility(View.GONE);
                    }
                    actionView.setVisibility(View.GONE);
                    // A null nextLayout means only hiding the action view, as delete does.
                    if (nextLayout != null) {
                        nextLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 打电话
     */
    private void CallPhone() {
        // ACTION_CALL dials at once instead of opening the dialer, which is why each path first
        // makes sure CALL_PHONE is granted.
        String number = "4000000000";
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(mcontext, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + number);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the CALL_PHONE request code is handled. A grant starts the call and any other
        // result shows a toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                } else {
                    Toast.makeText(mcontext, "授权失败！", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
