package com.android.kuaipintuan.activity;

import android.os.Bundle;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.app.BaseActivity;

/**
 * 编辑购物车: started from the cart's edit button; the cart reloads when it comes back.
 */
public class ProductCartUpdateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cart_update);
        initTitle(0, "编辑购物车");
    }
}
