package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the home endpoints, answered from the catalogue's ads, nav, square,
 * spreads, topics and topic_goods, with the goods' own fields taken from its goods.
 */
class HomeApi {

    /** Rows per page of topic/getTopicGoods. */
    static final int PAGE_SIZE = 10;

    static void register(ShopServer s) {
        s.register("/api/home/getAd", req -> getAd(s, req));
        s.register("/api/home/getNav", req -> getNav(s, req));
        s.register("/api/home/getSpread", req -> getSpread(s));
        s.register("/api/home/getTA", req -> getTA(s, req));
        s.register("/api/topic/getTopicGoods", req -> getTopicGoods(s, req));
    }

    /** home/getAd: the ads of position typeid (1 the banners, 17 the ad picture). */
    static JsonObject getAd(ShopServer s, ShopServer.Req req) {
        JsonArray ad = new JsonArray();
        for (JsonObject row : rows(s, "ads", "typeid", req.param("typeid", ""))) {
            JsonObject a = new JsonObject();
            a.add("path", row.get("path"));
            a.add("anurl", row.get("anurl"));
            a.add("title", row.get("title"));
            ad.add(a);
        }
        JsonObject data = new JsonObject();
        data.add("ad", ad);
        return ShopServer.ok(data);
    }

    /** home/getNav: the navigation entries of typeid. */
    static JsonObject getNav(ShopServer s, ShopServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(s, "nav", "typeid", req.param("typeid", ""))) {
            JsonObject n = new JsonObject();
            for (String k : new String[]{"title", "img", "anurl"}) {
                n.add(k, row.get(k));
            }
            list.add(n);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ShopServer.ok(data);
    }

    /**
     * home/getSpread: the bulletins (each naming its goods), the flash sale with the seconds left until
     * its daily end time, and spreads 2 to 5.
     */
    static JsonObject getSpread(ShopServer s) {
        JsonObject data = new JsonObject();
        JsonArray square = new JsonArray();
        for (JsonElement e : s.state.table("square")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.add("goods_name", s.state.find("goods", "id", row.get("goods_id").getAsString()).get("name"));
            square.add(row);
        }
        data.add("square", square);
        for (JsonElement e : s.state.table("spreads")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            String pos = row.remove("pos").getAsString();
            JsonElement end = row.remove("end_time");
            if (end != null) {
                LocalDateTime now = LocalDateTime.now();
                LocalDateTime at = now.toLocalDate().atTime(LocalTime.parse(end.getAsString()));
                row.addProperty("etime", Duration.between(now, at.isAfter(now) ? at : at.plusDays(1)).getSeconds());
            }
            data.add(pos, row);
        }
        return ShopServer.ok(data);
    }

    /** home/getTA: the special activities of position posid, each with its goods. */
    static JsonObject getTA(ShopServer s, ShopServer.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject topic : rows(s, "topics", "posid", req.param("posid", ""))) {
            JsonArray apply = new JsonArray();
            for (JsonElement id : topic.getAsJsonArray("goods")) {
                JsonObject g = s.state.find("goods", "id", id.getAsString());
                JsonObject a = new JsonObject();
                a.add("goods_id", g.get("id"));
                a.add("name", g.get("name"));
                a.add("price", g.get("price"));
                a.add("team_price", g.get("team_price"));
                a.add("img_cover", g.get("thumb"));
                apply.add(a);
            }
            JsonObject t = new JsonObject();
            t.add("id", topic.get("id"));
            t.add("name", topic.get("name"));
            t.add("apply_list", apply);
            list.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ShopServer.ok(data);
    }

    /**
     * topic/getTopicGoods: one page of the goods of list typeid (2 the home list, 3 the overseas one);
     * join_member holds the avatars of the accounts once a goods has sold.
     */
    static JsonObject getTopicGoods(ShopServer s, ShopServer.Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject topic : rows(s, "topic_goods", "typeid", req.param("typeid", ""))) {
            for (JsonElement id : topic.getAsJsonArray("goods")) {
                JsonObject g = s.state.find("goods", "id", id.getAsString());
                JsonObject row = GoodsApi.listRow(g);
                JsonArray members = new JsonArray();
                if (!"0".equals(g.get("sell_num").getAsString())) {
                    for (JsonElement a : s.state.table("accounts")) {
                        members.add(a.getAsJsonObject().get("avatar"));
                    }
                }
                row.add("join_member", members);
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", ShopServer.page(rows, req.intParam("page", 1), PAGE_SIZE));
        return ShopServer.ok(data);
    }

    /** The rows of table whose field equals value. */
    private static List<JsonObject> rows(ShopServer s, String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.state.table(table)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
