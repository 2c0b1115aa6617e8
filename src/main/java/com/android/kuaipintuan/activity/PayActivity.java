/*
 * Runs the checkout screen for one purchase. It reads the order parameters from the launching
 * intent and posts them to the order-check endpoint. The reply fills the address, delivery
 * options, payment methods, coupons and prices. Quantity and coupon changes recompute the
 * displayed price locally in CalculationPrice. Submitting posts the order-done request and hands
 * the returned payment data either to Alipay's PayTask on a worker thread, whose result comes back
 * through mHandler, or to the WeChat API. Many fields such as buy_num, price_team, express_id,
 * pay_id, isCheck and the coupon strings are shared between Getdata, the listeners and GetToPay;
 * price_team is only set by a successful Getdata reply, so recomputation depends on that reply
 * arriving first.
 */
package com.android.kuaipintuan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.mine.LoginActivity;
import com.android.kuaipintuan.activity.mine.TransparentActivity;
import com.android.kuaipintuan.app.BaseActivity;
import com.android.kuaipintuan.model.MainTabData;
import com.android.kuaipintuan.model.detail.SearchLogisticsData;
import com.android.kuaipintuan.model.detail.SearchLogisticsDataCallback;
import com.android.kuaipintuan.model.detail.paydetail;
import com.android.kuaipintuan.model.detail.paydetailCallback;
import com.android.kuaipintuan.model.detail.paydone;
import com.android.kuaipintuan.model.detail.paydoneCallback;
import com.android.kuaipintuan.model.detail.paydonetoshare;
import com.android.kuaipintuan.model.detail.paydonetoshareCallback;
import com.android.kuaipintuan.model.detail.wchatpaydone;
import com.android.kuaipintuan.model.detail.wchatpaydoneCallback;
import com.android.kuaipintuan.model.member.CalculateShippingCostsData;
import com.android.kuaipintuan.model.member.ajaxCalculateShippingCostsCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.utils.alipay.PayResult;
import com.android.kuaipintuan.view.detail.PopPaycoupn;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Checkout activity; it also acts as the TextWatcher of the quantity field, so edits to editNum
 * land in afterTextChanged.
 */
public class PayActivity extends BaseActivity implements TextWatcher {

