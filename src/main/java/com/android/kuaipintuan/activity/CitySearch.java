/*
 * Loads every city once into cities, and filter rebuilds two parallel lists from it on every edit:
 * shown holds the matching cities and names their labels. The adapter wraps names itself, so
 * filter only mutates and notifies it. A tap indexes shown by the same position and opens
 * BaseObject with this screen's name extra as title and the city id as need_id.
 */
package com.android.kuaipintuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.model.group.CityChooseData;
import com.android.kuaipintuan.model.group.CityChooseDataCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The city search that a same-city entry (MainActivity.JumptoSameCity: regmatch, name) opens: the
 * cities from the server, filtered by the typed text. A city opens that entry's page (titled name)
 * for it; canel closes the search.
 */
public class CitySearch extends AppCompatActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    EditText etSearch;
    TextView canel;
    MyListView listView;

    /**
     * cities is the full server list; shown and names always have the same length and order, so
     * list position i is shown.get(i) labelled names.get(i).
     */
    private final List<CityChooseData.DataBean.ListBean> cities = new ArrayList<>();
    private final List<CityChooseData.DataBean.ListBean> shown = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_search);
        ButterKnife.bind(this);
        // The adapter holds names directly; that is why filter clears and refills that same list
        // instead of making a new adapter.
        adapter = new ArrayAdapter<>(this, R.layout.item_city_search, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CitySearch.this, BaseObject.class);
                // BaseObject picks its content from this title, so a name that is none of its
                // known titles, sent without a web_url, lands on its no-data view.
                intent.putExtra("title", getIntent().getStringExtra("name"));
                // Indexes shown, not cities: with a filter active, position 0 is the first match,
                // not the first city.
                intent.putExtra("need_id", shown.get(position).getId());
                startActivity(intent);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the filter over the full list, so deleting characters brings
                // cities back.
                filter();
            }
        });
        GetCityData();
    }

    /** Shows the cities whose name holds the typed text. */
    private void filter() {
        // Trimmed text is matched with a case-sensitive contains. An empty text matches every
        // name, so the full list shows before anything is typed. For example, with cities Nanjing
        // and Beijing, "jing" keeps both, "Nan" keeps only Nanjing (position 0), and "nan" keeps
        // neither.
        String text = etSearch.getText().toString().trim();
        shown.clear();
        names.clear();
        for (CityChooseData.DataBean.ListBean city : cities) {
            if (city.getName().contains(text)) {
                shown.add(city);
                names.add(city.getName());
            }
        }
        // Must follow the refill; otherwise the list view keeps drawing rows from the previous
        // filter.
        adapter.notifyDataSetChanged();
    }

    private void GetCityData() {
        // Checked before the request; offline, the screen only toasts and the list stays empty.
        if (ObjectUtils.isNetworkConnected(this)) {
            HttpUtils.get("https://www.groupbuy.example/api/city/index", null, new CityChooseDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(CitySearch.this, "网络连接出现异常");
                }

                @Override
                public void onResponse(CityChooseData response, int id) {
                    // A non-zero code, missing data or an empty list leaves cities as it was, with
                    // no message.
                    if (response != null && response.getCode() == 0 && response.getData() != null
                            && ObjectUtils.listHasData(response.getData().getList())) {
                        cities.clear();
                        cities.addAll(response.getData().getList());
                        // Filtering right after loading applies any text typed while the request
                        // was running.
                        filter();
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出现异常");
        }
    }

    /**
     * Any view routed here closes the search; it reads nothing from the view.
     */
    public void onClick(View view) {
        finish();
    }
}
