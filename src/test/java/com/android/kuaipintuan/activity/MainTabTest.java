/*
 * Drives the category screen and the main screen's new-goods list against the stub backend and
 * reads back what the lists show. Each test starts the backend, opens a screen, taps it, and waits
 * through Backend.settle until tab counts or shown ids reach an expected state before asserting.
 * The page, newGoods and shown helpers find a fragment's view and turn the adapter rows into goods
 * ids. Faults switches the goods list endpoint down and back to test the reset-network view and
 * the load-more retry.
 */
package com.android.kuaipintuan.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.MainActivity;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.fragment.group.Fragment_TabSearchList;
import com.android.kuaipintuan.model.group.MainList;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Faults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * MainTab of type 2: a category's tabs (it, then its sub-categories) and its goods list; and the same
 * list over all goods in MainActivity's new-goods tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabTest {

    /**
     * Starts the stub backend first, so the requests the activity makes during setup have
     * something to answer them.
     */
    private MainTab open() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTab.class)
                .putExtra("tabsort_type", 2).putExtra("tabsort_id", 0)
                .putExtra("title", "水果生鲜").putExtra("sort_type", "1");
        return Robolectric.buildActivity(MainTab.class, intent).setup().get();
    }

    /** The first tab's page; null until goods/getGoodsCat has answered and the tabs are made. */
    private static View page(MainTab activity) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id plus the
        // position, so this finds the first tab without holding the adapter.
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.sort_viewpager + ":0");
        return first == null ? null : first.getView();
    }

    /** The new-goods tab's page; null until it is made. */
    private static View newGoods(MainActivity activity) {
        // Returns the first Fragment_TabSearchList in the manager, which assumes the main screen
        // holds only one.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_TabSearchList) {
                return f.getView();
            }
        }
        return null;
    }

    /** The goods ids of the first tab's list, as shown; none while that tab is not made yet. */
    private static List<String> shown(MainTab activity) {
        return shown(page(activity));
    }

    private static List<String> shown(View page) {
        List<String> ids = new ArrayList<>();
        // A null page gives an empty list, so settle conditions such as size() == 7 stay false
        // instead of throwing before the tab exists.
        if (page == null) {
            return ids;
        }
        RecyclerView list = page.findViewById(R.id.listView);
        // Each row is cast to Mainlistdata, so the list must hold only goods rows.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((MainList.MainListdata.Mainlistdata) row).getId());
        }
        return ids;
    }

    @Test
    public void showsTheCategoryAndItsSubCategoriesAsTabsWithTheCategorysGoods() throws Exception {
        MainTab activity = open();
        TabLayout tabs = activity.findViewById(R.id.sort_tab);
        // Both conditions are needed: the tabs come from the category answer and the goods from
        // the list answer, and either can arrive first.
        Backend.settle(() -> tabs.getTabCount() == 3 && shown(activity).size() == 7);
        assertEquals("水果生鲜", tabs.getTabAt(0).getText());
        assertEquals("时令水果", tabs.getTabAt(1).getText());
        assertEquals("海鲜水产", tabs.getTabAt(2).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
        // default order: listorder ascending
        assertEquals(Arrays.asList("2", "10", "16", "18", "9", "7", "1"), shown(activity));
    }

    @Test
    public void sortingByPriceShowsTheGoodsInThatOrder() throws Exception {
        MainTab activity = open();
        Backend.settle(() -> shown(activity).size() == 7);
        page(activity).findViewById(R.id.sort_list_price).performClick();
        // The first tap sorts by ascending price, so waiting for "1" at the head shows that the
        // re-sorted list has arrived.
        Backend.settle(() -> shown(activity).indexOf("1") == 0);
        assertEquals(Arrays.asList("1", "2", "7", "9", "10", "16", "18"), shown(activity));
        // goods 1 has sold none: its recycled row drops the count the row showed before
        RecyclerView list = page(activity).findViewById(R.id.listView);
        // After the re-sort the row holders are bound only on a later layout pass, so this waits
        // for position 1 before reading its text.
        Backend.settle(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("", Backend.text(list.findViewHolderForAdapterPosition(1).itemView, R.id.item_grid_detail_like_tuanshu));
        // A second tap on the same control reverses the order, with "18" now first.
        page(activity).findViewById(R.id.sort_list_price).performClick();
        Backend.settle(() -> shown(activity).indexOf("18") == 0);
        assertEquals(Arrays.asList("18", "16", "10", "9", "7", "2", "1"), shown(activity));
    }

    @Test
    public void theNewGoodsListRetriesAFailedLoadAndAsksAFailedPageAgain() throws Exception {
        Backend.start();
        // The list endpoint is down before MainActivity starts, so the first load of the new-goods
        // tab fails and shows the reset-network view.
        Faults.down("/api/goods/lists");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_2).performClick();
        Backend.settle(() -> newGoods(main) != null && newGoods(main).findViewById(R.id.click_resetnetwork).isShown());
        Faults.restore();
        View page = newGoods(main);
        // The refresh control asks again only after Faults.restore, so this load succeeds with the
        // first 10 goods.
        page.findViewById(R.id.click_resetnetwork_refresh).performClick();
        Backend.settle(() -> shown(page).size() == 10);
        assertEquals(View.GONE, page.findViewById(R.id.click_resetnetwork).getVisibility());

        // page 2 fails: the footer offers a retry, which asks for page 2 again
        Faults.down("/api/goods/lists");
        RecyclerView list = page.findViewById(R.id.listView);
        // The last adapter item is the load-more footer, and scrolling to it asks for page 2 while
        // the endpoint is still down.
        int footer = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(footer);
        Backend.settle(() -> page.findViewById(R.id.load_more_load_fail_view) != null
                && page.findViewById(R.id.load_more_load_fail_view).isShown());
        Faults.restore();
        // Tapping the failed footer repeats the page 2 request; 10 more rows make 20.
        list.findViewHolderForAdapterPosition(footer).itemView.performClick();
        Backend.settle(() -> shown(page).size() == 20);
        // Index 10 is the first row of page 2, so "22" shows that page 2 was asked for and not
        // page 1 again.
        assertEquals("22", shown(page).get(10));
    }
}
