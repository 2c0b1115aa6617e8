/*
 * Shows the member's profile page: name, avatar, commission figures, an unread-message badge,
 * order-count badges, and a grid of entries that open other screens. onCreateView inflates and
 * binds the layout and registers with MainActivity. After that, initData runs on every onStart and
 * on every setDataChange callback. initData either paints a logged-out state, or fills cached
 * profile fields and calls GetDataNumber, which fetches member data over HTTP and updates the
 * badges, commission and cached fields in its callback. onClick routes each tap through login
 * checks to toWeb, ToObject, ToOrder or the login screen, reading the cached fields.
 */
package com.android.kuaipintuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.MainActivity;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.AssistWeb;
import com.android.kuaipintuan.activity.BargainWeb;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.activity.BaseWeb;
import com.android.kuaipintuan.activity.MainTab;
import com.android.kuaipintuan.activity.mine.DataEditActivity;
import com.android.kuaipintuan.activity.mine.LoginActivity;
import com.android.kuaipintuan.model.member.MemberInfoData;
import com.android.kuaipintuan.model.member.MemberInfoDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.dialog.MainMsg;
import com.elbbbird.android.socialsdk.SocialSDK;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Implementing MainActivity.DataChange lets the host activity ask this fragment to reload through
 * setDataChange.
 */
public class Fragment5 extends Fragment implements MainActivity.DataChange{

    private View view;
    @BindView(R.id.click_resetnetwork) LinearLayout clickResetnetwork;
    @BindView(R.id.progress) RelativeLayout progress;
    @BindView(R.id.user_name) TextView userName;
    @BindView(R.id.user_avatar) ImageView userAvatar;
    @BindView(R.id.mine_money_total) TextView mineMoneyTotal;
    @BindView(R.id.mine_money_use) TextView mineMoneyUse;
    @BindView(R.id.num_msg) TextView num_msg;
    @BindView(R.id.num_dfk) TextView numDfk;
    @BindView(R.id.num_dfh) TextView numDfh;
    @BindView(R.id.num_dsh) TextView numDsh;
    @BindView(R.id.num_dpj) TextView numDpj;
    @BindView(R.id.num_dtk) TextView numDtk;
    @BindView(R.id.mine_exit) Button mineExit;
    @BindView(R.id.no_data_tv) TextView noDataTv;
    @BindView(R.id.no_data) RelativeLayout noData;
    @BindView(R.id.mine_money) LinearLayout mineMoney;

