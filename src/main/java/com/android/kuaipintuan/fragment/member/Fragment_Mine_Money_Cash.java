/*
 * Shows a withdrawal form for a commission balance passed in as the fragment argument, lets the
 * user pick one of two payout styles, checks the entered amount and posts it with the login
 * credentials. onCreate fixes the balance, onCreateView binds the views and draws the style and
 * balance labels, and onClick routes the four bound buttons. The balance field and the selected
 * style are shared state: the submit check reads both, and a successful server reply overwrites
 * the balance and redraws the labels.
 */
package com.android.kuaipintuan.fragment.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.model.member.CashData;
import com.android.kuaipintuan.model.member.CashDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.ObjectUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 提现 (in BaseObject, need_id the commission): withdraws an amount of the commission to an Alipay or
 * WeChat account; an empty field or an amount above the commission is refused before posting.
 */
public class Fragment_Mine_Money_Cash extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Order matters: the row index from the style picker selects from this array, and the first
     * entry is the default payout style.
     */
    private static final String[] STYLES = {"支付宝", "微信"};
    @BindView(R.id.tv_cash_limit)
    TextView cashLimit;
    @BindView(R.id.price_type)
    TextView priceType;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.cash_style)
    TextView cashStyle;
    @BindView(R.id.cash_name)
    EditText cashName;
    @BindView(R.id.cash_num)
    EditText cashNum;
    @BindView(R.id.cash_price)
    EditText cashPrice;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    private FragmentActivity mcontext;
    /**
     * Balance as a decimal string; never empty after onCreate, and replaced by the server's value
     * after each successful withdrawal.
     */
    private String commission;
    /**
     * Payout label that is sent as the style parameter and shown in both the style label and the
     * account-type label.
     */
    private String style = STYLES[0];

    /**
     * The single string is stored under ARG_PARAM1 and read back in onCreate as the withdrawable
     * balance, e.g. newInstance("12.50") shows ￥12.50 as the limit.
     */
    public static Fragment_Mine_Money_Cash newInstance(String need_id) {
        Fragment_Mine_Money_Cash fragment = new Fragment_Mine_Money_Cash();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commission = getArguments().getString(ARG_PARAM1);
        }
        // A missing or empty argument becomes "0", so the later BigDecimal comparison has a number
        // to parse and every positive amount is refused.
        if (TextUtils.isEmpty(commission)) {
            commission = "0";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_money_cash, container, false);
        mcontext = getActivity();
        // Views must be bound before showStyle and showCommission run, because both write to the
        // bound TextViews.
        ButterKnife.bind(this, view);
        showStyle();
        showCommission();
        checkNet();
        return view;
    }

    private void checkNet() {
        // Passes 1 to GetDataNet when a connection is available and 4 when it is not, together
        // with the retry layout and the progress layout.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, ObjectUtils.isNetworkConnected(mcontext) ? 1 : 4);
    }

    private void showStyle() {
        cashStyle.setText(style);
        // The account-type label is the style name followed by the account suffix, so switching
        // style also relabels the account field.
        priceType.setText(style + "账号");
    }

    private void showCommission() {
        price.setText("￥" + commission);
        cashLimit.setText("本次最多可提现 ￥" + commission);
    }

    @OnClick({R.id.cash_style, R.id.cash_post, R.id.cash_record, R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cash_style://提现方式
                // The chosen row index maps straight into STYLES; the form fields keep their text
                // when the style changes.
                new AlertDialog.Builder(mcontext).setItems(STYLES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        style = STYLES[which];
                        showStyle();
                    }
                }).show();
                break;
            case R.id.cash_post://提交
                // All three fields are trimmed, so whitespace-only input counts as empty.
                String name = cashName.getText().toString().trim();
                String account = cashNum.getText().toString().trim();
                String amount = cashPrice.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account) || TextUtils.isEmpty(amount)) {
                    ObjectUtils.toast(mcontext, "请填写完整的提现信息");
                } else if (new BigDecimal(amount).signum() <= 0) {
                    ObjectUtils.toast(mcontext, "请输入正确的提现金额");
                } else if (new BigDecimal(amount).compareTo(new BigDecimal(commission)) > 0) {
                    ObjectUtils.toast(mcontext, "提现金额不能大于可提现佣金");
                } else {
                    PostCash(name, account, amount);
                }
                break;
            case R.id.cash_record://佣金明细
                // Opens BaseObject for the commission detail, passing only the title extra.
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "我的佣金");
                startActivity(intent);
                break;
            case R.id.click_resetnetwork_refresh:
                // Repeats the same connection check that onCreateView runs.
                checkNet();
                break;
        }
    }

    private void PostCash(String name, String account, String amount) {
        // Checked again at submit time because the network may have dropped after the view was
        // created; nothing is posted without a connection.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            return;
        }
        // The loading overlay shown here is hidden in onError and at the start of onResponse,
        // including the null-response path.
        progressLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> header = new HashMap<>();
        // Credentials go in the UID and UPSW headers; the form values go in the body.
        header.put("UID", LoginState.getInstance().getid(mcontext));
        header.put("UPSW", LoginState.getInstance().getpd(mcontext));
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("account", account);
        map.put("price", amount);
        // The current style label is sent, so the posted value is whichever entry of STYLES was
        // picked last.
        map.put("style", style);
        HttpUtils.post("https://www.groupbuy.example/api/member/cash", header, map, new CashDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(CashData response, int id) {
                progressLoading.setVisibility(View.GONE);
                if (response == null) {
                    return;
                }
                // The server message is shown for every non-null reply, success or not.
                ObjectUtils.toast(mcontext, response.getMsg());
                // Only code 0 with data updates the balance; the name and account fields are kept
                // and only the amount field is cleared, ready for another withdrawal.
                if (response.getCode() == 0 && response.getData() != null) {
                    commission = response.getData().getCommission();
                    showCommission();
                    cashPrice.setText("");
                }
            }
        });
    }
}
