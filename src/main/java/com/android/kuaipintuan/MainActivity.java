package com.android.kuaipintuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.kuaipintuan.activity.CitySearch;
import com.android.kuaipintuan.fragment.Fragment4;
import com.android.kuaipintuan.fragment.Fragment5;
import com.android.kuaipintuan.fragment.group.Fragment_Group;
import com.android.kuaipintuan.fragment.group.Fragment_SAMain_TabList;
import com.android.kuaipintuan.fragment.group.Fragment_TabSearchList;
import com.android.kuaipintuan.model.detail.getCartCallback;
import com.android.kuaipintuan.model.detail.getcartdata;
import com.android.kuaipintuan.utils.HttpUtils;

import okhttp3.Call;

/**
 * The launcher: the tab fragments over a bottom tab bar. ChangeMainFragment switches tab; the mine tab
 * registers through setData and is told to reload when it is shown. The cart tab's badge counts the
 * cart each time the screen comes back.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /** A tab that reloads when it is shown again. */
    public interface DataChange {
        void setDataChange(int curr);
    }

    /** The tabs in bar order: home, the new and hot goods, overseas, cart, mine. */
    private final int[] tabs = {R.id.main_tab_1, R.id.main_tab_2, R.id.main_tab_3, R.id.main_tab_4, R.id.main_tab_5};
    private final Fragment[] fragments = new Fragment[tabs.length];
    private DataChange dataChange;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
        ChangeMainFragment(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCartCount();
    }

    /** Shows on the cart tab's badge the quantities of the cart's rows added up; hidden when it is empty. */
    public void getCartCount() {
        HttpUtils.get("https://www.shop.example/api/order/cart", null, new getCartCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(getcartdata response, int id) {
                int count = 0;
                if (response != null && response.getCart_goods() != null) {
                    for (getcartdata.cartgoods goods : response.getCart_goods()) {
                        count += Integer.parseInt(goods.getQty());
                    }
                }
                TextView badge = (TextView) findViewById(R.id.mian_tab_message_4);
                badge.setText("" + count);
                badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v.getId()) {
                ChangeMainFragment(i);
            }
        }
    }

    public void setData(DataChange dataChange) {
        this.dataChange = dataChange;
    }

    /** Shows tab index, making its fragment on first use; the others stay, hidden. */
    public void ChangeMainFragment(int index) {
        if (index == current || index >= fragments.length) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            findViewById(tabs[i]).setSelected(i == index);
        }
        current = index;
        if (index == 4 && dataChange != null) {
            dataChange.setDataChange(index);
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return Fragment_Group.newInstance();
            case 1:
                return Fragment_TabSearchList.newInstance(false, "", "新品热销");
            case 2:
                return Fragment_SAMain_TabList.newInstance();
            case 3:
                return new Fragment4();
            default:
                return new Fragment5();
        }
    }

    /** Opens the same-city search for the kind of place regmatch names, titled name. */
    public void JumptoSameCity(String regmatch, String name) {
        Intent intent = new Intent(this, CitySearch.class);
        intent.putExtra("regmatch", regmatch);
        intent.putExtra("name", name);
        startActivity(intent);
    }
}
