package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Part of the backend stand-in: the goods detail endpoints, answered from the catalogue's goods,
 * stores, open teams (teams), comments, ladder steps (steps), service tips (goods_tips) and rules
 * by goods type (goods_rules).
 */
class DetailApi {

    static void register(ShopServer s) {
        s.register("/api/goods/show", req -> show(s, req));
        s.register("/api/goods/rate", req -> rate(s, req));
        s.register("/api/goods/team", req -> team(s, req));
    }

    /** The member of the UID/UPSW headers, or the one signed in from the visitor's session. */
    static JsonObject member(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.member();
        return member != null ? member : MemberApi.sessionMember(s, req);
    }

    /**
     * goods/show: goods id with its store (and the store's other goods as tj_list), its open teams,
     * its steps, its tips and the rule of its type; join_common_id is the open team the member is in
     * (0 for none), team the open team of a ladder goods (typeid 10) with the step price it reached.
     */
    static JsonObject show(ShopServer s, ShopServer.Req req) {
        JsonObject g = s.state.find("goods", "id", req.param("id", ""));
        if (g == null) {
            return ShopServer.fail("商品不存在");
        }
        String id = g.get("id").getAsString();
        JsonObject member = member(s, req);
        long now = System.currentTimeMillis() / 1000;

        JsonObject data = new JsonObject();
        data.addProperty("id", g.get("id").getAsInt());
        data.addProperty("typeid", g.get("typeid").getAsInt());
        for (String k : new String[]{"name", "price", "team_price", "team_num", "thumb", "thumbs", "desc", "content",
                "share_content", "deposit", "share_comss", "goods_item"}) {
            data.add(k, g.has(k) ? g.get(k) : JsonNull.INSTANCE);
        }
        data.addProperty("team_price_total", new BigDecimal(g.get("team_price").getAsString())
                .multiply(new BigDecimal(g.get("team_num").getAsString())).setScale(2).toPlainString());
        data.add("team_people_num", g.get("sell_num"));
        data.add("share_img", g.get("thumb"));
        data.addProperty("url", "https://www.groupbuy.example/goods/" + id);
        data.addProperty("kf_online", "");
        JsonObject rule = s.state.find("goods_rules", "typeid", g.get("typeid").getAsString());
        data.addProperty("rule", rule == null ? "" : rule.get("rule").getAsString());
        data.add("goods_tip", s.state.table("goods_tips"));
        data.addProperty("is_fav", member != null && isFav(s, member, id));

        int joined = 0;
        JsonArray teamList = new JsonArray();
        JsonObject ladder = null;
        for (JsonElement e : s.state.table("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("goods_id").getAsString().equals(id) || t.get("team_num_yes").getAsInt() >= t.get("team_num").getAsInt()) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "username", "avatar", "team_num", "team_num_yes"}) {
                row.add(k, t.get(k));
            }
            row.addProperty("c_time", String.valueOf(now - t.get("age_minutes").getAsLong() * 60));
            row.addProperty("end_time", String.valueOf(now + t.get("hours_left").getAsLong() * 3600));
            teamList.add(row);
            if (member != null && t.get("member_ids").getAsJsonArray().contains(member.get("id"))) {
                joined = t.get("id").getAsInt();
            }
            if (ladder == null) {
                ladder = t;
            }
        }
        data.add("team_list", teamList);

        JsonArray steps = new JsonArray();
        for (JsonElement e : s.state.table("steps")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("goods_id").getAsString().equals(id)) {
                JsonObject row = new JsonObject();
                row.add("step_key", st.get("step_key"));
                row.add("step_value", st.get("step_value"));
                steps.add(row);
            }
        }
        data.add("step_array", steps);

        JsonObject store = s.state.find("stores", "id", g.get("store_id").getAsString());
        if (store != null) {
            int goodsTotal = 0;
            long sellTotal = 0;
            JsonArray tj = new JsonArray();
            for (JsonElement e : s.state.table("goods")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("store_id").getAsString().equals(store.get("id").getAsString())) {
                    goodsTotal++;
                    sellTotal += o.get("sell_num").getAsLong();
                    if (!o.get("id").getAsString().equals(id) && tj.size() < 6) {
                        JsonObject row = new JsonObject();
                        for (String k : new String[]{"id", "name", "price", "team_price"}) {
                            row.add(k, o.get(k));
                        }
                        row.add("img_cover", o.get("thumb"));
                        tj.add(row);
                    }
                }
            }
            JsonObject st = new JsonObject();
            st.add("id", store.get("id"));
            st.add("name", store.get("name"));
            st.add("logo", store.get("logo"));
            st.addProperty("goods_total", String.valueOf(goodsTotal));
            st.addProperty("sell_total", String.valueOf(sellTotal));
            data.add("store", st);
            data.add("tj_list", tj);
        }

        JsonObject o = ShopServer.ok(data);
        o.addProperty("join_common_id", joined);
        if (g.get("typeid").getAsInt() == 10 && ladder != null && steps.size() > 0) {
            int yes = ladder.get("team_num_yes").getAsInt();
            String reached = steps.get(0).getAsJsonObject().get("step_value").getAsString();
            int max = 0;
            for (JsonElement e : steps) {
                int key = e.getAsJsonObject().get("step_key").getAsInt();
                if (key <= yes) {
                    reached = e.getAsJsonObject().get("step_value").getAsString();
                }
                max = Math.max(max, key);
            }
            JsonObject team = new JsonObject();
            team.addProperty("team_num_yes", String.valueOf(yes));
            team.addProperty("team_price", reached);
            team.addProperty("team_max", max);
            o.add("team", team);
        }
        return o;
    }

    static boolean isFav(ShopServer s, JsonObject member, String goodsId) {
        for (JsonElement e : s.state.table("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("member_id").getAsString().equals(member.get("id").getAsString())
                    && f.get("goods_id").getAsString().equals(goodsId)) {
                return true;
            }
        }
        return false;
    }

    /** goods/rate: the comments of goods id, a page of size at a time, and their count. */
    static JsonObject rate(ShopServer s, ShopServer.Req req) {
        String id = req.param("id", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.table("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("goods_id").getAsString().equals(id)) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"nickname", "avatar", "c_time", "content", "star"}) {
                    row.add(k, c.get(k));
                }
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("list_total", rows.size());
        data.add("list", ShopServer.page(rows, req.intParam("page", 1), req.intParam("size", 10)));
        return ShopServer.ok(data);
    }

    /** goods/team: the open team common_id that a signed-in member joins, with its goods' spec items. */
    static JsonObject team(ShopServer s, ShopServer.Req req) {
        req.signedIn();
        JsonObject t = s.state.find("teams", "id", req.param("common_id", ""));
        if (t == null || t.get("team_num_yes").getAsInt() >= t.get("team_num").getAsInt()) {
            return ShopServer.fail("该团已结束");
        }
        JsonObject g = s.state.find("goods", "id", t.get("goods_id").getAsString());
        JsonObject data = new JsonObject();
        data.add("id", t.get("id"));
        data.addProperty("goods_id", g.get("id").getAsInt());
        data.add("goods_item", g.has("goods_item") ? g.get("goods_item") : JsonNull.INSTANCE);
        return ShopServer.ok(data);
    }
}
