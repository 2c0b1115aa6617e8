/*
 * Collects an account and password, checks them and the network locally, and then posts them to
 * the backend's login endpoint. On a response with code 0, the returned member fields are saved
 * through LoginState and the activity finishes. Every outcome is reported with a toast, including
 * the server's own message.
 */
package com.android.kuaipintuan.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.model.member.LoginResultData;
import com.android.kuaipintuan.model.member.LoginResultDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Sign-in with account and password: the backend's answer is kept in LoginState, then the screen
 * closes and the screen that sent the member here reloads.
 */
public class LoginActivity extends Activity implements View.OnClickListener {

    /**
     * Both inputs are trimmed before use, so a field holding only whitespace counts as empty.
     */
    private EditText loginUser, loginPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginUser = (EditText) findViewById(R.id.login_user);
        loginPassword = (EditText) findViewById(R.id.login_password);
        // Only the submit button is routed to onClick, so onClick does not check which view was
        // clicked.
        findViewById(R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final String user = loginUser.getText().toString().trim();
        String password = loginPassword.getText().toString().trim();
        // An empty field stops the login before any network call is made.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            ObjectUtils.toast(this, "请输入账号和密码");
            return;
        }
        if (!ObjectUtils.isNetworkConnected(this)) {
            ObjectUtils.toast(this, "网络连接出现异常");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("username", user);
        params.put("password", password);
        // onClick returns as soon as the request is posted. The outcome is handled only in the
        // callback below.
        HttpUtils.post("https://www.groupbuy.example/api/member/login", params, new LoginResultDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the screen stays open with its input, so the member can try again.
                ObjectUtils.toast(LoginActivity.this, "登录失败");
            }

            @Override
            public void onResponse(LoginResultData response, int id) {
                // The server's message is shown for every response, whether or not the login
                // succeeded.
                ObjectUtils.toast(LoginActivity.this, response.getMsg());
                if (response.getCode() == 0) {
                    // The username the member typed is stored, not a value taken from the
                    // response.
                    LoginResultData.DataBean data = response.getData();
                    // "0": signed in with an account, not through a social login
                    LoginState.getInstance().setUserInfo(LoginActivity.this, data.getNickname(), data.getPhoto(),
                            data.getMid(), data.getPassword(), data.getMobile(), user, "0");
                    // Runs only after setUserInfo returns, so the activity closes with the login
                    // already recorded.
                    finish();
                }
            }
        });
    }
}
