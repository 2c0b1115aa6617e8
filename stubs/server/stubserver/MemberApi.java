package stubserver;

import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the member endpoints. Each answers only the account whose UID and UPSW
 * headers match.
 */
class MemberApi {

    static void register(ShopServer s) {
        s.register("/api/member/favAddOrDelete", req -> favAddOrDelete(s, req));
    }

    /** Toggles goods id among the member's favourites; data is "1" when it was removed, "0" when added. */
    static JsonObject favAddOrDelete(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.member();
        if (member == null) {
            return ShopServer.fail("请先登录");
        }
        String id = req.param("id", "");
        if (s.state.find("goods", "id", id) == null) {
            return ShopServer.fail("商品不存在");
        }
        for (int i = 0; i < s.state.table("favourites").size(); i++) {
            JsonObject f = s.state.table("favourites").get(i).getAsJsonObject();
            if (f.get("member_id").getAsString().equals(member.get("id").getAsString())
                    && f.get("goods_id").getAsString().equals(id)) {
                s.state.table("favourites").remove(i);
                JsonObject o = ShopServer.ok("1");
                o.addProperty("msg", "已取消收藏");
                return o;
            }
        }
        JsonObject f = new JsonObject();
        f.add("member_id", member.get("id"));
        f.addProperty("goods_id", id);
        s.state.table("favourites").add(f);
        JsonObject o = ShopServer.ok("0");
        o.addProperty("msg", "收藏成功");
        return o;
    }
}
