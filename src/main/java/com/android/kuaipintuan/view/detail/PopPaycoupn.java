/*
 * A reusable bottom pop-up built around one ListView. The constructor inflates the layout and
 * builds a single PopupWindow. Each show fills the list with new labels through showList, which
 * sets the highlighted row and the tap handler and then shows the window at the bottom of v's
 * window. posUse is shared state: showList sets it to the starting highlighted row, the step list
 * moves it on each tap, and the row adapter reads it whenever a row is drawn. A row tap only
 * reports to the listener; the window stays open until close() is called or the background or
 * close button is tapped.
 */
package com.android.kuaipintuan.view.detail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.model.detail.MainDetail;
import com.android.kuaipintuan.model.detail.paydetail;
import com.android.kuaipintuan.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom list pop-up of the order and detail pages: show(v, type) lists the order's coupons
 * (type 1 the store's, 0 the general ones; row 0 is 不使用优惠券, posUse the row in use) and hands
 * the tapped one to OnPopListDataClickListener; show(v, thumb, steps) lists the steps of a 自选团
 * goods, hands the tapped one as "key-value" to OnZixuanDataClickListener.onZixuanData, and 确定 to
 * onDataSure.
 */
public class PopPaycoupn implements View.OnClickListener {

    public interface OnPopListDataClickListener {
        void onData(String id, String discount, String need_amount, String title, int posUse, int type);
    }

    public interface OnZixuanDataClickListener {
        void onZixuanData(String id);

        void onDataSure();
    }

    private Activity mcontext;
    private paydetail.DataBean data;
    /**
     * The row currently drawn in red. In the coupon list, row 0 is the 不使用优惠券 row and row n is
     * coupon n-1.
     */
    private int posUse;
    private PopupWindow popupWindow;
    private View view;
    private ListView list;
    private OnPopListDataClickListener popListDataClickListener;
    private OnZixuanDataClickListener zixuanDataClickListener;

    public PopPaycoupn(Activity context, paydetail.DataBean data, int posUse) {
        this.mcontext = context;
        this.data = data;
        this.posUse = posUse;
        view = LayoutInflater.from(context).inflate(R.layout.pop_paycoupn, null);
        list = (ListView) view.findViewById(R.id.pop_paycoupn_list);
        view.findViewById(R.id.pop_paycoupn_bg).setOnClickListener(this);
        view.findViewById(R.id.pop_paycoupn_close).setOnClickListener(this);
        view.findViewById(R.id.pop_paycoupn_sure).setOnClickListener(this);
        // One window serves the pop-up's whole life, so every show reuses it and only swaps the
        // list content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setPopListDataClickListener(OnPopListDataClickListener listener) {
        this.popListDataClickListener = listener;
    }

    public void setZixuanDataClickListener(OnZixuanDataClickListener listener) {
        this.zixuanDataClickListener = listener;
    }

    /**
     * The coupons of the order: type 1 the store's, 0 the general ones.
     */
    public void show(View v, final int type) {
        ((TextView) view.findViewById(R.id.pop_paycoupn_title)).setText(type == 1 ? "店铺优惠券" : "通用优惠券");
        // Copied into a fresh list, so a null data or a null coupon list leaves just the 不使用优惠券
        // row.
        final List<paydetail.DataBean.CouponBean> coupons = new ArrayList<>();
        if (data != null) {
            List<paydetail.DataBean.CouponBean> have = type == 1 ? data.getCoupon_store() : data.getCoupon();
            if (have != null) {
                coupons.addAll(have);
            }
        }
        List<String> labels = new ArrayList<>();
        // This extra first row shifts every coupon down by one, and the click handler undoes that
        // shift below.
        labels.add("不使用优惠券");
        for (paydetail.DataBean.CouponBean coupon : coupons) {
            labels.add(coupon.getTitle());
        }
        showList(v, labels, posUse, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popListDataClickListener != null) {
                    // Row 0 reports id "0", discount "0", need_amount "-1" and posUse 0. This
                    // handler does not move posUse, so the red row stays where it was until the
                    // list is shown again.
                    if (position == 0) {
                        popListDataClickListener.onData("0", "0", "-1", "不使用优惠券", 0, type);
                    } else {
                        // Tapping position 3, for example, reads coupons.get(2) and reports 3 as
                        // posUse, which is the list row of that coupon.
                        paydetail.DataBean.CouponBean coupon = coupons.get(position - 1);
                        popListDataClickListener.onData(coupon.getId(), coupon.getDiscount(), coupon.getNeed_amount(),
                                coupon.getTitle(), position, type);
                    }
                }
            }
        });
    }

    /**
     * The steps of a 自选团 goods, the first one picked.
     */
    public void show(View v, String thumb, final List<MainDetail.DataBean.StepArrayBean> steps) {
        ((TextView) view.findViewById(R.id.pop_paycoupn_title)).setText("选择成团人数");
        ImageView img = (ImageView) view.findViewById(R.id.pop_paycoupn_img);
        img.setVisibility(View.VISIBLE);
        ObjectUtils.photo2(mcontext, thumb, img);
        // The picture and 确定 are made visible only on this path; show(v, type) leaves their
        // visibility as it finds it.
        view.findViewById(R.id.pop_paycoupn_sure).setVisibility(View.VISIBLE);
        List<String> labels = new ArrayList<>();
        for (MainDetail.DataBean.StepArrayBean step : steps) {
            // A step with key 3 and value 29.9 is labelled "3人/￥29.9".
            labels.add(step.getStep_key() + "人/￥" + step.getStep_value());
        }
        showList(v, labels, 0, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the tap in posUse and redrawing moves the red highlight to that row. The
                // first row starts highlighted but is only reported once it is tapped.
                posUse = position;
                ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
                if (zixuanDataClickListener != null) {
                    // The same step is reported as "3-29.9".
                    zixuanDataClickListener.onZixuanData(steps.get(position).getStep_key() + "-" + steps.get(position).getStep_value());
                }
            }
        });
    }

    private void showList(View v, List<String> labels, int selected, AdapterView.OnItemClickListener listener) {
        // Set before the adapter is built, because getView reads posUse for every row drawn from
        // now on.
        posUse = selected;
        // A new adapter for each show drops the rows of the previous list.
        list.setAdapter(new ArrayAdapter<String>(mcontext, R.layout.item_gird_detail_zixuan, R.id.tv, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.tv)).setTextColor(Color.parseColor(position == posUse ? "#FF2741" : "#333333"));
                return row;
            }
        });
        list.setOnItemClickListener(listener);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public void close() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // 确定 only tells the listener and leaves the window open. Any other wired click, the
        // background or the close button, closes it.
        if (v.getId() == R.id.pop_paycoupn_sure) {
            if (zixuanDataClickListener != null) {
                zixuanDataClickListener.onDataSure();
            }
        } else {
            close();
        }
    }
}
