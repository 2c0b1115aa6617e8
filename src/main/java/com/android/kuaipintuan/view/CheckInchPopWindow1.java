package com.android.kuaipintuan.view;

import android.app.Activity;

import com.android.kuaipintuan.model.detail.ShareDetail;
import com.android.kuaipintuan.view.detail.CheckInchPopWindow;

/**
 * 选择规格 when joining a team (快拼团): the team's goods spec items and the count; 确定 opens
 * PayActivity for the team common_id as a team purchase (typeid 1).
 */
public class CheckInchPopWindow1 extends CheckInchPopWindow {

    public CheckInchPopWindow1(Activity context, ShareDetail data, String common_id, String detailid, int check, String option) {
        super(context, data.getData().getGoods_item(), common_id, detailid, 1, option);
    }
}
