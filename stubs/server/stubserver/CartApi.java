package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in: the cart, kept per visitor session (the SHOPSID cookie), as rows of
 * id, session, goods_id, spec, qty and selected (added, changed and deleted here); and the
 * free-shipping threshold (catalogue "cart_fee").
 */
class CartApi {

    static void register(ShopServer s) {
        s.register("/api/order/addtocart", req -> addtocart(s, req));
        s.register("/api/order/cart", req -> cart(s, req));
        s.register("/api/order/ajax_cart", req -> ajaxCart(s, req));
        s.register("/api/order/deletecart", req -> deletecart(s, req));
        s.register("/api/order/fee_shopping", req -> ShopServer.ok(s.catalogue.get("cart_fee")));
    }

    /** Adds qty of goods id to the visitor's cart, within the goods' stock. */
    static JsonObject addtocart(ShopServer s, ShopServer.Req req) {
        String sid = req.session();
        JsonObject goods = s.state.find("goods", "id", req.param("id", ""));
        int qty = req.intParam("qty", 1);
        if (goods == null) {
            return ShopServer.fail("商品不存在");
        }
        if (qty < 1) {
            return ShopServer.fail("数量有误");
        }
        JsonObject row = null;
        for (JsonElement e : s.state.table("cart")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("session").getAsString().equals(sid) && r.get("goods_id").getAsString().equals(goods.get("id").getAsString())) {
                row = r;
            }
        }
        int had = row == null ? 0 : row.get("qty").getAsInt();
        if (had + qty > goods.get("stock").getAsInt()) {
            return ShopServer.fail("库存不足");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", s.state.nextId());
            row.addProperty("session", sid);
            row.addProperty("spec", req.param("spec", ""));
            row.add("goods_id", goods.get("id"));
            row.addProperty("selected", "1");
            s.state.table("cart").add(row);
        }
        row.addProperty("qty", had + qty);

        BigDecimal subtotal = new BigDecimal(goods.get("price").getAsString()).multiply(BigDecimal.valueOf(had + qty));
        int cartNum = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : s.state.table("cart")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("session").getAsString().equals(sid)) {
                int q = r.get("qty").getAsInt();
                cartNum += q;
                total = total.add(new BigDecimal(s.state.find("goods", "id", r.get("goods_id").getAsString())
                        .get("price").getAsString()).multiply(BigDecimal.valueOf(q)));
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("cartNum", cartNum);
        res.addProperty("cart_total", total.setScale(2).toPlainString());
        res.addProperty("subtotal", subtotal.setScale(2).toPlainString());
        res.addProperty("subtotal_score", 0);
        JsonObject data = new JsonObject();
        data.addProperty("is_selected", row.get("selected").getAsString());
        data.addProperty("qty", had + qty);
        data.addProperty("subtotal", subtotal.setScale(2).toPlainString());
        data.add("res", res);
        return ShopServer.ok(data);
    }

    /** order/deletecart: removes the visitor's cart rows cart_id (comma-separated). */
    static JsonObject deletecart(ShopServer s, ShopServer.Req req) {
        List<String> ids = Arrays.asList(req.param("cart_id", "").split(","));
        JsonArray cart = s.state.table("cart");
        int had = cart.size();
        for (int i = cart.size() - 1; i >= 0; i--) {
            JsonObject r = cart.get(i).getAsJsonObject();
            if (ids.contains(r.get("id").getAsString()) && r.get("session").getAsString().equals(req.session())) {
                cart.remove(i);
            }
        }
        return cart.size() == had ? ShopServer.fail("购物车中没有这些商品") : ShopServer.envelope(0, "删除成功");
    }

    /** order/cart: the visitor's cart rows with their goods' name, prices and picture. */
    static JsonObject cart(ShopServer s, ShopServer.Req req) {
        String sid = req.session();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.table("cart")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("session").getAsString().equals(sid)) {
                JsonObject goods = s.state.find("goods", "id", r.get("goods_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("id", r.get("id"));
                row.add("goods_id", r.get("goods_id"));
                row.add("goods_name", goods.get("name"));
                row.add("spec", r.get("spec"));
                row.addProperty("qty", r.get("qty").getAsString());
                row.add("cost_price", goods.get("price"));
                row.add("goods_price", goods.get("price"));
                row.add("img_src", goods.get("thumb"));
                row.add("is_selected", r.get("selected"));
                rows.add(row);
            }
        }
        JsonObject o = ShopServer.envelope(0, "ok");
        o.add("cart_goods", rows);
        return o;
    }

    /**
     * order/ajax_cart (signed in): sets is_selected[id], num[id] and spec[id] of the visitor's cart
     * rows named by id; a quantity must be 1 up to the goods' stock.
     */
    static JsonObject ajaxCart(ShopServer s, ShopServer.Req req) {
        req.signedIn();
        Pattern key = Pattern.compile("(is_selected|num|spec)\\[(.+)\\]");
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            Matcher m = key.matcher(p.getKey());
            JsonObject row = m.matches() ? s.state.find("cart", "id", m.group(2)) : null;
            if (row == null || !row.get("session").getAsString().equals(req.session())) {
                continue;
            }
            if (m.group(1).equals("num")) {
                int qty = Integer.parseInt(p.getValue());
                if (qty < 1 || qty > s.state.find("goods", "id", row.get("goods_id").getAsString()).get("stock").getAsInt()) {
                    return ShopServer.fail("数量有误");
                }
                row.addProperty("qty", qty);
            } else {
                row.addProperty(m.group(1).equals("spec") ? "spec" : "selected", p.getValue());
            }
        }
        return ShopServer.ok(new JsonObject());
    }
}
