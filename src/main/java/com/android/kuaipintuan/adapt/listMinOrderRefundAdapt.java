/*
 * Binds refund records into the order list's row layout through BaseQuickAdapter. convert writes
 * the goods, price and refund amount, hides every order button, then shows only the refund buttons
 * that fit the record. Taps on the three refund buttons go to whatever child-click listener the
 * screen sets on the adapter.
 */
package com.android.kuaipintuan.adapt;

import android.view.View;
import android.widget.ImageView;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.model.member.OrderRefoundData;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 退款/售后: one refund a row (item_list_mine_order, its order buttons hidden) with contact and detail,
 * and the after-sale button where the refund needs one: the return's logistics once the seller agreed
 * to a return (status 10, type 2), a new application once it refused (status 2).
 */
public class listMinOrderRefundAdapt extends BaseQuickAdapter<OrderRefoundData.DataBean.ListBean, BaseViewHolder> {

    /**
     * These are all the order-list buttons of the shared row layout; a refund row uses none of
     * them.
     */
    private static final int[] ORDER_BUTTONS = {R.id.item_list_mine_dingdang_lottery_result, R.id.daifukuang_canceldingdang,
            R.id.daifukuang_pay, R.id.daishouhuo_daifahuo_lianximaijia, R.id.daishouhuo_daifahuo_detail, R.id.daishouhuo_ziti,
            R.id.daishouhuo_wuliu, R.id.daishouhuo_queren, R.id.daipinjia_wuliu, R.id.daipinjia_pinjia,
            R.id.daishouhuo_yipinjia_detail, R.id.daishouhuo_yipinjia_tuikuan, R.id.daipinjia_detele};

    public listMinOrderRefundAdapt(int layoutResId, List<OrderRefoundData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefoundData.DataBean.ListBean item) {
        helper.setText(R.id.item_list_mine_dingdang_store, item.getStore_name())
                .setText(R.id.item_list_mine_dingdang_status, item.getStatus_name())
                .setText(R.id.item_list_mine_dingdang_title, item.getGoods_name())
                .setText(R.id.item_list_mine_dingdang_spec, item.getGoods_spec())
                .setText(R.id.item_list_mine_dingdang_price, "￥" + item.getPrice())
                .setText(R.id.item_list_mine_dingdang_num, "x" + item.getBuy_num())
                .setText(R.id.item_list_mine_dingdang_total, "退款金额：￥" + item.getRefund_amount());
        ObjectUtils.photo2(mContext, item.getThumb(), (ImageView) helper.getView(R.id.item_list_mine_dingdang_img));

        // Rows are recycled, so each button is hidden again on every bind rather than once.
        for (int id : ORDER_BUTTONS) {
            helper.getView(id).setVisibility(View.GONE);
        }
        boolean toReturn = item.getStatus() == 10 && item.getType() == 2;
        helper.getView(R.id.item_list_mine_dingdang_refound_contact).setVisibility(View.VISIBLE);
        helper.getView(R.id.item_list_mine_dingdang_refound_detail).setVisibility(View.VISIBLE);
        // The button shows for status 10 with type 2, or for status 2; any other record, such as
        // status 10 with type 1, hides it.
        helper.getView(R.id.item_list_mine_dingdang_refound_apply).setVisibility(toReturn || item.getStatus() == 2 ? View.VISIBLE : View.GONE);
        // The label is set even when the button is hidden. Status 2 gives 再次申请; status 10 with
        // type 2 gives 填写物流 while status_shipping is 0, and 退货物流 for any other value.
        helper.setText(R.id.item_list_mine_dingdang_refound_apply, !toReturn ? "再次申请" : item.getStatus_shipping() == 0 ? "填写物流" : "退货物流");

        // All three are registered on every bind, shown or not; a GONE button takes no taps.
        helper.addOnClickListener(R.id.item_list_mine_dingdang_refound_contact)
                .addOnClickListener(R.id.item_list_mine_dingdang_refound_detail)
                .addOnClickListener(R.id.item_list_mine_dingdang_refound_apply);
    }
}
