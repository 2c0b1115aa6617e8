/*
 * Shows the user's points summary and sign-in history, and performs the sign-in. onCreate binds
 * views and calls getData, whose response fills the three score fields, the history list and the
 * rule text. A sign_rule click shows that rule in a dialog, and a sign_now click posts the sign-in
 * unless the loaded data already marked the user as signed. A successful sign-in opens a success
 * dialog whose button reloads through getData, which is the only path that updates isSigned
 * afterwards.
 */
package com.android.kuaipintuan.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.app.BaseActivity;
import com.android.kuaipintuan.model.member.SignInData;
import com.android.kuaipintuan.model.member.SignInDataCallback;
import com.android.kuaipintuan.model.member.SignInRCData;
import com.android.kuaipintuan.model.member.SignInRCDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

import okhttp3.Call;

public class ScoreSignInActivity extends BaseActivity {

    @BindView(R.id.sign_total_score)
    TextView totalScore;

    @BindView(R.id.sign_sign_score)
    TextView signScore;

    @BindView(R.id.sign_consume_score)
    TextView consumeScore;

    @BindView(R.id.sign_now)
    TextView sign_now;
    /**
     * Set only from the score's isSigned flag in initUI and never reset to false, so once a load
     * reports the user signed, further sign_now taps are ignored.
     */
    private boolean isSigned;

    @BindView(R.id.listView)
    NestFullListView listView;

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    @BindView(R.id.progress)
    RelativeLayout progress;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.no_data)
    RelativeLayout noData;

    private Activity mcontext;
    private boolean networkConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_signin);
        mcontext = this;
        ButterKnife.bind(this);
        getData();

    }

    /**
     * Checks connectivity first; when offline it only shows a toast and sends nothing, so the
     * screen keeps whatever it showed before. It is also called again after a successful sign-in
     * to refresh everything.
     */
    private void getData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.groupbuy.example/api/sign/index";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, dataCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Handles the request from getData. Both branches report through GetDataNet with the same two
     * layout views, passing 2 on failure and 1 on any delivered response, before the code is
     * examined.
     */
    SignInRCDataCallback dataCallback = new SignInRCDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);// 请求数据失败
        }

        @Override
        public void onResponse(SignInRCData response, int id) {
            //请求数据成功
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);// 请求数据成功
            if (response.getCode() == 0) {
                SignInRCData.DataBean data = response.getData();
                SignInRCData.DataBean.ScoreBean score = data.getScore();
                // rule is stored even when score is null, so the rule dialog can still show its
                // text although the rest of the page fell back to the no-data view.
                rule = data.getRule();
                if (score != null) {
                    initUI(data);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                    noDataTv.setVisibility(View.VISIBLE);
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };
    private String rule;

    /**
     * Only called with a non-null score. The sign button's background changes only when the score
     * reports signed, and the three score TextViews get the total, score_1 and score_5 strings as
     * returned. The history list gets an adapter only when logs is non-empty, so an empty response
     * leaves any earlier adapter in place.
     */
    private void initUI(SignInRCData.DataBean data) {
        SignInRCData.DataBean.ScoreBean score = data.getScore();
        if (score.isSigned()) {
            isSigned = true;
            sign_now.setBackgroundResource(R.mipmap.sign_already);
        }
        totalScore.setText(score.getTotal_left());
        signScore.setText(score.getScore_1());
        consumeScore.setText(score.getScore_5());
        List<SignInRCData.DataBean.LogsBean> logs = data.getLogs();
        if (logs != null && logs.size() > 0) {
            listView.setAdapter(new NestFullListViewAdapter<SignInRCData.DataBean.LogsBean>(R.layout.item_sign_record, logs) {
                @Override
                public void onBind(int pos, SignInRCData.DataBean.LogsBean logsBean, NestFullViewHolder holder) {
                    String amount = logsBean.getAmount();
                    String recordText = "获得 " + amount + " 积分";
                    // The prefix before the amount is three characters ("获得 "), so offsets 3 and 3
                    // + amount.length() bracket the amount. For amount "10" the text is "获得 10 积分"
                    // and the range is 3 to 5.
                    SpannableStringBuilder partColor = ObjectUtils.getPartColor(Color.RED, recordText, 3, 3 + amount.length());
                    holder.<TextView>getView(R.id.tv_record_score)
                            .setText(partColor);
                    String strTime = ObjectUtils.getStrTime(logsBean.getC_time(), "yyyy-MM-dd HH:mm:ss");
                    holder.setText(R.id.tv_record_time, strTime);
                }
            });
        }
    }

    /**
     * Both bound ids come here and are told apart by getId; any other id is ignored.
     */
    @OnClick({R.id.sign_now,
            R.id.sign_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_rule:
                showRuleDialog();
                break;
            case R.id.sign_now:
                if (!isSigned)
                    toSign();
                break;
        }
    }

    /**
     * Posts the sign-in with no parameters; like getData, it only shows a toast when offline. A
     * reply with a non-zero code is ignored silently, while a transport error shows a failure
     * toast.
     */
    private void toSign() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.groupbuy.example/api/sign/action";
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.post(address, null, signInCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Points earned by the last successful sign-in, read by showSuccessDialog for its message.
     */
    private int todayScore;
    SignInDataCallback signInCallback = new SignInDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "签到失败");
        }

        @Override
        public void onResponse(SignInData response, int id) {
            if (response.getCode() == 0) {
                todayScore = response.getData().getScore();
                showSuccessDialog();
            }
        }
    };
    AlertDialog dialog;

    /**
     * Inflates a fresh dialog each time and stores it in dialog. The OK listener reads that field
     * when clicked, so it dismisses the instance just created here.
     */
    private void showRuleDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_signin_rule, null);   //自定义布局
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        if (rule != null) {
            content.setText(Html.fromHtml(rule));
        }
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = new AlertDialog.Builder(mcontext)
                .setView(v).setCancelable(true)
                .show();
    }

    AlertDialog successDialog;

    /**
     * The dialog is shown before its window content is set because AlertDialog installs its own
     * layout during the first show, which would replace a view set earlier.
     */
    private void showSuccessDialog() {
        successDialog = new AlertDialog.Builder(mcontext).create();
        successDialog.getWindow().setDimAmount(0.5f);
        // Neither back nor taps outside close it. The button closes it and also reloads the page.
        successDialog.setCancelable(false);
        successDialog.show();
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_sign_success, null);   //自定义布局
        ImageView sure = (ImageView) v.findViewById(R.id.dialog_sure);     //确定按钮
        TextView tvTodayScore = (TextView) v.findViewById(R.id.dialog_sign_today_score);
        tvTodayScore.setText("今天已签到，获得" + todayScore + "个积分");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                successDialog.dismiss();
                getData();
            }
        });
        successDialog.getWindow().setContentView(v);
    }
}
