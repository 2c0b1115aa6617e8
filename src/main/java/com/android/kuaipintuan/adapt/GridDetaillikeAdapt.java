/*
 * Adapts a list of goods to a grid. getCount and getItem read the list handed to the constructor,
 * and getView fills one cell per goods with the original price struck through, the team price with
 * a smaller currency sign, the name, the count sold in groups and the thumbnail. The list is kept
 * by reference, so the owner changes it and calls notifyDataSetChanged to refresh the grid.
 */
package com.android.kuaipintuan.adapt;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.model.group.MainList;
import com.android.kuaipintuan.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * 猜你喜欢: the goods grid under the detail and order pages, one goods per cell.
 */
public class GridDetaillikeAdapt extends BaseAdapter {

    private Context mcontext;
    /**
     * This is the caller's own list, not a copy; it must not be null, since getCount calls size()
     * on it.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> data;

    public GridDetaillikeAdapt(Context context, ArrayList<MainList.MainListdata.Mainlistdata> data) {
        this.mcontext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MainList.MainListdata.Mainlistdata getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and every view in it is rewritten below, so nothing
        // from the goods it showed before is left.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mcontext).inflate(R.layout.item_grid_detail_like, parent, false);
        MainList.MainListdata.Mainlistdata item = data.get(position);
        TextView before = (TextView) view.findViewById(R.id.item_grid_detail_like_number_before);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is named again beside the
        // strike-through.
        before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        before.setText("￥" + item.getPrice());
        SpannableString msp = new SpannableString("￥" + item.getTeam_price());
        // Only the first character, the ￥ sign, is set to 10 dip; for ￥19.9 the digits keep the
        // TextView's own size.
        msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) view.findViewById(R.id.item_grid_detail_like_number_after)).setText(msp);
        ((TextView) view.findViewById(R.id.item_grid_detail_like_title)).setText(item.getName());
        // An empty, null or "0" count leaves the text blank; a count of 12 shows 已团12件.
        String sellNum = item.getTeam_people_num();
        ((TextView) view.findViewById(R.id.item_grid_detail_like_tuanshu)).setText(
                !TextUtils.isEmpty(sellNum) && !sellNum.equals("0") ? "已团" + sellNum + "件" : "");
        ObjectUtils.photo2(mcontext, item.getThumb(), (ImageView) view.findViewById(R.id.item_grid_detail_like_img));
        return view;
    }
}
