/*
 * Stand-in for the NestFullListView library's adapter (com.mcxtzhang.nestlistview, not served): the
 * row layout and the list a NestFullListView shows, and the subclass's onBind that fills one row.
 */
package com.mcxtzhang.nestlistview;

import java.util.List;

public abstract class NestFullListViewAdapter<T> {
    private final int itemLayoutId;
    private final List<T> datas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        this.itemLayoutId = itemLayoutId;
        this.datas = datas;
    }

    int getItemLayoutId() {
        return itemLayoutId;
    }

    List<T> getDatas() {
        return datas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);
}
