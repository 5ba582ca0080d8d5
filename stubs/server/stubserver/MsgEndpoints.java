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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The endpoints of MsgApi.kt (message centre, notices, lucky bags) and notice/getUnreadNum (UserApi), over data/msg.json:
 * channels; notices (with userId: to that user, without: to everyone; times as minutesAgo / activity beginDays, endDays from
 * the server's start); lucky bags with who got how much and their chat. A listed notice is read; opening a bag shares out its
 * 代币 evenly over the shares left and adds them to the reader's couponBalance.
 */
public final class MsgEndpoints {
    private final Store st;
    private final List<JsonObject> channels, notices, bags;
    /** userId -> ids of the notices that user has listed. */
    private final Map<Integer, Set<String>> read = new HashMap<>();
    private final long start = System.currentTimeMillis();

    public MsgEndpoints(Store store) {
        this.st = store;
        try (Reader r = Files.newBufferedReader(store.dir.resolve("msg.json"), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(r).getAsJsonObject();
            channels = objs(data.get("channels"));
            notices = objs(data.get("notices"));
            bags = objs(data.get("bags"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void register(Map<String, Handler> r) {
        r.put("channel/getNoticeChannelList", this::channels);                                         // page, size
        r.put("notice/listNotices", this::list);                                                       // channelId, page, size
        r.put("notice/getUnreadNum", (q, s) -> {
            JsonObject u = s.login();
            int n = 0;
            for (JsonObject c : channels) n += unread(u, str(c, "channelId"));
            return map("unreadNum", n);
        });
        r.put("notice/isJump", this::isJump);                                                          // channelId, jumpPage, targetId, bookId
        r.put("luckyBag/getBagById", (q, s) -> bagView(bag(q), s.login()));                            // bagId
        r.put("luckyBag/receive", this::receive);                                                      // bagId
        r.put("luckyBag/getRank", (q, s) -> {                                                          // bagId
            s.login();
            List<JsonObject> rs = objs(bag(q).get("receivers"));
            rs.sort(Comparator.comparingInt((JsonObject o) -> id(o, "count")).reversed());
            List<Object> out = new ArrayList<>();
            for (JsonObject o : rs) out.add(map("cmUserId", id(o, "cmUserId"), "nickName", name(o), "imgUrl", "", "count", id(o, "count")));
            return map("data", out);
        });
        r.put("luckyBag/getBagChatList", (q, s) -> {                                                   // bagId
            s.login();
            JsonObject b = bag(q);
            List<Object> out = new ArrayList<>();
            for (JsonObject o : objs(b.get("chat")))
                out.add(map("bagId", id(b, "bagId"), "cmUserId", id(o, "cmUserId"), "nickName", name(o), "imgUrl", "", "chatContent", str(o, "content")));
            return map("data", out);
        });
        r.put("luckyBag/addChat", (q, s) -> {                                                          // bagId, content
            JsonObject u = s.login();
            JsonObject b = bag(q);
            String content = str(q, "content");
            if (content == null || content.trim().isEmpty()) throw new ApiError(400, "请输入聊天内容");
            JsonObject o = new JsonObject();
            o.addProperty("cmUserId", id(u, "cmUserId"));
            o.addProperty("content", content.trim());
            b.getAsJsonArray("chat").add(o);
            return map();
        });
    }

    private String time(long minutesAgo) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start - minutesAgo * 60_000));
    }

    /** The user's nick name from the users file, else the entry's own nickName. */
    private String name(JsonObject o) {
        String nick = st.nick(str(o, "cmUserId", "fromUserId"));
        return nick.isEmpty() ? str(o, "nickName") : nick;
    }

    private List<JsonObject> visible(JsonObject u, String channelId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notices)
            if (channelId.equals(str(n, "channelId")) && (!n.has("userId") || id(n, "userId") == id(u, "cmUserId"))) out.add(n);
        out.sort(Comparator.comparingInt(n -> id(n, "minutesAgo")));
        return out;
    }

    private int unread(JsonObject u, String channelId) {
        Set<String> seen = read.getOrDefault(id(u, "cmUserId"), Set.of());
        int n = 0;
        for (JsonObject o : visible(u, channelId)) if (!seen.contains(str(o, "noticeId"))) n++;
        return n;
    }

    private Object channels(JsonObject q, Session s) {
        JsonObject u = s.login();
        List<Object> out = new ArrayList<>();
        for (JsonObject c : page(channels, num(q, 1, "page"), num(q, 15, "size"))) {
            List<JsonObject> ns = visible(u, str(c, "channelId"));
            JsonObject last = ns.isEmpty() ? null : ns.get(0);
            out.add(map("channelId", id(c, "channelId"), "channelName", str(c, "channelName"), "noticeType", str(c, "noticeType"),
                    "lastContent", last == null ? "" : str(last.has("bagId") ? Store.find(bags, "bagId", str(last, "bagId")) : last, "noticeContent"), "lastTime", last == null ? "" : time(id(last, "minutesAgo")),
                    "unreadNum", unread(u, str(c, "channelId"))));
        }
        return map("data", out);
    }

    /** A page of the channel's notices, newest first; what is listed is read from then on. */
    private Object list(JsonObject q, Session s) {
        JsonObject u = s.login();
        String channelId = need(q, "channelId");
        if (Store.find(channels, "channelId", channelId) == null) throw new ApiError(404, "频道不存在: " + channelId);
        Set<String> seen = read.computeIfAbsent(id(u, "cmUserId"), k -> new HashSet<>());
        List<Object> out = new ArrayList<>();
        for (JsonObject n : page(visible(u, channelId), num(q, 1, "page"), num(q, 15, "size"))) {
            seen.add(str(n, "noticeId"));
            out.add(n.has("bagId") ? bagNotice(n, u) : notice(n, s));
        }
        return map("data", out);
    }

    /** MsgItem fields: the sender and the comment from the run's users and comments, activity status from today. */
    private Map<String, Object> notice(JsonObject n, Session s) {
        Map<String, Object> m = map("noticeId", str(n, "noticeId"), "noticeContent", str(n, "noticeContent"), "createTime", time(id(n, "minutesAgo")),
                "imgUrl", n.has("imgUrl") ? s.base + str(n, "imgUrl") : "", "jumpPage", str(n, "jumpPage"), "targetId", str(n, "targetId"),
                "bookId", str(n, "bookId"), "replyType", str(n, "replyType"));
        if (n.has("fromUserId") || n.has("nickName")) {
            JsonObject c = n.has("targetId") ? Store.find(st.comments, "replyId", str(n, "targetId")) : null;
            m.put("nickName", name(n));
            m.put("cmUserId", num(n, 0, "fromUserId"));
            m.put("userImgUrl", "");
            m.put("commentContent", c == null ? str(n, "commentContent") : str(c, "replyContent"));
        }
        if (n.has("beginDays")) {
            long day = 24 * 60 * 60_000L, now = System.currentTimeMillis();
            long begin = start + num(n, 0, "beginDays") * day, end = start + num(n, 0, "endDays") * day;
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            m.put("actionBeginTime", f.format(new Date(begin)));
            m.put("actionEndTime", f.format(new Date(end)));
            m.put("statusTag", now < begin ? "未开始" : now > end ? "已结束" : "进行中");
        }
        if (str(n, "bookId") != null) {
            JsonObject b = st.book(str(n, "bookId"));
            m.put("resourceName", str(b, "bookName"));
            m.put("authorName", str(b, "authorName"));
            m.put("icon", "");
        }
        return m;
    }

    private JsonObject bag(JsonObject q) {
        JsonObject b = Store.find(bags, "bagId", need(q, "bagId"));
        if (b == null) throw new ApiError(404, "福袋不存在");
        return b;
    }

    private int got(JsonObject b, JsonObject u) {
        for (JsonObject o : objs(b.get("receivers"))) if (id(o, "cmUserId") == id(u, "cmUserId")) return id(o, "count");
        return -1;
    }

    private int given(JsonObject b) {
        int n = 0;
        for (JsonObject o : objs(b.get("receivers"))) n += id(o, "count");
        return n;
    }

    private boolean expired(JsonObject b) {
        return System.currentTimeMillis() > start + (num(b, 0, "validMinutes") - num(b, 0, "minutesAgo")) * 60_000L;
    }

    /** MsgBag fields: what the reader got or why not; an expired bag can't be opened (isClick "0"). */
    private Map<String, Object> bagNotice(JsonObject n, JsonObject u) {
        JsonObject b = Store.find(bags, "bagId", str(n, "bagId"));
        int mine = got(b, u), left = id(b, "bagCount") - b.getAsJsonArray("receivers").size();
        String state = mine >= 0 ? "已领取" + mine + "代币" : expired(b) ? "福袋已过期" : left <= 0 ? "福袋已被抢完" : "点击领取福袋";
        return map("noticeId", str(n, "noticeId"), "bagId", str(b, "bagId"), "sendUserId", id(b, "sendUserId"), "sendUserName", st.nick(str(b, "sendUserId")),
                "sendUserImgUrl", "", "noticeContent", str(b, "noticeContent"), "receiveString", state, "beginTime", time(id(b, "minutesAgo")),
                "isClick", flag(!expired(b)));
    }

    private Map<String, Object> bagView(JsonObject b, JsonObject u) {
        int mine = got(b, u), left = id(b, "bagCount") - b.getAsJsonArray("receivers").size();
        return map("bagId", str(b, "bagId"), "sendUserId", id(b, "sendUserId"), "sendUserName", st.nick(str(b, "sendUserId")), "sendUserImgUrl", "",
                "noticeContent", str(b, "noticeContent"), "couponCount", id(b, "couponCount"), "bagCount", id(b, "bagCount"), "remaining", left,
                "receiveCount", Math.max(mine, 0), "isReceive", flag(mine >= 0), "isEnd", flag(left <= 0 || expired(b)));
    }

    /** An even share of what is left (the last share takes the rest), added to the reader's 代币. */
    private Object receive(JsonObject q, Session s) {
        JsonObject u = s.login();
        JsonObject b = bag(q);
        if (got(b, u) >= 0) throw new ApiError(409, "已经领过这个福袋了");
        if (expired(b)) throw new ApiError(410, "福袋已过期");
        JsonArray rs = b.getAsJsonArray("receivers");
        int left = id(b, "bagCount") - rs.size();
        if (left <= 0) throw new ApiError(409, "福袋已被抢完");
        int count = (id(b, "couponCount") - given(b)) / left;
        JsonObject o = new JsonObject();
        o.addProperty("cmUserId", id(u, "cmUserId"));
        o.addProperty("count", count);
        rs.add(o);
        u.addProperty("couponBalance", u.get("couponBalance").getAsInt() + count);
        return map("receiveCount", count);
    }

    /** Whether the notice's target is still there; for a comment, the post or booklist it is under and its level. */
    private Object isJump(JsonObject q, Session s) {
        s.login();
        String page = need(q, "jumpPage");
        switch (page) {
            case "1":
            case "2": {
                JsonObject c = Store.find(st.comments, "replyId", str(q, "targetId"));
                if (c == null) return map("isJump", "0");
                String target = str(c, "target");
                return map("isJump", "1", "postId", target.substring(target.indexOf(':') + 1), "levelCode", id(c, "rootId") == 0 ? "1" : "2");
            }
            case "3":
                return map("isJump", flag(Store.find(st.books, "bookId", str(q, "bookId")) != null));
            case "4":
                return map("isJump", flag(str(q, "targetId") != null));
            default:
                throw new ApiError(400, "未知的跳转页面: " + page);
        }
    }
}
