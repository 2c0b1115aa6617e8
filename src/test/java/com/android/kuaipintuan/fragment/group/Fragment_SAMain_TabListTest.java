/*
 * Robolectric tests of the overseas tab inside MainActivity. Tapping main_tab_3 shows
 * Fragment_SAMain_TabList, whose shortcut, category and country grids and whose paged goods list
 * are filled from the backend. The tests read the grids' child counts and the names held by the
 * list's adapter. The second test overrides two endpoints through Faults, pulls to refresh, and
 * checks that the grids empty and the rows are drawn again from the new data. The static helpers
 * find the fragment again on each call, because it only exists once the tab has been tapped.
 */
package com.android.kuaipintuan.fragment.group;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.MainActivity;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.MainTab;
import com.android.kuaipintuan.model.member.TopicGoodsData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Faults;
import stubserver.ShopServer;

import static com.android.kuaipintuan.Backend.text;
import static com.android.kuaipintuan.Backend.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The overseas tab of MainActivity: its header from goods/nation, its paged list, a country tap. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_SAMain_TabListTest {

    /**
     * Returns null until the fragment is attached and has a view. The settle conditions check for
     * null before they count anything.
     */
    private static View tab(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_SAMain_TabList) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Casts each adapter item to ListBean, so the names come back in adapter order.
     */
    private static List<String> rows(View tab) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(R.id.listView)).getAdapter()).getData()) {
            names.add(((TopicGoodsData.DataBean.ListBean) row).getName());
        }
        return names;
    }

    /**
     * A grid that the refresh emptied has no children, so this gives 0.
     */
    private static int count(View tab, int id) {
        return ((ViewGroup) tab.findViewById(id)).getChildCount();
    }

    @Test
    public void showsTheHeaderAndPagesTheListAndACountryOpensItsGoods() throws Exception {
        Backend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_3).performClick();
        // All three conditions must hold together, so the assertions below read a header and list
        // that have fully loaded.
        settle(() -> tab(activity) != null && count(tab(activity), R.id.country_grid1) == 4 && rows(tab(activity)).size() == 4);
        View tab = tab(activity);
        assertEquals(5, count(tab, R.id.main_fragment_grid_sort1));
        assertEquals(2, count(tab, R.id.main_fragment_grid_sort2));
        assertEquals(2, count(tab, R.id.country_grid2));
        // The third country grid gets no entries from this answer, while the first two get four
        // and two.
        assertEquals(0, count(tab, R.id.country_grid3));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_thematic2).getVisibility());
        assertEquals(Arrays.asList("进口牛奶12盒", "澳洲坚果仁", "日本抹茶饼干", "韩国海苔礼盒"), rows(tab));
        View japan = ((ViewGroup) tab.findViewById(R.id.country_grid1)).getChildAt(0);
        assertEquals("日本馆", text(japan, R.id.item_grid_fragment_sort_tv));
        // The country tap opens MainTab on tab type 2, with the country's own sort type, "51".
        japan.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTab.class.getName(), next.getComponent().getClassName());
        assertEquals("51", next.getStringExtra("sort_type"));
        assertEquals(2, next.getIntExtra("tabsort_type", 0));

        // scrolled to its end, the footer asks for page 2, which is empty: the list ends as it is
        RecyclerView list = tab.findViewById(R.id.listView);
        // Scrolling to the footer asks for page 2. Its empty answer shows the end view and leaves
        // the four rows unchanged.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> tab.findViewById(R.id.load_more_load_end_view) != null
                && tab.findViewById(R.id.load_more_load_end_view).isShown());
        assertEquals(4, rows(tab).size());
    }

    /** A screen tall enough that every row is drawn before the refresh, and drawn again after it. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aRefreshWithoutShortcutsCountriesOrCategoriesEmptiesThoseGridsAndRedrawsTheRows() throws Exception {
        Backend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_3).performClick();
        settle(() -> tab(activity) != null && count(tab(activity), R.id.country_grid1) == 4 && rows(tab(activity)).size() == 4);
        View tab = tab(activity);
        RecyclerView list = tab.findViewById(R.id.listView);
        // The h2000dp qualifier makes the screen tall enough for row 1 to be laid out without
        // scrolling, so a holder appears here.
        settle(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Before the refresh, the sold count of row 1 is rendered as text.
        assertEquals("已团2100件", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.main_list_item_alltuannumber2));

        // the refresh: only the promo images, and goods that have sold none
        Faults.answer("/api/goods/nation", req -> "{\"code\":0,\"data\":{\"ad_list_topic\":["
                + "{\"title\":\"日本好物\",\"path\":\"\",\"anurl\":\"Nation:51\"},{\"title\":\"韩国美食\",\"path\":\"\",\"anurl\":\"Nation:52\"}]}}");
        // A one-slot array lets the lambda reach the endpoint that Faults.answer returns after the
        // lambda has been made. goods[0] is the server's normal endpoint, so the override
        // delegates to it and only sets sell_num to "0" in each row.
        ShopServer.Endpoint[] goods = new ShopServer.Endpoint[1];
        goods[0] = Faults.answer("/api/topic/getTopicGoods", req -> {
            JsonObject answer = (JsonObject) goods[0].answer(req);
            for (JsonElement row : answer.getAsJsonObject("data").getAsJsonArray("list")) {
                row.getAsJsonObject().addProperty("sell_num", "0");
            }
            return answer;
        });
        // The pull on the swipe layout starts the refresh, which requests the overridden paths
        // again.
        Backend.pull(tab.findViewById(R.id.swipe_refresh_layout), 400);
        // The refreshed answer carries no shortcuts or categories, so these grids drop to no
        // children instead of keeping the old entries.
        settle(() -> count(tab, R.id.main_fragment_grid_sort1) == 0 && count(tab, R.id.country_grid1) == 0);
        assertEquals(0, count(tab, R.id.main_fragment_grid_sort2));
        assertEquals(0, count(tab, R.id.country_grid2));
        // Row 0's sell_num of "0" shows that the refreshed data has reached the adapter. The bound
        // row 1 is then checked for a sold-count text that is now empty.
        settle(() -> list.findViewHolderForAdapterPosition(1) != null
                && "0".equals(((TopicGoodsData.DataBean.ListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getSell_num()));
        assertEquals("", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.main_list_item_alltuannumber2));

        // a promo whose country is not among the (missing) categories opens under the fixed title
        tab.findViewById(R.id.thematic1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTab.class.getName(), next.getComponent().getClassName());
        assertEquals("海淘分类", next.getStringExtra("title"));
    }
}
