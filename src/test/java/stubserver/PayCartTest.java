/*
 * Drives the cart screen, its checkout and the single-goods pay screen through Robolectric against
 * a ShopServer from Backend.start, then checks both what the screens show and the rows the server
 * stored in its orders, cart, goods and accounts tables. Every test signs in first. The helpers
 * then build an activity and wait with Backend.await until its network answers have filled the
 * views. Each next screen is built from the Intent the previous one started. Faults swaps single
 * endpoints to delay, refuse or alter answers, and some tests idle the main looper between clicks
 * so the next click is taken.
 */
package stubserver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.kuaipintuan.Backend;
import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.BargainWeb;
import com.android.kuaipintuan.activity.BaseObject;
import com.android.kuaipintuan.activity.PayActivity;
import com.android.kuaipintuan.activity.ProductCartActivity;
import com.android.kuaipintuan.activity.jgtPayActivity;
import com.android.kuaipintuan.activity.mine.LoginActivityTest;
import com.android.kuaipintuan.activity.mine.TransparentActivity;
import com.android.kuaipintuan.model.detail.addtocartCallback;
import com.android.kuaipintuan.model.detail.addtocartdata;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.wxapi.WXPayEntryActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import static com.android.kuaipintuan.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart, its checkout, and ordering and paying one goods as the detail screen opens PayActivity,
 * against the backend stand-in (in its package, to read the orders it made).
 */
@RunWith(RobolectricTestRunner.class)
public class PayCartTest {

    /**
     * Returns the started server so a test can read and edit its state tables after signing in.
     */
    private ShopServer signIn() throws Exception {
        ShopServer server = Backend.start();
        LoginActivityTest.signIn(new Intent(), "13800138000", "pin123456");
        return server;
    }

    /** PayActivity as GoodsDetailActivity opens it: a team of num of goods id, preview loaded. */
    private PayActivity pay(String id, String num) throws Exception {
        // The extras mirror what the detail screen passes; spec, common_id and option stay empty,
        // so the preview is asked for the plain goods.
        Intent intent = new Intent().putExtra("id", id).putExtra("num", num).putExtra("spec", "")
                .putExtra("common_id", "").putExtra("option", "").putExtra("typeid", 1);
        // setup() runs the activity through create, start and resume, which sends the preview
        // request.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The preview counts as loaded only once the progress view is gone and the express section
        // is shown; checking the progress view alone could return before the express options are
        // drawn.
        Backend.await(() -> pay.findViewById(R.id.progress).getVisibility() == View.GONE
                && pay.findViewById(R.id.pay_express_general_ll).getVisibility() == View.VISIBLE);
        return pay;
    }

    /**
     * Waits for the first stored order and returns row 0, so it suits tests that place exactly one
     * order.
     */
    private JsonObject lastOrder(ShopServer server) throws Exception {
        Backend.await(() -> server.state.table("orders").size() > 0);
        return server.state.table("orders").get(0).getAsJsonObject();
    }

