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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The endpoints of ServiceApi.kt. Request keys read (= the request beans' field names) are named in each handler; where
 * a bean may name a field either way, the first key listed is the one to use.
 */
public final class ServiceEndpoints {
    private final Store st;

    public ServiceEndpoints(Store store) {
        this.st = store;
    }

    public void register(Map<String, Handler> r) {
        // sign-in stand-in: an 11-digit phone with a 4-6 digit code signs in; third-party logins sign in by their code/token
        r.put("login/active", this::active);
        r.put("login/getPhoneCode", (q, s) -> { phone(q); return map(); });                                // phone, type
        r.put("login/phone", (q, s) -> signIn(byPhone(phone(q), q)));                                     // phone, code
        r.put("login/wechat", (q, s) -> signIn(byThird("wechat", "微信用户", q)));                          // code
        r.put("login/qq", (q, s) -> signIn(byThird("qq", "QQ用户", q)));                                    // token
        r.put("login/verify", (q, s) -> signIn(byThird("verify", null, q)));                              // token
        r.put("login/vertifyPhone", this::verifyPhone);                                                   // phone, code
        r.put("user/bindPhone", this::bindPhone);                                                         // phone, code
        r.put("user/getUserInfo", (q, s) -> {
            JsonObject u = s.owner(); // a guest's own (the device's) account too
            return map("cmUser", st.userView(u), "member", map("isMember", str(u, "isMember")), "action", st.app.get("action"),
                    "banner", str(st.app, "mineBanner"));
        });
        r.put("user/getUserOtherAccount", (q, s) -> {
            JsonObject u = s.login();
            return map("otherAccount", map("oid", str(u, "cmUserId"), "phone", str(u, "phone"), "qq", str(u, "qq"), "wechat", str(u, "wechat")));
        });
        r.put("newbie/isNewbieReceive", (q, s) -> {
            boolean fresh = !"1".equals(str(s.owner(), "freshReceived"));
            return map("isFresh", flag(fresh), "showDot", flag(fresh));
        });
        r.put("account/getAccountByUser", (q, s) -> map("accountInfo", st.accountView(s.owner())));
        r.put("account/getVipDiscount", (q, s) -> {                                                      // bookId
            JsonObject u = s.login();
            Map<String, Object> account = st.accountView(u);
            account.put("quotaCount", st.monthQuota(u, id(st.book(need(q, "bookId", "novelId")), "bookId")));
            return map("accountInfo", account);
        });
        r.put("gear/getGearListByUser", (q, s) -> map("gearInfoList", st.app.get("gears")));
        // billing stand-in: never paid (order/recharge: MineEndpoints makes the order, kept unpaid)
        Handler unpaid = (q, s) -> { s.login(); throw new ApiError(501, "支付不可用"); };
        r.put("order/memberRecharge", unpaid);
        r.put("task/addVideoReward", (q, s) -> { s.login(); throw new ApiError(409, "没有看完的视频广告，无法领取奖励"); });

        r.put("bookrack/addOrDeleteBookRack", this::shelf);                                               // bookIds, type
        r.put("channel/getChannelListByLevelId", this::channels);                                         // levelId, isPersonal
        r.put("recommend/getRecommendRegionListByChannelId", this::regions);                              // channelId, page, size
        r.put("classify/getBookClassifyListByParams", this::classify);                                    // type, page, size, bookType
        r.put("chapter/getChapterListByBookId", this::chapters);                                          // bookId, sort, page, size
        r.put("chapter/batchDownload", this::download);                                                   // bookId, chapterIds

        r.put("apppost/getAppPostListByCircleId", this::circlePosts);                                     // circleId, circleType, page, size, sort
        r.put("apppost/share", this::share);                                                              // id, type
        r.put("reply/getReplyListByPostId", this::comments);                                              // id, sort, page, size, source
        r.put("reply/getReplyList", this::replies);                                                       // replyId, lastId, page, size
        r.put("reply/replyComment", this::addComment);                                                    // levelId, targetId, content, source
        r.put("comment/addCommengReport", this::report);                                                  // id, reportType, reason
        r.put("thumb/thumbOrCancel", this::like);                                                         // id, type, source
        r.put("apppost/deletePostReply", this::deleteComment);                                            // id
        r.put("booklist/editBooklist", this::editCollection);                                             // listId, listName, listNotes, bookList

        r.put("global/getValueByKey", (q, s) -> {                                                        // key
            String key = need(q, "key");
            JsonElement v = st.app.getAsJsonObject("globals").get(key);
            if (v == null) throw new ApiError(404, "没有这个配置: " + key);
            return map("key", key, "value", v.getAsString());
        });
        r.put("prefer/getPreferByUser", (q, s) -> {
            JsonObject u = s.owner();
            return map("preferClassifyId", str(u, "preferClassifyId"), "preferClassifyIdGirl", str(u, "preferClassifyIdGirl"), "sex", str(u, "sex"));
        });
        r.put("prefer/updatePrefer", this::updatePrefer);                           // preferClassifyId, preferClassifyIdGirl, type | sex
        r.put("update/autoUpdate", (q, s) -> map("appUpdate", st.app.get("update")));
        // ads stand-in: the ads file holds at most one plain ad
        r.put("adconfig/getAdConfigList", (q, s) -> map("data", st.ads.get("adConfigs")));
        r.put("recommend/getPopByPageType", (q, s) -> {                                                  // pageType
            String type = need(q, "pageType");
            List<JsonObject> pops = new ArrayList<>();
            for (JsonObject p : objs(st.ads.get("pops"))) {
                if (!type.equals(str(p, "pageType"))) continue;
                JsonObject pop = p.deepCopy();
                if (!str(p, "imgUrl").isEmpty()) pop.addProperty("imgUrl", s.base + str(p, "imgUrl"));
                pops.add(pop);
            }
            return map("popList", pops);
        });
        r.put("adconfig/getAdShowStatus", (q, s) -> {                                                    // adId
            JsonObject cfg = Store.find(objs(st.ads.get("adConfigs")), "adType", need(q, "adId", "adType"));
            JsonObject u = s.ownerOrNull();
            return map("isShow", flag(cfg != null && "1".equals(str(cfg, "isShow"))), "levelName", u == null ? "" : str(u, "vipLevelName"));
        });
        r.put("creative/getSpreadBook", (q, s) -> {                                                      // header channel
            String bookId = s.channel == null ? null : str(st.app.getAsJsonObject("spreadBooks"), s.channel);
            return bookId == null ? map() : map("appBook", st.bookView(st.book(bookId)));
        });
    }

    // ---- sign-in

    private Object active(JsonObject q, Session s) {
        if (s.user != null) return map("cmUserId", id(s.user, "cmUserId"), "isFirst", "0");
        String device = s.device();
        if (device == null) throw new ApiError(400, "缺少设备标识");
        boolean first = !st.devices.containsKey(device);
        return map("cmUserId", id(st.guest(device), "cmUserId"), "isFirst", flag(first));
    }

    private static String phone(JsonObject q) {
        String p = need(q, "phone");
        if (!p.matches("\\d{11}")) throw new ApiError(400, "请输入正确的手机号");
        return p;
    }

    private static void code(JsonObject q) {
        if (!need(q, "code").matches("\\d{4,6}")) throw new ApiError(400, "验证码错误");
    }

    private JsonObject byPhone(String phone, JsonObject q) {
        code(q);
        JsonObject u = st.findUser("phone", phone);
        if (u == null) {
            u = st.newUser("书友" + phone.substring(7));
            u.addProperty("phone", phone);
        }
        return u;
    }

    private JsonObject byThird(String kind, String name, JsonObject q) {
        String key = need(q, "code", "token", "accessToken", "access_token", "openId");
        JsonObject u = st.findUser(kind + "Key", key);
        if (u == null) {
            u = st.newUser(null);
            u.addProperty(kind + "Key", key);
            if (name != null) {
                u.addProperty("nickName", name + str(u, "cmUserId"));
                u.addProperty(kind, name + str(u, "cmUserId"));
            }
        }
        return u;
    }

    private Object signIn(JsonObject u) {
        return map("userInfo", map("token", st.login(u), "cmUserId", str(u, "cmUserId"), "nickName", str(u, "nickName")));
    }

    private Object verifyPhone(JsonObject q, Session s) {
        JsonObject u = s.login();
        String p = phone(q);
        code(q);
        if (!p.equals(str(u, "phone"))) throw new ApiError(400, "手机号与绑定的不一致");
        return map();
    }

    private Object bindPhone(JsonObject q, Session s) {
        JsonObject u = s.login();
        String p = phone(q);
        code(q);
        JsonObject other = st.findUser("phone", p);
        if (other != null && other != u) throw new ApiError(409, "该手机号已绑定其他账号");
        u.addProperty("phone", p);
        return map();
    }

    // ---- shelf, library, chapters

    private Object shelf(JsonObject q, Session s) {
        List<String> ids = list(q, "bookIds", "ids", "bookId");
        if (ids.isEmpty()) throw new ApiError(400, "缺少参数 bookIds");
        Set<Integer> shelf = st.shelf(s.owner());
        boolean remove = "1".equals(str(q, "type"));
        for (String id : ids) {
            int b = id(st.book(id), "bookId");
            if (remove) shelf.remove(b); else shelf.add(b);
        }
        return map();
    }

    private Object channels(JsonObject q, Session s) {
        String level = need(q, "levelId", "channel");
        JsonObject owner = "1".equals(str(q, "isPersonal")) ? s.ownerOrNull() : null;
        String sex = owner == null ? "" : str(owner, "sex");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.channels) if (level.equals(str(c, "levelId"))) list.add(c);
        if (!sex.isEmpty()) list.sort(Comparator.comparing(c -> sex.equals(str(c, "sex")) ? 0 : 1)); // personalised: the reader's side first
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list) out.add(map("channelId", id(c, "channelId"), "channelName", str(c, "channelName")));
        return map("channel", level, "level", level, "page", "书城", "channelList", out);
    }

    private Object regions(JsonObject q, Session s) {
        JsonObject ch = Store.find(st.channels, "channelId", need(q, "channelId"));
        if (ch == null) throw new ApiError(404, "频道不存在");
        JsonObject owner = s.ownerOrNull();
        Set<Integer> shelf = owner == null ? Set.of() : st.shelf(owner);
        List<Object> out = new ArrayList<>();
        for (JsonObject g : page(objs(ch.get("regions")), num(q, 1, "page"), num(q, 0, "size"))) {
            List<Object> items = new ArrayList<>();
            for (JsonElement id : g.getAsJsonArray("bookIds")) {
                JsonObject b = st.book(id.getAsString());
                Map<String, Object> item = map("contentId", id(b, "bookId"), "resourceId", id(b, "bookId"), "contentName", str(b, "bookName"),
                        "authorId", str(b, "authorId"), "authorName", str(b, "authorName"), "imgUrl", str(b, "imgUrl"), "notes", str(b, "notes"),
                        "bookType", str(b, "bookType"), "isFee", str(b, "isFee"), "isRack", flag(shelf.contains(id(b, "bookId"))),
                        "isJump", "1", "connType", "5", "jumpParam", "{\"bookId\":\"" + str(b, "bookId") + "\"}", "connUrl", "", "showTag", "");
                item.putAll(Store.sale(b));
                // the price: the book's paid chapters (as the detail's), at the lower of its discounts
                int price = Store.price(b);
                double off = 1;
                if ("1".equals(item.get("isDiscount"))) off = (double) item.get("discount");
                if ("1".equals(item.get("isFullDiscount"))) off = Math.min(off, (double) item.get("fullDiscount"));
                item.put("oriPrice", price);
                item.put("curPrice", (int) Math.round(price * off));
                items.add(item);
            }
            out.add(map("regionId", id(g, "regionId"), "name", str(g, "name"), "icon", str(g, "icon"), "styleType", str(g, "styleType"),
                    "recommendType", "1", "recomActType", str(g, "recomActType"), "countdownTime", num(g, 0, "countdownTime"), "remark", "",
                    "showCount", items.size(), "resourceCount", items.size(), "recommendContentList", items));
        }
        return map("recommendRegionList", out);
    }

    private Object classify(JsonObject q, Session s) {
        String parent = String.valueOf(num(q, 0, "type"));
        String bookType = str(q, "bookType", "key");
        List<Object> out = new ArrayList<>();
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject c : st.categories)
            if (parent.equals(str(c, "parentId")) && (bookType == null || bookType.isEmpty() || bookType.equals(str(c, "bookType")))) match.add(c);
        for (JsonObject c : page(match, num(q, 1, "page"), num(q, 0, "size"))) {
            int books = 0;
            for (JsonObject b : st.books) if (str(c, "classifyId").equals(str(b, "firstClassify")) || str(c, "classifyId").equals(str(b, "secondClassify"))) books++;
            out.add(map("classifyId", str(c, "classifyId"), "classifyName", str(c, "classifyName"), "logo", str(c, "logo"),
                    "bookType", str(c, "bookType"), "bookNum", books, "childList", children(str(c, "classifyId"))));
        }
        return map("classifyList", out);
    }

    /** The child categories of one category (classifyId, classifyName). */
    private List<Object> children(String parent) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : st.categories) if (parent.equals(str(c, "parentId"))) out.add(map("classifyId", str(c, "classifyId"), "classifyName", str(c, "classifyName")));
        return out;
    }

    private Object chapters(JsonObject q, Session s) {
        JsonObject b = st.book(need(q, "bookId", "novelId"));
        List<JsonObject> all = Store.chapters(b);
        if ("2".equals(str(q, "sort"))) Collections.reverse(all);
        List<Object> list = new ArrayList<>();
        for (JsonObject c : page(all, num(q, 1, "page", "startIndex"), num(q, 0, "size", "pageSize"))) list.add(st.chapterView(b, c, s.user));
        Map<String, Object> frame = st.bookView(b);
        frame.put("isManga", flag("2".equals(str(b, "bookType"))));
        frame.put("chapterList", list);
        return map("bookChapter", frame);
    }

    /** contents: each asked chapter with content = Base64(DES(text, key)), a paragraph a line; paid chapters the user has not bought are left out. */
    private Object download(JsonObject q, Session s) {
        JsonObject b = st.book(need(q, "bookId", "novelId"));
        List<Object> out = new ArrayList<>();
        for (String id : list(q, "chapterIds", "chapterId")) {
            JsonObject c = st.chapter(b, id);
            if (st.locked(s.user, b, c)) continue;
            Map<String, Object> m = st.chapterView(b, c, s.user);
            m.put("content", Crypto.encrypt(Store.text(c), st.desKey));
            out.add(m);
        }
        return map("contents", out);
    }

    // ---- posts and comments

    private static final Comparator<Map<String, Object>> NEW = Comparator.comparing(m -> (String) m.get("createTime"));

    private Object circlePosts(JsonObject q, Session s) {
        String circle = need(q, "circleId");
        boolean byTag = "2".equals(str(q, "circleType"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject p : st.posts) {
            boolean in = byTag ? p.getAsJsonArray("tags").toString().contains("\"" + circle + "\"") : circle.equals(str(p, "circleId"));
            if (in) list.add(st.postView(p, s.user));
        }
        list.sort("3".equals(str(q, "sort")) ? Comparator.comparing((Map<String, Object> m) -> (Integer) m.get("thumbNum")).thenComparing(NEW).reversed() : NEW.reversed());
        return map("data", page(list, num(q, 1, "page"), num(q, 15, "size")));
    }

    private Object share(JsonObject q, Session s) {
        String id = need(q, "id", "postId");
        if ("3".equals(str(q, "type"))) {
            JsonObject c = st.collections.get(id);
            if (c == null) throw new ApiError(404, "书单不存在: " + id);
            c.addProperty("shareNum", num(c, 0, "shareNum") + 1);
        } else {
            JsonObject p = st.post(id);
            p.addProperty("shareNum", p.get("shareNum").getAsInt() + 1);
        }
        return map();
    }

    private static String source(JsonObject q) {
        String src = str(q, "source");
        return src == null || src.isEmpty() ? "1" : src;
    }

    private Object comments(JsonObject q, Session s) {
        String target = source(q) + ":" + need(q, "id", "postId", "bookId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : st.comments) if (target.equals(str(c, "target")) && id(c, "rootId") == 0) list.add(st.commentView(c, s.user));
        list.sort("3".equals(str(q, "sort")) ? Comparator.comparing((Map<String, Object> m) -> (Integer) m.get("thumbNum")).thenComparing(NEW).reversed() : NEW.reversed());
        return map("data", page(list, num(q, 1, "page"), num(q, 15, "size")));
    }

    private Object replies(JsonObject q, Session s) {
        JsonObject c = st.comment(need(q, "replyId", "commentId", "id"));
        JsonObject root = id(c, "rootId") == 0 ? c : st.comment(str(c, "rootId"));
        List<JsonObject> rs = st.replies(root);
        String last = str(q, "lastId");                                                            // the last reply shown: the page starts after it
        if (last != null && !"0".equals(last)) rs = rs.subList(rs.indexOf(st.comment(last)) + 1, rs.size());
        List<Object> list = new ArrayList<>();
        for (JsonObject r : page(rs, num(q, 1, "page"), num(q, 15, "size"))) list.add(st.commentView(r, s.user));
        return map("data", list);
    }

    /** levelId "1": a comment on the target (source:targetId); "2"/"3": a reply to comment targetId. */
    private Object addComment(JsonObject q, Session s) {
        JsonObject u = s.login();
        String content = need(q, "content", "replyContent");
        String targetId = need(q, "targetId", "postId", "id");
        String level = str(q, "levelId", "level");
        JsonObject c = new JsonObject();
        c.addProperty("replyId", st.newId());
        c.addProperty("cmUserId", str(u, "cmUserId"));
        c.addProperty("replyContent", content);
        c.addProperty("createTime", Store.now());
        c.addProperty("thumbNum", 0);
        String urls = str(q, "urls");                                                              // pictures: [{fileUrl, width, height}]
        if (urls != null && !urls.isEmpty()) c.add("urls", com.google.gson.JsonParser.parseString(urls));
        JsonObject root;
        if (level == null || level.isEmpty() || "1".equals(level)) {
            String src = source(q);
            if ("1".equals(src)) st.post(targetId);
            c.addProperty("target", src + ":" + targetId);
            c.addProperty("rootId", 0);
            root = c;
        } else {
            JsonObject parent = st.comment(targetId);
            root = id(parent, "rootId") == 0 ? parent : st.comment(str(parent, "rootId"));
            c.addProperty("target", str(root, "target"));
            c.addProperty("rootId", id(root, "replyId"));
            if (parent != root) c.addProperty("lastNickName", st.nick(str(parent, "cmUserId")));
        }
        st.comments.add(c);
        // a reply's count: its comment's replies; on a reading segment (source 2) the segment's comments, which the reader shows
        int count = root == c || "2".equals(source(q)) ? st.commentCount(str(c, "target")) : st.replies(root).size();
        String target = str(c, "target");
        return map("replyData", st.commentView(c, u), "replyNum", count, "postId", target.substring(target.indexOf(':') + 1));
    }

    private Object report(JsonObject q, Session s) {
        JsonObject u = s.login();
        String key = str(u, "cmUserId") + "|" + need(q, "reportType", "type") + "|" + need(q, "id");
        if (!st.reports.add(key)) throw new ApiError(409, "已经举报过了");
        st.reportReasons.put(key, str(q, "reason"));
        return map();
    }

    /** type 1 (with source 1) likes a post; otherwise a comment or reply. A second call takes the like back. */
    private Object like(JsonObject q, Session s) {
        JsonObject u = s.login();
        String id = need(q, "id");
        boolean post = "1".equals(str(q, "type")) && "1".equals(source(q));
        if (post) st.post(id); else st.comment(id);
        st.toggleLike(id(u, "cmUserId"), post ? "post" : "comment", id);
        return map();
    }

    private Object deleteComment(JsonObject q, Session s) {
        JsonObject u = s.login();
        JsonObject c = st.comment(need(q, "id", "replyId"));
        if (!str(u, "cmUserId").equals(str(c, "cmUserId"))) throw new ApiError(403, "只能删除自己的评论");
        st.comments.removeAll(id(c, "rootId") == 0 ? st.replies(c) : List.of());
        st.comments.remove(c);
        return map();
    }

    private Object editCollection(JsonObject q, Session s) {
        JsonObject u = s.login();
        String id = need(q, "listId", "collectionId");
        JsonObject c = st.collections.get(id);
        if (c == null) throw new ApiError(404, "书单不存在: " + id);
        if (!str(u, "cmUserId").equals(str(c, "cmUserId"))) throw new ApiError(403, "只能编辑自己的书单");
        String name = str(q, "listName", "title"), notes = str(q, "listNotes", "content");
        if (name != null) c.addProperty("listName", name);
        if (notes != null) c.addProperty("listNotes", notes);
        if (q.has("bookList") || q.has("list")) {
            JsonElement books = q.has("bookList") ? q.get("bookList") : q.get("list");
            for (JsonObject b : objs(books)) st.book(need(b, "bookId"));
            c.add("bookList", books);
        }
        c.addProperty("updateTime", Store.now());
        return map();
    }

    private Object updatePrefer(JsonObject q, Session s) {
        JsonObject u = s.owner();
        boolean any = false;
        String sex = str(q, "sex");
        if (sex != null) {
            if (!sex.equals("1") && !sex.equals("2")) throw new ApiError(400, "性别只能是 1 或 2");
            u.addProperty("sex", sex);
            any = true;
        }
        for (String key : new String[] {"preferClassifyId", "preferClassifyIdGirl"}) {
            if (str(q, key) == null) continue;
            List<String> ids = list(q, key);
            for (String id : ids) if (Store.find(st.categories, "classifyId", id) == null) throw new ApiError(400, "分类不存在: " + id);
            u.addProperty(key, String.join(",", ids));
            any = true;
        }
        if (!any) throw new ApiError(400, "缺少参数 preferClassifyId");
        return map();
    }
}
