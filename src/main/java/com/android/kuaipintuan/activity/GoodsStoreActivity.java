package com.android.kuaipintuan.activity;

import android.os.Bundle;
import android.view.View;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.app.BaseActivity;

/**
 * 店铺 (storeid): its page is not in the app, so it shows its title and the no-data view.
 */
public class GoodsStoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_object);
        initTitle(View.VISIBLE, "店铺");
        findViewById(R.id.progress).setVisibility(View.GONE);
        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
    }
}
