// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import static stubserver.Store.id;
import static stubserver.Wire.flag;
import static stubserver.Wire.list;
import static stubserver.Wire.map;
import static stubserver.Wire.need;
import static stubserver.Wire.num;
import static stubserver.Wire.objs;
import static stubserver.Wire.page;
import static stubserver.Wire.str;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ReadApi.kt (book detail, fans ranking, recommendations, gifts, coin purchases, tickets, the auto-purchase switches) over
 * books.json and read.json (gifts, blade price, fans' values, the book counters, the tickets users hold). Coins are spent
 * from the user's coupons, then coins: an order costing more than both answers code "102" (balance too low) and changes nothing.
 * Each consume and vote goes at the front of the user's records (Store.records, that MineEndpoints lists); what consumes cost
 * is added up on the user ("spent", the ticket progress).
 */
public final class ReadEndpoints {
    private final Store st;
    private final JsonObject data;
    /** bookId -> userId -> [total, month, week] fans values. */
    private final Map<Integer, Map<Integer, int[]>> fans = new HashMap<>();
    /** bookId -> counters (rewardAmount, bladeCount, totalMonthCount, ticketDayCount). */
    private final Map<Integer, Map<String, Integer>> counts = new HashMap<>();
    /** "userId|switchType" -> book ids with the switch on ("1" buy the next chapter, "2" buy new chapters). */
    private final Map<String, Set<Integer>> switches = new HashMap<>();
    private final Map<Integer, String> names = new HashMap<>();

    public ReadEndpoints(Store st) {
        this.st = st;
        try (Reader r = Files.newBufferedReader(st.dir.resolve("read.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonObject f : objs(data.get("fans")))
            fans.computeIfAbsent(id(f, "bookId"), k -> new HashMap<>()).put(id(f, "cmUserId"), new int[] {id(f, "total"), id(f, "month"), id(f, "week")});
        for (JsonObject c : objs(data.get("counts"))) {
            Map<String, Integer> m = counters(id(c, "bookId"));
            for (String k : m.keySet()) m.put(k, id(c, k));
        }
        for (JsonObject t : objs(data.get("tickets"))) {
            JsonObject u = st.users.get(id(t, "cmUserId"));
            if (u != null) for (String k : new String[] {"monthCount", "dayCount"}) u.addProperty(k, id(t, k));
        }
        for (JsonObject a : objs(data.get("autoPurchase")))
            for (JsonElement b : a.getAsJsonArray("bookIds")) switches.computeIfAbsent(id(a, "cmUserId") + "|1", k -> new LinkedHashSet<>()).add(b.getAsInt());
        for (JsonObject u : objs(data.get("fansUsers"))) names.put(id(u, "cmUserId"), str(u, "nickName"));
    }

    public void register(Map<String, Handler> r) {
        r.put("book/getBookDetail", (q, s) -> map("book", detail(st.book(need(q, "bookId")), s)));             // bookId
        r.put("rank/getFansRankList", this::fansRank);                                                      // bookId, countType, pageNo, pageSize
        r.put("rank/getFansRankByUser", this::fansMine);                                                    // bookId, countType
        r.put("recommend/getRecommendBookListByBookId", (q, s) -> map("recommendBookList", others(q, true))); // bookId
        r.put("recommend/getBookShortageRecomList", (q, s) -> map("data", others(q, false)));              // bookId
        r.put("gift/findGiftList", (q, s) -> map("list", data.get("gifts"), "totalCount", objs(data.get("gifts")).size()));
        r.put("order/consume", this::consume);                                                              // viewType, consumeType, bookId, productId(s), buyCount | isAllUnpaid
        r.put("ticket/send", this::vote);                                                                   // ticketType, ticketCount, bookId
        r.put("switch/isOpenSwitch", (q, s) -> map("isOpen", flag(on(s.login(), "1", id(st.book(need(q, "bookId")), "bookId")))));
        r.put("switch/addOrCancelSwitch", this::setSwitch);                                                 // switchType, resourceId, isOpen
        r.put("switch/getSwitchList", this::switchList);                                                    // page, size
    }

    private Map<String, Integer> counters(int bookId) {
        return counts.computeIfAbsent(bookId, k -> new java.util.LinkedHashMap<>(Map.of("rewardAmount", 0, "bladeCount", 0, "totalMonthCount", 0, "ticketDayCount", 0)));
    }

    private boolean on(JsonObject u, String type, int bookId) {
        return u != null && switches.getOrDefault(str(u, "cmUserId") + "|" + type, Set.of()).contains(bookId);
    }

    /** NovelDetail fields: the list fields, the viewer's shelf and switch, the sale and discount fields, the counters. */
    private Map<String, Object> detail(JsonObject b, Session s) {
        Map<String, Object> m = st.bookView(b);
        JsonObject viewer = s.ownerOrNull();
        int bookId = id(b, "bookId");
        List<JsonObject> chs = Store.chapters(b);
        m.put("status", "1".equals(str(b, "endState")) ? "完结" : "连载");
        m.put("authorPhoto", "");
        m.put("authorNotes", "作者 " + str(b, "authorName"));
        List<Object> tags = new ArrayList<>();
        for (String t : list(b, "tags")) tags.add(map("tagId", t, "tagName", t));
        m.put("tagList", tags);
        m.put("pvCount", num(b, 0, "hotTotal"));
        m.put("topStr", String.valueOf(num(b, 0, "hot")));
        m.put("copyrightNotes", "本书由" + str(b, "authorName") + "授权发布");
        m.put("latestUpdateTime", Store.updated(b));
        m.put("isRack", flag(viewer != null && st.shelf(viewer).contains(bookId)));
        m.put("isLocal", flag(!"1".equals(str(b, "offSale"))));
        m.put("isFree", flag("0".equals(str(b, "isFee"))));
        m.putAll(Store.sale(b));
        m.put("isCopyRight", b.has("isCopyRight") ? str(b, "isCopyRight") : "0");
        m.put("isLimitFree", flag("1".equals(str(b, "limitFree")))); // as the shelf reads it
        for (String k : new String[] {"discountCountdownTime", "fullDiscountCountdownTime", "freeCountdownTime"}) m.put(k, num(b, 0, k));
        m.put("price", String.valueOf(Store.price(b)));
        m.put("firstChapterId", chs.isEmpty() ? 0 : id(chs.get(0), "chapterId"));
        m.put("isAuto", flag(on(viewer, "2", bookId)));
        m.put("isAutoNew", m.get("isAuto")); // the shelf's manage dialog reads it under this name
        m.putAll(counters(bookId));
        return m;
    }

    private static int typeIndex(int countType) {
        return countType == 2 ? 1 : countType == 3 ? 2 : 0; // 2 this month, 3 this week, else all time
    }

    private List<Map.Entry<Integer, int[]>> ranked(int bookId, int countType) {
        int t = typeIndex(countType);
        List<Map.Entry<Integer, int[]>> list = new ArrayList<>(fans.getOrDefault(bookId, Map.of()).entrySet());
        list.removeIf(e -> e.getValue()[t] <= 0);
        list.sort((x, y) -> y.getValue()[t] - x.getValue()[t]);
        return list;
    }

    private static String levelCode(int value) {
        int[] steps = {0, 100, 500, 1000, 2000, 5000, 10000, 20000, 50000, 100000};
        int code = 1;
        for (int i = 0; i < steps.length; i++) if (value >= steps[i]) code = i + 1;
        return String.valueOf(code);
    }

    /** UserFans fields, best first, paged. */
    private Object fansRank(JsonObject q, Session s) {
        int bookId = id(st.book(need(q, "bookId")), "bookId");
        int type = num(q, 1, "countType");
        List<Map.Entry<Integer, int[]>> all = ranked(bookId, type);
        List<Object> out = new ArrayList<>();
        int pageNo = num(q, 1, "pageNo", "page"), size = num(q, 15, "pageSize", "size");
        int rank = Math.max(0, pageNo - 1) * Math.max(size, 0);
        for (Map.Entry<Integer, int[]> e : page(all, pageNo, size)) {
            int value = e.getValue()[typeIndex(type)];
            JsonObject u = st.users.get(e.getKey());
            Map<String, Object> m = u == null ? map("cmUserId", e.getKey(), "nickName", names.getOrDefault(e.getKey(), "书友" + e.getKey()), "imgUrl", "", "sex", "",
                    "readerLevelCode", "1", "vipLevelCode", "0") : new java.util.LinkedHashMap<>(st.userView(u));
            m.put("cmUserId", e.getKey());
            m.put("bookId", bookId);
            m.put("rank", ++rank);
            m.put("fansValue", value);
            m.put("fansLevelCode", levelCode(value));
            m.put("fansLevelName", "Lv" + levelCode(value));
            out.add(m);
        }
        return map("fansRankList", out);
    }

    /** The user's own place (rank 0: not on the list). */
    private Object fansMine(JsonObject q, Session s) {
        int userId = id(s.login(), "cmUserId");
        int bookId = id(st.book(need(q, "bookId")), "bookId");
        int type = num(q, 1, "countType");
        List<Map.Entry<Integer, int[]>> all = ranked(bookId, type);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getKey() == userId) {
                int value = all.get(i).getValue()[typeIndex(type)];
                return map("rankInfo", map("rank", i + 1, "fansValue", value, "fansLevelName", "Lv" + levelCode(value)));
            }
        }
        return map("rankInfo", map("rank", 0, "fansValue", 0, "fansLevelName", ""));
    }

    /** Other books: of the same first class (also read), or of other classes (shortage). */
    private List<Object> others(JsonObject q, boolean sameClass) {
        JsonObject b = st.book(need(q, "bookId"));
        List<Object> out = new ArrayList<>();
        for (JsonObject o : st.books) {
            if (o == b || str(o, "firstClassify").equals(str(b, "firstClassify")) != sameClass) continue;
            Map<String, Object> m = st.bookView(o);
            m.put("isManga", flag("2".equals(str(o, "bookType"))));
            out.add(m);
        }
        return out;
    }

    private void addFans(int bookId, int userId, int value) {
        int[] v = fans.computeIfAbsent(bookId, k -> new HashMap<>()).computeIfAbsent(userId, k -> new int[3]);
        for (int i = 0; i < 3; i++) v[i] += value;
    }

    /**
     * Spends coins: consumeType "1" chapters (productId and the buyCount chapters from it, productIds, or isAllUnpaid: every
     * paid chapter not bought yet), "2" buyCount of gift productId, "3" buyCount blades. At the user's discount for chapters.
     */
    private Object consume(JsonObject q, Session s) {
        JsonObject u = s.login();
        JsonObject b = st.book(need(q, "bookId"));
        int bookId = id(b, "bookId"), userId = id(u, "cmUserId");
        String type = need(q, "consumeType");
        int n = num(q, 1, "buyCount");
        int cost;
        Set<Integer> chapters = new LinkedHashSet<>();
        Set<Integer> mine = st.bought(u, b);
        switch (type) {
            case "1" -> {
                List<JsonObject> all = Store.chapters(b);
                List<String> ids = list(q, "productIds");
                if ("1".equals(str(q, "isAllUnpaid"))) {
                    for (JsonObject c : all) chapters.add(id(c, "chapterId"));
                } else if (!ids.isEmpty()) {
                    for (String id : ids) chapters.add(id(st.chapter(b, id), "chapterId"));
                } else {
                    int from = all.indexOf(st.chapter(b, need(q, "productId")));
                    for (JsonObject c : all.subList(from, Math.min(all.size(), from + Math.max(1, n)))) chapters.add(id(c, "chapterId"));
                }
                chapters.removeIf(id -> !st.locked(u, b, st.chapter(b, String.valueOf(id))));
                if (chapters.isEmpty()) throw new ApiError(409, "没有需要购买的章节");
                int sum = 0;
                for (int id : chapters) sum += num(st.chapter(b, String.valueOf(id)), 0, "price");
                cost = (int) Math.round(sum * Double.parseDouble(str(u, "discount")));
            }
            case "2" -> {
                JsonObject gift = Store.find(objs(data.get("gifts")), "giftId", need(q, "productId"));
                if (gift == null) throw new ApiError(404, "礼物不存在");
                cost = id(gift, "price") * n;
            }
            case "3" -> cost = data.get("bladePrice").getAsInt() * n;
            default -> throw new ApiError(400, "未知的消费类型: " + type);
        }
        if (n <= 0 && !type.equals("1")) throw new ApiError(400, "数量不对");
        int coupons = u.get("couponBalance").getAsInt(), coins = u.get("currencyBalance").getAsInt();
        if (cost > coupons + coins) return map("code", "102");
        int fromCoupons = Math.min(coupons, cost), fromCoins = cost - fromCoupons; // gift coupons go first
        u.addProperty("couponBalance", coupons - fromCoupons);
        u.addProperty("currencyBalance", coins - fromCoins);
        mine.addAll(chapters);
        int left = fromCoupons;
        List<Object> details = new ArrayList<>();
        for (int id : chapters) {
            JsonObject ch = st.chapter(b, String.valueOf(id));
            int price = (int) Math.round(num(ch, 0, "price") * Double.parseDouble(str(u, "discount"))), coupon = Math.min(left, price);
            left -= coupon;
            details.add(map("chapterName", str(ch, "chapterName"), "currencyCount", price - coupon, "couponCount", coupon));
        }
        st.records(u, "consumes").add(0, (JsonObject) new Gson().toJsonTree(map("orderId", st.newId(), "bookId", bookId,
                "remark", type.equals("1") ? "订阅" + chapters.size() + "章" : type.equals("2") ? "打赏" : "催更刀片", "consumeTime", Store.now(),
                "currencyCount", fromCoins, "couponCount", fromCoupons, "isDetail", flag(type.equals("1")), "details", details)));
        u.addProperty("spent", num(u, 0, "spent") + cost);
        Map<String, Integer> c = counters(bookId);
        if (type.equals("2")) c.merge("rewardAmount", cost, Integer::sum);
        if (type.equals("3")) c.merge("bladeCount", n, Integer::sum);
        addFans(bookId, userId, cost);
        return map("code", "0", "cost", cost);
    }

    /** Gives tickets the user holds: ticketType "1" month tickets (monthCount; Store.monthQuota a book this month), "2" recommendation tickets (dayCount). */
    private Object vote(JsonObject q, Session s) {
        JsonObject u = s.login();
        int bookId = id(st.book(need(q, "bookId")), "bookId");
        boolean month = "1".equals(need(q, "ticketType"));
        int n = num(q, 0, "ticketCount");
        String held = month ? "monthCount" : "dayCount";
        int have = num(u, 0, held);
        if (n <= 0) throw new ApiError(400, "投票数量不对");
        if (n > have) throw new ApiError(409, (month ? "月票" : "推荐票") + "不足，还有" + have + "张");
        if (month && n > st.monthQuota(u, bookId)) throw new ApiError(409, "本作品本月还可投" + st.monthQuota(u, bookId) + "票");
        u.addProperty(held, have - n);
        counters(bookId).merge(month ? "totalMonthCount" : "ticketDayCount", n, Integer::sum);
        addFans(bookId, id(u, "cmUserId"), n * (month ? 10 : 1));
        st.records(u, "votes").add(0, (JsonObject) new Gson().toJsonTree(map("bookId", bookId, "ticketType", month ? "月票" : "推荐票", "count", n,
                "createTime", Store.now())));
        return map();
    }

    private Object setSwitch(JsonObject q, Session s) {
        JsonObject u = s.login();
        String type = need(q, "switchType");
        if (!type.equals("1") && !type.equals("2")) throw new ApiError(400, "未知的开关: " + type);
        int bookId = id(st.book(need(q, "resourceId", "bookId")), "bookId");
        Set<Integer> set = switches.computeIfAbsent(str(u, "cmUserId") + "|" + type, k -> new LinkedHashSet<>());
        if ("1".equals(need(q, "isOpen"))) set.add(bookId); else set.remove(bookId);
        return map();
    }

    /** The books with auto purchase (switch "1") on: Purchase fields, paged (15 a page unless size says). */
    private Object switchList(JsonObject q, Session s) {
        JsonObject u = s.login();
        List<Object> all = new ArrayList<>();
        for (int id : switches.getOrDefault(str(u, "cmUserId") + "|1", Set.of())) {
            JsonObject b = st.book(String.valueOf(id));
            all.add(map("resourceId", String.valueOf(id), "resourceName", str(b, "bookName"), "imgUrl", str(b, "imgUrl")));
        }
        return map("switchList", page(all, num(q, 1, "page"), num(q, 15, "size")));
    }
}
