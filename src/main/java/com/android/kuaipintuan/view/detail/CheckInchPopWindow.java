/*
 * Spec picker in a full-screen pop-up. The grid shows one row per spec item, with the picked one
 * in red, and the minus and plus buttons set the count. 确定 packs id, count, picked spec id,
 * common_id, option and typeid into an intent for PayActivity and then closes the window. The
 * protected constructor builds the window from a spec list and a typeid, and the public one adds
 * the goods' picture and name from the detail. setData(check) has to run before 确定, because it is
 * what switches typeid to 0 for a single purchase.
 */
package com.android.kuaipintuan.view.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.PayActivity;
import com.android.kuaipintuan.model.detail.MainDetail;
import com.android.kuaipintuan.utils.ObjectUtils;

import java.util.List;

/**
 * 选择规格: the goods' spec items and the count; 确定 opens PayActivity with them. check is the
 * button that opened it: 1 single purchase (typeid 0), otherwise the goods' own type.
 */
public class CheckInchPopWindow extends PopupWindow implements View.OnClickListener {

    private Activity mcontext;
    private List<MainDetail.DataBean.GoodsItemBean> items;
    private String common_id;
    private String detailid;
    private String option;
    private int typeid;
    /**
     * Set only by the public constructor. When the protected one is called directly, as
     * CheckInchPopWindow1 does, it stays null and setData leaves the price text untouched.
     */
    private MainDetail mInfo;
    /**
     * Index of the picked spec in items. It starts at 0, so the first spec is highlighted and sent
     * unless another one is tapped.
     */
    private int pos = 0;
    /**
     * The count never goes below 1: minus stops at 1, and plus has no upper limit.
     */
    private int num = 1;
    private View view;

    public CheckInchPopWindow(Activity context, MainDetail mInfo, String common_id, String detailid, int check, String option) {
        // typeid comes from the goods data here. mInfo is assigned only after this call returns,
        // so the protected constructor runs with it still null.
        this(context, mInfo.getData().getGoods_item(), common_id, detailid, mInfo.getData().getTypeid(), option);
        this.mInfo = mInfo;
        // view is set by the protected constructor, so the picture and name can only be filled in
        // at this point.
        ObjectUtils.photo2(context, mInfo.getData().getThumb(), (ImageView) view.findViewById(R.id.pop_check_inch_img));
        ((TextView) view.findViewById(R.id.pop_check_inch_name)).setText(mInfo.getData().getName());
    }

    protected CheckInchPopWindow(Activity context, List<MainDetail.DataBean.GoodsItemBean> items, String common_id, String detailid, int typeid, String option) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_check_inch, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.mcontext = context;
        this.items = items;
        this.common_id = common_id;
        this.detailid = detailid;
        this.typeid = typeid;
        this.option = option;
        // The content view was inflated in the super call, and every later findViewById goes
        // through this field.
        view = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final SpecAdapt adapt = new SpecAdapt();
        GridView specs = (GridView) view.findViewById(R.id.pop_check_inch_specs);
        specs.setAdapter(adapt);
        specs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Redrawing the grid makes getView recolour the rows: the tapped one turns red and
                // the previous pick goes back to grey.
                pos = position;
                adapt.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.pop_check_inch_bg).setOnClickListener(this);
        view.findViewById(R.id.pop_check_inch_close).setOnClickListener(this);
        view.findViewById(R.id.pop_check_inch_minus).setOnClickListener(this);
        view.findViewById(R.id.pop_check_inch_plus).setOnClickListener(this);
        view.findViewById(R.id.pop_check_inch_sure).setOnClickListener(this);
    }

    /**
     * Shows the price of the button that opened it: the single price for check 1, else the team price.
     */
    public void setData(int check) {
        if (check == 1) {
            typeid = 0;
        }
        if (mInfo != null) {
            ((TextView) view.findViewById(R.id.pop_check_inch_price)).setText(
                    "￥" + (check == 1 ? mInfo.getData().getPrice() : mInfo.getData().getTeam_price()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_check_inch_minus:
                // With num at 1, a tap on minus changes nothing but still rewrites the text.
                if (num > 1) {
                    num--;
                }
                ((TextView) view.findViewById(R.id.pop_check_inch_num)).setText("" + num);
                break;
            case R.id.pop_check_inch_plus:
                num++;
                ((TextView) view.findViewById(R.id.pop_check_inch_num)).setText("" + num);
                break;
            case R.id.pop_check_inch_sure:
                Intent intent = new Intent(mcontext, PayActivity.class);
                intent.putExtra("id", detailid);
                intent.putExtra("num", "" + num);
                // An empty spec list sends an empty spec instead of reading items.get(pos).
                intent.putExtra("spec", items.isEmpty() ? "" : items.get(pos).getId());
                intent.putExtra("common_id", common_id);
                intent.putExtra("option", option);
                // This is 0 after setData(1). Otherwise it is the typeid given to the constructor:
                // the goods' own type, or 1 for a team join.
                intent.putExtra("typeid", typeid);
                mcontext.startActivity(intent);
                dismiss();
                break;
            // Both the background and the close button land here, and both just close the window.
            default:
                dismiss();
                break;
        }
    }

    private class SpecAdapt extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MainDetail.DataBean.GoodsItemBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row rather than reusing convertView. The colour is read
            // from pos at draw time, so a redraw after a tap moves the highlight.
            View inflate = LayoutInflater.from(mcontext).inflate(R.layout.item_gird_detail_zixuan, parent, false);
            TextView tv = (TextView) inflate.findViewById(R.id.tv);
            tv.setText(items.get(position).getSpec());
            tv.setTextColor(Color.parseColor(pos == position ? "#FF2741" : "#333333"));
            return inflate;
        }
    }
}
