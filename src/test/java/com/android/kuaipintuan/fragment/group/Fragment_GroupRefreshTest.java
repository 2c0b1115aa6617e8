/*
 * Exercises the home screen's list under pull to refresh, with the stub backend and Faults. One
 * test loads two pages and checks that a pull brings back only the first; the other answers the
 * slogan request with empty data and checks that the slogan bar hides while its rotation timer
 * keeps running.
 */
package com.android.kuaipintuan.fragment.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.MainActivity;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.view.AutoVerticalScrollTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Faults;

/** The home's pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_GroupRefreshTest {

    /**
     * Counts the adapter's data rows, which leaves out the load-more footer that getItemCount
     * includes.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void pullingTheHomeDownAsksForTheFirstPageAgainAndShowsOnlyIt() throws Exception {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.listView);
        Backend.settle(() -> rows(list) == 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the load-more footer asks for page 2
        Backend.settle(() -> rows(list) == 20);
        list.scrollToPosition(0);
        Backend.settle(() -> list.findViewHolderForAdapterPosition(0) != null);

        Backend.pull(main.findViewById(R.id.swipe_refresh_layout), 400);
        // After the refresh the list holds exactly the 10 rows of page 1; rows kept from page 2
        // would leave 20.
        Backend.settle(() -> rows(list) == 10);
    }

    @Test
    public void aRefreshWithoutSlogansHidesThemAndTheirRotationGoesOn() throws Exception {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.listView);
        View bullet = main.findViewById(R.id.ll_bullet);
        Backend.settle(() -> rows(list) == 10 && bullet.getVisibility() == View.VISIBLE);

        // Answers the spread request with an empty data object, so the refresh finds no slogans.
        Faults.answer("/api/home/getSpread", req -> "{\"code\":0,\"data\":{}}");
        Backend.pull(main.findViewById(R.id.swipe_refresh_layout), 400);
        Backend.settle(() -> bullet.getVisibility() == View.GONE);
        AutoVerticalScrollTextView title = main.findViewById(R.id.bulletintitle);
        title.setInAnimation(null); // the next five-second tick sets it again
        // A new in-animation appears only if the rotation tick still runs after the bar was
        // hidden.
        Backend.settle(() -> title.getInAnimation() != null);
    }
}
