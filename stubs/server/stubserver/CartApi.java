package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Part of the backend stand-in: the cart, kept per visitor session (the SHOPSID cookie), as rows of
 * session, goods_id, qty and selected.
 */
class CartApi {

    static void register(ShopServer s) {
        s.register("/api/order/addtocart", req -> addtocart(s, req));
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
            row.addProperty("session", sid);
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
}
