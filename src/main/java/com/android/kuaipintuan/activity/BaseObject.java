package com.android.kuaipintuan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.app.BaseActivity;
import com.android.kuaipintuan.fragment.member.Fragment_Mine_Detail;
import com.android.kuaipintuan.fragment.member.Fragment_Mine_Money;
import com.android.kuaipintuan.fragment.member.Fragment_Mine_Money_Cash;

/**
 * The page named by title (need_id is its object): 订单详情, 我的佣金 and 提现 are the app's
 * fragments; given a web_url it is that page (with the app's cookies); any other title shows the
 * no-data view.
 */
public class BaseObject extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_object);
        String title = getIntent().getStringExtra("title");
        String need_id = getIntent().getStringExtra("need_id");
        String web_url = getIntent().getStringExtra("web_url");
        initTitle(View.VISIBLE, title);
        findViewById(R.id.progress).setVisibility(View.GONE);
        Fragment fragment = null;
        if ("订单详情".equals(title)) {
            fragment = Fragment_Mine_Detail.newInstance(need_id);
        } else if ("我的佣金".equals(title)) {
            fragment = new Fragment_Mine_Money();
        } else if ("提现".equals(title)) {
            fragment = Fragment_Mine_Money_Cash.newInstance(need_id);
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.base_object_content, fragment).commit();
        } else if (!TextUtils.isEmpty(web_url)) {
            BaseWeb.showWeb(this, (WebView) findViewById(R.id.base_object_web), web_url);
        } else {
            findViewById(R.id.no_data).setVisibility(View.VISIBLE);
        }
    }
}