    // 商户PID
    public static final String PID = "YOUR_ALIPAY_PID";
    public static final String TARGET_ID = "111111";
    public static final String APPID = "YOUR_ALIPAY_APPID";
    /**
     * Used as the Message.what tag when the Alipay worker thread posts its result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Holds this activity; it is used both as a Context and as the Activity given to PayTask and
     * the coupon popups.
     */
    private PayActivity mcontext;
    private String detail_id;
    /**
     * Purchase type from the intent (default 0). It is compared with fixed values: 5 and 6 cap the
     * plus button at 1, 10 switches to deposit pricing, 0 hides the tip, and any non-zero value
     * with a returned common_id leads to the group detail page after ordering.
     */
    private int typeid;
    /**
     * Current quantity. The minus, plus, submit and text-watcher paths all re-read it from
     * editNum, so the field text is the source of truth.
     */
    private int buy_num;
    private String common_id = "";
    /**
     * Payment rows shown in payStyleList, rebuilt on every check reply. Only entries with the
     * codes wxpayapp and alipayapp produce a row, and a row's position is what pospay refers to.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<MainTabData>();
    private String spec = "";
    /**
     * Data of the last successful check reply; the coupon popups read their coupon lists from it.
     */
    private paydetail.DataBean saveData;
    /**
     * Id of the chosen delivery address; it stays null until a check reply carries an address, and
     * while null, submitting opens the address-add screen instead of paying.
     */
    private String addressid = null;
    /**
     * Upper bound for the quantity. It is 1 until the server's goods limit arrives and is enforced
     * by afterTextChanged and the plus button.
     */
    private int buy_num_limit = 1;
    /**
     * Index of the checked payment row; the adapter checks only the row whose position equals it.
     */
    private int pospay = 0;
    /**
     * Index of the checked pickup address; -1 leaves every pickup row unchecked, even though
     * Getdata presets take_address_id to the first pickup address.
     */
    private int pos_take_address = -1;
    /**
     * Server pay_id of each payment entry, indexed in server order; entry 0 becomes the default
     * pay_id.
     */
    private String pay_ids[] = new String[2];
    /**
     * Deposit per item, parsed from the goods deposit, or 0 when it is empty; with typeid 10,
     * CalculationPrice shows deposit × buy_num as the amount to pay.
     */
    private double deposit;
    @BindView(R.id.pay_address_nameaphone)
    TextView payAddressNameaphone;
    @BindView(R.id.pay_goods_store_name)
    TextView payGoodsStoreName;
    @BindView(R.id.pay_goods_thumb)
    ImageView payGoodsThumb;
    @BindView(R.id.pay_goods_title)
    TextView payGoodsTitle;
    @BindView(R.id.pay_goods_price)
    TextView payGoodsPrice;
    @BindView(R.id.pay_goods_price_spec)
    TextView payGoodsPriceSpec;
    @BindView(R.id.pay_goods_price_team)
    TextView payGoodsPriceTeam;
    @BindView(R.id.btn_minus)
    Button btnMinus;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.btn_plus)
    Button btnPlus;
    @BindView(R.id.pay_coupon_general_tv)
    TextView payCouponGeneralTv;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.pay_coupon_general_ll)
    LinearLayout payCouponGeneralLl;
    @BindView(R.id.pay_coupon_store_tv)
    TextView payCouponStoreTv;
    @BindView(R.id.pay_coupon_store_ll)
    LinearLayout payCouponStoreLl;
    @BindView(R.id.pay_coupon_teamer_tv)
    TextView payCouponTeamerTv;
    @BindView(R.id.pay_coupon_teamer_ll)
    LinearLayout payCouponTeamerLl;
    @BindView(R.id.pay_msg_edit)
    EditText payMsgEdit;
    @BindView(R.id.pay_price_total)
    TextView payPriceTotal;
    @BindView(R.id.pay_post)
    TextView payPost;
    @BindView(R.id.pay_price_pay)
    TextView payPricePay;
    @BindView(R.id.pay_tip)
    TextView payTip;
    @BindView(R.id.pay_balance_use)
    CheckBox payBalanceUse;
    @BindView(R.id.pay_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.pay_address_address)
    TextView payAddressAddress;
    @BindView(R.id.pay_address_add_ll)
    LinearLayout payAddressAddLl;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.pay_address)
    FrameLayout payAddress;
    @BindView(R.id.pay_radio_express)
    RadioButton payRadioExpress;
    @BindView(R.id.pay_radio_self)
    RadioButton payRadioSelf;
    @BindView(R.id.pay_radio_ll)
    RadioGroup payRadioLl;
    @BindView(R.id.pay_address_self_empty_tv)
    TextView pay_address_self_empty_tv;
    @BindView(R.id.pay_price_deposit_ll)
    LinearLayout payPriceDepositLl;
    @BindView(R.id.pay_price_deposit)
    TextView payPriceDeposit;
    @BindView(R.id.pay_address_take_ll)
    FrameLayout pay_address_take_ll;
    @BindView(R.id.pay_address_self_ll)
    NestFullListView payAddressSelfLl;
    @BindView(R.id.fright_style_list)
    NestFullListView fright_style_list;
    @BindView(R.id.tv_express_title)
    TextView tv_express_title;
    @BindView(R.id.pay_express_general_ll)
    LinearLayout pay_express_general_ll;
    @BindView(R.id.pay_price_express)
    TextView pay_price_express;
    @BindView(R.id.pay_express_name_tv)
    TextView pay_express_name_tv;
    @BindView(R.id.pay_express_price_tv)
    TextView pay_express_price_tv;
    /**
     * Refreshed from ObjectUtils before each request so an offline device skips the HTTP call.
     */
    private boolean networkConnected;
    /**
     * Order token from the check reply; it is sent back unchanged in the order-done request.
     */
    private String token;
    /**
     * Mirrors the balance checkbox, starting as true; when true, GetToPay adds balance_pay=1 to
     * the order.
     */
    private boolean isUseBalance = true;
    /**
     * Display name of the chosen payment row. GetToPay compares it with the Alipay label to pick
     * the Alipay path, and any other value takes the WeChat path.
     */
    private String pay_style;
    /**
     * Payment id sent with the order; a successful check reply replaces the initial value with the
     * first server payment id.
     */
    private String pay_id = "42";
    /**
     * Pickup address id. GetToPay sends it only when the self-pickup radio is active and sends an
     * empty value otherwise.
     */
    private String take_address_id = "";
    /**
     * Chosen delivery method. An empty value in express mode blocks submission, and Getdata fills
     * it with the first express id or with "10" when no express list is usable.
     */
    private String express_id = "";
    /**
     * Extra order option from the intent, passed through to the check request.
     */
    private String option = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding has to happen before initUI, which touches the bound views straight away.
        ButterKnife.bind(this);
        mcontext = PayActivity.this;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String appName = getResources().getString(R.string.app_name);
        initTitle(0, appName);
        // initUI reads the intent and starts the first order check.
        initUI();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private MainTabData weixindata = new MainTabData();
    private MainTabData apliydata = new MainTabData();
    /**
     * Optional id from the intent, added to the check request only when present.
     */
    private String log_id;

    /**
     * Reads the order parameters, sets express delivery as the starting mode, wires the delivery
     * and balance listeners, and fires the first order check.
     */
    private void initUI() {
        detail_id = getIntent().getStringExtra("id");
        log_id = getIntent().getStringExtra("log_id");
        typeid = getIntent().getIntExtra("typeid", 0);
        // The caller must pass "num" as a decimal string, because Integer.parseInt throws on a
        // missing or non-numeric extra.
        buy_num = Integer.parseInt(getIntent().getStringExtra("num"));
        spec = getIntent().getStringExtra("spec");
        common_id = getIntent().getStringExtra("common_id");
        option = getIntent().getStringExtra("option");

        // The starting view state (express checked, address card shown, pickup list hidden)
        // matches the default isCheck = true.
        payRadioExpress.setChecked(true);
        payAddress.setVisibility(View.VISIBLE);
        pay_address_take_ll.setVisibility(View.GONE);
        // Switches between express delivery and self pickup. Choosing express only restores the
        // visibility of its views; express_id stays whatever it was, and after a pickup round-trip
        // it is empty, so submit then asks for a delivery method until a row is tapped.
        payRadioLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.pay_radio_express) {
                    isCheck = true;
                    payAddress.setVisibility(View.VISIBLE);
                    pay_address_take_ll.setVisibility(View.GONE);
                    pay_express_general_ll.setVisibility(View.VISIBLE);
                    fright_style_list.setVisibility(View.VISIBLE);
                    tv_express_title.setVisibility(View.VISIBLE);
                } else {
                    isCheck = false;
                    pay_address_take_ll.setVisibility(View.VISIBLE);
                    payAddress.setVisibility(View.GONE);
                    pay_express_general_ll.setVisibility(View.GONE);
                    fright_style_list.setVisibility(View.GONE);
                    tv_express_title.setVisibility(View.GONE);
                    // Leaving express mode drops the freight: it zeroes price_express, redisplays
                    // price_pay without it, unchecks every express row via pos_express = -1, and
                    // clears express_id so the order carries no express choice.
                    price_express = 0;
                    payPricePay.setText("" + df.format(price_pay));
                    pos_express = -1;
                    fright_style_list.updateUI();
                    express_id = "";
                }

            }
        });
        // The text is set before the watcher is attached, so this first setText does not reach
        // afterTextChanged, which would call CalculationPrice before price_team exists.
        editNum.setText("" + buy_num);
        editNum.addTextChangedListener(this);
        buy_num = Integer.parseInt((editNum.getText().toString().trim()));
        // Keeps isUseBalance in step with the checkbox; the value is only read when the order is
        // posted.
        payBalanceUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUseBalance = isChecked;
            }
        });
        MyLog.e("inest", "detail_id=" + detail_id + "  buy_num=" + buy_num + "  typei= " + typeid + " spec= " + spec + "   common_id = " + common_id + "  option=" + option);
        // First order check; its reply supplies the prices, limits and token that every later step
        // needs.
        Getdata(detail_id, buy_num, typeid + "", spec, common_id, option);
    }

    /**
     * Both the address-add tap and a submit without an address open TransparentActivity with
     * request code 1, and the address row opens BaseObject with code 0. onActivityResult re-runs
     * the order check for either code.
     */
    @OnClick({R.id.pay_address_add_ll, R.id.pay_address_ll, R.id.btn_minus, R.id.btn_plus, R.id.pay_coupon_store_ll, R.id.pay_coupon_general_ll,
            R.id.pay_post, R.id.pay_style_list})
    public void onClick(View view) {
        Intent intent = new Intent(this, TransparentActivity.class);
        switch (view.getId()) {
            // Tapping the payment list container does nothing; row selection is handled by the
            // item listener set in Getdata.
            case R.id.pay_style_list:

                break;
            case R.id.click_resetnetwork_refresh:
                // Retries the order check with the current fields.
                Getdata(detail_id, buy_num, typeid + "", spec, common_id, option);
                break;
            case R.id.pay_address_add_ll:
                intent.putExtra("show_type", 0);
                intent.putExtra("number", 2);
                startActivityForResult(intent, 1);
                break;
            case R.id.pay_address_ll:
                Intent intent_address = new Intent(this, BaseObject.class);
                intent_address.putExtra("title", "收货地址");
                startActivityForResult(intent_address, 0);
                break;
            // An empty field is reset to "1". Otherwise the quantity drops by one but never below
            // 1, e.g. 3 becomes 2, while 1 stays 1. setText also reaches afterTextChanged, which
            // recalculates before the explicit CalculationPrice below.
            case R.id.btn_minus:
                if (editNum.getText().toString().trim().equals("")) {
                    editNum.setText("1");
                } else {
                    buy_num = Integer.parseInt((editNum.getText().toString().trim()));
                    if (buy_num > 1) {
                        buy_num -= 1;
                        editNum.setText("" + buy_num);
                    }
                }
                CalculationPrice();
                break;
            // For typeid 5 or 6 the quantity is forced to 1 with a maximum-one toast. Otherwise it
            // rises by one up to buy_num_limit; e.g. with a limit of 3, a value of 3 stays and
            // shows the out-of-stock toast.
            case R.id.btn_plus:
                if (editNum.getText().toString().trim().equals("")) {
                    editNum.setText("1");
                } else {
                    if (typeid != 5 && typeid != 6) {
                        buy_num = Integer.parseInt((editNum.getText().toString().trim()));
                        if (buy_num < buy_num_limit) {
                            buy_num += 1;
                            editNum.setText("" + buy_num);
                        } else {
                            ObjectUtils.toast(mcontext, "没有更多库存了");
                        }
                    } else {
                        editNum.setText("1");
                        ObjectUtils.toast(mcontext, "最多只能购买数量1");
                    }

                }
                CalculationPrice();
                break;
            // The store-coupon popup opens with the current store choice preselected. A pick of
            // type 1 is kept only if its threshold fits the undiscounted subtotal; e.g. a price of
            // 20 with quantity 2 gives 40, so a coupon needing 50 falls back to the no-coupon
            // values (id "0", discount "0", need "-1").
            case R.id.pay_coupon_store_ll:
                PopPaycoupn pop_store = new PopPaycoupn(mcontext, saveData, pos_use_store);
                pop_store.show(mcontext.getWindow().getDecorView(), 1);
                pop_store.setPopListDataClickListener(new PopPaycoupn.OnPopListDataClickListener() {
                    @Override
                    public void onData(String id, String discount, String need_amount, String title, int posUse, int type) {
                        if (type == 1) {
                            pos_use_store = posUse;
                            coupon_id_use_store = id;
                            coupon_discount_use_store = discount;
                            coupon_need_amount_use_store = need_amount;
                            coupon_title_use_store = title;
                            if (Double.parseDouble(coupon_need_amount_use_store) > price_team * buy_num) {
                                pos_use_store = 0;
                                coupon_id_use_store = "0";
                                coupon_discount_use_store = "0";
                                coupon_need_amount_use_store = "-1";
                                coupon_title_use_store = "不满足优惠";
                            }
                            payCouponStoreTv.setText(coupon_title_use_store);

                        }
                        // The popup closes and the price is recomputed whatever type was returned.
                        pop_store.close();
                        CalculationPrice();

                    }
                });
                break;
            // The general coupon's threshold is checked against the subtotal after the store
            // discount. For example, 40 − 5 = 35, so a general coupon needing 38 is rejected and
            // reset to the no-coupon values.
            case R.id.pay_coupon_general_ll:
                PopPaycoupn pop_general = new PopPaycoupn(mcontext, saveData, pos_use_general);
                pop_general.show(mcontext.getWindow().getDecorView(), 0);
                pop_general.setPopListDataClickListener(new PopPaycoupn.OnPopListDataClickListener() {
                    @Override
                    public void onData(String id, String discount, String need_amount, String title, int posUse, int type) {
                        if (type == 0) {
                            pos_use_general = posUse;
                            coupon_id_use_general = id;
                            coupon_discount_use_general = discount;
                            coupon_need_amount_use_general = need_amount;
                            coupon_title_use_general = title;
                            if (Double.parseDouble(coupon_need_amount_use_general) > sub(price_team * buy_num, Double.parseDouble(coupon_discount_use_store))) {
                                pos_use_general = 0;
                                coupon_id_use_general = "0";
                                coupon_discount_use_general = "0";
                                coupon_need_amount_use_general = "-1";
                                coupon_title_use_general = "不满足优惠";
                            }
                            payCouponGeneralTv.setText(coupon_title_use_general);
                        }
                        pop_general.close();
                        CalculationPrice();
                    }
                });
                break;
            // Submit needs a non-empty quantity and a chosen address, and in express mode a
            // non-empty express_id. Coupon ids go out as "0" when no coupon is chosen.
            case R.id.pay_post:
                if (editNum.getText().toString().trim().equals("")) {
                    ObjectUtils.toast(mcontext, "数量必须大于0");
                    return;
                }
                buy_num = Integer.parseInt((editNum.getText().toString().trim()));
                String msg = payMsgEdit.getText().toString().trim();
                // Without an address, the order is not posted; the address-add screen opens
                // instead, and its result triggers a fresh check.
                if (addressid == null) {
                    ObjectUtils.toast(mcontext, "请选择收货地址");
                    intent.putExtra("show_type", 0);
                    intent.putExtra("number", 2);
                    startActivityForResult(intent, 1);
                } else {
                    if (isCheck && "".equals(express_id) ) {
                        Toast.makeText(mcontext, "请选择运送方式",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    GetToPay(token, buy_num, addressid, express_id, take_address_id, pay_id, coupon_id_use_general, msg, coupon_id_use_store);
                }
                break;

        }
    }

    /**
     * Unit group price parsed from the goods price; it is null until a check reply is parsed, and
     * CalculationPrice unboxes it.
     */
    private Double price_team;
    /**
     * The amount to pay before freight. A check reply first sets it to the server subtotal;
     * CalculationPrice then recomputes it after the coupon and group discounts.
     */
    private Double price_pay = 0d;
    /** The chosen express's fee, added to the amount to pay; 0 for self pickup. */
    private double price_express = 0;
    /**
     * Two-decimal format for money, e.g. 12.5 is shown as "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Recomputes the displayed total and payable amount. With price_team 20, buy_num 2, a store
     * discount of 5, a general discount of 3 and a group discount of 2, the total is 40 − 5 = 35
     * and the payable amount is 40 − 10 = 30, shown as 38.00 when the freight is 8.
     */
    private void CalculationPrice() {

        // The total only subtracts the store coupon; the payable amount below subtracts all three
        // discounts, all through sub for exact decimal results.
        double price_total = sub(price_team * buy_num, Double.parseDouble(coupon_discount_use_store));
        price_pay = sub(price_team * buy_num, Double.parseDouble(coupon_discount_use_general) + Double.parseDouble(coupon_discount_use_store) + discount_teamer);
        payPriceTotal.setText("￥" + df.format(price_total));
       // Deposit orders show deposit × quantity and ignore coupons and freight, e.g. a deposit of
       // 15 with quantity 2 shows 30.00.
       if(typeid == 10){
           payPricePay.setText("￥" + df.format(deposit * buy_num));
       }else{
           payPricePay.setText("￥" + df.format(price_pay + price_express));
       }

        // A negative result is only clamped on screen to "￥0"; price_pay itself keeps the negative
        // value for later additions of freight.
        if (price_total < 0) {
            payPriceTotal.setText("￥0");
        }
        if (price_pay < 0) {
            payPricePay.setText("￥0");
        }
        MyLog.e("返回通用", coupon_id_use_general + "优惠" + coupon_discount_use_general + "满" + coupon_need_amount_use_general + coupon_title_use_general);
        MyLog.e("返回店铺", coupon_id_use_store + "优惠" + coupon_discount_use_store + "满" + coupon_need_amount_use_store + coupon_title_use_store);
        MyLog.e("数量",buy_num + "支付" + price_pay);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Validates each edit of the quantity. An empty field shows zero prices but leaves buy_num
     * unchanged. A value ≤ 0 is replaced by 1, and a value above buy_num_limit is replaced by the
     * limit. Each replacement re-enters this method with the corrected text, which then
     * recalculates; e.g. with a limit of 5, typing 9 becomes "5" and the prices for 5 are shown.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (editNum.getText().toString().trim().equals("")) {
            payPriceTotal.setText("￥0");
            payPricePay.setText("￥0");
        } else {
            buy_num = Integer.parseInt((editNum.getText().toString().trim()));
            if (buy_num <= 0) {
                editNum.setText("1");
                ObjectUtils.toast(mcontext, "数量必须大于0");
            } else if (buy_num > buy_num_limit) {
                editNum.setText("" + buy_num_limit);
                ObjectUtils.toast(mcontext, "没有更多库存了");
            } else {
                CalculationPrice();
            }
        }
    }

    /**
     * Both address screens return here with any result code; the order check is redone so the new
     * default address, freight and prices come from the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
            case 1:
                // An emptied quantity field keeps the last quantity.
                if (!editNum.getText().toString().trim().equals("")) {
                    buy_num = Integer.parseInt((editNum.getText().toString().trim()));
                }
                Getdata(detail_id, buy_num, typeid + "", spec, common_id, option);
                break;
        }
    }

    /**
     * Order number from the order-done reply. It is written to shared preferences and used by the
     * share-page and logistics requests.
     */
    private String order_sn;
    /**
     * True while express delivery is selected. It decides whether submit needs an express_id and
     * whether the pickup address id is sent.
     */
    private boolean isCheck = true;
    /**
     * Group discount from the goods discount_amount, subtracted from the payable amount in
     * CalculationPrice.
     */
    private double discount_teamer = 0;
    /**
     * General coupon choice, kept as strings because the popup returns strings; "0", "0" and "-1"
     * mean no coupon and are parsed as numbers in CalculationPrice.
     */
    private String coupon_id_use_general = "0";
    private String coupon_discount_use_general = "0";
    private String coupon_need_amount_use_general = "-1";
    private String coupon_title_use_general = "不使用优惠券";

    /**
     * Store coupon choice, with the same string encoding and no-coupon values as the general
     * coupon.
     */
    private String coupon_id_use_store = "0";
    private String coupon_discount_use_store = "0";
    private String coupon_need_amount_use_store = "-1";
    private String coupon_title_use_store = "不使用优惠券";
    /**
     * Popup positions of the current coupon choices, 0 by default; they are passed back to
     * PopPaycoupn as the preselected row.
     */
    private int pos_use_store;
    private int pos_use_general;


    /**
     * Posts the order check with the UID/UPSW headers from LoginState. Null id, spec, common_id
     * and option become empty strings, though only the local copies change. A reply with code 0
     * fills the screen, another code shows the no-data view with the server message, and errors,
     * null replies and an offline device switch the network-state views through GetDataNet.
     */
    private void Getdata(String id, int num, String typeid, String spec, String common_id, String option) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.shop.example/api/order/check";
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> map = new HashMap<String, String>();
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            map.put("num", "" + num);
            map.put("typeid", typeid);
            map.put("id", id == null ? "" : id);
            if (common_id == null) {
                common_id = "";
            }
            if (spec == null) {
                spec = "";
            }
            if (option == null) {
                option = "";
            }
            if(log_id !=null){
                map.put("log_id",log_id);
            }
            map.put("spec", spec);
            map.put("common_id", common_id);
            map.put("option", option);
            HttpUtils.post(address, header, map, new paydetailCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    MyLog.e("inest", "" + "MyLog.e(\"cantuan\",string);" + e.getMessage());
                }

                @Override
                public void onResponse(paydetail response, int id) {

                    if (response == null) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    } else {
                        // Only code 0 fills the screen; any other code leaves the previous values
                        // in place.
                        switch (response.getCode()) {
                            case 0:
                                saveData = response.getData();
                                if (saveData != null) {
                                    paydetail.DataBean.MemberBean member = saveData.getMember();
                                    if (member != null) {

                                        if (!TextUtils.isEmpty(member.getUser_money())) {
                                            payBalanceUse.setText("可用余额（共" + member.getUser_money() + "元）");
                                        }
                                    }
                                    // A returned address becomes the default and sets addressid.
                                    // Otherwise the add-address prompt shows and addressid keeps
                                    // its earlier value.
                                    if (saveData.getAddress() != null) {
                                        payAddressLl.setVisibility(View.VISIBLE);
                                        payAddressAddLl.setVisibility(View.GONE);
                                        payAddressNameaphone.setText(saveData.getAddress().getName() + "," + saveData.getAddress().getMobile());
                                        payAddressAddress.setText(saveData.getAddress().getArea() + saveData.getAddress().getAddress());
                                        addressid = "" + saveData.getAddress().getId();

                                    } else {
                                        payAddressAddLl.setVisibility(View.VISIBLE);
                                        payAddressLl.setVisibility(View.GONE);
                                    }

//                                    默认选中
                                    List<paydetail.DataBean.ExpressBean> express = saveData.getExpress();
                                    // Without pickup addresses, the express radio is shown, and
                                    // the first express method, if any, is preselected and its
                                    // freight requested. With pickup addresses and a null express
                                    // list, pickup mode is forced with express_id "10". With both
                                    // present, neither branch runs and express mode stays.
                                    if (saveData.getTake_address() == null) {
                                        payRadioExpress.setVisibility(View.VISIBLE);
                                        if(ObjectUtils.listHasData(express)){
                                            express_id = express.get(0).getId();
                                            pos_express = 0 ;
                                            ajaxCalculateShippingCosts(express_id, addressid);
                                        }
                                    } else if (express == null && saveData.getTake_address() != null) {
                                        payRadioExpress.setVisibility(View.GONE);
                                        payRadioSelf.setVisibility(View.VISIBLE);
                                        payRadioSelf.setChecked(true);
                                        isCheck = false;
                                        express_id = "10";
                                        pay_address_take_ll.setVisibility(View.VISIBLE);
                                        payAddress.setVisibility(View.GONE);
                                    }
                                    List<paydetail.DataBean.ExpressBean> expresslist = saveData.getExpress();
                                    // An empty or missing express list hides the express choices
                                    // and sets express_id to "10", so the empty-id check on submit
                                    // passes.
                                    if(expresslist == null || expresslist.isEmpty() ) {
                                        tv_express_title.setVisibility(View.GONE);
                                        fright_style_list.setVisibility(View.GONE);
                                        express_id = "10";
                                    }
                                    // Each express row is checked only when its index equals
                                    // pos_express.
                                    fright_style_list.setAdapter(new NestFullListViewAdapter<paydetail.DataBean.ExpressBean>(R.layout.item_express_fright, expresslist) {
                                        @Override
                                        public void onBind(final int i, paydetail.DataBean.ExpressBean o, NestFullViewHolder nestFullViewHolder) {
                                            nestFullViewHolder.setText(R.id.tv_account_online_refill, expresslist.get(i).getName());
                                            RadioButton  mRadioButton = (RadioButton) nestFullViewHolder.getView(R.id.item_account_online_check);
                                            if (pos_express == i) {
                                                mRadioButton.setChecked(true);
                                            } else {
                                                mRadioButton.setChecked(false);
                                            }
                                        }
                                    });
                                    // A tap records the row, rebuilds the adapter so only that
                                    // row's radio stays checked, then stores its id and requests
                                    // the freight, which updates the payable amount when the reply
                                    // arrives.
                                    fright_style_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(NestFullListView nestFullListView, View view, int i) {
                                            pos_express = i;
                                            final RadioButton mRadioButton = (RadioButton) view.findViewById(R.id.item_account_online_check);
                                            mRadioButton.setChecked(true);

                                            fright_style_list.setAdapter(new NestFullListViewAdapter<paydetail.DataBean.ExpressBean>(R.layout.item_express_fright, expresslist) {
                                                @Override
                                                public void onBind(final int i, paydetail.DataBean.ExpressBean o, NestFullViewHolder nestFullViewHolder) {

                                                    RadioButton  mRadioButton = (RadioButton) nestFullViewHolder.getView(R.id.item_account_online_check);
                                                    nestFullViewHolder.setText(R.id.tv_account_online_refill, expresslist.get(i).getName());
                                                    if (pos_express == i) {
                                                        mRadioButton.setChecked(true);
                                                    } else {
                                                        mRadioButton.setChecked(false);
                                                    }
                                                }
                                            });
                                            express_id = expresslist.get(i).getId();
                                            ajaxCalculateShippingCosts(express_id, addressid);
                                        }

                                    });

                                    // Cleared first so a repeated check, e.g. after returning from
                                    // the address screen, does not duplicate payment rows.
                                    mSortListdata.clear();

                                    if (saveData.getPayment() != null) {
                                        for (int i = 0; i < saveData.getPayment().size(); i++) {
                                            // Every server entry gets a pay_ids slot in server
                                            // order, whether or not its code produces a row.
                                            pay_ids[i] = "" + saveData.getPayment().get(i).getPay_id();
                                            if (saveData.getPayment().get(i).getPay_code().equals("wxpayapp")) {
                                                mSortListdata.add(new MainTabData("微信", pay_ids[i], R.mipmap.support_pay_wx));
                                            }
                                            if (saveData.getPayment().get(i).getPay_code().equals("alipayapp")) {
                                                mSortListdata.add(new MainTabData("支付宝", pay_ids[i], R.mipmap.support_pay_ali));
                                            }
                                        }
                                        // The first payment becomes the default, so paying works
                                        // without tapping a row.
                                        pay_id = pay_ids[0];
                                        pospay = 0;
                                        pay_style = mSortListdata.get(0).getName();
                                        payStyleList.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
                                            @Override
                                            public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                                                holder.setText(R.id.pay_name, testBean.getName());
                                                holder.setImageResource(R.id.pay_logo, testBean.getThumb());
                                                if (pospay == position) {
                                                    holder.setChecked(R.id.item_list_mine_pay_check, true);
                                                } else {
                                                    holder.setChecked(R.id.item_list_mine_pay_check, false);
                                                }

                                            }

                                        });
                                        // A tap checks the row and makes its id and name the
                                        // current payment choice.
                                        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(NestFullListView parent, View view, int position) {
                                                pospay = position;
                                                parent.updateUI();
                                                pay_id = mSortListdata.get(position).getId();
                                                pay_style = mSortListdata.get(position).getName();
                                            }
                                        });
                                        payStyleList.updateUI();
                                    }



                                    // Strikes through the market price shown next to the group
                                    // price.
                                    payGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线


                                    // Without a store name, the app name plus a self-operated
                                    // suffix is shown.
                                    String store_name = saveData.getStore_name();
                                    if (store_name != null) {
                                        payGoodsStoreName.setText(store_name + "");
                                    } else {
                                        String appName = getResources().getString(R.string.app_name);
                                        payGoodsStoreName.setText(appName + "商城自营");
                                    }
                                    paydetail.DataBean.GoodsBean goods = saveData.getGoods();
                                    if (goods != null) {
                                        payGoodsTitle.setText(goods.getName());
                                        ObjectUtils.photo(mcontext, goods.getImg_cover(), payGoodsThumb);
                                        payGoodsPrice.setText("￥" + goods.getMarket_price());
                                        Object goods_spec = goods.getGoods_spec();
                                        if (goods_spec != null) {
                                            payGoodsPriceSpec.setText((String) (goods_spec));
                                        }
                                        // Server values that drive local recomputation: the unit
                                        // price, the quantity cap and the starting subtotal.
                                        price_team = Double.parseDouble(goods.getPrice());
                                        payGoodsPriceTeam.setText("￥" + price_team + "");
                                        buy_num_limit = goods.getBuy_num_limit();
                                        price_pay = Double.parseDouble(goods.getSubtotal());
                                        String discount_amount = goods.getDiscount_amount();
                                        // The group discount row shows only for a non-zero amount;
                                        // "0" and "0.00" both count as zero.
                                        if (discount_amount != null && !discount_amount.equals("0.00") && !discount_amount.equals("0")) {
                                            payCouponTeamerLl.setVisibility(View.VISIBLE);
                                            discount_teamer = Double.parseDouble(discount_amount);
                                        } else {
                                            discount_teamer = 0;
                                            payCouponTeamerLl.setVisibility(View.GONE);
                                        }

                                        payCouponTeamerTv.setText("-￥" + discount_teamer);

                                    }

                                    payPriceTotal.setText("￥" + df.format(price_pay)
                                    );
                                    // Deposit is 0 when goods are missing or the field is empty,
                                    // so deposit pricing never parses an empty string.
                                    deposit = goods == null || TextUtils.isEmpty(goods.getDeposit()) ? 0 : Double.parseDouble(goods.getDeposit());
                                }
                                // The typeid parameter is a String here, hence equals("10").
                                // Deposit orders hide every coupon row and show the deposit for
                                // one item as the amount to pay.
                                if (typeid.equals("10")) {
                                    payPriceDepositLl.setVisibility(View.VISIBLE);
                                    payPriceDeposit.setText("￥" + deposit);
                                    payCouponGeneralLl.setVisibility(View.GONE);
                                    payCouponStoreLl.setVisibility(View.GONE);
                                    payCouponTeamerLl.setVisibility(View.GONE);
                                    payPricePay.setText("￥" + df.format(deposit));
                                    payTip.setText("支付定金后请在72小时内分享到微信朋友圈邀请好友一起拼团呦，阶梯团根据拼团人数价格会不断变动，因此采取在预定款上加补差额的方式，如果有客户不补齐尾款的话，阶梯团也不会把定金退给客户。");

                                } else {
                                    payPricePay.setText("￥" + df.format(price_pay));
                                    payTip.setText("付款完成后请分享到微信朋友圈邀请好友一起拼团吧~，超过72小时后人数不足系统自动退款");
                                    // For typeid "0" the group-sharing tip is hidden.
                                    if (typeid.equals("0")) {
                                        payTip.setVisibility(View.GONE);
                                    }
                                }

                                token = saveData.getToken();
                                // When pickup addresses exist, the first one's id is preselected
                                // and the pickup list is built; otherwise the empty-pickup text
                                // shows.
                                List<paydetail.DataBean.TakeAddressBean> take_address = saveData.getTake_address();
                                if (ObjectUtils.listHasData(take_address)) {
                                    take_address_id = saveData.getTake_address().get(0).getId();
                                    payRadioSelf.setVisibility(View.VISIBLE);
                                    payAddressSelfLl.setVisibility(View.VISIBLE);
                                    pay_address_self_empty_tv.setVisibility(View.GONE);
                                    initExpressself(take_address);
                                } else {
                                    payAddressSelfLl.setVisibility(View.GONE);
                                    pay_address_self_empty_tv.setVisibility(View.VISIBLE);
                                }
                                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                                break;
                            default:
                                noData.setVisibility(View.VISIBLE);
                                noDataTv.setText(response.getMsg());
                                noDataTv.setVisibility(View.VISIBLE);
                                break;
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
     * Builds the pickup-address list. Each row shows area plus address and the phone; a tap checks
     * that row and makes its id the pickup address sent with the order.
     */
    private void initExpressself(final List<paydetail.DataBean.TakeAddressBean> take_address) {
        payAddressSelfLl.setAdapter(new NestFullListViewAdapter<paydetail.DataBean.TakeAddressBean>(R.layout.item_pay_address, take_address) {
            @Override
            public void onBind(int position, paydetail.DataBean.TakeAddressBean testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_pay_address_detail, testBean.getArea() + testBean.getAddress());
                holder.setText(R.id.item_pay_address_phone, "电话：" + testBean.getMobile());
                if (pos_take_address == position) {
                    holder.setChecked(R.id.item_pay_address_check, true);
                } else {
                    holder.setChecked(R.id.item_pay_address_check, false);
                }

            }

        });
        payAddressSelfLl.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                pos_take_address = position;
                parent.updateUI();
                take_address_id = take_address.get(position).getId();
            }
        });
    }

    /**
     * WeChat API handle, created and registered each time a WeChat payment is started.
     */
    private IWXAPI iwxapi;

    /**
     * Posts the order. take_address_id is sent only in pickup mode, and balance_pay only when the
     * balance box is checked. pay_style picks the reply type: the Alipay branch expects a payment
     * string, the other branch a WeChat payment object. On a flagged reply, both store order_sn
     * under "wechat_temporary" and call setResult(1) before paying.
     */
    private void GetToPay(String token, int num, String address_id, String express_id, String take_address_id, String pay_id, String coupon_id, String order_tip, String coupon_id_store) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            String address = "https://www.shop.example/api/order/done";
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", token);
            map.put("num", "" + num);
            map.put("address_id", address_id);
            map.put("express_id", express_id);
            MyLog.e("inest", "address_id=" + address_id + "     " + express_id);
            if (!isCheck) {
                map.put("take_address_id", take_address_id);
            } else {
                map.put("take_address_id", "");
            }
            MyLog.e("shishizhelidepay_id",pay_id);
            map.put("pay_id", pay_id);
            map.put("coupon_id", coupon_id);
            map.put("coupon_id_sid", coupon_id_store);
            map.put("order_tip", order_tip);
            if (isUseBalance) {
                map.put("balance_pay", "1");
            }

            MyLog.e("inest", "address_id=" + map.toString());

            // Exact match on the Alipay row label; any other payment name goes to the WeChat
            // request.
            if (pay_style.equals("支付宝")) {

                HttpUtils.post(address, header, map, new paydoneCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On an Alipay-branch network error only a toast shows and the screen
                        // stays open.
                        progressLoading.setVisibility(View.GONE);
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }

                    @Override
                    public void onResponse(paydone response, int id) {
                        if (response == null) {
                            progressLoading.setVisibility(View.GONE);
                        } else {
                            paydone.DataBean data = response.getData();
                            if (response.isFlag() && data != null) {
                                order_sn = data.getOrder_sn();
                                // Requests the order's shipping records as soon as the order
                                // number is known.
                                GetLogisticList();
                                sharedPreferences = getSharedPreferences("wechat_temporary", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("order_sn", order_sn);
                                editor.commit();
                                isReallyOrder_flag = response.isFlag();
                                setResult(1);
                                if (isReallyOrder_flag) {
                                    if (data.getPayment() != null) {
                                        // 订单
                                        orderInfo = data.getPayment();

                                        // payV2 blocks until the user finishes in the Alipay flow,
                                        // so it runs on a new thread and posts its result map to
                                        // mHandler on the main thread.
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                // 构造PayTask 对象
                                                PayTask alipay = new PayTask(mcontext);
                                                // 调用支付接口，获取支付结果
                                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };

                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();

                                    } else {
                                        // A reply with no payment data skips paying: group
                                        // purchases with a common_id open the group detail, and
                                        // other orders open the order tab.
                                        String common_id = data.getCommon_id();
                                        if (typeid != 0 && !TextUtils.isEmpty(common_id)) {
                                            toTeamDetail(common_id);
                                        } else {
                                            ToOrder(0, 4);
                                        }
                                    }
                                    progressLoading.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(mcontext, response.getMsg(), Toast.LENGTH_LONG).show();
                                progressLoading.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } else {
                HttpUtils.post(address, header, map, new wchatpaydoneCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressLoading.setVisibility(View.GONE);
                        // On a WeChat-branch network error the screen is closed.
                        finish();
                    }

                    @Override
                    public void onResponse(wchatpaydone response, int id) {
                        if (response == null) {
                            progressLoading.setVisibility(View.GONE);
                        } else {
                            wchatpaydone.DataBean data = response.getData();
                            if (response.isFlag() && data != null) {
                                order_sn = data.getOrder_sn();
                                sharedPreferences = getSharedPreferences("wechat_temporary", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("order_sn", order_sn);
                                editor.commit();
                                isReallyOrder_flag = response.isFlag();
                                setResult(1);
                                if (isReallyOrder_flag) {
                                    wchatpaydone.PaymentBean payment = data.getPayment();
                                    if (payment != null) {
                                        // Builds the PayReq from the server's partner, prepay,
                                        // package, nonce, timestamp and sign fields and hands it
                                        // to the WeChat app; the payment result is not delivered
                                        // to this activity.
                                        iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true);
                                        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                                        PayReq req = new PayReq();
                                        req.appId = "YOUR_WECHAT_APP_ID";
                                        req.partnerId = payment.getPartnerid();
                                        req.prepayId = payment.getPrepayid();
                                        req.packageValue = payment.getWxpackage();
                                        req.nonceStr = payment.getNoncestr();
                                        req.timeStamp = payment.getTimestamp();
                                        req.sign = payment.getSign();
                                        iwxapi.sendReq(req);
                                    } else {
                                    // Same no-payment handling as the Alipay branch.
                                    String common_id = data.getCommon_id();
                                    if (typeid != 0 && !TextUtils.isEmpty(common_id)) {
                                        toTeamDetail(common_id);
                                    } else {
                                        ToOrder(0, 4);
                                    }
                                    }
                                }

                                progressLoading.setVisibility(View.GONE);
                            } else {
                                progressLoading.setVisibility(View.GONE);
                                Toast.makeText(mcontext, response.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Opens MainTab on the given tab and type and closes this screen when logged in; otherwise
     * opens login and leaves this screen open.
     */
    private void ToOrder(int tab, int type) {
        if (LoginState.getInstance().isLogin(mcontext)) {
            Intent intent = new Intent(mcontext, MainTab.class);
            intent.putExtra("tabsort_id", tab);
            intent.putExtra("tabsort_type", type);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }
    }

    /**
     * Opens the group detail page for common_id and closes checkout.
     */
    private void toTeamDetail(String common_id) {
        Intent intent_tuan = new Intent(mcontext, BaseObject.class);
        intent_tuan.putExtra("title", "团详情");
        intent_tuan.putExtra("need_id", common_id);
        mcontext.startActivity(intent_tuan);
        finish();
    }

    /**
     * Runs after a successful Alipay payment. It asks the server for the group id of order_sn and
     * opens the group detail when that id is above 0. The screen closes after an error, a null
     * reply or a reply with data, but stays open when the reply has no data.
     */
    private void GetToSharePage() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            String address = "https://www.shop.example/api/order/getcommonid";
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("order_sn", order_sn);
            MyLog.e("order_snzhifubao",order_sn.toString());

            HttpUtils.get(address, header, map, new paydonetoshareCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    finish();
                }

                @Override
                public void onResponse(paydonetoshare response, int id) {
                    if (response == null) {
                        progressLoading.setVisibility(View.GONE);
                        finish();

                    } else {
                        paydonetoshare.DataBean data = response.getData();
                        if (data != null) {
                            common_id = data.getCommon_id();
                            if (Integer.parseInt(common_id) > 0) {
                                Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                                intent_tuan.putExtra("title", "团详情");
                                intent_tuan.putExtra("need_id", common_id);
                                mcontext.startActivity(intent_tuan);
                            }

                            progressLoading.setVisibility(View.VISIBLE);
                            finish();
                        }
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Alipay order string from the done reply; it is kept in a field so the payment Runnable can
     * read it.
     */
    private String orderInfo; // 订单信息
    /**
     * Created on the main thread with the activity, so results posted from the Alipay thread are
     * handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Only status "9000" continues to the share page; the other statuses just show
                    // a toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();

                        GetToSharePage();//支付宝转分享页

                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                            // Both "8000" and "6004" show the pending-confirmation toast and the
                            // order stays as is.
                            ObjectUtils.toast(mcontext, "支付结果确认中");

                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ObjectUtils.toast(mcontext, "支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ObjectUtils.toast(mcontext, "网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ObjectUtils.toast(mcontext, "重复请求");
                        } else {
                            // 其他值判断为支付失败
                            ObjectUtils.toast(mcontext, "支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private boolean isReallyOrder_flag;
    private SharedPreferences sharedPreferences;

    /**
     * Subtracts through the decimal string form of each double; e.g. sub(0.3, 0.1) gives 0.2,
     * whereas 0.3 − 0.1 in plain doubles gives 0.19999999999999998.
     */
    public double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Fetches the shipping records of order_sn without auth headers; its reply only switches the
     * network-state views through GetDataNet.
     */
    public void GetLogisticList() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://www.shop.example/api/member/orderShip";
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("order_sn", order_sn);
            HttpUtils.get(address, map, new SearchLogisticsDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SearchLogisticsData response, int id) {
                    if (response == null) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    } else {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                        SearchLogisticsData.DataBean data = response.getData();
                        if (data != null && ObjectUtils.listHasData(data.getWuliu())) {
                            data.getWuliu();
                        }
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * Fetches the freight for an express method and address. On data, the freight is added to
     * price_pay on screen, e.g. 30 + 8 shows "38.00", and the express name and price are filled
     * in. The freight label appears only when the freight is above 0. An error only logs, so the
     * last freight stays.
     */
    private void ajaxCalculateShippingCosts(String express_id, String addressid) {
        String address = "https://www.shop.example/api/order/CalculateShippingCosts";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("express_id", express_id);
        map.put("address_id", addressid);
        HttpUtils.get(address, map, new ajaxCalculateShippingCostsCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e("inest","ajaxCalculateShippingCostsCallback=" + e.getMessage());
            }

            @Override
            public void onResponse(CalculateShippingCostsData response, int id) {
                if (response != null && response.getData() != null) {
                    String express_price = response.getData().getPrice();
                    price_express = Double.parseDouble(express_price);
                    payPricePay.setText(""+df.format(price_pay + price_express));
                    if (price_express > 0) {
                        pay_price_express.setVisibility(View.VISIBLE);
                        pay_price_express.setText("(运费:" + df.format(price_express) + ")");
                    }
                    pay_express_general_ll.setVisibility(View.VISIBLE);
                    pay_express_name_tv.setText(response.getData().getExpress());
                    pay_express_price_tv.setText(express_price);
                }else if(response != null && response.getCode() == 400001){
                    Toast.makeText(mcontext,"订单已提交",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Index of the checked express row; -1 means none. Getdata sets it to 0 when preselecting, and
     * switching to pickup resets it.
     */
    int pos_express = -1;
}
