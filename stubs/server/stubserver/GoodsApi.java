package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend stand-in: the goods endpoints, answered from the catalogue's goods.
 */
class GoodsApi {

    static void register(ShopServer s) {
        s.register("/api/goods/lists", req -> lists(s, req));
    }

    /**
     * goods/lists: the goods of category or sub-category id (all when absent or empty), only the
     * best ones with best=1, only those of goods type typeid, ordered by order (listorder, sales or
     * price) in sort's direction (asc or desc, listorder and sales default to desc), a page of size
     * at a time.
     */
    static JsonObject lists(ShopServer s, ShopServer.Req req) {
        List<JsonObject> goods = new ArrayList<>();
        String id = req.param("id", "");
        JsonObject subcat = s.state.find("subcats", "id", id);
        for (JsonElement e : s.state.table("goods")) {
            JsonObject g = e.getAsJsonObject();
            if ((subcat != null && !subcat.getAsJsonArray("goods").contains(g.get("id")))
                    || (subcat == null && !id.isEmpty() && !id.equals(g.get("cat_id").getAsString()))
                    || ("1".equals(req.params.get("best")) && g.get("best").getAsInt() != 1)
                    || (req.params.containsKey("typeid") && !req.param("typeid", "").equals(g.get("typeid").getAsString()))) {
                continue;
            }
            goods.add(g);
        }
        String order = req.param("order", "listorder");
        String field = "sales".equals(order) ? "sell_num" : "price".equals(order) ? "team_price" : "listorder";
        Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.get(field).getAsDouble());
        boolean asc = "asc".equals(req.param("sort", "price".equals(order) ? "asc" : "desc"));
        goods.sort(asc ? by : by.reversed());

        JsonArray rows = new JsonArray();
        for (JsonObject g : goods) {
            rows.add(listRow(g));
        }
        JsonObject data = new JsonObject();
        data.addProperty("list_type", 1);
        data.addProperty("list_total", rows.size());
        data.add("list", ShopServer.page(rows, req.intParam("page", 1), req.intParam("size", 10)));
        return ShopServer.ok(data);
    }

    /** A goods as the lists show it. */
    static JsonObject listRow(JsonObject g) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "typeid", "name", "price", "team_price", "thumb", "team_num", "sell_num"}) {
            row.add(k, g.get(k));
        }
        row.addProperty("team_people_num", g.get("sell_num").getAsString());
        row.add("img_src", g.get("thumb"));
        return row;
    }
}
