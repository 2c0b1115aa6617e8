package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the backend stand-in: the member's orders (the rows of table "orders" that order/done made,
 * see OrderApi), their refunds (table "refunds"), the pickup code, and the commission: its records
 * (table "commission_records") and the withdrawal. Every endpoint answers only the account whose UID
 * and UPSW headers match, about its own rows.
 * <p>
 * A refund row: refund_id, order_id, order_sn, member_id, order_status (the order's status before it),
 * type (1 money only, 2 goods returned too), reason, content, photos (how many came), refund_amount,
 * status (0 asked, 10 the seller agreed to a return, 1 refunded, 2 refused), status_shipping (1 once
 * the return's express_name and express_number came), and the goods as the order has them.
 */
class MemberOrderApi {

    static final int PAGE_SIZE = 10;
    static final String[] REASONS = {"不想要了", "商品与描述不符", "质量问题", "少件/漏发", "未按约定时间发货"};

    static void register(ShopServer s) {
        s.register("/api/member/order", req -> orders(s, req));
        s.register("/api/member/orderDetail", req -> detail(s, req));
        s.register("/api/member/orderCancel", req -> move(s, req, 100, 111, "订单已取消"));
        s.register("/api/member/finish_order", req -> move(s, req, 102, 110, "已确认收货"));
        s.register("/api/member/orderDelete", req -> delete(s, req));
        s.register("/member/ajax_verify_code", req -> verifyCode(s, req));
        s.register("/api/member/refund_order_lists", req -> refunds(s, req));
        s.register("/api/member/refund_detail", req -> refundDetail(s, req));
        s.register("/api/member/refund_msg", req -> refundMsg(s, req));
        s.register("/api/member/refund_apply", req -> refundApply(s, req));
        s.register("/api/member/refund_express", req -> refundExpress(s, req));
        s.register("/api/member/refund_cancel", req -> refundCancel(s, req));
        s.register("/api/member/commission", req -> commission(s, req));
        s.register("/api/member/cash", req -> cash(s, req));
    }

    static boolean mine(JsonObject row, JsonObject member) {
        return row.get("member_id").getAsString().equals(member.get("id").getAsString());
    }

    /** The member's row of table whose field is value, or null. */
    static JsonObject own(ShopServer s, JsonObject member, String table, String field, String value) {
        JsonObject row = s.state.find(table, field, value);
        return row != null && mine(row, member) ? row : null;
    }

    static String statusName(JsonObject order) {
        switch (order.get("status_id").getAsInt()) {
            case 100: return "待付款";
            case 101: return "待发货";
            case 102: return "待收货";
            case 110: return "0".equals(order.get("is_rate").getAsString()) ? "待评价" : "已完成";
            case 111: return "已取消";
            case 112: return "退款中";
            default: return "已退款";
        }
    }

    /** A self-pickup order's pickup code id: its own id ("" for a delivered order). */
    static String verifyCodeId(JsonObject order) {
        return order.has("take_address_id") ? order.get("id").getAsString() : "";
    }

    /** member/order: the member's orders, newest first, of status (all when none) and is_rate, paged. */
    static JsonObject orders(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonArray found = new JsonArray();
        JsonArray orders = s.state.table("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (mine(order, member)
                    && (!req.params.containsKey("status") || order.get("status_id").getAsString().equals(req.param("status", "")))
                    && (!req.params.containsKey("is_rate") || order.get("is_rate").getAsString().equals(req.param("is_rate", "")))) {
                JsonObject row = order.deepCopy();
                row.remove("goods");
                row.addProperty("status_name", statusName(order));
                row.addProperty("verify_code_id", verifyCodeId(order));
                row.addProperty("online_link", "");
                row.addProperty("kf_online", "");
                found.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", ShopServer.page(found, req.intParam("page", 1), PAGE_SIZE));
        return ShopServer.ok(data);
    }

    /** "1" while a team order's team lacks members, "10" once it is full; "0" for an order bought alone. */
    static String teamState(ShopServer s, JsonObject order) {
        if ("0".equals(order.get("common_id").getAsString())) {
            return "0";
        }
        int members = 0;
        for (JsonElement e : s.state.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("status_id").getAsInt();
            if (o.get("common_id").equals(order.get("common_id")) && status >= 101 && status <= 110) {
                members++;
            }
        }
        JsonObject goods = s.state.find("goods", "id", order.get("good_id").getAsString());
        return members >= Integer.parseInt(goods.get("team_num").getAsString()) ? "10" : "1";
    }

    /** member/orderDetail: the member's order order_sn as the order detail shows it. */
    static JsonObject detail(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonObject order = own(s, member, "orders", "order_sn", req.param("order_sn", ""));
        if (order == null) {
            return ShopServer.fail("订单不存在");
        }
        JsonObject d = new JsonObject();
        d.add("order_id", order.get("id"));
        d.add("order_sn", order.get("order_sn"));
        d.add("status_id", order.get("status_id"));
        d.addProperty("status_common", teamState(s, order));
        d.addProperty("status_name", statusName(order));
        d.add("is_rate", order.get("is_rate"));
        d.add("bid", order.get("store_id"));
        d.add("goods_id", order.get("good_id"));
        d.add("goods_name", order.get("goods_name"));
        d.add("goods_sell_price", order.get("price"));
        d.addProperty("goods_buy_num", order.get("buy_num").getAsString());
        d.add("goods_img_src", order.get("thumb"));
        d.add("goods_spec", order.get("goods_spec"));
        d.add("common_id", order.get("common_id"));
        d.addProperty("name", order.has("consignee") ? order.get("consignee").getAsString() : "到店自提");
        d.add("mobile", order.get("mobile"));
        d.add("area", order.get("area"));
        d.add("address", order.get("address"));
        d.add("order_amount", order.get("order_amount"));
        d.add("total_price", order.get("goods_amount"));
        d.add("preferential_price", order.get("discount_amount"));
        JsonObject payment = s.state.find("payments", "pay_id", order.get("pay_id").getAsString());
        d.addProperty("pay_name", payment == null ? "余额支付" : payment.get("pay_name").getAsString());
        d.addProperty("c_time", time(order.get("add_time").getAsLong()));
        JsonObject coupon = s.state.find("coupons", "id", order.get("coupon_id").getAsString());
        d.addProperty("amount", coupon == null ? "0" : coupon.get("discount").getAsString());
        d.addProperty("discount_amount", 0);
        JsonObject answer = ShopServer.ok(d);
        answer.addProperty("kf_online", "");
        return answer;
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** orderCancel, finish_order: moves the member's order id from status from to status to. */
    static JsonObject move(ShopServer s, ShopServer.Req req, int from, int to, String done) {
        JsonObject member = req.signedIn();
        JsonObject order = own(s, member, "orders", "id", req.param("id", ""));
        if (order == null || order.get("status_id").getAsInt() != from) {
            return ShopServer.fail("订单状态已改变");
        }
        order.addProperty("status_id", to);
        if (to == 111) {
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject goods = OrderApi.goodsOf(s, e.getAsJsonObject());
                goods.addProperty("stock", goods.get("stock").getAsInt() + e.getAsJsonObject().get("num").getAsInt());
            }
        }
        return ShopServer.envelope(0, done);
    }

    /** orderDelete: removes the member's order id once it is cancelled, finished or refunded. */
    static JsonObject delete(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonObject order = own(s, member, "orders", "id", req.param("id", ""));
        int status = order == null ? 0 : order.get("status_id").getAsInt();
        if (status != 110 && status != 111 && status != 113) {
            return ShopServer.fail("该订单不能删除");
        }
        s.state.table("orders").remove(order);
        return ShopServer.envelope(0, "订单已删除");
    }

    /** ajax_verify_code: the pickup code of the member's paid self-pickup order verify_code_id. */
    static JsonObject verifyCode(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.member();
        JsonObject order = member == null ? null : own(s, member, "orders", "id", req.param("verify_code_id", ""));
        JsonObject z = new JsonObject();
        if (order == null || verifyCodeId(order).isEmpty() || order.get("status_id").getAsInt() == 100) {
            z.addProperty("error", true);
            return z;
        }
        String code = order.get("order_sn").getAsString();
        code = code.substring(code.length() - 8);
        z.addProperty("error", false);
        z.addProperty("code_url", "verify-" + code);
        z.addProperty("verify_code", code);
        z.addProperty("status_pay", "已支付");
        z.add("goods_name", order.get("goods_name"));
        z.add("goods_spec", order.get("goods_spec"));
        z.add("goods_amount", order.get("order_amount"));
        z.add("mobile", order.get("mobile"));
        z.addProperty("address", order.get("area").getAsString() + order.get("address").getAsString());
        return z;
    }

    static String refundStatusName(JsonObject refund) {
        switch (refund.get("status").getAsInt()) {
            case 0: return "等待商家处理";
            case 10: return refund.get("status_shipping").getAsInt() == 0 ? "商家已同意，请退货" : "等待商家收货";
            case 1: return "退款成功";
            default: return "商家已拒绝";
        }
    }

    /** refund_order_lists: the member's refunds, newest first, paged. */
    static JsonObject refunds(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonArray found = new JsonArray();
        JsonArray refunds = s.state.table("refunds");
        for (int i = refunds.size() - 1; i >= 0; i--) {
            JsonObject refund = refunds.get(i).getAsJsonObject();
            if (mine(refund, member)) {
                JsonObject row = refund.deepCopy();
                row.addProperty("status_name", refundStatusName(refund));
                found.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", ShopServer.page(found, req.intParam("page", 1), PAGE_SIZE));
        return ShopServer.ok(data);
    }

    /** refund_detail: the member's refund refund_id with the store's return address. */
    static JsonObject refundDetail(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonObject refund = own(s, member, "refunds", "refund_id", req.param("refund_id", ""));
        if (refund == null) {
            return ShopServer.fail("退款不存在");
        }
        JsonObject d = refund.deepCopy();
        d.addProperty("status_name", refundStatusName(refund));
        JsonObject store = s.state.find("stores", "id", refund.get("store_id").getAsString());
        d.add("store_name", store.get("name"));
        d.add("store_phone", store.get("phone"));
        d.add("store_address", store.get("address"));
        return ShopServer.ok(d);
    }

    /**
     * The member's order that id names: an order id, or a refused refund's id (the app sends both
     * under one name; ids are unique across tables). Null when it can take no application now.
     */
    static JsonObject refundable(ShopServer s, JsonObject member, String id) {
        JsonObject refund = own(s, member, "refunds", "refund_id", id);
        if (refund != null) {
            return refund.get("status").getAsInt() == 2 ? own(s, member, "orders", "id", refund.get("order_id").getAsString()) : null;
        }
        JsonObject order = own(s, member, "orders", "id", id);
        int status = order == null ? 0 : order.get("status_id").getAsInt();
        return status == 101 || status == 102 || status == 110 ? order : null;
    }

    /** refund_msg: what an application for id may give as its reason. */
    static JsonObject refundMsg(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonObject order = refundable(s, member, req.param("id", ""));
        if (order == null) {
            return ShopServer.fail("该订单不能申请售后");
        }
        JsonObject data = new JsonObject();
        JsonArray reasons = new JsonArray();
        for (String r : REASONS) {
            reasons.add(r);
        }
        data.add("reasons", reasons);
        data.add("refund_amount", order.get("order_amount"));
        return ShopServer.ok(data);
    }

    /** refund_apply: asks a refund of type (1 or 2) for reason for the order that id names. */
    static JsonObject refundApply(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonObject order = refundable(s, member, req.param("id", ""));
        int type = req.intParam("type", 0);
        if (order == null) {
            return ShopServer.fail("该订单不能申请售后");
        }
        if (type != 1 && type != 2 || req.param("reason", "").isEmpty()) {
            return ShopServer.fail("请选择服务类型和退款原因");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("refund_id", s.state.nextId());
        refund.add("order_id", order.get("id"));
        refund.add("order_sn", order.get("order_sn"));
        refund.add("member_id", member.get("id"));
        refund.add("order_status", order.get("status_id"));
        refund.addProperty("type", type);
        refund.addProperty("reason", req.param("reason", ""));
        refund.addProperty("content", req.param("content", ""));
        refund.addProperty("photos", req.files.size());
        refund.add("refund_amount", order.get("order_amount"));
        refund.addProperty("status", 0);
        refund.addProperty("status_shipping", 0);
        refund.addProperty("express_name", "");
        refund.addProperty("express_number", "");
        refund.add("goods_id", order.get("good_id"));
        for (String k : new String[]{"goods_name", "thumb", "goods_spec", "price", "buy_num", "store_id", "store_name"}) {
            refund.add(k, order.get(k));
        }
        refund.addProperty("online_link", "");
        refund.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        s.state.table("refunds").add(refund);
        order.addProperty("status_id", 112);
        return ShopServer.envelope(0, "申请已提交，等待商家处理");
    }

    /** refund_express: the logistics of a return the seller agreed to. */
    static JsonObject refundExpress(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonObject refund = own(s, member, "refunds", "refund_id", req.param("refund_id", ""));
        if (refund == null || refund.get("status").getAsInt() != 10 || refund.get("type").getAsInt() != 2
                || refund.get("status_shipping").getAsInt() != 0) {
            return ShopServer.fail("该退款不需要退货");
        }
        if (req.param("express_name", "").isEmpty() || req.param("express_number", "").isEmpty()) {
            return ShopServer.fail("请填写物流公司和物流单号");
        }
        refund.addProperty("express_name", req.param("express_name", ""));
        refund.addProperty("express_number", req.param("express_number", ""));
        refund.addProperty("status_shipping", 1);
        return ShopServer.envelope(0, "物流信息已提交");
    }

    /** refund_cancel: withdraws a refund the seller has not handled; its order goes back as it was. */
    static JsonObject refundCancel(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonObject refund = own(s, member, "refunds", "refund_id", req.param("refund_id", ""));
        if (refund == null || refund.get("status").getAsInt() != 0) {
            return ShopServer.fail("该退款不能撤销");
        }
        JsonObject order = s.state.find("orders", "id", refund.get("order_id").getAsString());
        if (order != null) {
            order.add("status_id", refund.get("order_status"));
        }
        s.state.table("refunds").remove(refund);
        return ShopServer.envelope(0, "已撤销申请");
    }

    /** commission: the member's commission and its records, newest first, paged. */
    static JsonObject commission(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonArray found = new JsonArray();
        JsonArray records = s.state.table("commission_records");
        for (int i = records.size() - 1; i >= 0; i--) {
            if (mine(records.get(i).getAsJsonObject(), member)) {
                found.add(records.get(i));
            }
        }
        JsonObject data = new JsonObject();
        data.add("commission", member.get("commission"));
        data.add("commission_total", member.get("commission_total"));
        data.add("list", ShopServer.page(found, req.intParam("page", 1), PAGE_SIZE));
        return ShopServer.ok(data);
    }

    /** cash: withdraws price (not above the commission) to account of style in name's name. */
    static JsonObject cash(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        BigDecimal price;
        try {
            price = new BigDecimal(req.param("price", ""));
        } catch (NumberFormatException e) {
            return ShopServer.fail("请输入正确的提现金额");
        }
        if (req.param("name", "").isEmpty() || req.param("account", "").isEmpty() || req.param("style", "").isEmpty()) {
            return ShopServer.fail("请填写完整的提现信息");
        }
        BigDecimal commission = OrderApi.dec(member, "commission");
        if (price.signum() <= 0) {
            return ShopServer.fail("请输入正确的提现金额");
        }
        if (price.compareTo(commission) > 0) {
            return ShopServer.fail("提现金额不能大于可提现佣金");
        }
        member.addProperty("commission", OrderApi.money(commission.subtract(price)));
        JsonObject record = new JsonObject();
        record.addProperty("id", s.state.nextId());
        record.add("member_id", member.get("id"));
        record.addProperty("title", "提现（" + req.param("style", "") + " " + req.param("account", "") + "）");
        record.addProperty("amount", "-" + OrderApi.money(price));
        record.addProperty("status", "审核中");
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        s.state.table("commission_records").add(record);
        JsonObject data = new JsonObject();
        data.add("commission", member.get("commission"));
        JsonObject answer = ShopServer.ok(data);
        answer.addProperty("msg", "提现申请已提交");
        return answer;
    }
}
