package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in: the checkout and payment endpoints. order/check keeps what it priced
 * in table "checkouts" under a token; order/done turns that into a row of table "orders":
 * <pre>
 * id, order_sn        row id; the order number (both strings)
 * member_id           the account's id
 * typeid, common_id   0 bought alone, else the goods type of a team order; the team's id ("0" none)
 * option, log_id      as order/check got them ("" none)
 * status_id           100 unpaid, 101 paid and not shipped (then 102 shipped, 110 received,
 *                     112 refund asked, as member/index counts them); is_rate "0"
 * goods               lines of {goods_id, name, thumb, spec, num, price}; their stock is taken when
 *                     the order is made and sell_num raised
 * good_id, goods_name, thumb, goods_spec, price   the first line's; buy_num the quantity of all lines
 * store_id, store_name
 * goods_amount        the lines' total; discount_amount the coupons' (coupon_id, coupon_id_sid, "0"
 *                     none); shipping_fee; order_amount = goods_amount - discount_amount + shipping_fee
 * balance_pay         "1" when the balance pays; balance_amount the part it pays (taken when paid)
 * pay_id, pay_code    the chosen payment method; pay_time ("" until paid), add_time (unix seconds)
 * express_id, express_name, address_id, consignee, mobile, area, address   for delivery, or
 * take_address_id and the pickup point's area, address, mobile for self pickup
 * order_tip           the buyer's message
 * wuliu               the shipping records, absent until it ships
 * </pre>
 * Money is decimal strings with two places. Payment itself never happens here: order/done and
 * order/pay answer with what the app hands to Alipay's or WeChat's stand-in, which answer unpaid; an
 * order is paid only when the balance covers all of it.
 */
class OrderApi {

    static void register(ShopServer s) {
        s.register("/api/order/check", req -> check(s, req));
        s.register("/api/order/CalculateShippingCosts", req -> shipping(s, req));
        s.register("/api/order/done", req -> done(s, req));
        s.register("/api/order/pay", req -> pay(s, req));
        s.register("/api/order/getcommonid", req -> getcommonid(s, req));
        s.register("/api/order/getpayment", req -> getpayment(s));
        s.register("/api/member/orderShip", req -> orderShip(s, req));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static BigDecimal dec(JsonObject o, String field) {
        return new BigDecimal(o.get(field).getAsString());
    }

    /** A line of an order: num of goods at price. */
    static JsonObject line(JsonObject goods, String spec, int num, String price) {
        JsonObject l = new JsonObject();
        l.add("goods_id", goods.get("id"));
        l.add("name", goods.get("name"));
        l.add("thumb", goods.get("thumb"));
        l.addProperty("spec", spec);
        l.addProperty("num", num);
        l.addProperty("price", price);
        return l;
    }

    static BigDecimal total(JsonArray lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            t = t.add(dec(e.getAsJsonObject(), "price").multiply(BigDecimal.valueOf(e.getAsJsonObject().get("num").getAsInt())));
        }
        return t;
    }

    static JsonObject goodsOf(ShopServer s, JsonObject line) {
        return s.state.find("goods", "id", line.get("goods_id").getAsString());
    }