    /**
     * Latest profile values, first read from LoginState in initData and then overwritten by each
     * successful fetch. The click handlers read them for the edit screen, the withdrawal extra and
     * the logout revocation.
     */
    private String nickname,photo,commission,login_type;
    private FragmentActivity mcontext;
    /**
     * Assigned only from a member in a successful response, so it stays null until the first fetch
     * returns one.
     */
    private String mobile;
    /**
     * Re-read at the start of every fetch; the value taken in onCreateView does not gate later
     * requests.
     */
    private boolean networkConnected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fragment5, container, false);
        // Views must be bound before initData writes to them; onStart runs after onCreateView,
        // which keeps that order.
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        ((MainActivity) mcontext).setData(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so the page is redrawn each time the fragment becomes visible
        // again.
        initData();
    }

    @Override
    public void setDataChange(int curr) {
        // The curr argument is ignored; any change notice from the host causes a full reload.
        initData();
    }

    private void initData() {
        // Only the logged-in branch makes a network request. Until its response arrives, badges
        // and the commission row keep whatever state they already had.
        if (LoginState.getInstance().isLogin(mcontext)) {
            nickname = LoginState.getInstance().getUserInfo(mcontext, 0);
            photo = LoginState.getInstance().getUserInfo(mcontext, 1);
            login_type = LoginState.getInstance().getUserInfo(mcontext, 6);
            userName.setText(nickname);
            ObjectUtils.photoCircle(mcontext, photo, userAvatar);
            mineExit.setVisibility(View.VISIBLE);
            GetDataNumber();
        } else {
            // Passes state 1, the same code the fetch's success path uses, so the reload view
            // looks as it does after a successful load.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            mineExit.setVisibility(View.GONE);
            userName.setText("未登录");
            userAvatar.setImageResource(R.mipmap.avater);
            // Hides the commission row and every badge, so no numbers from an earlier session stay
            // visible after logout.
            mineMoney.setVisibility(View.GONE);
            numDfk.setVisibility(View.INVISIBLE);
            numDfh.setVisibility(View.INVISIBLE);
            numDsh.setVisibility(View.INVISIBLE);
            numDpj.setVisibility(View.INVISIBLE);
            numDtk.setVisibility(View.INVISIBLE);
            num_msg.setVisibility(View.INVISIBLE);
        }
    }

    private void GetDataNumber() {
        // Checked on each call so that the offline branch below reflects the current connection,
        // not the one at creation.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if(networkConnected){
            String address = "https://www.groupbuy.example/api/member/index";
            MyLog.e("地址", address);
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<String, String>();
            // Credentials from LoginState are sent as the UID and UPSW request headers; no query
            // parameters are passed.
            header.put("UID",getid);
            header.put("UPSW",getpd);
            HttpUtils.get(address, header, null, new MemberInfoDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a transport error only the reload view changes; names, badges and
                    // commission keep their previous values.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MemberInfoData response, int id) {
                    // A null parsed body gets state 4, the same code the offline branch uses.
                    if (response == null) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                    } else {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                        MemberInfoData.DataBean data = response.getData();

                        // A non-zero code or a missing data block leaves everything but the reload
                        // view untouched.
                        if (response.getCode() == 0 && data != null) {
                            MemberInfoData.DataBean.MemberBean member = data.getMember();
                            if (member != null) {
                                nickname = member.getNickname();
                                photo = member.getPhoto();
                                mobile = member.getMobile();
                                // Persists the server's name, photo and member id to the
                                // userthreedata preferences before showing them.
                                UpdataInfo(nickname, photo, member.getMid());
                                userName.setText(nickname);
                                ObjectUtils.photoCircle(mcontext, photo, userAvatar);
                            }

                            mineMoneyTotal.setText(data.getCommission_total());
                            commission = data.getCommission();
                            mineMoneyUse.setText(commission);

                            String msgUnreadCount = data.getMsgUnreadCount();
                            // Only the exact string "0" hides the message badge; any other value,
                            // for example "12", is shown as the badge text.
                            if (msgUnreadCount != null && msgUnreadCount.equals("0")) {
                                num_msg.setVisibility(View.INVISIBLE);
                            } else {
                                num_msg.setVisibility(View.VISIBLE);
                                num_msg.setText("" + msgUnreadCount);
                            }

                            // Each order badge appears only for a positive count. A count of 3
                            // shows "3", while 0 makes the badge INVISIBLE, which keeps its space
                            // in the layout.
                            if (data.getDfkCount() > 0) {
                                numDfk.setVisibility(View.VISIBLE);
                                numDfk.setText("" + data.getDfkCount());
                            } else {
                                numDfk.setVisibility(View.INVISIBLE);
                            }
                            if (data.getDfhCount() > 0) {
                                numDfh.setVisibility(View.VISIBLE);
                                numDfh.setText("" + data.getDfhCount());
                            } else {
                                numDfh.setVisibility(View.INVISIBLE);
                            }
                            if (data.getDshCount() > 0) {
                                numDsh.setVisibility(View.VISIBLE);
                                numDsh.setText("" + data.getDshCount());
                            } else {
                                numDsh.setVisibility(View.INVISIBLE);
                            }
                            if (data.getDpjCount() > 0) {
                                numDpj.setVisibility(View.VISIBLE);
                                numDpj.setText("" + data.getDpjCount());
                            } else {
                                numDpj.setVisibility(View.INVISIBLE);
                            }
                            if (data.getTkCount() > 0) {
                                numDtk.setVisibility(View.VISIBLE);
                                numDtk.setText("" + data.getTkCount());
                            } else {
                                numDtk.setVisibility(View.INVISIBLE);
                            }
                            // The scomss value is parsed as a base-10 integer. For example, "5"
                            // reveals the commission row and "0" sets it to GONE, removing it from
                            // the layout.
                            if(Integer.parseInt(data.getScomss(),10)>0){
                                mineMoney.setVisibility(View.VISIBLE);
                            }else{
                                mineMoney.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        }else{
            // With no connection, no request is made and only the reload view is set to state 4.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }

    }

    /**
     * Writes into the same userthreedata file that logout clears. commit writes synchronously on
     * the calling thread.
     */
    private void UpdataInfo(String uname, String avatar, String uid) {
        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.commit();
    }


    /**
     * One handler serves every listed id. Most branches check login first and send a logged-out
     * user to LoginActivity instead of the target screen.
     */
    @OnClick({R.id.set, R.id.message, R.id.mine_exit, R.id.user_avatar, R.id.mine_order_all,
            R.id.mine_dingdang_1, R.id.mine_dingdang_2, R.id.mine_dingdang_3,
            R.id.mine_dingdang_4, R.id.mine_dingdang_5, R.id.mine_money,
            R.id.mine_money_cash, R.id.mine_group, R.id.mine_lottery, R.id.mine_collect,
            R.id.mine_coupon, R.id.mine_address, R.id.mine_score_detail, R.id.mine_sign,
            R.id.mine_bargain, R.id.mine_assist, R.id.mine_message, R.id.mine_rank,
            R.id.mine_about, R.id.mine_chat, R.id.mine_question, R.id.mine_fans,
            R.id.mine_wheel, R.id.mine_prize, R.id.click_resetnetwork_refresh, R.id.user_ll})
    public void onClick(View view) {
        Intent it_q, intent_data;
        switch (view.getId()) {
            case R.id.user_ll:
                // The user row acts only when logged out; for a logged-in user the tap does
                // nothing.
                if (!LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.user_avatar:
                // Passes the cached avatar, nickname and mobile to the edit screen; mobile is null
                // if no fetch has yet succeeded.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    intent_data = new Intent(mcontext, DataEditActivity.class);
                    intent_data.putExtra("member_avatar", photo);
                    intent_data.putExtra("member_nick", nickname);
                    intent_data.putExtra("member_phone", mobile);
                    startActivity(intent_data);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.message:
            // The header icon and the list entry share one branch and open the same message
            // screen.
            case R.id.mine_message:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("我的消息", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.set:
                // Same edit-screen launch and extras as the avatar tap.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    intent_data = new Intent(mcontext, DataEditActivity.class);
                    intent_data.putExtra("member_avatar", photo);
                    intent_data.putExtra("member_nick", nickname);
                    intent_data.putExtra("member_phone", mobile);
                    startActivity(intent_data);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_order_all:
                // Order entries pass their tab index, 0 to 5, with type 4. ToOrder does the login
                // check itself, so none appears here.
                ToOrder(0, 4);
                break;
            case R.id.mine_dingdang_1:
                ToOrder(1, 4);
                break;
            case R.id.mine_dingdang_2:
                ToOrder(2, 4);
                break;
            case R.id.mine_dingdang_3:
                ToOrder(3, 4);
                break;
            case R.id.mine_dingdang_4:
                ToOrder(4, 4);
                break;
            case R.id.mine_dingdang_5:
                ToOrder(5, 4);
                break;
            case R.id.mine_money:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("我的佣金", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_money_cash:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // Type 3 makes ToObject attach the cached commission string as need_id, so it
                    // carries the value from the last successful fetch.
                    ToObject("提现", 3);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_group:
                // Group, collect and coupon entries reuse ToOrder with tab 0 and types 5, 6 and 7.
                ToOrder(0, 5);
                break;
            case R.id.mine_lottery:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("我的抽奖", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_collect:
                ToOrder(0, 6);
                break;
            case R.id.mine_coupon:
                ToOrder(0, 7);
                break;
            case R.id.mine_address:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("收货地址", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_score_detail:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    toWeb("https://www.groupbuy.example/score/index");

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_sign:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    toWeb("https://www.groupbuy.example/sign/index");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_bargain:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    it_q = new Intent(mcontext, BargainWeb.class);
                    startActivity(it_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_assist:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, AssistWeb.class);
                    intent.putExtra("web_url", "https://www.groupbuy.example/assist/index");
                    // Starts through the activity rather than the fragment, passing the page
                    // address in web_url.
                    mcontext.startActivity(intent);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_rank:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("拼团王", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_fans:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("我的粉丝", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_wheel:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    toWeb("https://www.groupbuy.example/wheel");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_prize:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    toWeb("https://www.groupbuy.example/prize/index");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_chat:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    it_q = new Intent(mcontext, BaseObject.class);
                    it_q.putExtra("title", "客服");
                    it_q.putExtra("web_url", "https://www.groupbuy.example/chat");
                    startActivity(it_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_question:
                // These two entries open without a login check. Type 1 adds a fixed web_url and
                // leaves the title empty.
                ToObject("", 1);
                break;
            case R.id.mine_about:
                ToObject("关于我们", 0);
                break;
            case R.id.mine_exit:
                // Logout asks for confirmation first; nothing is cleared unless onSure runs.
                final MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否退出登录？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        // login_type holds the value read in initData: "1", "2" and "3" revoke
                        // Weibo, WeChat and QQ authorization, and any other value skips
                        // revocation.
                        if (login_type.equals("1")) {
                            SocialSDK.revokeWeibo(getActivity());
                        } else if (login_type.equals("2")) {
                            SocialSDK.revokeWeChat(getActivity());
                        } else if (login_type.equals("3")) {
                            SocialSDK.revokeQQ(getActivity());
                        }
                        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // Clears the whole userthreedata file, including what UpdataInfo wrote.
                        editor.clear();
                        editor.commit();
                        mineExit.setVisibility(View.GONE);
                        // initData re-checks login state and redraws the page; the dialog closes
                        // only afterwards.
                        initData();
                        mainMsg.close();
                    }
                });
                break;
            case R.id.click_resetnetwork_refresh:
                // Sets state 3 on the reload view before initData starts a fresh load.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                initData();
                break;
        }
    }

    /**
     * Opens BaseWeb with the given address as web_url; there is no login check here, so callers do
     * it.
     */
    private void toWeb(String url){
        Intent it_q = new Intent(getActivity(), BaseWeb.class);
        it_q.putExtra("web_url", url);
        startActivity(it_q);
    }

    /**
     * Always passes the title. Types 1 and 2 add a fixed web_url, type 3 adds need_id from
     * commission, and any other type, such as 0, adds nothing else.
     */
    private void ToObject(String title, int type) {
        Intent intent_q = new Intent(getActivity(), BaseObject.class);
        intent_q.putExtra("title", title);
        switch (type) {
            case 1://常见问题
                intent_q.putExtra("web_url", "https://www.groupbuy.example/content/index/22");
                break;
            case 2:
                intent_q.putExtra("web_url", "https://www.groupbuy.example/content/index/23");
                break;
            case 3://提现
                intent_q.putExtra("need_id", commission);
                break;
        }
        startActivity(intent_q);
    }

    /**
     * Passes tab and type unchanged as tabsort_id and tabsort_type; for example, ToOrder(3, 4)
     * opens MainTab with 3 and 4, or LoginActivity when logged out.
     */
    private void ToOrder(int tab, int type) {
        if (LoginState.getInstance().isLogin(mcontext)) {
            Intent intent = new Intent(mcontext, MainTab.class);
            intent.putExtra("tabsort_id", tab);
            intent.putExtra("tabsort_type", type);
            startActivity(intent);
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }
    }

}
