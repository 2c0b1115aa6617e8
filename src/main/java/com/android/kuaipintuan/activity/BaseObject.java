/*
 * Everything is decided once in onCreate from the title extra, in order: a fragment page, then the
 * address list, then web_url through BaseWeb.showWeb, then the no-data view. Only the address
 * branch keeps working after creation. It loads member/address with the login header, reloads
 * after TransparentActivity returns RESULT_OK, and on a tapped row posts member/address_default
 * and finishes with RESULT_OK. jgtPayActivity opens this screen with title 收货地址 and re-reads its
 * order preview when the screen closes.
 */
package com.android.kuaipintuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.mine.TransparentActivity;
import com.android.kuaipintuan.app.BaseActivity;
import com.android.kuaipintuan.fragment.member.Fragment_Mine_Detail;
import com.android.kuaipintuan.fragment.member.Fragment_Mine_Money;
import com.android.kuaipintuan.fragment.member.Fragment_Mine_Money_Cash;
import com.android.kuaipintuan.model.data;
import com.android.kuaipintuan.model.dataCallback;
import com.android.kuaipintuan.model.member.AddressListData;
import com.android.kuaipintuan.model.member.AddressListDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The page named by title (need_id is its object): 订单详情, 我的佣金 and 提现 are the app's
 * fragments; 收货地址 lists the member's addresses; given a web_url it is that page (with the app's
 * cookies); any other title shows the no-data view.
 */
public class BaseObject extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_object);
        // Any of these extras may be absent; the comparisons below are written as
        // literal.equals(title), so a null title simply matches nothing.
        String title = getIntent().getStringExtra("title");
        String need_id = getIntent().getStringExtra("need_id");
        String web_url = getIntent().getStringExtra("web_url");
        initTitle(View.VISIBLE, title);
        findViewById(R.id.progress).setVisibility(View.GONE);
        // fragment stays null for every title other than the three fragment pages, and that is
        // what sends control down the else-if chain that follows.
        Fragment fragment = null;
        if ("订单详情".equals(title)) {
            fragment = Fragment_Mine_Detail.newInstance(need_id);
        } else if ("我的佣金".equals(title)) {
            fragment = new Fragment_Mine_Money();
        } else if ("提现".equals(title)) {
            fragment = Fragment_Mine_Money_Cash.newInstance(need_id);
        }
        if (fragment != null) {
            // The fragment branch comes before the 收货地址 check, but those titles never overlap, so
            // each title reaches exactly one branch.
            getSupportFragmentManager().beginTransaction().add(R.id.base_object_content, fragment).commit();
        } else if ("收货地址".equals(title)) {
            findViewById(R.id.base_object_address_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.base_object_address_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 1 opens TransparentActivity with show_type 0, the same extras
                    // jgtPayActivity uses for a new address; onActivityResult reloads the list
                    // when it comes back with RESULT_OK.
                    startActivityForResult(new Intent(BaseObject.this, TransparentActivity.class).putExtra("show_type", 0), 1);
                }
            });
            // The first load of the list; later loads come only from onActivityResult.
            GetAddressList();
        } else if (!TextUtils.isEmpty(web_url)) {
            BaseWeb.showWeb(this, (WebView) findViewById(R.id.base_object_web), web_url);
        } else {
            findViewById(R.id.no_data).setVisibility(View.VISIBLE);
        }
    }

    /** A new address is the one orders go to now: the list shows it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK reloads the list; the only request this
        // screen starts is the add-address one.
        if (resultCode == RESULT_OK) {
            GetAddressList();
        }
    }

    /** Lists the member's addresses (member/address), the chosen one checked; a tap chooses one. */
    private void GetAddressList() {
        // The login header identifies the member; the request does not depend on anything else in
        // this activity.
        HttpUtils.get("https://www.groupbuy.example/api/member/address", LoginState.getInstance().header(this), null, new AddressListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(BaseObject.this, "网络连接出现异常");
            }

            @Override
            public void onResponse(AddressListData response, int id) {
                // On a non-zero code the server's message is shown and the list keeps whatever it
                // showed before.
                if (response.getCode() != 0) {
                    ObjectUtils.toast(BaseObject.this, response.getMsg());
                    return;
                }
                // Kept final so that the click listener indexes the same list the adapter was
                // built from; position 2 in the view is addresses.get(2).
                final List<AddressListData.DataBean> addresses = response.getData();
                NestFullListView list = (NestFullListView) findViewById(R.id.base_object_address_list);
                list.setAdapter(new NestFullListViewAdapter<AddressListData.DataBean>(R.layout.item_pay_address, addresses) {
                    @Override
                    public void onBind(int pos, AddressListData.DataBean address, NestFullViewHolder holder) {
                        holder.setText(R.id.item_pay_address_detail, address.getArea() + address.getAddress());
                        holder.setText(R.id.item_pay_address_phone, address.getName() + "," + address.getMobile());
                        // Only an is_default of exactly "1" checks the row; any other value, null
                        // included, leaves it unchecked.
                        holder.setChecked(R.id.item_pay_address_check, "1".equals(address.getIs_default()));
                    }
                });
                list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        // The list is not refreshed after a choice, because a successful choice
                        // finishes the activity.
                        chooseAddress(addresses.get(position).getId());
                    }
                });
            }
        });
    }

    /** Makes address id the one orders go to (member/address_default), then closes with RESULT_OK. */
    private void chooseAddress(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Posts only the address id, with the same login header as the list request.
        HttpUtils.post("https://www.groupbuy.example/api/member/address_default", LoginState.getInstance().header(this), params, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(BaseObject.this, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                // A failed choice keeps the screen open with the server's message, so the member
                // can tap another row.
                if (response.getCode() != 0) {
                    ObjectUtils.toast(BaseObject.this, response.getMsg());
                    return;
                }
                // RESULT_OK tells the caller a choice was made; jgtPayActivity reloads order/check
                // on any return, which is where it reads the address again.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
