package com.android.kuaipintuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.app.BaseActivity;
import com.android.kuaipintuan.utils.ObjectUtils;

/**
 * The recommend page of a home navigation entry (sorttitle, sortlink). Its list is not part of the
 * app, so it shows the title over the no-data view.
 */
public class MainRecommendType extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_recommend_type);
        initTitle(View.VISIBLE, getIntent().getStringExtra("sorttitle"));
        ObjectUtils.GetDataNet((LinearLayout) findViewById(R.id.click_resetnetwork), (RelativeLayout) findViewById(R.id.progress), 1);
        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
    }
}
