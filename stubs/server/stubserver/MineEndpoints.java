// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import static stubserver.Store.id;
import static stubserver.Wire.flag;
import static stubserver.Wire.map;
import static stubserver.Wire.need;
import static stubserver.Wire.num;
import static stubserver.Wire.objs;
import static stubserver.Wire.page;
import static stubserver.Wire.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The Mine side of UserApi.kt (the Mine tab, wallet, tickets, recharge orders, consumption, coupons, profile, frames, cards,
 * account security, logout, feedback) and ServiceApi's order/recharge, over the run's users. Data: appuser_mine.json (menu
 * entries and banners, frames and cards on offer, vip levels, each user's ticket progress, owned frames and cards, coupons,
 * and the consumptions and votes that seed Store.records, which ReadEndpoints adds to). Billing stand-in: an order is made
 * and kept, never paid.
 */
public final class MineEndpoints {
    private final Store st;
    private final JsonObject data;
    /** Per user: the data file's entry (a copy, changed for the run) plus the orders made here. */
    private final Map<Integer, JsonObject> mine = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();

    public MineEndpoints(Store store) {
        this.st = store;
        try (Reader r = Files.newBufferedReader(store.dir.resolve("appuser_mine.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("users").entrySet())
            for (String kind : new String[] {"consumes", "votes"}) st.records.put(e.getKey() + "|" + kind, objs(e.getValue().getAsJsonObject().get(kind)));
    }

    public void register(Map<String, Handler> r) {
        r.put("recom/config/listRecomRegion", (q, s) -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject region : objs(data.get("rec"))) {
                List<Object> list = new ArrayList<>();
                for (JsonObject e : objs(region.get("list"))) list.add(withBase(e, s, "imgUrl"));
                out.add(map("list", list));
            }
            return map("data", out);
        });
        r.put("ticket/getTicketFolder", (q, s) -> {
            JsonObject u = s.login(), m = mine(u); // the tickets held are the user's (users.json), as the account and ticket/send see them
            int already = num(m, 0, "already") + num(u, 0, "spent"), total = num(m, 1000, "total"); // with what order/consume spent in the run
            return map("already", already, "total", total, "monthCount", num(u, 0, "monthCount"), "dayCount", num(u, 0, "dayCount"),
                    "need", Math.max(0, total - already));
        });
        r.put("ticket/getUserSendRecord", (q, s) -> list(withBooks(st.records(s.login(), "votes")), q));         // page, size
        r.put("order/consume/list", (q, s) -> list(withBooks(st.records(s.login(), "consumes")), q));           // page, size
        r.put("order/consume/details/list", (q, s) -> {                                                      // orderId, pageNo, pageSize
            String orderId = need(q, "orderId");
            JsonObject c = Store.find(st.records(s.login(), "consumes"), "orderId", orderId);
            if (c == null) throw new ApiError(404, "订单不存在: " + orderId);
            return list(objs(c.get("details")), q);
        });
        r.put("coupon/findList", (q, s) -> {                                                                  // accountId, pageNo, pageSize
            JsonObject u = s.login();
            if (!str(u, "cmUserId").equals(need(q, "accountId"))) throw new ApiError(403, "不是您的账户");
            return list(objs(mine(u).get("coupons")), q);
        });
        r.put("order/recharge/list", (q, s) -> list(objs(mine(s.login()).get("orders")), q));                   // page, size
        r.put("order/recharge", this::recharge);                                                              // viewType, gearId, payChannel, bookId, chapterId
        r.put("user/getVipUserInfo", (q, s) -> map("vipUser", vip(s.login())));
        r.put("frame/getFrameList", (q, s) -> {
            JsonArray owned = owned(mine(s.login()), "frames");
            List<Object> out = new ArrayList<>();
            for (JsonObject f : objs(data.get("frames"))) {
                Map<String, Object> v = withBase(f, s, "imgUrl");
                v.put("isGot", flag(owned.contains(f.get("frameId"))));
                out.add(v);
            }
            return map("data", out);
        });
        r.put("post/card/getCardList", (q, s) -> {
            JsonObject m = mine(s.login());
            JsonArray owned = owned(m, "cards");
            List<Object> out = new ArrayList<>();
            for (JsonObject c : objs(data.get("cards"))) {
                Map<String, Object> v = withBase(c, s, "imgUrl", "previewImgUrl");
                v.put("isGot", flag(owned.contains(c.get("cardId"))));
                v.put("isUsing", flag(num(m, 0, "cardId") == id(c, "cardId")));
                out.add(v);
            }
            return map("data", out);
        });
        r.put("post/card/updateUserCard", (q, s) -> {                                                          // cardId (0 = none)
            JsonObject m = mine(s.login());
            int card = num(q, -1, "cardId");
            if (card != 0 && !owned(m, "cards").contains(new JsonPrimitive(card))) throw new ApiError(400, "未获得该卡片");
            m.addProperty("cardId", card);
            return map();
        });
        r.put("user/updateUserInfo", this::updateUser);                 // imgUrl, nickName, notes, background, frameId, sex (null = unchanged)
        r.put("user/bindWechat", (q, s) -> bind(s, "wechat", "微信用户", need(q, "code")));                     // code
        r.put("user/bindQq", (q, s) -> bind(s, "qq", "QQ用户", need(q, "token")));                              // token
        r.put("login/logout", (q, s) -> {                                                                     // token
            s.login();
            st.tokens.remove(need(q, "token"));
            return map();
        });
        r.put("feedback/addFeedbackInfo", (q, s) -> {                                                          // feedbackContent, userMail
            JsonObject u = s.ownerOrNull();
            feedback.add(map("userId", u == null ? null : str(u, "cmUserId"), "feedbackContent", need(q, "feedbackContent"),
                    "userMail", need(q, "userMail"), "createTime", Store.now()));
            return map();
        });
    }

    /** The user's Mine data (made empty for a user the data file does not know). */
    public JsonObject mine(JsonObject user) {
        return mine.computeIfAbsent(id(user, "cmUserId"), k -> {
            JsonElement e = data.getAsJsonObject("users").get(String.valueOf(k));
            return e == null ? new JsonObject() : e.getAsJsonObject().deepCopy();
        });
    }

    private static JsonArray owned(JsonObject m, String key) {
        return m.has(key) ? m.getAsJsonArray(key) : new JsonArray();
    }

    /** A page of the list (page|pageNo, size|pageSize) as ListResult. */
    private static Object list(List<?> all, JsonObject q) {
        return map("data", page(all, num(q, 1, "page", "pageNo"), num(q, 0, "size", "pageSize")));
    }

    private List<JsonObject> withBooks(List<JsonObject> rows) {
        for (JsonObject o : rows) if (o.has("bookId")) o.addProperty("bookName", str(st.book(str(o, "bookId")), "bookName"));
        return rows;
    }

    /** The entry's fields, with relative picture addresses (the keys given) put under this server's address. */
    private static Map<String, Object> withBase(JsonObject entry, Session s, String... keys) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : entry.entrySet()) v.put(e.getKey(), e.getValue());
        for (String key : keys) {
            String url = str(entry, key);
            if (url != null && !url.isEmpty() && !url.startsWith("http")) v.put(key, s.base + url);
        }
        return v;
    }

    /** Billing stand-in: the order is made and kept unpaid; its pay info is what the SDK asked would take (WeChat's fields or Alipay's order string). */
    private Object recharge(JsonObject q, Session s) {
        JsonObject u = s.owner(); // a guest's order goes to the device's account
        String gearId = need(q, "gearId");
        JsonObject gear = Store.find(objs(st.app.get("gears")), "gearId", gearId);
        if (gear == null) throw new ApiError(404, "档位不存在: " + gearId);
        String channel = need(q, "payChannel");
        if (!channel.equals("3001") && !channel.equals("4001")) throw new ApiError(400, "不支持的支付方式");
        String orderNo = String.valueOf(System.currentTimeMillis()) + st.newId();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("remark", "充值" + str(gear, "currencyCount") + "书币（未支付）");
        order.addProperty("price", num(gear, 0, "presentPrice"));
        order.addProperty("currencyCount", num(gear, 0, "currencyCount"));
        order.addProperty("couponCount", num(gear, 0, "couponCount"));
        order.addProperty("createTime", Store.now());
        JsonObject m = mine(u);
        JsonArray orders = new JsonArray(); // newest first
        orders.add(order);
        if (m.has("orders")) orders.addAll(m.getAsJsonArray("orders"));
        m.add("orders", orders);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String info = channel.equals("3001")
                ? new Gson().toJson(map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + orderNo,
                        "package", "Sign=WXPay", "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", nonce))
                : "out_trade_no=" + orderNo + "&total_amount=" + num(gear, 0, "presentPrice") / 100.0 + "&subject=" + str(gear, "currencyCount") + "书币";
        return map("rechargeVo", map("orderInfo", info));
    }

    /** The user's vip level by the money charged (fen), and what is left to the next one. */
    private Object vip(JsonObject u) {
        List<JsonObject> levels = objs(data.get("vipLevels"));
        JsonObject m = mine(u);
        JsonObject own = Store.find(levels, "vipLevel", str(u, "vipLevelCode"));
        int charged = m.has("charged") ? num(m, 0, "charged") : own == null ? 0 : num(own, 0, "charged");
        JsonObject cur = levels.get(0), next = null;
        for (JsonObject l : levels) {
            if (num(l, 0, "charged") <= charged) cur = l;
            else if (next == null) next = l;
        }
        return map("vipLevel", str(cur, "vipLevel"), "vipLevelName", str(cur, "vipLevelName"),
                "nextVipLevelName", next == null ? "" : str(next, "vipLevelName"),
                "riseValue", String.valueOf(next == null ? 0 : num(next, 0, "charged") - charged), "isAction", "0");
    }

    private Object updateUser(JsonObject q, Session s) {
        JsonObject u = s.login();
        String nick = str(q, "nickName");
        if (nick != null) {
            nick = nick.trim();
            if (nick.isEmpty() || nick.length() > 12) throw new ApiError(400, "昵称需为1-12个字");
            JsonObject other = st.findUser("nickName", nick);
            if (other != null && other != u) throw new ApiError(409, "该昵称已被使用");
            u.addProperty("nickName", nick);
        }
        String notes = str(q, "notes");
        if (notes != null) {
            if (notes.length() > 30) throw new ApiError(400, "签名不能超过30个字");
            u.addProperty("notes", notes);
        }
        String sex = str(q, "sex");
        if (sex != null) {
            if (!sex.matches("[012]")) throw new ApiError(400, "性别不正确");
            u.addProperty("sex", sex);
        }
        for (String k : new String[] {"imgUrl", "background"}) if (str(q, k) != null) u.addProperty(k, str(q, k));
        String frame = str(q, "frameId");
        if (frame != null) {
            int fid = num(q, -1, "frameId");
            if (fid == 0) {
                u.remove("frame");
            } else {
                JsonObject f = Store.find(objs(data.get("frames")), "frameId", String.valueOf(fid));
                if (f == null || !owned(mine(u), "frames").contains(f.get("frameId"))) throw new ApiError(400, "未获得该头像框");
                u.addProperty("frame", s.base + str(f, "imgUrl"));
            }
        }
        return map();
    }

    private Object bind(Session s, String kind, String name, String key) {
        JsonObject u = s.login();
        JsonObject other = st.findUser(kind + "Key", key);
        if (other != null && other != u) throw new ApiError(409, "该账号已绑定其他用户");
        u.addProperty(kind + "Key", key);
        u.addProperty(kind, name + str(u, "cmUserId"));
        return map();
    }
}
