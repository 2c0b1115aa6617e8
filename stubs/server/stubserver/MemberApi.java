package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;

/**
 * Part of the backend stand-in: the member endpoints (sign-in, the member and its profile changes,
 * its addresses, points, favourites). Each answers only the account whose UID and UPSW headers match;
 * the sign-in points pages send none and are answered for the account that signed in from the
 * visitor's session (SHOPSID cookie).
 */
class MemberApi {

    static void register(ShopServer s) {
        s.register("/api/member/favAddOrDelete", req -> favAddOrDelete(s, req));
        s.register("/api/member/login", req -> login(s, req));
        s.register("/api/member/index", req -> index(s, req));
        s.register("/api/member/photo", req -> photo(s, req));
        s.register("/api/member/edit", req -> edit(s, req));
        s.register("/api/member/password", req -> password(s, req));
        s.register("/api/member/address", req -> addresses(s, req));
        s.register("/api/member/address_add", req -> addAddress(s, req));
        s.register("/api/member/address_default", req -> chooseAddress(s, req));
        s.register("/api/sign/index", req -> signIndex(s, req));
        s.register("/api/sign/action", req -> signAction(s, req));
    }

    /**
     * member/login: the account of username and password; it answers what the app sends afterwards as
     * UID (mid) and UPSW (password), and ties the visitor's session to the account.
     */
    static JsonObject login(ShopServer s, ShopServer.Req req) {
        JsonObject account = s.state.find("accounts", "username", req.param("username", ""));
        if (account == null || !account.get("password").getAsString().equals(req.param("password", ""))) {
            return ShopServer.fail("账号或密码错误");
        }
        JsonObject signedIn = new JsonObject();
        signedIn.addProperty("session", req.session());
        signedIn.add("member_id", account.get("id"));
        s.state.table("sessions").add(signedIn);
        JsonObject data = memberRow(account);
        data.add("password", account.get("password"));
        JsonObject o = ShopServer.ok(data);
        o.addProperty("msg", "登录成功");
        return o;
    }

    /** The member as member/login and member/index give it. */
    static JsonObject memberRow(JsonObject account) {
        JsonObject m = new JsonObject();
        m.add("mid", account.get("id"));
        m.add("nickname", account.get("nickname"));
        m.add("photo", account.get("avatar"));
        m.add("mobile", account.get("mobile"));
        return m;
    }

    /**
     * member/index: the member, its commission and the order badges, counted from its orders by status
     * (100 unpaid, 101 unshipped, 102 unreceived, 110 unrated, 112 refund asked).
     */
    static JsonObject index(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        int[] counts = new int[5];
        for (JsonElement e : s.state.table("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("member_id").getAsString().equals(member.get("id").getAsString())) {
                continue;
            }
            switch (order.get("status_id").getAsInt()) {
                case 100: counts[0]++; break;
                case 101: counts[1]++; break;
                case 102: counts[2]++; break;
                case 110:
                    if (!order.has("is_rate") || "0".equals(order.get("is_rate").getAsString())) {
                        counts[3]++;
                    }
                    break;
                case 112: counts[4]++; break;
            }
        }
        int unread = 0;
        for (JsonElement e : s.state.table("messages")) {
            if (e.getAsJsonObject().get("member_id").getAsString().equals(member.get("id").getAsString())
                    && !e.getAsJsonObject().get("read").getAsBoolean()) {
                unread++;
            }
        }
        JsonObject data = new JsonObject();
        data.add("member", memberRow(member));
        data.add("commission_total", member.get("commission_total"));
        data.add("commission", member.get("commission"));
        data.addProperty("scomss", member.get("scomss").getAsString());
        data.addProperty("msgUnreadCount", String.valueOf(unread));
        data.addProperty("dfkCount", counts[0]);
        data.addProperty("dfhCount", counts[1]);
        data.addProperty("dshCount", counts[2]);
        data.addProperty("dpjCount", counts[3]);
        data.addProperty("tkCount", counts[4]);
        return ShopServer.ok(data);
    }

    /** member/photo: keeps the uploaded picture (multipart part "file") as the member's avatar. */
    static JsonObject photo(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        byte[] picture = req.files.get("file");
        if (picture == null || picture.length == 0) {
            return ShopServer.fail("请选择图片");
        }
        JsonObject upload = new JsonObject();
        upload.addProperty("id", s.state.nextId());
        upload.add("member_id", member.get("id"));
        upload.addProperty("data", Base64.getEncoder().encodeToString(picture));
        s.state.table("uploads").add(upload);
        String url = "https://www.groupbuy.example/uploads/avatar/" + upload.get("id").getAsString() + ".png";
        member.addProperty("avatar", url);
        JsonObject o = ShopServer.envelope(0, "头像修改成功");
        o.addProperty("avatar", url);
        return o;
    }

    /** member/edit: keeps the member's new nickname or mobile (an 11-digit number starting with 1). */
    static JsonObject edit(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        String field = req.params.containsKey("nickname") ? "nickname" : "mobile";
        String value = req.param(field, "").trim();
        if (value.isEmpty()) {
            return ShopServer.fail(field.equals("nickname") ? "请输入昵称" : "请输入手机号");
        }
        if (field.equals("mobile") && !value.matches("1\\d{10}")) {
            return ShopServer.fail("手机号格式不正确");
        }
        member.addProperty(field, value);
        return ShopServer.envelope(0, "修改成功");
    }

    /** member/password: the member's new password (6 characters at least), which member/login takes from now on. */
    static JsonObject password(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        String password = req.param("password", "");
        if (password.length() < 6) {
            return ShopServer.fail("密码至少6位");
        }
        member.addProperty("password", password);
        return ShopServer.envelope(0, "密码修改成功");
    }

