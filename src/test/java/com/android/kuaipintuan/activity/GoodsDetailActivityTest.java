/*
 * Exercises the goods detail screens against a fresh test server. open() builds a detail page from
 * the intent ObjectUtils.ToDetailActivity starts and waits for its title. click() taps a view and
 * returns the activity it started, and pickInPopup() picks a row in the latest pop-up. The tests
 * cover the shown prices and comment count, sign-in before favouriting, and the pay intents for
 * buying alone, joining a team, and goods that need a spec or option. They also cover the hidden
 * join bar for a finished team, a team button that starts nothing while the detail has failed, and
 * the cart count including a refused add.
 */
package com.android.kuaipintuan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.mine.LoginActivity;
import com.android.kuaipintuan.activity.mine.LoginActivityTest;
import com.android.kuaipintuan.utils.ObjectUtils;

import stubserver.Faults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.android.kuaipintuan.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /** The detail page of goods id as ObjectUtils.ToDetailActivity opens it, once goods/show has answered. */
    static <T extends Activity> T open(Class<T> page, String id) throws Exception {
        // A bare activity serves only as the caller of ToDetailActivity, so the intent it starts
        // can be captured.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ObjectUtils.ToDetailActivity(from, 1, id, "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        T detail = Robolectric.buildActivity(page, intent).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.detail_title);
        // An empty title means goods/show has not answered yet.
        Backend.await(() -> title.getText().length() > 0);
        return detail;
    }

    static Intent click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Idling runs work posted by the click before the started activity is read; null means
        // nothing was started.
        ShadowLooper.idleMainLooper();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void showsTheGoodsOfItsIdWithComments() throws Exception {
        Backend.start();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "1");
        assertEquals("有机苹果5斤装", text(detail, R.id.detail_title));
        assertEquals("￥13.93", text(detail, R.id.detail_kaituan_pintuan_prcie));
        assertEquals("￥19.90", text(detail, R.id.detail_kaituan_single_price));
        TextView rate = (TextView) detail.findViewById(R.id.detail_rate_tv);
        Backend.await(() -> rate.getText().length() > 0);
        assertEquals("共3条评论>", rate.getText().toString());
    }

    @Test
    public void favouriteAsksForSignInWhenSignedOut() throws Exception {
        Backend.start();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "1");
        Intent next = click(detail, R.id.bottom_collect_ll);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void buyingAloneStartsPayWithTheGoodsAndCount() throws Exception {
        Backend.start();
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "1");
        Intent pay = click(detail, R.id.detail_kaituan_single_ll);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("id"));
        assertEquals("1", pay.getStringExtra("num"));
        // The -1 default would show a missing typeid; buying alone must pass 0.
        assertEquals(0, pay.getIntExtra("typeid", -1));
    }

    @Test
    public void joiningPaysForTheOldestOpenTeamAsATeamPurchase() throws Exception {
        Backend.start();
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "2");
        click(detail, R.id.detail_kaituan_pintuan_ll);
        // The team button shows a dialog, and its join view is found through the dialog's window.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getWindow().findViewById(R.id.tv_dialog_kpt_cantuan).performClick();
        // An array lets the lambda keep the intent. The condition must both read and store it,
        // because getNextStartedActivity removes it from the queue.
        Intent[] pay = new Intent[1];
        Backend.await(() -> (pay[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals("503", pay[0].getStringExtra("common_id"));
        assertEquals(1, pay[0].getIntExtra("typeid", -1));
    }

    @Test
    public void teamButtonWaitsForTheDetail() throws Exception {
        Backend.start();
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        // With goods/show failing, the detail never loads and the retry view shows.
        Faults.down("/api/goods/show");
        Intent intent = new Intent().putExtra("iskaipin", 1).putExtra("detailid", "2").putExtra("common_id", "");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        View reset = detail.findViewById(R.id.click_resetnetwork);
        Backend.await(() -> reset.getVisibility() == View.VISIBLE);
        // Before the detail has loaded, tapping the team button starts nothing.
        assertNull(click(detail, R.id.detail_kaituan_pintuan_ll));
    }

    @Test
    public void aFinishedTeamKeepsItsJoinBarHidden() throws Exception {
        Backend.start();
        // The same extras open both detail classes, and each must hide the join bar and show the
        // finished bar.
        Intent intent = new Intent().putExtra("iskaipin", 5).putExtra("detailid", "1").putExtra("common_id", "");
        for (Class<? extends Activity> page : Arrays.asList(GoodsDetailActivity.class, GoodsDetailActivity2.class)) {
            Activity detail = Robolectric.buildActivity(page, intent).setup().get();
            Backend.await(() -> text(detail, R.id.detail_title).length() > 0);
            assertEquals(View.GONE, detail.findViewById(R.id.detail_bottom_pintuan_ll).getVisibility());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_bottom_kai_pintuan_finish).getVisibility());
        }
    }

    /** Taps row pos of the list pop-up now showing, then its button sure; the page it leads to. */
    static Intent pickInPopup(Activity page, int list, int pos, int sure) {
        // The content view of the application's latest pop-up window holds both the list and its
        // confirm button.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AdapterView<?> rows = (AdapterView<?>) popup.findViewById(list);
        // performItemClick needs a row view, so one is made from the adapter for pos; pos serves
        // as both position and id.
        rows.performItemClick(rows.getAdapter().getView(pos, null, rows), pos, pos);
        popup.findViewById(sure).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void goodsWithSpecsAndZixuanStepsAreChosenBeforePaying() throws Exception {
        Backend.start();
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "5");
        click(detail, R.id.detail_kaituan_single_ll);
        // Goods 5 asks for a spec before paying: row 1 of the spec list is chosen, and its name
        // must reach PayActivity.
        Intent pay = pickInPopup(detail, R.id.pop_check_inch_specs, 1, R.id.pop_check_inch_sure);
        assertEquals("熟茶", pay.getStringExtra("spec"));
        assertEquals(0, pay.getIntExtra("typeid", -1));

        detail = open(GoodsDetailActivity.class, "14");
        click(detail, R.id.detail_kaituan_pintuan_ll);
        // Goods 14 shows an option list after the team button; the option picked from row 1 and
        // typeid 9 must reach PayActivity.
        pay = pickInPopup(detail, R.id.pop_paycoupn_list, 1, R.id.pop_paycoupn_sure);
        assertEquals("5-75.00", pay.getStringExtra("option"));
        assertEquals(9, pay.getIntExtra("typeid", -1));
    }

    @Test
    public void addToCartRaisesTheCartCount() throws Exception {
        Backend.start();
        GoodsDetailActivity2 detail = open(GoodsDetailActivity2.class, "1");
        // The detail page has its own cart badge; the first wait is on it becoming visible.
        TextView badge = (TextView) detail.findViewById(R.id.mian_tab_message_4);
        click(detail, R.id.detail_kaituan_cart_ll);
        Backend.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        click(detail, R.id.detail_kaituan_cart_ll);
        Backend.await(() -> badge.getText().toString().equals("2"));

        // a refused add shows the server's message and leaves the count
        Faults.answer("/api/order/addtocart", req -> "{\"code\":1,\"msg\":\"库存不足\"}");
        // Clearing earlier toasts makes the wait below end only on the toast from this refused
        // add.
        ShadowToast.reset();
        click(detail, R.id.detail_kaituan_cart_ll);
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("2", badge.getText().toString());
    }
}
