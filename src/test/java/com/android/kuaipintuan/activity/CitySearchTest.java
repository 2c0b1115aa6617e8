/*
 * From MainActivity's second grid, taps the second entry to open CitySearch. It then checks the
 * city list loaded from the server, how that list filters as text is typed, and that cancel
 * finishes the screen.
 */
package com.android.kuaipintuan.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.MainActivity;
import com.android.kuaipintuan.R;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {

    @Test
    public void listsTheCitiesFiltersThemAsTypedAndCancelCloses() throws Exception {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NestFullListView nav2 = (NestFullListView) main.findViewById(R.id.main_fragment_grid_sort2);
        // The grid fills only after the server answers; five children means all its entries are in
        // place.
        Backend.await(() -> nav2.getChildCount() == 5);
        nav2.getChildAt(1).performClick(); // 同城购
        Intent intent = shadowOf(main).getNextStartedActivity();
        CitySearch search = Robolectric.buildActivity(CitySearch.class, intent).setup().get();
        ListAdapter cities = ((ListView) search.findViewById(R.id.listView)).getAdapter();
        Backend.await(() -> cities.getCount() == 16);
        assertEquals("北京", cities.getItem(0));

        ((EditText) search.findViewById(R.id.et_search)).setText("州");
        // Filtering takes effect right after setText, with no looper run: of the 16 cities, 4
        // remain.
        assertEquals(4, cities.getCount());
        assertEquals("广州 杭州 苏州 福州", cities.getItem(0) + " " + cities.getItem(1) + " " + cities.getItem(2) + " " + cities.getItem(3));

        search.findViewById(R.id.canel).performClick();
        assertTrue(search.isFinishing());
    }
}
