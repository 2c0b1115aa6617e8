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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.android.kuaipintuan.Backend.text;
import static com.android.kuaipintuan.Backend.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The overseas tab of MainActivity: its header from goods/nation, its paged list, a country tap. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_SAMain_TabListTest {

    private static View tab(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_SAMain_TabList) {
                return f.getView();
            }
        }
        return null;
    }

    private static List<String> rows(View tab) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(R.id.listView)).getAdapter()).getData()) {
            names.add(((TopicGoodsData.DataBean.ListBean) row).getName());
        }
        return names;
    }

    private static int count(View tab, int id) {
        return ((ViewGroup) tab.findViewById(id)).getChildCount();
    }

    @Test
    public void showsTheHeaderAndPagesTheListAndACountryOpensItsGoods() throws Exception {
        Backend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_3).performClick();
        settle(() -> tab(activity) != null && count(tab(activity), R.id.country_grid1) == 4 && rows(tab(activity)).size() == 4);
        View tab = tab(activity);
        assertEquals(5, count(tab, R.id.main_fragment_grid_sort1));
        assertEquals(2, count(tab, R.id.main_fragment_grid_sort2));
        assertEquals(2, count(tab, R.id.country_grid2));
        assertEquals(0, count(tab, R.id.country_grid3));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_thematic2).getVisibility());
        assertEquals(Arrays.asList("进口牛奶12盒", "澳洲坚果仁", "日本抹茶饼干", "韩国海苔礼盒"), rows(tab));
        View japan = ((ViewGroup) tab.findViewById(R.id.country_grid1)).getChildAt(0);
        assertEquals("日本馆", text(japan, R.id.item_grid_fragment_sort_tv));
        japan.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTab.class.getName(), next.getComponent().getClassName());
        assertEquals("51", next.getStringExtra("sort_type"));
        assertEquals(2, next.getIntExtra("tabsort_type", 0));

        // scrolled to its end, the footer asks for page 2, which is empty: the list ends as it is
        RecyclerView list = tab.findViewById(R.id.listView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> tab.findViewById(R.id.load_more_load_end_view) != null
                && tab.findViewById(R.id.load_more_load_end_view).isShown());
        assertEquals(4, rows(tab).size());
    }
}
