package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the category endpoints, answered from the catalogue's categories and
 * subcats (the sub-categories under a category; the countries are those of the overseas one) and its
 * nation_ads, nation_nav and nation_topics (the overseas page's banner, shortcuts and promo images);
 * and the city list, from its cities.
 */
class CategoryApi {

    /** The category whose sub-categories are the overseas page's countries. */
    static final String NATION_CAT = "5";

    static void register(ShopServer s) {
        s.register("/api/goods/getGoodsCat", req -> getGoodsCat(s, req));
        s.register("/api/goods/nation", req -> nation(s));
        s.register("/api/city/index", req -> cities(s));
    }

    /** city/index: the cities the city search lists. */
    static JsonObject cities(ShopServer s) {
        JsonObject data = new JsonObject();
        data.add("list", s.state.table("cities").deepCopy());
        return ShopServer.ok(data);
    }

    /** goods/getGoodsCat: as cat_isrec the sub-categories of category id, the top categories without id. */
    static JsonObject getGoodsCat(ShopServer s, ShopServer.Req req) {
        String id = req.param("id", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : id.isEmpty() ? s.state.table("categories") : children(s, id)) {
            list.add(cat(e.getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.add("cat_isrec", list);
        return ShopServer.ok(data);
    }

    /**
     * goods/nation: the banner (ad_list), the shortcuts (nav_top), the countries (country_list, each
     * linking to its list), the promo images (ad_list_topic) and the countries as categories
     * (cat_list) that the promo links name.
     */
    static JsonObject nation(ShopServer s) {
        JsonArray countries = new JsonArray();
        JsonArray cats = new JsonArray();
        for (JsonElement e : children(s, NATION_CAT)) {
            JsonObject country = cat(e.getAsJsonObject());
            cats.add(country.deepCopy());
            country.addProperty("anurl", "Nation:" + country.get("id").getAsString());
            countries.add(country);
        }
        JsonObject data = new JsonObject();
        data.add("ad_list", s.state.table("nation_ads").deepCopy());
        data.add("nav_top", s.state.table("nation_nav").deepCopy());
        data.add("country_list", countries);
        data.add("ad_list_topic", s.state.table("nation_topics").deepCopy());
        data.add("cat_list", cats);
        return ShopServer.ok(data);
    }

    /** The sub-categories whose parent is id. */
    static JsonArray children(ShopServer s, String id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.state.table("subcats")) {
            if (id.equals(e.getAsJsonObject().get("parentid").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject cat(JsonObject row) {
        JsonObject c = new JsonObject();
        c.add("id", row.get("id"));
        c.add("catname", row.get("catname"));
        c.add("thumb", row.get("thumb"));
        return c;
    }
}
