/*
 * Lists cart rows from a list of string maps and tracks which rows are checked in pitchOnMap,
 * keyed by each row's id. getView binds a row's texts and image and sets its box from the map. A
 * tap on the box writes 1 or 0 back and hands the whole map to the listener, if one is set, so
 * that it can recompute the total.
 */
package com.android.kuaipintuan.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.utils.ObjectUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart's rows (maps of id, goods_id, name, type, price, count, imgsrc) and which of them are
 * selected: pitchOnMap holds 1 or 0 for each row's "id", 0 to begin with.
 */
public class CartAdapter extends BaseAdapter {

    /** Told the selection each time a row's check changes. */
    public interface RefreshPriceInterface {
        void refreshPrice(Map<String, Integer> pitchOnMap);
    }

    private Context context;
    private List<HashMap<String, String>> dataList;
    /**
     * Rows with the same id share one entry, so checking one of them shows all of them checked on
     * the next redraw.
     */
    private Map<String, Integer> pitchOnMap = new HashMap<>();
    private RefreshPriceInterface refreshPriceInterface;

    public CartAdapter(Context context, List<HashMap<String, String>> list) {
        this.context = context;
        this.dataList = list;
        // Every row starts unchecked.
        for (int i = 0; i < list.size(); i++) {
            pitchOnMap.put(list.get(i).get("id"), 0);
        }
    }

    public void setRefreshPriceInterface(RefreshPriceInterface refreshPriceInterface) {
        this.refreshPriceInterface = refreshPriceInterface;
    }

    /**
     * Returns the map itself, so changes made through it show on the next redraw.
     */
    public Map<String, Integer> getPitchOnMap() {
        return pitchOnMap;
    }

    /**
     * Replaces the whole selection, which getView reads on the next redraw.
     */
    public void setPitchOnMap(Map<String, Integer> pitchOnMap) {
        this.pitchOnMap = pitchOnMap;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their inflated layout, and every field is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false);
        }
        // row is final so that the box listener below keeps writing to this row's id; price and
        // count show as, for example, ￥12.50 and x2.
        final HashMap<String, String> row = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.item_cart_name)).setText(row.get("name"));
        ((TextView) convertView.findViewById(R.id.item_cart_price)).setText("￥" + row.get("price"));
        ((TextView) convertView.findViewById(R.id.item_cart_count)).setText("x" + row.get("count"));
        ObjectUtils.photo(context, row.get("imgsrc"), (ImageView) convertView.findViewById(R.id.item_cart_img));
        final CheckBox check = (CheckBox) convertView.findViewById(R.id.item_cart_check);
        // The box is set before its listener is attached, and an OnClickListener does not fire on
        // setChecked, so this line never writes back into the map.
        check.setChecked(pitchOnMap.get(row.get("id")) == 1);
        // The listener is replaced on every bind, so a recycled box writes to the row it now
        // shows.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pitchOnMap.put(row.get("id"), check.isChecked() ? 1 : 0);
                if (refreshPriceInterface != null) {
                    refreshPriceInterface.refreshPrice(pitchOnMap);
                }
            }
        });
        return convertView;
    }
}