    /** The detail screen's add-to-cart request. */
    private void addToCart(String id, String qty) throws Exception {
        // A one-element array, since the anonymous callback can only capture an effectively final
        // local yet must flip the flag.
        boolean[] added = {false};
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("qty", qty);
        // onError is empty, so only a successful response ends the wait below.
        HttpUtils.post("https://www.shop.example/api/order/addtocart", null, params, new addtocartCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(addtocartdata response, int id) {
                added[0] = true;
            }
        });
        Backend.await(() -> added[0]);
    }

    /** The cart, loaded with its rows and the free-shipping threshold. */
    private ProductCartActivity cart(int rows) throws Exception {
        // Built without extras; the wait needs the expected row count and a non-empty
        // free-shipping threshold, since the rows and the threshold can arrive in separate
        // answers.
        ProductCartActivity cart = Robolectric.buildActivity(ProductCartActivity.class).setup().get();
        ListView list = cart.findViewById(R.id.listview);
        TextView fee = cart.findViewById(R.id.tv_full_price);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows && fee.length() > 0);
        return cart;
    }

    /** Pays the cart's selection: the checkout screen it opens, loaded and showing pay. */
    private jgtPayActivity checkout(ProductCartActivity cart, int rows, String pay) throws Exception {
        // The pay button starts the checkout; the wait uses peek so the Intent is still there for
        // getNextStartedActivity to take.
        cart.findViewById(R.id.tv_go_to_pay).performClick();
        Backend.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        // The checkout Intent carries one id per selected row, so this checks that the selection
        // and not the whole cart was sent.
        assertEquals(rows, checkout.getStringArrayListExtra("id").size());
        jgtPayActivity order = Robolectric.buildActivity(jgtPayActivity.class, checkout).setup().get();
        ListView lines = order.findViewById(R.id.listView);
        TextView pricePay = order.findViewById(R.id.pay_price_pay);
        // Waits for both the line count and the formatted amount to pay, e.g. "￥100.90", before
        // returning.
        Backend.await(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == rows
                && pricePay.getText().toString().equals(pay));
        return order;
    }

    private String total(ProductCartActivity cart) {
        return text(cart, R.id.tv_total_price);
    }

    /**
     * Two rows: 1 x 19.90 + 2 x 34.50 = 88.90. The pay button counts quantities, 1 + 2 = 3, and
     * the checkout adds 12.00 shipping, 88.90 + 12.00 = 100.90.
     */
    @Test
    public void cartOfTwoGoodsTotalsAndChecksOut() throws Exception {
        ShopServer server = signIn();
        addToCart("1", "1");
        addToCart("3", "2");
        ProductCartActivity cart = cart(2);
        // 1 x 19.90 and 2 x 34.50, under the 99 of free shipping
        assertEquals("￥ 88.90", total(cart));
        assertEquals("付款(3)", text(cart, R.id.tv_go_to_pay));
        assertEquals("99", text(cart, R.id.tv_full_price));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_full_price).getVisibility());

        // the checkout: 88.90 and 12.00 shipping by the first express, then the order
        jgtPayActivity order = checkout(cart, 2, "￥100.90");
        order.findViewById(R.id.pay_post).performClick();
        JsonObject made = lastOrder(server);
        assertEquals("88.90", made.get("goods_amount").getAsString());
        assertEquals("100.90", made.get("order_amount").getAsString());
        // Placing the order empties the cart table.
        assertEquals(0, server.state.table("cart").size());
    }

    /**
     * Three rows total 19.90 + 69.00 + 49.10 = 138.00. The all box unchecks everything, row 0
     * alone gives 19.90, and deleting it leaves 69.00 + 49.10 = 118.10 once all is checked again.
     */
    @Test
    public void deletingOneRowKeepsTheOthersQuantities() throws Exception {
        ShopServer server = signIn();
        addToCart("1", "1");
        addToCart("3", "2");
        addToCart("5", "1");
        ProductCartActivity cart = cart(3);
        assertEquals("￥ 138.00", total(cart));
        cart.findViewById(R.id.all_chekbox).performClick();
        assertEquals("￥ 0.00", total(cart));
        ListView rows = cart.findViewById(R.id.listview);
        // populateItems makes the ListView create its child rows, without which getChildAt returns
        // null under Robolectric.
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.item_cart_check).performClick();
        assertEquals("￥ 19.90", total(cart));
        cart.findViewById(R.id.tv_delete).performClick();
        Backend.await(() -> rows.getAdapter().getCount() == 2);
        // deleted at the backend too: the cart opened again keeps it out
        assertNull(server.state.find("cart", "goods_id", "1"));
        // A second cart activity is opened on purpose, so the two rows come from a fresh load
        // rather than the first screen's local list.
        ListView again = cart(2).findViewById(R.id.listview);
        assertEquals("东北大米10kg", ((Map<?, ?>) again.getAdapter().getItem(0)).get("name"));
        // The original cart screen is used again here; its all box now checks both remaining rows.
        cart.findViewById(R.id.all_chekbox).performClick();
        assertEquals("￥ 118.10", total(cart));
        // 2 x 34.50 and 1 x 49.10 go to the checkout as they are, and 12.00 shipping
        checkout(cart, 2, "￥130.10");
        // Deleting a row and checking out leave the other row's stored quantity unchanged at 2.
        assertEquals(2, server.state.find("cart", "goods_id", "3").get("qty").getAsInt());
    }

    @Test
    public void theCheckoutOpensOnlyOnceTheBackendHasTheSelection() throws Exception {
        ShopServer server = signIn();
        addToCart("1", "1");
        addToCart("3", "2");
        ProductCartActivity cart = cart(2);
        ListView rows = cart.findViewById(R.id.listview);
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.item_cart_check).performClick();
        // The array lets the lambda call the endpoint that Faults.answer returns, which is only
        // assigned after the lambda is built. Each selection request is answered after a 1.5 s
        // sleep.
        ShopServer.Endpoint[] store = {null};
        store[0] = Faults.answer("/api/order/ajax_cart", req -> {
            Thread.sleep(1500);
            return store[0].answer(req);
        });
        cart.findViewById(R.id.tv_go_to_pay).performClick();
        // Advances the main looper by 1 s, less than the delay, so a checkout started without
        // waiting for the selection answer would already show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        // Row 0 (goods 1) was unchecked before paying, so the stored selection must be 0 for it
        // and 1 for goods 3 by the time the checkout starts.
        assertEquals("0", server.state.find("cart", "goods_id", "1").get("selected").getAsString());
        assertEquals("1", server.state.find("cart", "goods_id", "3").get("selected").getAsString());
    }

    @Test
    public void aFailedCartLoadARefusedAddAndAnEmptyHotListKeepTheCartUsable() throws Exception {
        signIn();
        // With the cart endpoint down the screen shows the network-error toast, yet the hot list
        // below still fills.
        Faults.down("/api/order/cart");
        ActivityController<ProductCartActivity> opened = Robolectric.buildActivity(ProductCartActivity.class).setup();
        ProductCartActivity cart = opened.get();
        ViewGroup hot = cart.findViewById(R.id.lv_hot_product);
        Backend.await(() -> "网络连接出现异常".equals(ShadowToast.getTextOfLatestToast()) && hot.getChildCount() > 0);
        cart.findViewById(R.id.all_chekbox).performClick();
        // a refused add from the hot list says so and opens no new cart
        Faults.answer("/api/order/addtocart", req -> "{\"code\":1,\"msg\":\"库存不足\"}");
        hot.getChildAt(0).findViewById(R.id.iv_item_grid_fragment_add).performClick();
        Backend.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(cart).getNextStartedActivity());
        Faults.answer("/api/goods/lists", req -> "{\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
        // Pausing and resuming the screen makes it fetch the hot list again, which now answers an
        // empty list, so its children are removed.
        opened.pause().resume();
        Backend.await(() -> hot.getChildCount() == 0);
    }

    /**
     * Three rows: 63.70 + 2 x 78.30 + 92.90. The displayed total must be cut to two decimals
     * rather than showing the double's tail.
     */
    @Test
    public void cartAmountsShowTwoDecimalPlaces() throws Exception {
        signIn();
        addToCart("7", "1");
        addToCart("9", "2");
        addToCart("11", "1");
        ProductCartActivity cart = cart(3);
        // 63.70 + 2 x 78.30 + 92.90 in doubles is 313.20000000000005
        assertEquals("￥ 313.20", total(cart));
        cart.findViewById(R.id.all_chekbox).performClick();
        ListView rows = cart.findViewById(R.id.listview);
        shadowOf(rows).populateItems();
        // After the all box clears every row, only row 2 (92.90) is checked, leaving 99 - 92.90
        // short of free shipping.
        rows.getChildAt(2).findViewById(R.id.item_cart_check).performClick();
        assertEquals("￥ 92.90", total(cart));
        // 99 - 92.90 in doubles is 6.099999999999994
        TextView missing = cart.findViewById(R.id.tv_difference_price);
        Backend.await(() -> missing.getText().toString().equals("6.10"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_full_price).getVisibility());
    }

    @Test
    public void aChangedQuantityKeepsTheShippingInTheAmountToPay() throws Exception {
        ShopServer server = signIn();
        PayActivity pay = pay("9", "1");
        // team price 54.81 and 12.00 shipping
        assertEquals("66.81", text(pay, R.id.pay_price_pay));
        // The same id twice: two clicks on plus raise the quantity from 1 to 3.
        for (int id : new int[]{R.id.btn_plus, R.id.btn_plus}) {
            pay.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        }
        // 3 x 54.81 = 164.43, plus the 12.00 shipping kept in the amount gives 176.43.
        assertEquals("￥176.43", text(pay, R.id.pay_price_pay));
        pay.findViewById(R.id.pay_post).performClick();
        assertEquals("176.43", lastOrder(server).get("order_amount").getAsString());
    }

    @Test
    public void goodsWithoutADepositLoadTheirPreview() throws Exception {
        signIn();
        ShopServer.Endpoint[] check = {null};
        // Forwards to the endpoint Faults.answer returns and strips deposit from the goods in its
        // answer, assuming that answer is a JsonObject.
        check[0] = Faults.answer("/api/order/check", req -> {
            JsonObject answer = (JsonObject) check[0].answer(req);
            answer.getAsJsonObject("data").getAsJsonObject("goods").remove("deposit");
            return answer;
        });
        // The amount is the same 25.93 as with a deposit present, i.e. 13.93 + 12.00 shipping.
        assertEquals("25.93", text(pay("1", "1"), R.id.pay_price_pay));
    }

    @Test
    public void anEmptyQuantityIsNotOrderedAndKeptThroughTheAddressList() throws Exception {
        ShopServer server = signIn();
        PayActivity pay = pay("1", "1");
        EditText num = pay.findViewById(R.id.edit_num);
        // An empty quantity field must be refused with a toast before any order is sent.
        num.setText("");
        pay.findViewById(R.id.pay_post).performClick();
        assertEquals("数量必须大于0", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        pay.findViewById(R.id.pay_address_ll).performClick();
        // Ends the address list with result code 0 and no data, like a back press; the preview
        // reloads and the empty quantity must not break that reload.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, 0, null);
        Backend.await(() -> text(pay, R.id.pay_price_pay).equals("25.93"));
        num.setText("2");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        pay.findViewById(R.id.pay_post).performClick();
        // Only the second click places an order, so the single stored order carries the quantity
        // typed last.
        assertEquals(2, lastOrder(server).get("buy_num").getAsInt());
    }

    @Test
    public void aBuyerWithoutAnAddressAddsOneAndOrders() throws Exception {
        // Signs in as an account with no stored address, so the add-address row shows instead of
        // an address.
        ShopServer server = Backend.start();
        LoginActivityTest.signIn(new Intent(), "13900139000", "pin654321");
        PayActivity pay = pay("1", "1");
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_address_add_ll).getVisibility());
        pay.findViewById(R.id.pay_post).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Paying without an address shows a toast and starts the address form for a result, which
        // is built here from that request.
        ShadowActivity.IntentForResult add = shadowOf(pay).getNextStartedActivityForResult();
        TransparentActivity form = Robolectric.buildActivity(TransparentActivity.class, add.intent).setup().get();
        // Submitting the empty form is refused with a toast; the form stays open for the fields
        // filled below.
        form.findViewById(R.id.transparent_address_sure).performClick();
        assertEquals("请填写完整的收货地址", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        ((EditText) form.findViewById(R.id.transparent_address_name)).setText("李小华");
        ((EditText) form.findViewById(R.id.transparent_address_mobile)).setText("13900139000");
        ((EditText) form.findViewById(R.id.transparent_address_area)).setText("江苏省南京市鼓楼区");
        ((EditText) form.findViewById(R.id.transparent_address_address)).setText("中山路8号");
        form.findViewById(R.id.transparent_address_sure).performClick();
        Backend.await(form::isFinishing);

        // Hands the form's own result code and Intent back to the pay screen, the way the
        // framework would on return.
        shadowOf(pay).receiveResult(add.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Backend.await(() -> text(pay, R.id.pay_address_address).equals("江苏省南京市鼓楼区中山路8号"));
        pay.findViewById(R.id.pay_post).performClick();
        JsonObject order = lastOrder(server);
        assertEquals("李小华", order.get("consignee").getAsString());
        // The order is stored against the second account that signed in here.
        assertEquals("2", order.get("member_id").getAsString());
    }

    @Test
    public void anotherAddressChosenInTheAddressListIsTheOneOrderedTo() throws Exception {
        ShopServer server = signIn();
        PayActivity pay = pay("1", "1");
        assertEquals("浙江省杭州市西湖区文三路100号", text(pay, R.id.pay_address_address));
        pay.findViewById(R.id.pay_address_ll).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(pay).getNextStartedActivityForResult();
        BaseObject addresses = Robolectric.buildActivity(BaseObject.class, choose.intent).setup().get();
        ViewGroup rows = addresses.findViewById(R.id.base_object_address_list);
        // Two addresses are listed and the first, the one the preview shows, starts checked.
        Backend.await(() -> rows.getChildCount() == 2);
        assertTrue(((RadioButton) rows.getChildAt(0).findViewById(R.id.item_pay_address_check)).isChecked());
        rows.getChildAt(1).performClick();
        Backend.await(addresses::isFinishing);

        // No result Intent is passed; the test expects the pay screen to show the newly chosen
        // address regardless.
        shadowOf(pay).receiveResult(choose.intent, shadowOf(addresses).getResultCode(), null);
        Backend.await(() -> text(pay, R.id.pay_address_address).equals("上海市浦东新区世纪大道1号"));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        pay.findViewById(R.id.pay_post).performClick();
        assertEquals("2", lastOrder(server).get("address_id").getAsString());
    }

    @Test
    public void aBargainsOrderIsPricedAsBargainedAndAnUnknownOneRefused() throws Exception {
        ShopServer server = signIn();
        BargainWeb web = Robolectric.buildActivity(BargainWeb.class).setup().get();
        // The page's bridge is reached through the JavaScript interface the WebView registers, so
        // the test can call a handler as the page would.
        BridgeWebView.Port page = (BridgeWebView.Port) shadowOf((WebView) web.findViewById(R.id.webView))
                .getJavascriptInterface("BridgeWebViewNative");
        page.send("bargainingOrder", "{\"log_id\":\"22\"}", "");
        // Idling lets the handler run and start the pay screen with the log id.
        shadowOf(Looper.getMainLooper()).idle();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        // Bargained price 25.00 plus 12.00 shipping gives 37.00.
        Backend.await(() -> text(pay, R.id.pay_price_pay).equals("37.00"));
        // 云南普洱茶饼 熟茶, bargained down to 25.00, and 12.00 shipping
        assertEquals("云南普洱茶饼", text(pay, R.id.pay_goods_title));
        assertEquals("熟茶", text(pay, R.id.pay_goods_price_spec));
        pay.findViewById(R.id.pay_post).performClick();
        JsonObject order = lastOrder(server);
        assertEquals("22", order.get("log_id").getAsString());
        assertEquals("25.00", order.get("goods_amount").getAsString());
        assertEquals("37.00", order.get("order_amount").getAsString());
        assertEquals(100, order.get("status_id").getAsInt());
        assertEquals(69, server.state.find("goods", "id", "5").get("stock").getAsInt());

        // An unknown log id must show the no-data view with the message from the server, not a
        // preview.
        Intent unknown = new Intent().putExtra("log_id", "99").putExtra("num", "1").putExtra("typeid", 0);
        PayActivity refused = Robolectric.buildActivity(PayActivity.class, unknown).setup().get();
        Backend.await(() -> refused.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("商品不存在", text(refused, R.id.no_data_tv));
    }

    @Test
    public void orderFromDetailIsMadeAndAlipayAnswersUnpaid() throws Exception {
        ShopServer server = signIn();
        PayActivity pay = pay("1", "2");
        // 2 x team price 13.93 and 12.00 shipping
        assertEquals("39.86", text(pay, R.id.pay_price_pay));
        ViewGroup methods = pay.findViewById(R.id.pay_style_list);
        // Row 1 of the payment list is picked; its radio button must become checked.
        methods.getChildAt(1).performClick();
        assertTrue(((RadioButton) methods.getChildAt(1).findViewById(R.id.item_list_mine_pay_check)).isChecked());
        pay.findViewById(R.id.pay_post).performClick();

        JsonObject order = lastOrder(server);
        assertEquals("1", order.get("good_id").getAsString());
        assertEquals(2, order.get("buy_num").getAsInt());
        assertEquals("39.86", order.get("order_amount").getAsString());
        assertEquals(100, order.get("status_id").getAsInt());
        assertEquals("alipayapp", order.get("pay_code").getAsString());
        assertEquals(48, server.state.find("goods", "id", "1").get("stock").getAsInt());
        // PayTask.resultStatus is left at its default, so payV2 answers at once with that status.
        // The order stays stored, but the screen shows the cancel toast and does not finish.
        Backend.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(1, shadowOf(pay).getResultCode());
    }

    @Test
    public void weChatPaidOpensTheTeam() throws Exception {
        ShopServer server = signIn();
        // The code the payment callback reports is set here and set back to -2 in finally, even
        // when an assertion fails.
        WXAPIFactory.payErrCode = 0;
        try {
            PayActivity pay = pay("1", "1");
            pay.findViewById(R.id.pay_post).performClick();
            Backend.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
            Intent answer = shadowOf(pay).getNextStartedActivity();
            // The Intent the pay screen started is fed to the callback activity, which must start
            // the team screen for the order's common_id.
            WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
            Backend.await(() -> shadowOf(wx).peekNextStartedActivity() != null);
            Intent team = shadowOf(wx).getNextStartedActivity();
            assertEquals(BaseObject.class.getName(), team.getComponent().getClassName());
            assertEquals("团详情", team.getStringExtra("title"));
            assertEquals(lastOrder(server).get("common_id").getAsString(), team.getStringExtra("need_id"));
        } finally {
            WXAPIFactory.payErrCode = -2;
        }
    }

    @Test
    public void balanceThatCoversAllPaysAtOnceAndOpensTheTeam() throws Exception {
        ShopServer server = signIn();
        // The balance is raised to 100.00, which covers the 25.93 to pay, so no payment SDK is
        // started.
        server.state.find("accounts", "id", "1").addProperty("user_money", "100.00");
        PayActivity pay = pay("1", "1");
        pay.findViewById(R.id.pay_post).performClick();
        Backend.await(pay::isFinishing);
        JsonObject order = lastOrder(server);
        assertEquals(101, order.get("status_id").getAsInt());
        // 100.00 - 25.93 leaves 74.07 on the account.
        assertEquals("74.07", server.state.find("accounts", "id", "1").get("user_money").getAsString());
        Intent team = shadowOf(pay).getNextStartedActivity();
        assertEquals(BaseObject.class.getName(), team.getComponent().getClassName());
        assertEquals(order.get("common_id").getAsString(), team.getStringExtra("need_id"));
    }

    @Test
    public void retryLoadsThePreviewOnceTheNetworkIsBack() throws Exception {
        signIn();
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored after the screen has opened offline.
        NetworkInfo up = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        Intent intent = new Intent().putExtra("id", "1").putExtra("num", "1").putExtra("typeid", 0);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        View reset = pay.findViewById(R.id.click_resetnetwork);
        assertEquals(View.VISIBLE, reset.getVisibility());
        shadowOf(net).setActiveNetworkInfo(up);
        // The refresh button must retry the preview once the network is back; the goods total is 1
        // x 19.90.
        pay.findViewById(R.id.click_resetnetwork_refresh).performClick();
        Backend.await(() -> reset.getVisibility() == View.GONE);
        assertEquals("￥19.90", text(pay, R.id.pay_price_total));
    }

    @Test
    public void pickupOnlyStoreLoadsWithPickupChosen() throws Exception {
        ShopServer server = signIn();
        // With the express table emptied the store offers no delivery, so the screen must pick
        // self-pickup on its own and show the pickup address.
        server.state.table("express").asList().clear();
        Intent intent = new Intent().putExtra("id", "2").putExtra("num", "1").putExtra("typeid", 0);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        Backend.await(() -> pay.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertTrue(((RadioButton) pay.findViewById(R.id.pay_radio_self)).isChecked());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_address_take_ll).getVisibility());
        assertEquals("￥27.20", text(pay, R.id.pay_price_pay));
    }
}
