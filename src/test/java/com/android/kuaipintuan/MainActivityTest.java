/*
 * Drives MainActivity's bottom tabs and cart badge against a fresh test server for each test.
 * setUp starts the server before building the activity, and shown() then reports the single
 * unhidden fragment in the main content container. The tests check each tab's fragment class. They
 * also check that the cart badge picks up items added in a detail screen once MainActivity is
 * paused and resumed. Finally, they check that the cart tab with no network shows a retry view
 * whose refresh opens the cart once connectivity is back.
 */
package com.android.kuaipintuan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.kuaipintuan.activity.GoodsDetailActivity2;
import com.android.kuaipintuan.activity.ProductCartActivity;
import com.android.kuaipintuan.fragment.Fragment4;
import com.android.kuaipintuan.fragment.Fragment5;
import com.android.kuaipintuan.fragment.group.Fragment_Group;
import com.android.kuaipintuan.fragment.group.Fragment_SAMain_TabList;
import com.android.kuaipintuan.fragment.group.Fragment_TabSearchList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bottom tab bar and the cart tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> main;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
    }

    /** The one tab fragment now shown. */
    private Fragment shown() {
        // Idling first runs the work posted by a tab click, so the fragments read below reflect
        // that click.
        ShadowLooper.idleMainLooper();
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content && !f.isHidden()) {
                // A second visible fragment in the container fails here; if none is visible this
                // returns null, which then fails the instanceof checks.
                assertNull(visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tappingATabShowsItsFragment() {
        assertTrue(shown() instanceof Fragment_Group);
        activity.findViewById(R.id.main_tab_2).performClick();
        assertTrue(shown() instanceof Fragment_TabSearchList);
        activity.findViewById(R.id.main_tab_3).performClick();
        assertTrue(shown() instanceof Fragment_SAMain_TabList);
        activity.findViewById(R.id.main_tab_5).performClick();
        assertTrue(shown() instanceof Fragment5);
        activity.findViewById(R.id.main_tab_1).performClick();
        assertTrue(shown() instanceof Fragment_Group);
        // Going back to the first tab also marks its tab view selected.
        assertTrue(activity.findViewById(R.id.main_tab_1).isSelected());
    }

    @Test
    public void theCartTabsBadgeCountsTheCartWhenTheScreenComesBack() throws Exception {
        // three taps on 加入购物车 of goods 9, opened as the cart's hot list opens it
        Intent hot = new Intent(activity, GoodsDetailActivity2.class).putExtra("detailid", "9").putExtra("common_id", "");
        // This is a separate detail activity built with the extras the cart's hot list uses. Each
        // tap is awaited until the detail's own badge shows n, so the three adds reach the server
        // one after another.
        GoodsDetailActivity2 detail = Robolectric.buildActivity(GoodsDetailActivity2.class, hot).setup().get();
        TextView added = detail.findViewById(R.id.mian_tab_message_4);
        for (int n = 1; n <= 3; n++) {
            String count = String.valueOf(n);
            detail.findViewById(R.id.detail_kaituan_cart_ll).performClick();
            Backend.await(() -> added.getText().toString().equals(count));
        }
        TextView badge = activity.findViewById(R.id.mian_tab_message_4);
        // Pausing and resuming runs MainActivity's resume path, after which its badge must show
        // the count of 3.
        main.pause().resume();
        Backend.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void theCartTabOpensTheCartAndOfflineRetriesFromItsRefresh() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the app see itself offline; the original info is kept
        // so it can be put back later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.main_tab_4).performClick();
        assertTrue(shown() instanceof Fragment4);
        View reset = shown().getView().findViewById(R.id.click_resetnetwork);
        assertEquals(View.VISIBLE, reset.getVisibility());
        // While offline, the cart tab shows the retry view and starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        shown().getView().findViewById(R.id.click_resetnetwork_refresh).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's debounced click is enabled again by a posted task
        // With the network back, refresh starts ProductCartActivity and hides the retry view.
        assertEquals(ProductCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, reset.getVisibility());
    }
}