    /**
     * order/check (signed in): the preview of an order, either of goods id (num of spec, typeid 0 at
     * its price, else at its team price, joining team common_id when given), of the visitor's cart
     * rows cart_id (comma-separated) or of bargain log_id (num of its goods and option at the price
     * bargained down to, catalogue "bargains"): the member's balance and default address, the express choices
     * and the store's pickup points (each null when there are none), the payment methods, the
     * member's unused coupons (coupon: general, coupon_store: the store's), the goods and a token
     * for order/done.
     */
    static JsonObject check(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonArray lines = new JsonArray();
        JsonArray cartIds = new JsonArray();
        int typeid = req.intParam("typeid", 0);
        if (req.params.containsKey("cart_id")) {
            List<String> ids = Arrays.asList(req.param("cart_id", "").split(","));
            for (JsonElement e : s.state.table("cart")) {
                JsonObject r = e.getAsJsonObject();
                if (ids.contains(r.get("id").getAsString()) && r.get("session").getAsString().equals(req.session())) {
                    JsonObject goods = s.state.find("goods", "id", r.get("goods_id").getAsString());
                    lines.add(line(goods, r.get("spec").getAsString(), r.get("qty").getAsInt(), goods.get("price").getAsString()));
                    cartIds.add(r.get("id"));
                }
            }
            typeid = 0;
        } else if (req.params.containsKey("log_id")) {
            JsonObject bargain = s.state.find("bargains", "log_id", req.param("log_id", ""));
            JsonObject goods = bargain == null ? null : s.state.find("goods", "id", bargain.get("goods_id").getAsString());
            if (goods != null) {
                lines.add(line(goods, bargain.get("option").getAsString(), req.intParam("num", 1), bargain.get("price").getAsString()));
            }
        } else {
            JsonObject goods = s.state.find("goods", "id", req.param("id", ""));
            if (goods != null) {
                lines.add(line(goods, req.param("spec", ""), req.intParam("num", 1),
                        goods.get(typeid == 0 ? "price" : "team_price").getAsString()));
            }
        }
        if (lines.size() == 0) {
            return ShopServer.fail("商品不存在");
        }
        JsonObject first = lines.get(0).getAsJsonObject();
        JsonObject goods = goodsOf(s, first);
        int stock = goods.get("stock").getAsInt();
        if (stock < 1) {
            return ShopServer.fail("库存不足");
        }
        String token = "t" + s.state.nextId();
        JsonObject checkout = new JsonObject();
        checkout.addProperty("token", token);
        checkout.add("member_id", member.get("id"));
        checkout.addProperty("cart", req.params.containsKey("cart_id"));
        checkout.add("cart_ids", cartIds);
        checkout.addProperty("typeid", typeid);
        checkout.addProperty("common_id", req.param("common_id", ""));
        checkout.addProperty("option", req.param("option", ""));
        checkout.addProperty("log_id", req.param("log_id", ""));
        checkout.add("lines", lines);
        s.state.table("checkouts").add(checkout);

        JsonObject store = s.state.find("stores", "id", goods.get("store_id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("store_name", store == null ? JsonNull.INSTANCE : store.get("name"));
        JsonObject m = new JsonObject();
        m.add("user_money", member.get("user_money"));
        data.add("member", m);
        data.add("address", defaultAddress(s, member));
        JsonArray express = new JsonArray();
        for (JsonElement e : s.state.table("express")) {
            JsonObject x = new JsonObject();
            x.add("id", e.getAsJsonObject().get("id"));
            x.add("name", e.getAsJsonObject().get("name"));
            express.add(x);
        }
        data.add("express", express.size() == 0 ? JsonNull.INSTANCE : express);
        JsonArray take = new JsonArray();
        for (JsonElement e : s.state.table("take_addresses")) {
            if (e.getAsJsonObject().get("store_id").equals(goods.get("store_id"))) {
                take.add(e);
            }
        }
        data.add("take_address", take.size() == 0 ? JsonNull.INSTANCE : take);
        JsonArray payment = new JsonArray();
        for (JsonElement e : s.state.table("payments")) {
            JsonObject p = new JsonObject();
            p.add("pay_id", e.getAsJsonObject().get("pay_id"));
            p.add("pay_code", e.getAsJsonObject().get("pay_code"));
            payment.add(p);
        }
        data.add("payment", payment);
        JsonArray coupon = new JsonArray();
        JsonArray couponStore = new JsonArray();
        for (JsonElement e : s.state.table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("member_id").equals(member.get("id")) && !c.has("order_sn")) {
                if ("0".equals(c.get("store_id").getAsString())) {
                    coupon.add(c);
                } else if (c.get("store_id").equals(goods.get("store_id"))) {
                    couponStore.add(c);
                }
            }
        }
        data.add("coupon", coupon);
        data.add("coupon_store", couponStore);
        JsonObject g = new JsonObject();
        g.addProperty("name", goods.get("name").getAsString() + (lines.size() > 1 ? " 等" + lines.size() + "件商品" : ""));
        g.add("img_cover", goods.get("thumb"));
        g.add("market_price", goods.get("price"));
        g.add("goods_spec", first.get("spec"));
        g.add("price", first.get("price"));
        g.addProperty("buy_num_limit", stock);
        g.addProperty("subtotal", money(total(lines)));
        g.addProperty("discount_amount", "0.00");
        g.addProperty("deposit", goods.has("deposit") ? goods.get("deposit").getAsString() : "0.00");
        data.add("goods", g);
        return ShopServer.ok(data);
    }

    /** The member's default address (else its first), as order/check shows it, or null. */
    static JsonElement defaultAddress(ShopServer s, JsonObject member) {
        JsonObject found = null;
        for (JsonElement e : s.state.table("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("member_id").equals(member.get("id")) && (found == null || "1".equals(a.get("is_default").getAsString()))) {
                found = a;
            }
        }
        return found == null ? JsonNull.INSTANCE : found;
    }

    /** order/CalculateShippingCosts: the price and name of express express_id. */
    static JsonObject shipping(ShopServer s, ShopServer.Req req) {
        JsonObject express = s.state.find("express", "id", req.param("express_id", ""));
        if (express == null) {
            return ShopServer.fail("请选择运送方式");
        }
        JsonObject data = new JsonObject();
        data.add("price", express.get("price"));
        data.add("express", express.get("name"));
        return ShopServer.ok(data);
    }

    /**
     * order/done (signed in): places the order that order/check priced under token, once: num (for
     * goods bought from the detail screen) within the stock, delivery to address_id by express_id or
     * pickup at take_address_id, coupons coupon_id (general) and coupon_id_sid (the store's) when
     * their threshold is met, the balance when balance_pay is 1, and pays by pay_id.
     */
    static JsonObject done(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonObject checkout = s.state.find("checkouts", "token", req.param("token", ""));
        if (checkout == null || !checkout.get("member_id").equals(member.get("id"))) {
            return ShopServer.fail("订单已失效，请重新下单");
        }
        if (checkout.has("order_sn")) {
            return ShopServer.fail("订单已提交");
        }
        JsonArray lines = checkout.getAsJsonArray("lines").deepCopy();
        if (!checkout.get("cart").getAsBoolean() && req.params.containsKey("num")) {
            lines.get(0).getAsJsonObject().addProperty("num", req.intParam("num", 0));
        }
        for (JsonElement e : lines) {
            int num = e.getAsJsonObject().get("num").getAsInt();
            if (num < 1 || num > goodsOf(s, e.getAsJsonObject()).get("stock").getAsInt()) {
                return ShopServer.fail("库存不足");
            }
        }
        JsonObject payment = s.state.find("payments", "pay_id", req.param("pay_id", ""));
        JsonObject first = lines.get(0).getAsJsonObject();
        JsonObject goods = goodsOf(s, first);
        JsonObject order = new JsonObject();
        JsonObject take = s.state.find("take_addresses", "id", req.param("take_address_id", ""));
        BigDecimal shipping = BigDecimal.ZERO;
        if (take != null) {
            order.add("take_address_id", take.get("id"));
            for (String k : new String[]{"area", "address", "mobile"}) {
                order.add(k, take.get(k));
            }
        } else {
            JsonObject address = s.state.find("addresses", "id", req.param("address_id", ""));
            JsonObject express = s.state.find("express", "id", req.param("express_id", ""));
            if (address == null || !address.get("member_id").equals(member.get("id"))) {
                return ShopServer.fail("请选择收货地址");
            }
            if (express == null) {
                return ShopServer.fail("请选择运送方式");
            }
            shipping = dec(express, "price");
            order.add("express_id", express.get("id"));
            order.add("express_name", express.get("name"));
            order.add("address_id", address.get("id"));
            order.add("consignee", address.get("name"));
            for (String k : new String[]{"area", "address", "mobile"}) {
                order.add(k, address.get(k));
            }
        }
        BigDecimal amount = total(lines);
        BigDecimal discount = BigDecimal.ZERO;
        List<JsonObject> coupons = new ArrayList<>();
        for (String param : new String[]{"coupon_id", "coupon_id_sid"}) {
            JsonObject coupon = s.state.find("coupons", "id", req.param(param, "0"));
            if (coupon != null && coupon.get("member_id").equals(member.get("id")) && !coupon.has("order_sn")
                    && coupon.get("store_id").equals(param.equals("coupon_id") ? new JsonPrimitive("0") : goods.get("store_id"))
                    && dec(coupon, "need_amount").compareTo(amount.subtract(discount)) <= 0) {
                discount = discount.add(dec(coupon, "discount"));
                coupons.add(coupon);
                order.add(param, coupon.get("id"));
            } else {
                order.addProperty(param, "0");
            }
        }
        BigDecimal orderAmount = amount.subtract(discount).max(BigDecimal.ZERO).add(shipping);
        BigDecimal balance = "1".equals(req.param("balance_pay", "0")) && member.has("user_money")
                ? dec(member, "user_money").min(orderAmount) : BigDecimal.ZERO;
        boolean paid = balance.compareTo(orderAmount) == 0;
        if (payment == null && !paid) {
            return ShopServer.fail("请选择支付方式");
        }

        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.state.nextId();
        for (JsonObject coupon : coupons) {
            coupon.addProperty("order_sn", sn);
        }
        String commonId = checkout.get("typeid").getAsInt() == 0 ? "0"
                : checkout.get("common_id").getAsString().isEmpty() ? s.state.nextId() : checkout.get("common_id").getAsString();
        int count = 0;
        for (JsonElement e : lines) {
            JsonObject g = goodsOf(s, e.getAsJsonObject());
            int num = e.getAsJsonObject().get("num").getAsInt();
            count += num;
            g.addProperty("stock", g.get("stock").getAsInt() - num);
            g.addProperty("sell_num", String.valueOf(g.get("sell_num").getAsInt() + num));
        }
        order.addProperty("id", s.state.nextId());
        order.addProperty("order_sn", sn);
        order.add("member_id", member.get("id"));
        order.add("typeid", checkout.get("typeid"));
        order.addProperty("common_id", commonId);
        order.add("option", checkout.get("option"));
        order.add("log_id", checkout.get("log_id"));
        order.addProperty("status_id", 100);
        order.addProperty("is_rate", "0");
        order.add("goods", lines);
        order.add("good_id", first.get("goods_id"));
        order.add("goods_name", first.get("name"));
        order.add("thumb", first.get("thumb"));
        order.add("goods_spec", first.get("spec"));
        order.add("price", first.get("price"));
        order.addProperty("buy_num", count);
        order.add("store_id", goods.get("store_id"));
        JsonObject store = s.state.find("stores", "id", goods.get("store_id").getAsString());
        order.add("store_name", store == null ? JsonNull.INSTANCE : store.get("name"));
        order.addProperty("goods_amount", money(amount));
        order.addProperty("discount_amount", money(discount));
        order.addProperty("shipping_fee", money(shipping));
        order.addProperty("order_amount", money(orderAmount));
        order.addProperty("balance_pay", balance.signum() > 0 ? "1" : "0");
        order.addProperty("balance_amount", money(balance));
        order.addProperty("pay_id", payment == null ? "" : payment.get("pay_id").getAsString());
        order.addProperty("pay_code", payment == null ? "" : payment.get("pay_code").getAsString());
        order.addProperty("pay_time", "");
        order.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        order.addProperty("order_tip", req.param("order_tip", ""));
        s.state.table("orders").add(order);
        checkout.addProperty("order_sn", sn);
        JsonArray cart = s.state.table("cart");
        for (int i = cart.size() - 1; i >= 0; i--) {
            if (checkout.getAsJsonArray("cart_ids").contains(cart.get(i).getAsJsonObject().get("id"))) {
                cart.remove(i);
            }
        }
        if (paid) {
            member.addProperty("user_money", money(dec(member, "user_money").subtract(balance)));
            order.addProperty("status_id", 101);
            order.addProperty("pay_time", order.get("add_time").getAsString());
        }
        return payAnswer(order, paid ? null : payment);
    }

    /**
     * What the app hands to the payment SDK for the order's unpaid part: Alipay's order string, or
     * WeChat's pay request; no payment when payment is null.
     */
    static JsonObject payAnswer(JsonObject order, JsonObject payment) {
        JsonObject data = new JsonObject();
        data.add("order_sn", order.get("order_sn"));
        data.add("common_id", order.get("common_id"));
        String due = money(dec(order, "order_amount").subtract(dec(order, "balance_amount")));
        String sn = order.get("order_sn").getAsString();
        if (payment == null) {
            data.add("payment", JsonNull.INSTANCE);
        } else if ("alipayapp".equals(payment.get("pay_code").getAsString())) {
            data.addProperty("payment", "out_trade_no=" + sn + "&total_amount=" + due + "&subject=" + order.get("goods_name").getAsString());
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("partnerid", "stand-in");
            wx.addProperty("prepayid", "wx" + sn);
            wx.addProperty("wxpackage", "Sign=WXPay");
            wx.addProperty("noncestr", sn);
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", due);
            data.add("payment", wx);
        }
        return ShopServer.ok(data);
    }

    /** The signed-in member's order order_sn, or null. */
    static JsonObject memberOrder(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.member();
        JsonObject order = s.state.find("orders", "order_sn", req.param("order_sn", ""));
        return member == null || order == null || !order.get("member_id").equals(member.get("id")) ? null : order;
    }

    /** order/pay (signed in): pays the unpaid order order_sn by pay_id again. */
    static JsonObject pay(ShopServer s, ShopServer.Req req) {
        JsonObject order = memberOrder(s, req);
        JsonObject payment = s.state.find("payments", "pay_id", req.param("pay_id", ""));
        if (order == null) {
            return ShopServer.fail("订单不存在");
        }
        if (order.get("status_id").getAsInt() != 100) {
            return ShopServer.fail("订单已支付");
        }
        if (payment == null) {
            return ShopServer.fail("请选择支付方式");
        }
        order.add("pay_id", payment.get("pay_id"));
        order.add("pay_code", payment.get("pay_code"));
        return payAnswer(order, payment);
    }

    /** order/getcommonid (signed in): the team of order order_sn ("0" for none). */
    static JsonObject getcommonid(ShopServer s, ShopServer.Req req) {
        JsonObject order = memberOrder(s, req);
        if (order == null) {
            return ShopServer.fail("订单不存在");
        }
        JsonObject data = new JsonObject();
        data.add("common_id", order.get("common_id"));
        return ShopServer.ok(data);
    }

    /** order/getpayment: the payment methods with their names and icons. */
    static JsonObject getpayment(ShopServer s) {
        JsonObject data = new JsonObject();
        data.add("payment", s.state.table("payments").deepCopy());
        return ShopServer.ok(data);
    }

    /** member/orderShip: the shipping records of order order_sn (none before it ships). */
    static JsonObject orderShip(ShopServer s, ShopServer.Req req) {
        JsonObject order = s.state.find("orders", "order_sn", req.param("order_sn", ""));
        if (order == null) {
            return ShopServer.fail("订单不存在");
        }
        JsonObject data = new JsonObject();
        data.add("wuliu", order.has("wuliu") ? order.get("wuliu") : new JsonArray());
        return ShopServer.ok(data);
    }
}
