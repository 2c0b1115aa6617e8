package com.android.kuaipintuan.fragment.group;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.MainActivity;
import com.android.kuaipintuan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home's pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_GroupRefreshTest {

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

        View layout = main.findViewById(R.id.swipe_refresh_layout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 410; y += 10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 410, 0));
        Backend.settle(() -> rows(list) == 10);
    }
}