    /** member/address: the member's addresses; is_default "1" marks the one order/check gives. */
    static JsonObject addresses(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonArray list = new JsonArray();
        for (JsonElement e : s.state.table("addresses")) {
            if (e.getAsJsonObject().get("member_id").equals(member.get("id"))) {
                list.add(e);
            }
        }
        return ShopServer.ok(list);
    }

    /** member/address_add: a new address of the member (name, mobile, area, address), chosen from now on. */
    static JsonObject addAddress(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonObject address = new JsonObject();
        address.addProperty("id", s.state.nextId());
        address.add("member_id", member.get("id"));
        for (String k : new String[]{"name", "mobile", "area", "address"}) {
            if (req.param(k, "").trim().isEmpty()) {
                return ShopServer.fail("请填写完整的收货地址");
            }
            address.addProperty(k, req.param(k, "").trim());
        }
        s.state.table("addresses").add(address);
        choose(s, member, address);
        return ShopServer.envelope(0, "地址已保存");
    }

    /** member/address_default: makes the member's address id the one order/check gives. */
    static JsonObject chooseAddress(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
        JsonObject address = s.state.find("addresses", "id", req.param("id", ""));
        if (address == null || !address.get("member_id").equals(member.get("id"))) {
            return ShopServer.fail("地址不存在");
        }
        choose(s, member, address);
        return ShopServer.envelope(0, "已设为收货地址");
    }

    /** Marks address as the member's default and its other addresses not. */
    static void choose(ShopServer s, JsonObject member, JsonObject address) {
        for (JsonElement e : s.state.table("addresses")) {
            if (e.getAsJsonObject().get("member_id").equals(member.get("id"))) {
                e.getAsJsonObject().addProperty("is_default", e == address ? "1" : "0");
            }
        }
    }

    /** The account signed in from this visitor's session, or null. */
    static JsonObject sessionMember(ShopServer s, ShopServer.Req req) {
        JsonObject signedIn = null;
        for (JsonElement e : s.state.table("sessions")) {
            if (e.getAsJsonObject().get("session").getAsString().equals(req.session())) {
                signedIn = e.getAsJsonObject();
            }
        }
        return signedIn == null ? null : s.state.find("accounts", "id", signedIn.get("member_id").getAsString());
    }

    /** Whether this score log is the member's sign-in of today. */
    static boolean signedToday(JsonObject log) {
        return log.get("type").getAsInt() == 1 && LocalDate.now().equals(
                Instant.ofEpochSecond(log.get("c_time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    /**
     * sign/index: the points (left, got by signing in: score log type 1, spent: type 5), whether the
     * member signed in today, the rule and the sign-in log, newest first.
     */
    static JsonObject signIndex(ShopServer s, ShopServer.Req req) {
        JsonObject member = sessionMember(s, req);
        if (member == null) {
            return ShopServer.fail("请先登录");
        }
        int signedIn = 0, spent = 0;
        boolean today = false;
        JsonArray logs = new JsonArray();
        for (JsonElement e : s.state.table("score_logs")) {
            JsonObject log = e.getAsJsonObject();
            if (!log.get("member_id").getAsString().equals(member.get("id").getAsString())) {
                continue;
            }
            if (log.get("type").getAsInt() == 5) {
                spent += log.get("amount").getAsInt();
            } else if (log.get("type").getAsInt() == 1) {
                signedIn += log.get("amount").getAsInt();
                today |= signedToday(log);
                JsonObject row = new JsonObject();
                row.addProperty("amount", log.get("amount").getAsString());
                row.addProperty("c_time", log.get("c_time").getAsString());
                logs.add(row);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = logs.size() - 1; i >= 0; i--) {
            newestFirst.add(logs.get(i));
        }
        JsonObject score = new JsonObject();
        score.addProperty("signed", today);
        score.addProperty("total_left", member.get("score").getAsString());
        score.addProperty("score_1", String.valueOf(signedIn));
        score.addProperty("score_5", String.valueOf(spent));
        JsonObject data = new JsonObject();
        data.add("score", score);
        data.add("rule", s.catalogue.getAsJsonObject("sign").get("rule"));
        data.add("logs", newestFirst);
        return ShopServer.ok(data);
    }

    /** sign/action: signs the member in once a day, adding the day's points to its score. */
    static JsonObject signAction(ShopServer s, ShopServer.Req req) {
        JsonObject member = sessionMember(s, req);
        if (member == null) {
            return ShopServer.fail("请先登录");
        }
        for (JsonElement e : s.state.table("score_logs")) {
            if (e.getAsJsonObject().get("member_id").getAsString().equals(member.get("id").getAsString())
                    && signedToday(e.getAsJsonObject())) {
                return ShopServer.fail("今天已经签到过了");
            }
        }
        int amount = s.catalogue.getAsJsonObject("sign").get("amount").getAsInt();
        JsonObject log = new JsonObject();
        log.add("member_id", member.get("id"));
        log.addProperty("type", 1);
        log.addProperty("amount", amount);
        log.addProperty("c_time", System.currentTimeMillis() / 1000);
        s.state.table("score_logs").add(log);
        member.addProperty("score", String.valueOf(member.get("score").getAsInt() + amount));
        JsonObject data = new JsonObject();
        data.addProperty("score", amount);
        JsonObject o = ShopServer.ok(data);
        o.addProperty("msg", "签到成功");
        return o;
    }

    /** Toggles goods id among the member's favourites; data is "1" when it was removed, "0" when added. */
    static JsonObject favAddOrDelete(ShopServer s, ShopServer.Req req) {
        JsonObject member = req.signedIn();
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
