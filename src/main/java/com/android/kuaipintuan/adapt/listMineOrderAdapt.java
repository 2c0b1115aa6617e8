/*
 * Binds order records into the list row through BaseQuickAdapter. convert writes the goods, price
 * and order total, then sets each button's visibility from the status id, the rating flag, the
 * pickup code and the order type, using show for every one. The refund buttons of the shared
 * layout are hidden on every bind, and taps on the order buttons go to the child-click listener
 * the screen sets on the adapter.
 */
package com.android.kuaipintuan.adapt;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.model.member.OrderListData;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的订单: one order a row (item_list_mine_order) with the buttons of its status: 100 unpaid (cancel,
 * pay), 101 unshipped (contact the seller, detail), 102 unreceived (logistics, confirm), 110 received
 * (review and after-sale until rated, then detail and refund), 111 cancelled (delete), 112/113 refund
 * (detail); a paid self-pickup order shows its pickup code, a trial order its result.
 */
public class listMineOrderAdapt extends BaseQuickAdapter<OrderListData.MineOrderdata.MineOrderlistdata, BaseViewHolder> {

    public listMineOrderAdapt(int layoutResId, List<OrderListData.MineOrderdata.MineOrderlistdata> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListData.MineOrderdata.MineOrderlistdata item) {
        // The total line reuses buy_num as the goods count: for buy_num 2 and order_amount 39.8 it
        // reads 共2件商品 合计：￥39.8.
        helper.setText(R.id.item_list_mine_dingdang_store, item.getStore_name())
                .setText(R.id.item_list_mine_dingdang_status, item.getStatus_name())
                .setText(R.id.item_list_mine_dingdang_title, item.getGoods_name())
                .setText(R.id.item_list_mine_dingdang_spec, item.getGoods_spec())
                .setText(R.id.item_list_mine_dingdang_price, "￥" + item.getPrice())
                .setText(R.id.item_list_mine_dingdang_num, "x" + item.getBuy_num())
                .setText(R.id.item_list_mine_dingdang_total, "共" + item.getBuy_num() + "件商品 合计：￥" + item.getOrder_amount());
        ObjectUtils.photo2(mContext, item.getThumb(), (ImageView) helper.getView(R.id.item_list_mine_dingdang_img));

        int status = item.getStatus_id();
        // Any is_rate other than "0", null included, counts as rated.
        boolean rated = !"0".equals(item.getIs_rate());
        // A non-empty verify code marks a self-pickup order.
        boolean pickup = !TextUtils.isEmpty(item.getVerify_code_id());
        // This does not depend on the status: a typeid of "5" shows the result button in every
        // state.
        show(helper, R.id.item_list_mine_dingdang_lottery_result, "5".equals(item.getTypeid()));
        show(helper, R.id.daifukuang_canceldingdang, status == 100);
        show(helper, R.id.daifukuang_pay, status == 100);
        show(helper, R.id.daishouhuo_daifahuo_lianximaijia, status == 101);
        show(helper, R.id.daishouhuo_daifahuo_detail, status == 101 || status == 112 || status == 113);
        // For status 102 the pickup code decides between the pickup and logistics buttons, and
        // confirm stays either way. With a code the row shows ziti and queren; without one it
        // shows wuliu and queren.
        show(helper, R.id.daishouhuo_ziti, pickup && (status == 101 || status == 102));
        show(helper, R.id.daishouhuo_wuliu, status == 102 && !pickup);
        show(helper, R.id.daishouhuo_queren, status == 102);
        // Status 110 splits on rated. Unrated shows wuliu and pinjia, rated shows the detail and
        // refund pair, so exactly two of these four are visible.
        show(helper, R.id.daipinjia_wuliu, status == 110 && !rated);
        show(helper, R.id.daipinjia_pinjia, status == 110 && !rated);
        show(helper, R.id.daishouhuo_yipinjia_detail, status == 110 && rated);
        show(helper, R.id.daishouhuo_yipinjia_tuikuan, status == 110 && rated);
        show(helper, R.id.daipinjia_detele, status == 111);
        // These belong to the refund list, which shares this row layout, so the order row hides
        // them on each bind.
        show(helper, R.id.item_list_mine_dingdang_refound_contact, false);
        show(helper, R.id.item_list_mine_dingdang_refound_detail, false);
        show(helper, R.id.item_list_mine_dingdang_refound_apply, false);

        // All thirteen order buttons are registered whatever the status; a GONE one cannot be
        // tapped, so only the shown buttons report clicks.
        helper.addOnClickListener(R.id.item_list_mine_dingdang_lottery_result)
                .addOnClickListener(R.id.daifukuang_canceldingdang)
                .addOnClickListener(R.id.daifukuang_pay)
                .addOnClickListener(R.id.daishouhuo_daifahuo_lianximaijia)
                .addOnClickListener(R.id.daishouhuo_daifahuo_detail)
                .addOnClickListener(R.id.daishouhuo_ziti)
                .addOnClickListener(R.id.daishouhuo_wuliu)
                .addOnClickListener(R.id.daishouhuo_queren)
                .addOnClickListener(R.id.daipinjia_wuliu)
                .addOnClickListener(R.id.daipinjia_pinjia)
                .addOnClickListener(R.id.daishouhuo_yipinjia_detail)
                .addOnClickListener(R.id.daishouhuo_yipinjia_tuikuan)
                .addOnClickListener(R.id.daipinjia_detele);
    }

    /** Shows a button, or takes it out of the row. */
    static void show(BaseViewHolder helper, int id, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button leaves no gap in the row.
        helper.getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
