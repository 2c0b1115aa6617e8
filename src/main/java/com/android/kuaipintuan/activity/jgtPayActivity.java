/*
 * Builds the cart checkout from two requests that run independently. GetGoods lists the chosen
 * rows from order/cart, while Getdata posts their ids to order/check and showData turns that
 * preview into delivery, payment and balance choices. The choices live in fields that listeners
 * update and CalculationPrice turns into the two totals. pay_post checks delivery first; GetToPay
 * then posts order/done with those fields, saves the order number, and hands payment to Alipay's
 * PayTask or the WeChat API. An order that comes back without a payment goes straight to the order
 * list. Returning from any started activity reruns Getdata.
 */
package com.android.kuaipintuan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.mine.TransparentActivity;
import com.android.kuaipintuan.app.BaseActivity;
import com.android.kuaipintuan.model.MainTabData;
import com.android.kuaipintuan.model.detail.getCartCallback;
import com.android.kuaipintuan.model.detail.getcartdata;
import com.android.kuaipintuan.model.detail.paydetail;
import com.android.kuaipintuan.model.detail.paydetailCallback;
import com.android.kuaipintuan.model.detail.paydone;
import com.android.kuaipintuan.model.detail.paydoneCallback;
import com.android.kuaipintuan.model.detail.wchatpaydone;
import com.android.kuaipintuan.model.detail.wchatpaydoneCallback;
import com.android.kuaipintuan.model.member.CalculateShippingCostsData;
import com.android.kuaipintuan.model.member.ajaxCalculateShippingCostsCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.utils.alipay.PayResult;
import com.android.kuaipintuan.view.MyListView;
import com.android.kuaipintuan.view.detail.PopPaycoupn;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 确认订单 for the cart: the cart rows whose ids come as extra "id" (their total as "total"), the
 * preview of order/check for them (address or self pickup, shipping, coupons, payment methods,
 * balance), then order/done and the payment, as PayActivity does for one goods.
 */
