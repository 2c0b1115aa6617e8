/*
 * Runs one small form or the share sheet over the current screen, chosen once from show_type in
 * onCreate (1 when the extra is absent); any value without a case makes no panel visible here.
 * Taps reach onClick, which sends shares straight to share and forms through saveEdit or
 * saveAddress. Those post as the signed-in member, and every answer ends in saved, which either
 * shows the backend's refusal or returns RESULT_OK with data_result. Background and close taps
 * finish without setting a result.
 */
package com.android.kuaipintuan.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.model.data;
import com.android.kuaipintuan.model.dataCallback;
import com.android.kuaipintuan.model.member.DataEditPassword;
import com.android.kuaipintuan.model.member.DataEditPasswordCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.model.SocialShareScene;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 透明弹层: show_type 0 adds an address of the signed-in member; show_type 1 is the share sheet
 * (share_title, share_content, share_imgurl, share_link, share_content_price), handed to SocialSDK;
 * show_type 3, 4 and 5 change the member's nickname (member_data), phone and password at the backend,
 * and give the entry back as data_result. A form closes with RESULT_OK once the backend accepts it;
 * a refusal shows the backend's message and keeps it open.
 */
public class TransparentActivity extends Activity {

    @BindView(R.id.transparent_share_ll)
    LinearLayout shareLl;
    @BindView(R.id.transparent_share_title)
    TextView shareTitle;
    @BindView(R.id.transparent_share_content)
    TextView shareContent;
    @BindView(R.id.transparent_share_price)
    TextView sharePrice;
    @BindView(R.id.transparent_edit_ll)
    LinearLayout editLl;
    @BindView(R.id.transparent_edit_title)
    TextView editTitle;
    @BindView(R.id.transparent_edit)
    EditText edit;
    @BindView(R.id.transparent_address_ll)
    LinearLayout addressLl;
    @BindView(R.id.transparent_address_name)
    EditText addressName;
    @BindView(R.id.transparent_address_mobile)
    EditText addressMobile;
    @BindView(R.id.transparent_address_area)
    EditText addressArea;
    @BindView(R.id.transparent_address_address)
    EditText addressAddress;

    /**
     * Read once in onCreate, and read again by saveEdit to pick the endpoint and the field.
     */
    private int show_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        show_type = intent.getIntExtra("show_type", 1);
        switch (show_type) {
            case 0:
                addressLl.setVisibility(View.VISIBLE);
                break;
            case 1:
                shareLl.setVisibility(View.VISIBLE);
                shareTitle.setText(intent.getStringExtra("share_title"));
                shareContent.setText(intent.getStringExtra("share_content"));
                String price = intent.getStringExtra("share_content_price");
                // A missing or empty price shows nothing, while "9.9" shows ￥9.9.
                sharePrice.setText(price == null || price.equals("") ? "" : "￥" + price);
                break;
            case 3:
                editLl.setVisibility(View.VISIBLE);
                editTitle.setText("修改昵称");
                // Only the nickname form is prefilled; the phone and password forms start empty.
                edit.setText(intent.getStringExtra("member_data"));
                break;
            case 4:
                editLl.setVisibility(View.VISIBLE);
                editTitle.setText("修改手机号");
                edit.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 5:
                editLl.setVisibility(View.VISIBLE);
                editTitle.setText("修改密码");
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }

    @OnClick({R.id.transparent_bg, R.id.transparent_close, R.id.transparent_share_wechat,
            R.id.transparent_share_timeline, R.id.transparent_share_qq, R.id.transparent_edit_sure,
            R.id.transparent_address_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transparent_share_wechat:
                share(SocialShareScene.SHARE_TYPE_WECHAT);
                break;
            case R.id.transparent_share_timeline:
                share(SocialShareScene.SHARE_TYPE_WECHAT_TIMELINE);
                break;
            case R.id.transparent_share_qq:
                share(SocialShareScene.SHARE_TYPE_QQ);
                break;
            case R.id.transparent_edit_sure:
                // The entry is trimmed before the check, so a blank entry is ignored and the sheet
                // stays open.
                String value = edit.getText().toString().trim();
                if (!value.equals("")) {
                    saveEdit(value);
                }
                break;
            case R.id.transparent_address_sure:
                saveAddress();
                break;
            // Background and close land here and finish without a result.
            default:
                finish();
                break;
        }
    }

    /** Sends the nickname (show_type 3), phone (4) or password (5) to the backend. */
    private void saveEdit(final String value) {
        HashMap<String, String> params = new HashMap<>();
        // The password goes to its own endpoint and, on success, updates the stored login before
        // saved runs.
        if (show_type == 5) {
            params.put("password", value);
            HttpUtils.post("https://www.groupbuy.example/api/member/password", LoginState.getInstance().header(this), params, new DataEditPasswordCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(TransparentActivity.this, "网络连接出现异常");
                }

                @Override
                public void onResponse(DataEditPassword response, int id) {
                    if (response.getCode() == 0) {
                        // signed-in requests send the password as UPSW: keep the new one
                        LoginState state = LoginState.getInstance();
                        Context context = TransparentActivity.this;
                        // The stored login is rewritten with its current entries 0 and 1 and its
                        // id, and with value in place of the password.
                        state.setUserInfo(context, state.getUserInfo(context, 0), state.getUserInfo(context, 1), state.getid(context), value);
                    }
                    saved(response.getCode(), response.getMsg(), value);
                }
            });
        } else {
            // show_type 4 sends mobile and show_type 3 sends nickname.
            params.put(show_type == 3 ? "nickname" : "mobile", value);
            post("https://www.groupbuy.example/api/member/edit", params, value);
        }
    }

    /** Sends the new address; every field is needed. */
    private void saveAddress() {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", addressName.getText().toString().trim());
        params.put("mobile", addressMobile.getText().toString().trim());
        params.put("area", addressArea.getText().toString().trim());
        params.put("address", addressAddress.getText().toString().trim());
        // The check runs after trimming, so any field left blank or filled only with spaces stops
        // the post.
        if (params.containsValue("")) {
            ObjectUtils.toast(this, "请填写完整的收货地址");
            return;
        }
        // No value is passed, so a saved address returns a null data_result.
        post("https://www.groupbuy.example/api/member/address_add", params, null);
    }

    /** Posts params as the signed-in member; value is what is given back once the backend accepts. */
    private void post(String address, HashMap<String, String> params, final String value) {
        HttpUtils.post(address, LoginState.getInstance().header(this), params, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(TransparentActivity.this, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                // Passes the code and message straight through; value travels unchanged from the
                // caller.
                saved(response.getCode(), response.getMsg(), value);
            }
        });
    }

    /** The backend's answer: accepted (code 0), value goes back as data_result and the sheet closes. */
    private void saved(int code, String msg, String value) {
        // A refusal only shows msg, and the sheet stays open for another try.
        if (code != 0) {
            ObjectUtils.toast(this, msg);
            return;
        }
        Intent data = new Intent();
        data.putExtra("data_result", value);
        // The result is set before finish, so the caller sees RESULT_OK with data_result.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Rebuilds the share from the intent extras rather than from the texts on screen, with the app
     * name as the scene title and no price, then closes right after handing it to SocialSDK.
     */
    private void share(int type) {
        Intent intent = getIntent();
        SocialShareScene scene = new SocialShareScene(0, getString(R.string.app_name), type,
                intent.getStringExtra("share_title"), intent.getStringExtra("share_content"),
                intent.getStringExtra("share_imgurl"), intent.getStringExtra("share_link"));
        SocialSDK.shareTo(this, scene);
        finish();
    }
}
