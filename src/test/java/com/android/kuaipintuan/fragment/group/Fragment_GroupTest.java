/*
 * Robolectric tests that launch MainActivity against the Backend test server and drive its home
 * tab: the first page of goods, the header grids, banners and countdown, paging, retries after a
 * failure, and the screens that taps open. Each test starts the backend in setUp and keeps the
 * network info that is active at that moment, then calls launch. Offline tests set the active
 * network info to null through the Robolectric shadow and put the kept value back before they ask
 * again. The list and adapter helpers look the views up again on each call, because the adapter
 * can be set again after the first page.
 */
package com.android.kuaipintuan.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.MainActivity;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.RealSleepSystemClock;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.activity.CitySearch;
import com.android.kuaipintuan.activity.GoodsDetailActivity;
import com.android.kuaipintuan.activity.MainRecommendType;
import com.android.kuaipintuan.activity.MainTab;
import com.android.kuaipintuan.model.member.TopicGoodsData;
import com.android.kuaipintuan.view.AutoVerticalScrollTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Faults;

import static com.android.kuaipintuan.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab as a user meets it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_GroupTest {

    /**
     * Assigned only by launch, so tests can change connectivity before the activity exists and
     * makes its first requests.
     */
    private MainActivity activity;
    private ConnectivityManager connectivity;
    /**
     * The network info that was active when setUp ran; offline tests restore exactly this object
     * after setActiveNetworkInfo(null).
     */
    private NetworkInfo online;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so any path that an earlier test overrode through Faults answers
        // normally again.
        Backend.start();
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        online = connectivity.getActiveNetworkInfo();
    }

    /**
     * Robolectric's setup() drives the activity through create, start, resume and visible, so its
     * first requests are already sent when this returns.
     */
    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Looked up on each call rather than stored, so a test never holds a view from before the home
     * answer arrives.
     */
    private RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.listView);
    }

    /**
     * Rows are typed as the goods ListBean. The view-holder type is left open, because the tests
     * only read data and items.
     */
    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<TopicGoodsData.DataBean.ListBean, ?> adapter() {
        return (BaseQuickAdapter<TopicGoodsData.DataBean.ListBean, ?>) list().getAdapter();
    }

    /**
     * Matches an exact count, so a count that passes n never satisfies it. For example, once page
     * 2 has made the count 20, awaitRows(10) would not return.
     */
    private void awaitRows(int n) throws Exception {
        Backend.await(() -> adapter().getData().size() == n);
    }

    /**
     * Waits for page 1 and for the special activities (home/getTA) over every fourth row. That answer
     * sets the list's adapter again, which puts the list back at its top, so a test scrolls after it.
     */
    private View awaitHome() throws Exception {
        // Page 1 must be in the adapter first, so that position 4 exists for the settle condition
        // below.
        awaitRows(10);
        Backend.settle(() -> {
            // Position 4 has no holder until the list lays it out. The condition then asks for a
            // scroll and returns false so it is tried again. Once the row is bound, it passes only
            // if the special-activity block in that row is shown.
            RecyclerView.ViewHolder fourth = list().findViewHolderForAdapterPosition(4);
            if (fourth == null) {
                list().scrollToPosition(4);
                return false;
            }
            return fourth.itemView.findViewById(R.id.ll_tainsert).isShown();
        });
        // Read after settle has passed, so the holder at position 4 is non-null here.
        return list().findViewHolderForAdapterPosition(4).itemView;
    }

    /** Scrolls to the list's last row (the load-more footer) and lets it lay out. */
    private void scrollToEnd() throws Exception {
        // getItemCount() includes the load-more footer, so the last index is the footer's. Binding
        // it is what asks for the next page.
        row(adapter().getItemCount() - 1);
    }

    /** Scrolls to position and lets the list lay it out (a layout waits for the next frame). */
    private View row(int position) throws Exception {
        // The scroll is only requested here. The holder exists after the next layout, which is why
        // settle polls for it before it is read.
        list().scrollToPosition(position);
        Backend.settle(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue. Successive
     * calls therefore return the intents started by successive clicks.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchShowsTheStandInsHome() throws Exception {
        launch();
        // Ten rows is one full first page. Row 0's name checks that the adapter holds the
        // backend's page-1 data.
        awaitRows(10);
        assertEquals("有机苹果5斤装", adapter().getItem(0).getName());
        NestFullListView nav1 = (NestFullListView) activity.findViewById(R.id.main_fragment_grid_sort1);
        NestFullListView hot = (NestFullListView) activity.findViewById(R.id.grid);
        TextView second = (TextView) activity.findViewById(R.id.kill_second);
        // Waits until the first nav grid has its five entries, the hot grid has at least one
        // child, and the seconds field has moved off "00". This means the header answers have all
        // been applied.
        Backend.await(() -> nav1.getChildCount() == 5 && hot.getChildCount() > 0 && !second.getText().toString().equals("00"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_spread).getVisibility());
        assertEquals("限时秒杀", text(activity, R.id.spread_kill_title));
        AutoVerticalScrollTextView bulletin = (AutoVerticalScrollTextView) activity.findViewById(R.id.bulletintitle);
        assertEquals("拼团小王刚刚开了团", ((TextView) bulletin.getCurrentView()).getText().toString());
        // the kill countdown runs
        String shown = second.getText().toString();
        // The value captured just above must change on its own, which only happens if the
        // countdown keeps running.
        Backend.await(() -> !second.getText().toString().equals(shown));
        // the special activities show over every fourth row
        assertEquals("夏日水果节", text(awaitHome(), R.id.hotactivity_title));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageThenShowsTheEnd() throws Exception {
        launch();
        awaitHome();
        scrollToEnd();
        awaitRows(20);
        // Index 10 is the first row after page 1's ten. An id of "20" there shows that page 2 was
        // appended rather than replacing page 1.
        assertEquals("20", adapter().getItem(10).getId());
        scrollToEnd();
        // The second scroll to the footer asks for a third page. The end view appears and the
        // count stays at 20, so nothing more was added.
        Backend.await(() -> list().findViewById(R.id.load_more_load_end_view) != null
                && list().findViewById(R.id.load_more_load_end_view).isShown());
        assertEquals(20, adapter().getData().size());
    }

    @Test
    public void aPageThatFailedOfflineIsAskedAgain() throws Exception {
        launch();
        awaitHome();
        // With no active network, the load-more request started by scrolling takes the offline
        // path, and the footer shows its failure view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        scrollToEnd();
        Backend.settle(() -> list().findViewById(R.id.load_more_load_fail_view) != null
                && list().findViewById(R.id.load_more_load_fail_view).isShown());
        // Connectivity is restored before the retry click. Otherwise the footer's retry would fail
        // the same way.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Clicking the footer row is what asks again for the page that failed.
        row(adapter().getItemCount() - 1).performClick();
        awaitRows(20);
        assertEquals("20", adapter().getItem(10).getId());
    }

    @Test
    public void aPageWhoseRequestFailedIsOfferedAgainAndAskedAgain() throws Exception {
        launch();
        awaitHome();
        // This path now fails on the server side, so the request reaches the app's error path
        // while the device stays online.
        Faults.down("/api/topic/getTopicGoods");
        scrollToEnd();
        Backend.settle(() -> list().findViewById(R.id.load_more_load_fail_view) != null
                && list().findViewById(R.id.load_more_load_fail_view).isShown());
        // A failed request for a later page leaves the full-screen reset view hidden, and only the
        // footer offers the retry.
        assertEquals(View.GONE, activity.findViewById(R.id.click_resetnetwork).getVisibility());
        // Restored before the click, so the retried request gets the normal page-2 answer.
        Faults.restore();
        row(adapter().getItemCount() - 1).performClick();
        awaitRows(20);
        assertEquals("20", adapter().getItem(10).getId());
    }

    @Test
    public void tappingARowOrItsButtonOpensThatGoodsDetail() throws Exception {
        launch();
        awaitHome();
        // The detail id comes from the tapped row's data. Row 1 carries "1", and the open button
        // of row 2 carries "3".
        row(1).performClick();
        Intent intent = started();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("detailid"));
        row(2).findViewById(R.id.main_list_item_go_kai).performClick();
        assertEquals("3", started().getStringExtra("detailid"));
    }

    @Test
    public void offlineShowsResetNetworkAndItsRefreshLoads() throws Exception {
        // The network is cut before launch, so the very first load finds no connection and the
        // reset view is shown instead of the list.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        View reset = activity.findViewById(R.id.click_resetnetwork);
        assertTrue(reset.isShown());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Tapping reset after reconnecting loads page 1. The view then goes to GONE, not only out
        // of sight.
        reset.performClick();
        awaitRows(10);
        assertEquals(View.GONE, reset.getVisibility());
    }

    @Test
    public void aBannersCategoryOpensTitledAsTheBanner() throws Exception {
        launch();
        ViewPager banners = (ViewPager) activity.findViewById(R.id.bannerpager_fragment);
        // Waits for the pager's adapter to hold the three banners from the backend before it
        // builds a page.
        Backend.await(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        ((View) banners.getAdapter().instantiateItem(banners, 2)).performClick(); // Nation:5
        Intent intent = started();
        assertEquals(MainTab.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("sort_type"));
        assertEquals("海外直邮", intent.getStringExtra("title"));
    }

    @Test
    public void navEntriesAndSpreadsStartTheirScreens() throws Exception {
        launch();
        NestFullListView nav1 = (NestFullListView) activity.findViewById(R.id.main_fragment_grid_sort1);
        NestFullListView nav2 = (NestFullListView) activity.findViewById(R.id.main_fragment_grid_sort2);
        View spreads = activity.findViewById(R.id.main_spread);
        // Waits for the second nav grid's five entries and for the spreads to become visible,
        // which shows the header data has been bound.
        Backend.await(() -> nav2.getChildCount() == 5 && spreads.getVisibility() == View.VISIBLE);

        // Each click is followed by started(), which reads just the intent from that click.
        nav1.getChildAt(1).performClick(); // 秒杀团
        Intent intent = started();
        assertEquals(MainTab.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("tabsort_type", 0));
        nav2.getChildAt(1).performClick(); // 同城购
        intent = started();
        assertEquals(CitySearch.class.getName(), intent.getComponent().getClassName());
        assertEquals("同城购", intent.getStringExtra("name"));
        nav2.getChildAt(2).performClick(); // 水果生鲜, Nation:1
        intent = started();
        assertEquals(MainTab.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("sort_type"));
        nav2.getChildAt(4).performClick(); // 爆款推荐
        intent = started();
        assertEquals(MainRecommendType.class.getName(), intent.getComponent().getClassName());
        assertEquals("10", intent.getStringExtra("sortlink"));

        // The flash-sale spread opens tab type 9 with its id, and it passes the remaining
        // countdown time, which must be positive.
        activity.findViewById(R.id.secondkill_ll).performClick();
        intent = started();
        assertEquals(9, intent.getIntExtra("tabsort_type", 0));
        assertEquals("1", intent.getStringExtra("id"));
        assertTrue(intent.getIntExtra("second_kill_time", 0) > 0);
        activity.findViewById(R.id.crowdfunding_ll).performClick(); // Topic:2
        intent = started();
        assertEquals(BaseObject.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("need_id"));
        // This spread has no link, and the title it opens with comes from its own fallback.
        activity.findViewById(R.id.brandclearance_ll).performClick(); // no link: its own fallback
        assertEquals("品牌清仓", started().getStringExtra("title"));
    }
}
