/*
 * Robolectric tests of a member's order flows: the order tabs of MainTab, an order's detail shown
 * in BaseObject, cancelling, paying, calling, the withdrawal and refunds. They run against a
 * ShopServer whose state tables the tests read and change directly. Before each test, signIn
 * starts the backend and sets the login state. order() places an order and returns the server's
 * own row, so a test can set its status beforehand and read afterwards the fields that the app's
 * requests changed on that same object. Pages of the pager are found by fragment tag and report
 * null or -1 until they exist, so settle conditions can poll them. Faults forces failed or unusual
 * answers on single paths.
 */
package stubserver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.activity.MainTab;
import com.android.kuaipintuan.activity.mine.RefundDetailActivity;
import com.android.kuaipintuan.utils.LoginState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.android.kuaipintuan.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's orders (MainTab type 4), an order's detail, refunds and the withdrawal, against the
 * backend stand-in (in its package, to read and set the rows it keeps).
 */
@RunWith(RobolectricTestRunner.class)
public class MineOrderTest {

    /**
     * The server returned by Backend.start for this test. Its state holds the orders, refunds and
     * accounts tables.
     */
    private ShopServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        // The login is set before any activity is built. The rows that the tests add and read
        // belong to member "1".
        LoginState.getInstance().setUserInfo(RuntimeEnvironment.getApplication(), "拼团小王", "", "1", "pin123456");
    }

    /** Orders goods 1, delivered to address 1, to pay by WeChat: the unpaid order's row. */
    private JsonObject order() throws Exception {
        // Looks up the row whose order_sn matches the one Backend.placeOrder returns, and returns
        // that same object from the orders table.
        return server.state.find("orders", "order_sn", Backend.placeOrder());
    }

    /** Adds n copies of row to table, each with its own idField. */
    private void copies(String table, JsonObject row, String idField, int n) {
        // deepCopy keeps each copy independent of the template, and nextId gives each copy its own
        // id. For example, copies of a placed order with n = 10 leave eleven orders.
        for (int i = 0; i < n; i++) {
            JsonObject copy = row.deepCopy();
            copy.addProperty(idField, server.state.nextId());
            server.state.table(table).add(copy);
        }
    }

    /**
     * Type 4 opens the member's orders. tab chooses which page of the pager is shown first.
     */
    private static MainTab orders(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTab.class)
                .putExtra("tabsort_type", 4).putExtra("tabsort_id", tab);
        return Robolectric.buildActivity(MainTab.class, intent).setup().get();
    }

    /** The page of tab; null until the pager has made it. */
    private static View tab(MainTab activity, int tab) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position,
        // which is how a page is found without holding the adapter.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.sort_viewpager + ":" + tab);
        return page == null ? null : page.getView();
    }

    private static RecyclerView list(MainTab activity, int tab) {
        return tab(activity, tab) == null ? null : (RecyclerView) tab(activity, tab).findViewById(R.id.listView);
    }

    /**
     * Gives -1 while the list does not exist, which keeps a page that is not yet made apart from
     * an empty one (0).
     */
    private static int rows(MainTab activity, int tab) {
        RecyclerView list = list(activity, tab);
        return list == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Clicks the view id of the first row of tab's list. */
    private static void clickRow(MainTab activity, int tab, int id) throws InterruptedException {
        // The first row must be bound before its child view can be clicked.
        Backend.settle(() -> list(activity, tab) != null && list(activity, tab).findViewHolderForAdapterPosition(0) != null);
        list(activity, tab).findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
    }

    /**
     * Checks the started class, then builds that activity from the same intent so that its extras
     * reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens BaseObject with the title and need_id extras directly, as the intents in these tests
     * carry them.
     */
    private static BaseObject object(String title, String needId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseObject.class)
                .putExtra("title", title).putExtra("need_id", needId);
        return Robolectric.buildActivity(BaseObject.class, intent).setup().get();
    }

    @Test
    public void aPlacedOrderShowsInAllAndInUnpaid() throws Exception {
        order();
        MainTab activity = orders(0);
        // The new order appears in the first tab; then the pager moves to the next page, which
        // must also list it.
        Backend.settle(() -> rows(activity, 0) == 1);
        ((ViewPager) activity.findViewById(R.id.sort_viewpager)).setCurrentItem(1);
        Backend.settle(() -> rows(activity, 1) == 1);
        // not in 待发货
        ((ViewPager) activity.findViewById(R.id.sort_viewpager)).setCurrentItem(2);
        // Both conditions are needed: no rows and a visible no_data view, which shows the page
        // loaded empty rather than not yet loaded.
        Backend.settle(() -> rows(activity, 2) == 0 && tab(activity, 2).findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancellingTakesTheOrderOutOfUnpaidAndTheDetailShowsItCancelled() throws Exception {
        JsonObject order = order();
        MainTab activity = orders(1);
        Backend.settle(() -> rows(activity, 1) == 1);
        // The cancel button opens a confirmation popup, and its sure button sends the cancel.
        clickRow(activity, 1, R.id.daifukuang_canceldingdang);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.main_msg_sure).performClick();
        Backend.settle(() -> rows(activity, 1) == 0);
        // Read from the row object that order() returned, which the server changed when it handled
        // the cancel.
        assertEquals(111, order.get("status_id").getAsInt());

        BaseObject detail = object("订单详情", order.get("order_sn").getAsString());
        // The detail is opened fresh with the order's sn, and it shows the cancelled state, a
        // delete action and no payment choices.
        Backend.settle(() -> text(detail, R.id.ll_orderdetail_stauts_tv).equals("订单已取消"));
        assertEquals("已取消", text(detail, R.id.ll_orderdetail_goods_stutas));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_orderdetail_bottom_detele_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.pay_style_ll).getVisibility());
    }

    @Test
    public void theDetailOpenedFromTheListPaysTheOrderByTheChosenMethod() throws Exception {
        JsonObject order = order(); // to pay by WeChat
        MainTab activity = orders(1);
        Backend.settle(() -> rows(activity, 1) == 1 && list(activity, 1).findViewHolderForAdapterPosition(0) != null);
        list(activity, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        BaseObject detail = next(activity, BaseObject.class);
        ViewGroup methods = detail.findViewById(R.id.pay_style_list);
        // Waits for the two payment methods. The first is checked because it matches the method
        // the order was placed with.
        Backend.settle(() -> methods.getChildCount() == 2);
        assertEquals("微信支付", text(methods.getChildAt(0), R.id.pay_name));
        assertTrue(((CompoundButton) methods.getChildAt(0).findViewById(R.id.item_list_mine_pay_check)).isChecked());

        // The second method is chosen before paying, so the pay request records it on the order.
        methods.getChildAt(1).performClick(); // 支付宝
        detail.findViewById(R.id.ll_orderdetail_bottom_pay_topay).performClick();
        // The toast shows the payment step ends without completing. The row then has the new
        // pay_code, while status_id stays 100.
        Backend.settle(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipayapp", order.get("pay_code").getAsString());
        assertEquals(100, order.get("status_id").getAsInt());
    }

    @Test
    public void callingFromTheDetailDialsOnceThePermissionIsGranted() throws Exception {
        BaseObject detail = object("订单详情", order().get("order_sn").getAsString());
        Backend.settle(() -> text(detail, R.id.ll_orderdetail_stauts_tv).equals("等待买家付款"));
        detail.findViewById(R.id.ll_orderdetail_goods_call).performClick();
        // Runs the work posted by the click, so the permission request has been made before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer a permission request by itself, so the grant is applied and
        // the result is passed back by hand, after which the call is started.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void aWithdrawalAboveTheCommissionIsRefusedAndOneWithinItIsRecorded() throws Exception {
        // need_id carries "88.50", the commission that can be withdrawn. A request for 100 is
        // refused at once with a toast.
        BaseObject cash = object("提现", "88.50");
        ((EditText) cash.findViewById(R.id.cash_name)).setText("王小明");
        ((EditText) cash.findViewById(R.id.cash_num)).setText("13800138000");
        ((EditText) cash.findViewById(R.id.cash_price)).setText("100");
        cash.findViewById(R.id.cash_post).performClick();
        assertEquals("提现金额不能大于可提现佣金", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the next click is taken

        ((EditText) cash.findViewById(R.id.cash_price)).setText("50");
        // A request for 50 succeeds: 88.50 - 50 = 38.50, which is shown on screen and stored as
        // the account's commission.
        cash.findViewById(R.id.cash_post).performClick();
        Backend.settle(() -> text(cash, R.id.price).equals("￥38.50"));
        assertEquals("38.50", server.state.find("accounts", "id", "1").get("commission").getAsString());

        // The records screen lists at least four entries, and its first row is the withdrawal just
        // made, -50.00.
        cash.findViewById(R.id.cash_record).performClick();
        BaseObject records = next(cash, BaseObject.class);
        RecyclerView list = records.findViewById(R.id.listView);
        Backend.settle(() -> list.getAdapter().getItemCount() >= 4 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("-50.00", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.item_money_amount));
    }

    @Test
    public void anAppliedRefundShowsInTheRefundsTabAndOpensItsDetail() throws Exception {
        JsonObject order = order();
        // Status 101 marks the order paid, which allows a refund. The refunds tab still starts
        // empty.
        order.addProperty("status_id", 101); // paid
        MainTab activity = orders(5);
        Backend.settle(() -> tab(activity, 5) != null && tab(activity, 5).findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // The form takes the order's id as refund_id, with refund_type 2.
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class)
                .putExtra("refund_id", order.get("id").getAsString()).putExtra("refund_type", 2);
        RefundDetailActivity form = Robolectric.buildActivity(RefundDetailActivity.class, apply).setup().get();
        // The progress view goes away once the form's data has loaded, so the form can be filled.
        Backend.settle(() -> form.findViewById(R.id.progress).getVisibility() == View.GONE);
        form.findViewById(R.id.service_apply).performClick();
        // The first choice in the service dialog is picked, and idle lets the dialog close before
        // the next click.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.result_apply).performClick();
        // The third choice in the result dialog is picked, then the form is posted. The form
        // finishes when the server answers.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.post).performClick();
        Backend.settle(form::isFinishing);
        // The server set the order's status to 112 when it recorded the refund.
        assertEquals(112, order.get("status_id").getAsInt());

        // back on the tab, the refund shows (the empty view goes)
        ((ViewPager) activity.findViewById(R.id.sort_viewpager)).setCurrentItem(4);
        ((ViewPager) activity.findViewById(R.id.sort_viewpager)).setCurrentItem(5);
        // Moving to another page and back makes the refunds page load again, which now gives one
        // row.
        Backend.settle(() -> rows(activity, 5) == 1);
        assertEquals(View.GONE, tab(activity, 5).findViewById(R.id.no_data).getVisibility());
        clickRow(activity, 5, R.id.item_list_mine_dingdang_refound_detail);
        RefundDetailActivity detail = next(activity, RefundDetailActivity.class);
        Backend.settle(() -> text(detail, R.id.ll_detail_stauts_tv).equals("等待商家处理"));
        assertEquals("退款详情", text(detail, R.id.main_top_title));
        // The reason line joins the chosen reason with the order's own order_amount.
        assertEquals("退款原因：质量问题\n退款金额：￥" + order.get("order_amount").getAsString(), text(detail, R.id.ll_detail_stauts_reason));
    }

    /** With tab's first page of ten shown, its next page fails: the footer offers a retry, which asks that page again. */
    private static void aFailedPageIsAskedAgain(MainTab activity, int tab, String path) throws Exception {
        // Ten rows means the first page is full, so the footer will ask for a second page.
        Backend.settle(() -> rows(activity, tab) == 10);
        Faults.down(path);
        RecyclerView list = list(activity, tab);
        // The footer's index is taken before the failure and reused for the retry, because the row
        // count does not change while the page fails.
        int footer = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(footer);
        Backend.settle(() -> list.findViewHolderForAdapterPosition(footer) != null
                && list.findViewHolderForAdapterPosition(footer).itemView.findViewById(R.id.load_more_load_fail_view).isShown());
        // A failed later page leaves the full-screen reset view GONE, and the retry is offered
        // only in the footer.
        assertEquals(View.GONE, tab(activity, tab).findViewById(R.id.click_resetnetwork).getVisibility());
        Faults.restore();
        list.findViewHolderForAdapterPosition(footer).itemView.performClick();
        // Eleven rows: the ten from page 1 plus the single row on page 2.
        Backend.settle(() -> rows(activity, tab) == 11);
    }

    @Test
    public void aFailedPageOfOrdersOrOfRefundsIsAskedAgain() throws Exception {
        // The placed order and ten copies make eleven orders. The eleven refunds below likewise
        // spill one row onto a second page.
        copies("orders", order(), "id", 10);
        JsonObject refund = new JsonObject();
        refund.addProperty("member_id", "1");
        refund.addProperty("status", 0);
        refund.addProperty("goods_name", "有机苹果5斤装");
        copies("refunds", refund, "refund_id", 11);
        MainTab activity = orders(0);
        aFailedPageIsAskedAgain(activity, 0, "/api/member/order");
        ((ViewPager) activity.findViewById(R.id.sort_viewpager)).setCurrentItem(5);
        aFailedPageIsAskedAgain(activity, 5, "/api/member/refund_order_lists");
    }

    @Test
    public void anEmptyPickupCodeAnswerShowsNothingAndTheNextTapShowsTheCode() throws Exception {
        JsonObject order = order();
        order.addProperty("status_id", 101); // paid, to pick up
        order.addProperty("take_address_id", "1");
        // Held in arrays so the lambda can count calls and reach the normal endpoint. The first
        // answer is an empty string, and later ones delegate to it.
        int[] asked = {0};
        ShopServer.Endpoint[] code = new ShopServer.Endpoint[1];
        code[0] = Faults.answer("/member/ajax_verify_code", req -> asked[0]++ == 0 ? "" : code[0].answer(req));
        MainTab activity = orders(2);
        Backend.settle(() -> rows(activity, 2) == 1);
        clickRow(activity, 2, R.id.daishouhuo_ziti);
        // The first tap has been answered with the empty body, and no popup is expected from it.
        Backend.settle(() -> asked[0] == 1);
        // The second tap gets the normal answer, and a popup shows the code.
        clickRow(activity, 2, R.id.daishouhuo_ziti);
        Backend.settle(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String sn = order.get("order_sn").getAsString();
        // The code shown is the last eight characters of order_sn. For a 16-character sn, that is
        // substring(8).
        assertEquals("提货码 : " + sn.substring(sn.length() - 8), text(popup.getContentView(), R.id.tv_ziti_code));
    }

    @Test
    public void theDetailsRetryEmptiesTheRecommendationsWhenNoneComeBack() throws Exception {
        String sn = order().get("order_sn").getAsString();
        // The detail's request fails, so its content shows the reset view, while the
        // recommendations grid still fills from its own request.
        Faults.down("/api/member/orderDetail");
        BaseObject detail = object("订单详情", sn);
        GridView grid = detail.findViewById(R.id.detail_like_grid);
        View reset = detail.getSupportFragmentManager().findFragmentById(R.id.base_object_content).getView().findViewById(R.id.click_resetnetwork);
        Backend.settle(() -> reset.isShown() && grid.getAdapter().getCount() > 0);
        Faults.restore();
        // Restored first, then the recommendations path is overridden to return an empty list. The
        // retry therefore loads the detail and leaves the grid with no children.
        Faults.answer("/api/goods/lists", req -> "{\"code\":0,\"data\":{\"list\":[]}}");
        reset.performClick();
        Backend.settle(() -> text(detail, R.id.ll_orderdetail_stauts_tv).equals("等待买家付款") && grid.getChildCount() == 0);
    }
}