public class jgtPayActivity extends BaseActivity {
    /**
     * The message "what" that the Alipay worker thread uses to post its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * All views below are filled by ButterKnife.bind in onCreate, which must run before any
     * listener or request touches them.
     */
    @BindView(R.id.pay_goods_store_name)
    TextView payGoodsStoreName;
    @BindView(R.id.fright_style_list)
    NestFullListView fright_style_list;
    @BindView(R.id.pay_coupon_store_tv)
    TextView payCouponStoreTv;
    @BindView(R.id.pay_coupon_store_ll)
    LinearLayout payCouponStoreLl;
    @BindView(R.id.pay_msg_edit)
    EditText payMsgEdit;
    @BindView(R.id.pay_price_total)
    TextView payPriceTotal;
    @BindView(R.id.pay_price_deposit)
    TextView payPriceDeposit;
    @BindView(R.id.pay_price_deposit_ll)
    LinearLayout payPriceDepositLl;
    @BindView(R.id.pay_radio_express)
    RadioButton payRadioExpress;
    @BindView(R.id.pay_radio_self)
    RadioButton payRadioSelf;
    @BindView(R.id.pay_address_add_ll)
    LinearLayout payAddressAddLl;
    @BindView(R.id.pay_address_nameaphone)
    TextView payAddressNameaphone;
    @BindView(R.id.pay_address_address)
    TextView payAddressAddress;
    @BindView(R.id.pay_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.pay_address_self_ll)
    NestFullListView payAddressSelfLl;
    @BindView(R.id.pay_coupon_general_tv)
    TextView payCouponGeneralTv;
    @BindView(R.id.pay_coupon_general_ll)
    LinearLayout payCouponGeneralLl;
    @BindView(R.id.pay_coupon_teamer_tv)
    TextView payCouponTeamerTv;
    @BindView(R.id.pay_coupon_teamer_ll)
    LinearLayout payCouponTeamerLl;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.pay_tip)
    TextView payTip;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.pay_balance_use)
    CheckBox payBalanceUse;
    @BindView(R.id.tv_balance_name)
    TextView tv_balance_name;
    @BindView(R.id.activity_balance_ll)
    LinearLayout activity_balance_ll;
    @BindView(R.id.rb_balance_check)
    RadioButton rb_balance_check;
    @BindView(R.id.pay_price_pay)
    TextView payPricePay;
    @BindView(R.id.pay_post)
    TextView payPost;
    @BindView(R.id.pay_address_self_empty_tv)
    TextView pay_address_self_empty_tv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.pay_radio_ll)
    RadioGroup payRadioLl;
    @BindView(R.id.pay_address)
    FrameLayout payAddress;
    @BindView(R.id.pay_address_take_ll)
    FrameLayout pay_address_take_ll;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.pay_express_general_ll)
    LinearLayout pay_express_general_ll;
    @BindView(R.id.pay_express_price_tv)
    TextView pay_express_price_tv;
    @BindView(R.id.pay_express_name_tv)
    TextView pay_express_name_tv;

    /**
     * Set in onCreate and used as the context inside callbacks, where this is the callback object.
     */
    private jgtPayActivity mcontext;
    /**
     * May be null when the extra is missing: Getdata then sends an empty cart_id and GetGoods
     * lists no rows.
     */
    private ArrayList<String> cartIds;
    /**
     * The last preview, handed to PopPaycoupn for its coupon lists; it is null until the first
     * showData.
     */
    private paydetail.DataBean saveData;
    /**
     * The payment methods showed by payStyleList, rebuilt on every showData; pospay indexes it.
     */
    private ArrayList<MainTabData> mSortListdata = new ArrayList<MainTabData>();
    /**
     * Comes from each preview and is sent back unchanged in order/done.
     */
    private String token;
    /**
     * Null until a preview carries an address. It is not cleared by a later preview without one,
     * and pay_post only checks it for express delivery.
     */
    private String addressid;
    /**
     * For these ids, an empty string means nothing is chosen; pay_post refuses an express order
     * while express_id is empty.
     */
    private String express_id = "";
    private String take_address_id = "";
    private String pay_id = "";
    /**
     * The label of the chosen method; GetToPay takes the Alipay path only when it equals 支付宝 and
     * the WeChat path for anything else.
     */
    private String pay_style;
    private String order_sn;
    /**
     * True for express delivery and false for self pickup; it decides which address and which
     * shipping cost apply.
     */
    private boolean isCheck = true;
    /**
     * When true, order/done receives balance_pay=1; when false the key is left out.
     */
    private boolean isUseBalance = true;
    private int pospay = 0;
    private int pos_take_address = 0;
    /**
     * -1 means no express chosen; showData picks row 0 only while it is still -1.
     */
    private int pos_express = -1;
    /**
     * The goods subtotal from the preview; every coupon check and total starts from it.
     */
    private double goods_total;
    /**
     * The shipping cost from CalculateShippingCosts; it is zeroed whenever pickup is selected.
     */
    private double express_price;
    /**
     * Coupon ids and discounts are kept as strings, with "0" meaning none, and parsed again in
     * every CalculationPrice; the pos_use fields remember the popup row to pre-select.
     */
    private String coupon_id_general = "0";
    private String coupon_discount_general = "0";
    private int pos_use_general;
    private String coupon_id_store = "0";
    private String coupon_discount_store = "0";
    private int pos_use_store;
    /**
     * Two fixed decimals: 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgt_pay);
        ButterKnife.bind(this);
        mcontext = this;
        initTitle(0, "确认订单");
        cartIds = getIntent().getStringArrayListExtra("id");
        // The caller's total is shown only until the first CalculationPrice replaces it.
        payPriceTotal.setText("￥" + getIntent().getStringExtra("total"));
        // Checked before the listener is attached, so this starting state runs none of the reset
        // or recalculation.
        payRadioExpress.setChecked(true);
        payRadioLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isCheck = checkedId == R.id.pay_radio_express;
                payAddress.setVisibility(isCheck ? View.VISIBLE : View.GONE);
                fright_style_list.setVisibility(isCheck ? View.VISIBLE : View.GONE);
                // The shipping summary shows only for express delivery with an express already
                // chosen.
                pay_express_general_ll.setVisibility(isCheck && !"".equals(express_id) ? View.VISIBLE : View.GONE);
                pay_address_take_ll.setVisibility(isCheck ? View.GONE : View.VISIBLE);
                // Switching to pickup drops the express choice and its cost so the total carries
                // no shipping. Switching back does not pick one again, so pay_post asks for a
                // method until one is tapped.
                if (!isCheck) {
                    express_id = "";
                    express_price = 0;
                    pos_express = -1;
                    fright_style_list.updateUI();
                }
                CalculationPrice();
            }
        });
        payBalanceUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox is the control; the radio button only mirrors its state.
                isUseBalance = isChecked;
                rb_balance_check.setChecked(isChecked);
            }
        });
        rb_balance_check.setChecked(isUseBalance);
        // These rows stay hidden: this checkout never fills them.
        payTip.setVisibility(View.GONE);
        payPriceDepositLl.setVisibility(View.GONE);
        payCouponTeamerLl.setVisibility(View.GONE);
        // The two requests are independent and may answer in either order; neither reads the
        // other's result.
        Getdata();
        GetGoods();
    }

    @OnClick({R.id.pay_coupon_store_ll, R.id.pay_address_add_ll, R.id.pay_address_ll, R.id.pay_coupon_general_ll,
            R.id.pay_post, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        // Prepared for the add-address cases, with show_type 0 and number 2; only
        // pay_address_add_ll and pay_post start it.
        Intent intent = new Intent(this, TransparentActivity.class);
        intent.putExtra("show_type", 0);
        intent.putExtra("number", 2);
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Refresh reruns both requests, because either one may have failed.
                Getdata();
                GetGoods();
                break;
            case R.id.pay_address_add_ll:
                startActivityForResult(intent, 1);
                break;
            case R.id.pay_address_ll:
                Intent intent_address = new Intent(this, BaseObject.class);
                intent_address.putExtra("title", "收货地址");
                // BaseObject's address list with request code 0; choosing a row there finishes it,
                // and onActivityResult reloads the preview.
                startActivityForResult(intent_address, 0);
                break;
            case R.id.pay_coupon_store_ll:
            case R.id.pay_coupon_general_ll:
                // Type 1 is the store coupon and 0 the general coupon; the popup pre-selects the
                // row remembered for that type.
                final int type = view.getId() == R.id.pay_coupon_store_ll ? 1 : 0;
                final PopPaycoupn pop = new PopPaycoupn(mcontext, saveData, type == 1 ? pos_use_store : pos_use_general);
                pop.show(getWindow().getDecorView(), type);
                pop.setPopListDataClickListener(new PopPaycoupn.OnPopListDataClickListener() {
                    @Override
                    public void onData(String id, String discount, String need_amount, String title, int posUse, int type) {
                        // A store coupon is judged against goods_total, and a general coupon
                        // against what is left after the store discount. With goods_total 100 and
                        // a store discount of 20, a general coupon needing 90 is checked against
                        // 80, fails, and is reset to id "0", discount "0", titled 不满足优惠.
                        double base = type == 1 ? goods_total : goods_total - Double.parseDouble(coupon_discount_store);
                        if (Double.parseDouble(need_amount) > base) {
                            posUse = 0;
                            id = "0";
                            discount = "0";
                            title = "不满足优惠";
                        }
                        if (type == 1) {
                            pos_use_store = posUse;
                            coupon_id_store = id;
                            coupon_discount_store = discount;
                            payCouponStoreTv.setText(title);
                        } else {
                            pos_use_general = posUse;
                            coupon_id_general = id;
                            coupon_discount_general = discount;
                            payCouponGeneralTv.setText(title);
                        }
                        // The popup is closed before recalculating, so the totals update behind
                        // it.
                        pop.close();
                        CalculationPrice();
                    }
                });
                break;
            case R.id.pay_post:
                // Express delivery needs an address: with none, the member is sent to add one
                // (request 1) and the order is not placed.
                if (isCheck && addressid == null) {
                    ObjectUtils.toast(mcontext, "请选择收货地址");
                    startActivityForResult(intent, 1);
                } else if (isCheck && "".equals(express_id)) {
                    // Reached when the express list was empty or pickup was chosen and then
                    // undone.
                    ObjectUtils.toast(mcontext, "请选择运送方式");
                } else {
                    // Pickup skips both checks; its address is the row chosen in payAddressSelfLl.
                    GetToPay();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return reloads the preview, whatever the request code or result, so a new or newly
        // chosen address shows up; a cancel also reloads.
        Getdata();
    }

    private void CalculationPrice() {
        // The store discount alone gives the goods total, and both discounts plus shipping give
        // the amount to pay. With goods 100, store "20", general "10" and express 8, the screen
        // shows ￥80.00 and ￥78.00. Math.max clamps only the goods part: with goods 10 and
        // discounts of 15, the pay amount is just the shipping. The balance is not subtracted
        // here.
        double discount = Double.parseDouble(coupon_discount_store) + Double.parseDouble(coupon_discount_general);
        payPriceTotal.setText("￥" + df.format(Math.max(0, goods_total - Double.parseDouble(coupon_discount_store))));
        payPricePay.setText("￥" + df.format(Math.max(0, goods_total - discount) + express_price));
    }

    /** The preview of the order for the selected cart rows. */
    private void Getdata() {
        // Offline: no request is sent and the current screen stays as it was.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // Cart ids are joined with commas: ["3", "7"] becomes "3,7".
        map.put("cart_id", cartIds == null ? "" : TextUtils.join(",", cartIds));
        // header() sends the member's login as UID and UPSW.
        HttpUtils.post("https://www.shop.example/api/order/check", header(), map, new paydetailCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(paydetail response, int id) {
                if (response == null) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                } else if (response.getCode() != 0 || response.getData() == null) {
                    // A server refusal, or a preview without data, shows the message on the
                    // no-data view and leaves the earlier choices in place.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                } else {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    showData(response.getData());
                }
            }
        });
    }

    private void showData(paydetail.DataBean data) {
        // Kept for the coupon popup, which reads its coupon lists from the preview.
        saveData = data;
        token = data.getToken();
        // With no store name, the shop is labelled with the app name plus 商城自营.
        payGoodsStoreName.setText(data.getStore_name() != null ? data.getStore_name() : getString(R.string.app_name) + "商城自营");
        // The balance row appears only when the preview carries user_money; otherwise it keeps its
        // layout visibility.
        if (data.getMember() != null && !TextUtils.isEmpty(data.getMember().getUser_money())) {
            activity_balance_ll.setVisibility(View.VISIBLE);
            tv_balance_name.setText("账户余额：" + data.getMember().getUser_money() + "元");
            payBalanceUse.setText("可用余额（共" + data.getMember().getUser_money() + "元）");
        }
        paydetail.DataBean.AddressBean address = data.getAddress();
        // With an address the summary is shown; without one, the add-address prompt is shown
        // instead, and addressid keeps any earlier value.
        payAddressLl.setVisibility(address != null ? View.VISIBLE : View.GONE);
        payAddressAddLl.setVisibility(address != null ? View.GONE : View.VISIBLE);
        if (address != null) {
            payAddressNameaphone.setText(address.getName() + "," + address.getMobile());
            payAddressAddress.setText(address.getArea() + address.getAddress());
            addressid = address.getId();
        }
        if (data.getGoods() != null) {
            // A preview without goods keeps the previous goods_total.
            goods_total = Double.parseDouble(data.getGoods().getSubtotal());
        }
        final List<paydetail.DataBean.ExpressBean> express = data.getExpress();
        // With no express methods, the express option is hidden altogether.
        payRadioExpress.setVisibility(ObjectUtils.listHasData(express) ? View.VISIBLE : View.GONE);
        if (ObjectUtils.listHasData(express)) {
            fright_style_list.setAdapter(new NestFullListViewAdapter<paydetail.DataBean.ExpressBean>(R.layout.item_express_fright, express) {
                @Override
                public void onBind(int i, paydetail.DataBean.ExpressBean o, NestFullViewHolder holder) {
                    holder.setText(R.id.tv_account_online_refill, o.getName());
                    // The checked row follows pos_express, so a tap redraws with updateUI rather
                    // than a new adapter.
                    holder.setChecked(R.id.item_account_online_check, pos_express == i);
                }
            });
            fright_style_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView parent, View view, int i) {
                    // A tap records the choice and asks for its cost; the totals change only when
                    // that answer arrives.
                    pos_express = i;
                    parent.updateUI();
                    express_id = express.get(i).getId();
                    ajaxCalculateShippingCosts();
                }
            });
            // The first express method is chosen automatically only while none is chosen and
            // express delivery is on; later reloads keep the member's pick.
            if (isCheck && pos_express < 0) {
                pos_express = 0;
                fright_style_list.updateUI();
                express_id = express.get(0).getId();
            }
            if (isCheck) {
                // The cost is asked again on every preview, because the address may have changed
                // since the last one.
                ajaxCalculateShippingCosts();
            }
        }
        final List<paydetail.DataBean.TakeAddressBean> take_address = data.getTake_address();
        payRadioSelf.setVisibility(ObjectUtils.listHasData(take_address) ? View.VISIBLE : View.GONE);
        pay_address_self_empty_tv.setVisibility(ObjectUtils.listHasData(take_address) ? View.GONE : View.VISIBLE);
        if (ObjectUtils.listHasData(take_address)) {
            // pos_take_address starts at 0 and survives reloads, so the first pickup point is the
            // default.
            take_address_id = take_address.get(pos_take_address).getId();
            payAddressSelfLl.setAdapter(new NestFullListViewAdapter<paydetail.DataBean.TakeAddressBean>(R.layout.item_pay_address, take_address) {
                @Override
                public void onBind(int position, paydetail.DataBean.TakeAddressBean bean, NestFullViewHolder holder) {
                    holder.setText(R.id.item_pay_address_detail, bean.getArea() + bean.getAddress());
                    holder.setText(R.id.item_pay_address_phone, "电话：" + bean.getMobile());
                    holder.setChecked(R.id.item_pay_address_check, pos_take_address == position);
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
            // When there is no express method, pickup is the only mode; checking it fires the
            // group listener, which sets isCheck to false.
            if (!ObjectUtils.listHasData(express)) {
                payRadioSelf.setChecked(true);
            }
        }
        mSortListdata.clear();
        // Only the pay codes wxpayapp and alipayapp are kept, labelled 微信 and 支付宝; any other
        // method from the server is dropped.
        if (data.getPayment() != null) {
            for (paydetail.DataBean.PaymentBean payment : data.getPayment()) {
                if ("wxpayapp".equals(payment.getPay_code())) {
                    mSortListdata.add(new MainTabData("微信", "" + payment.getPay_id(), R.mipmap.support_pay_wx));
                } else if ("alipayapp".equals(payment.getPay_code())) {
                    mSortListdata.add(new MainTabData("支付宝", "" + payment.getPay_id(), R.mipmap.support_pay_ali));
                }
            }
        }
        // Keeps pospay inside the rebuilt list: a pospay of 1 with a single method becomes 0.
        if (pospay >= mSortListdata.size()) {
            pospay = 0;
        }
        // With no usable method, pay_id and pay_style keep their previous values, which start as
        // "" and null.
        if (!mSortListdata.isEmpty()) {
            pay_id = mSortListdata.get(pospay).getId();
            pay_style = mSortListdata.get(pospay).getName();
        }
        payStyleList.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
            @Override
            public void onBind(int position, MainTabData bean, NestFullViewHolder holder) {
                holder.setText(R.id.pay_name, bean.getName());
                holder.setImageResource(R.id.pay_logo, bean.getThumb());
                holder.setChecked(R.id.item_list_mine_pay_check, pospay == position);
            }
        });
        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                pospay = position;
                parent.updateUI();
                pay_id = mSortListdata.get(position).getId();
                pay_style = mSortListdata.get(position).getName();
            }
        });
        // Recalculated last, after goods_total and any shipping reset have been settled.
        CalculationPrice();
    }

    /** The selected cart rows, listed from order/cart. */
    private void GetGoods() {
        // Sent without the login header; errors are ignored, so the rows list simply stays empty.
        HttpUtils.get("https://www.shop.example/api/order/cart", null, new getCartCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(getcartdata response, int id) {
                ArrayList<getcartdata.cartgoods> rows = new ArrayList<>();
                if (response != null && response.getCart_goods() != null) {
                    for (getcartdata.cartgoods row : response.getCart_goods()) {
                        // Only the rows whose id is among the chosen cart ids are listed; ids are
                        // compared as strings.
                        if (cartIds != null && cartIds.contains(row.getId())) {
                            rows.add(row);
                        }
                    }
                }
                listView.setAdapter(new ArrayAdapter<getcartdata.cartgoods>(mcontext, R.layout.item_pay_goods, rows) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = convertView != null ? convertView : LayoutInflater.from(mcontext).inflate(R.layout.item_pay_goods, parent, false);
                        // Recycled views are reused as they are and every field is rewritten; the
                        // price line reads like "￥12.5 x2".
                        getcartdata.cartgoods row = getItem(position);
                        ((TextView) v.findViewById(R.id.item_pay_goods_name)).setText(row.getGoods_name());
                        ((TextView) v.findViewById(R.id.item_pay_goods_spec)).setText(row.getSpec());
                        ((TextView) v.findViewById(R.id.item_pay_goods_price)).setText("￥" + row.getGoods_price() + " x" + row.getQty());
                        ObjectUtils.photo(mcontext, row.getImg_src(), (ImageView) v.findViewById(R.id.item_pay_goods_thumb));
                        return v;
                    }
                });
            }
        });
    }

    private void ajaxCalculateShippingCosts() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The address id is sent as "" when none is known yet, for example before the first
        // address exists.
        map.put("express_id", express_id);
        map.put("address_id", addressid == null ? "" : addressid);
        HttpUtils.get("https://www.shop.example/api/order/CalculateShippingCosts", map, new ajaxCalculateShippingCostsCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CalculateShippingCostsData response, int id) {
                // An answer that arrives after switching to pickup is dropped, so the pickup total
                // never picks up a late shipping cost.
                if (response != null && response.getData() != null && isCheck) {
                    // The price string is parsed for the totals but displayed exactly as the
                    // server sent it.
                    express_price = Double.parseDouble(response.getData().getPrice());
                    pay_express_general_ll.setVisibility(View.VISIBLE);
                    pay_express_name_tv.setText(response.getData().getExpress());
                    pay_express_price_tv.setText(response.getData().getPrice());
                    CalculationPrice();
                }
            }
        });
    }

    /**
     * Built on every call from LoginState, so it follows the member currently logged in.
     */
    private HashMap<String, String> header() {
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("UID", LoginState.getInstance().getid(mcontext));
        header.put("UPSW", LoginState.getInstance().getpd(mcontext));
        return header;
    }

    /** Places the order (order/done) and pays it as pay_style says. */
    private void GetToPay() {
        // Offline: the order is not placed and the loading overlay is never shown.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }
        // Shown until an answer arrives; every callback hides it first.
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        // Express orders send only the delivery address and pickup orders only the pickup point;
        // express_id is already "" for pickup.
        map.put("address_id", isCheck ? addressid : "");
        map.put("express_id", express_id);
        map.put("take_address_id", isCheck ? "" : take_address_id);
        map.put("pay_id", pay_id);
        map.put("coupon_id", coupon_id_general);
        map.put("coupon_id_sid", coupon_id_store);
        map.put("order_tip", payMsgEdit.getText().toString().trim());
        if (isUseBalance) {
            map.put("balance_pay", "1");
        }
        String address = "https://www.shop.example/api/order/done";
        // pay_style picks the callback type because order/done's payment field is parsed
        // differently: a string for Alipay and an object for WeChat.
        if ("支付宝".equals(pay_style)) {
            HttpUtils.post(address, header(), map, new paydoneCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(paydone response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response == null) {
                        return;
                    }
                    // A false flag or missing data shows the server message and keeps the screen
                    // open. A payment starts only when the order number was saved and a payment
                    // came back; an order that comes back with no payment goes straight to the
                    // order list.
                    if (!response.isFlag() || response.getData() == null) {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    } else if (saveOrder(response.getData().getOrder_sn()) && response.getData().getPayment() != null) {
                        final String orderInfo = response.getData().getPayment();
                        // payV2 blocks until the Alipay screen returns, so it runs on a worker
                        // thread and its result is posted to mHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, String> result = new PayTask(mcontext).payV2(orderInfo, true);
                                mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, result));
                            }
                        }).start();
                    } else {
                        ToOrder();
                    }
                }
            });
        } else {
            HttpUtils.post(address, header(), map, new wchatpaydoneCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(wchatpaydone response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response == null) {
                        return;
                    }
                    if (!response.isFlag() || response.getData() == null) {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    } else if (saveOrder(response.getData().getOrder_sn()) && response.getData().getPayment() != null) {
                        wchatpaydone.PaymentBean payment = response.getData().getPayment();
                        // sendReq only opens WeChat; the payment result is delivered elsewhere, in
                        // WXPayEntryActivity, which is why the order number was saved first.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true);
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
                        ToOrder();
                    }
                }
            });
        }
    }

    /** Keeps the new order's number where WXPayEntryActivity reads it. */
    private boolean saveOrder(String sn) {
        // commit writes synchronously and returns whether it succeeded; GetToPay pays only when it
        // returns true.
        order_sn = sn;
        SharedPreferences.Editor editor = getSharedPreferences("wechat_temporary", MODE_PRIVATE).edit();
        editor.putString("order_sn", order_sn);
        return editor.commit();
    }

    /** The member's orders, as PayActivity's ToOrder(0, 4) opens them. */
    private void ToOrder() {
        // Type 4 opens the member's orders and tabsort_id 0 its 全部 tab; finishing first keeps back
        // from returning to a checkout that has already been placed.
        Intent intent = new Intent(mcontext, MainTab.class);
        intent.putExtra("tabsort_id", 0);
        intent.putExtra("tabsort_type", 4);
        startActivity(intent);
        finish();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            String resultStatus = new PayResult((Map<String, String>) msg.obj).getResultStatus();
            // 9000 counts as paid and opens the orders; 8000 and 6004 are shown as still being
            // confirmed, 6001 as cancelled, and any other status as failed. Only the paid case
            // leaves this screen.
            if (TextUtils.equals(resultStatus, "9000")) {
                ObjectUtils.toast(mcontext, "支付成功");
                ToOrder();
            } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                ObjectUtils.toast(mcontext, "支付结果确认中");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ObjectUtils.toast(mcontext, "支付取消");
            } else {
                ObjectUtils.toast(mcontext, "支付失败");
            }
        }
    };
}
