/*
 * Tests the base fragment's lazy loading and two shared helpers: GetDataNet's visibility rules and
 * VRefreshLayout's pull threshold. The Tab subclass counts the prepare, load and hide callbacks,
 * so the tests can see how often the base calls each, whether in a ViewPager or through a
 * hide/show transaction.
 */
package com.android.kuaipintuan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.group.VRefreshLayout;
import com.android.kuaipintuan.view.recycleview.CustomRecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.android.kuaipintuan.Backend.pull;
import static org.junit.Assert.assertEquals;

/**
 * The shared base the screens stand on: a tab fragment loads its data once, when first seen; the
 * reset-network and loading views follow a request's state; a pull on a list refreshes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLazyFragmentTest {

    /**
     * Each counter goes up once per callback, so a test compares counts after each step.
     */
    public static class Tab extends BaseLazyFragment {
        int prepared, loaded, hidden;

        @Override
        protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(getActivity());
        }

        @Override
        protected void initPrepare() {
            prepared++;
        }

        @Override
        protected void initData() {
            loaded++;
        }

        @Override
        protected void onInvisible() {
            hidden++;
        }
    }

    @Test
    public void tabLoadsOnceWhenFirstSeen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Tab[] tabs = {new Tab(), new Tab()};
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Runs the pending fragment work. Both pages are prepared, since the pager keeps the
        // neighbour page alive, but only the visible first tab has loaded.
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs[0].prepared);
        assertEquals(1, tabs[1].prepared);
        assertEquals(1, tabs[0].loaded);
        assertEquals(0, tabs[1].loaded);

        // Switching 1, 0, 1 makes each tab visible again. The load counts stay at one while tab 0
        // has been hidden twice, so loading happens once while onInvisible runs on every leave.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs[0].loaded);
        assertEquals(1, tabs[1].loaded);
        assertEquals(2, tabs[0].hidden);

        Tab shown = new Tab();
        // A fragment added hidden does not load; it loads only when the show transaction makes it
        // visible.
        activity.getSupportFragmentManager().beginTransaction().add(shown, null).hide(shown).commitNow();
        assertEquals(0, shown.loaded);
        activity.getSupportFragmentManager().beginTransaction().show(shown).commitNow();
        assertEquals(1, shown.loaded);
    }

    @Test
    public void netStateShowsResetOrLoading() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout reset = new LinearLayout(activity);
        RelativeLayout progress = new RelativeLayout(activity);
        // Each row holds a state, the reset view's visibility and the loading view's visibility:
        // for example state 2 shows reset and hides loading, state 3 does the reverse, state 1
        // hides both.
        int[][] shown = {{1, View.GONE, View.GONE}, {2, View.VISIBLE, View.GONE}, {3, View.GONE, View.VISIBLE}, {4, View.VISIBLE, View.GONE}};
        for (int[] state : shown) {
            ObjectUtils.GetDataNet(reset, progress, state[0]);
            assertEquals("reset view, state " + state[0], state[1], reset.getVisibility());
            assertEquals("loading view, state " + state[0], state[2], progress.getVisibility());
        }
    }

    @Test
    public void pullPastTheHeaderRefreshes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VRefreshLayout layout = new VRefreshLayout(activity);
        CustomRecycleView list = new CustomRecycleView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        layout.addView(list, new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(layout);
        ShadowLooper.idleMainLooper();
        // The refresh fires only past 1.5 times the header height: a 60 pull stays short and a 400
        // pull passes, as the counts below show.
        layout.setRatioOfHeaderHeightToReach(1.5f);
        final int[] refreshed = {0};
        layout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshed[0]++;
            }
        });

        pull(layout, 60);
        assertEquals(0, refreshed[0]);
        pull(layout, 400);
        assertEquals(1, refreshed[0]);
    }
}
