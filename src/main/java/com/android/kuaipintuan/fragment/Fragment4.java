/*
 * The cart tab opens the cart screen whenever its view is made or it is shown again, but only
 * while the device is online. GetDataNet switches the reset-network and progress views, using a
 * mode number that each path passes in.
 */
package com.android.kuaipintuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.ProductCartActivity;
import com.android.kuaipintuan.utils.ObjectUtils;

/**
 * The cart tab: each time it is shown it opens the cart screen; offline it shows the reset-network
 * view, whose refresh tries again.
 */
public class Fragment4 extends Fragment {

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment4, container, false);
        ButterKnife.bind(this, view);
        // This runs on every view creation, so recreating the tab opens the cart again.
        toCart();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged reports only show/hide transactions, so a tab switch that hides and then
        // shows this fragment lands here.
        if (!hidden) {
            toCart();
        }
    }

    public void onClick() {
        // Mode 3 is applied before the retry, and the retry then applies mode 1 or 4 depending on
        // the connection.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        toCart();
    }

    private void toCart() {
        if (ObjectUtils.isNetworkConnected(getActivity())) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            startActivity(new Intent(getActivity(), ProductCartActivity.class));
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }
}
