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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The CommunityApi endpoints of book lists (Store.collections; also appuser's own and collected lists), user pages, user
 * follows, followed circles and tags (Store.attentions, seeded here; HubEndpoints' attention/addOrCancel toggles them), and medals,
 * over data/collections.json and what the run changes. reply/top and reply/cancelTop wrap the handler registered before (if any):
 * book-list comments are pinned here.
 */
public final class CollectionEndpoints {
    private final Store st;
    private final JsonObject data;
    /** "userId|listId" collects, "fromUserId|toUserId" follows. */
    private final Set<String> collects = new LinkedHashSet<>(), follows = new LinkedHashSet<>();

    public CollectionEndpoints(Store store) {
        this.st = store;
        try (Reader r = Files.newBufferedReader(store.dir.resolve("collections.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonObject c : objs(data.get("collections"))) st.collections.put(str(c, "listId"), c.deepCopy());
        for (JsonObject a : objs(data.get("authors"))) {
            JsonObject u = st.newUser(str(a, "nickName"));
            st.users.remove(id(u, "cmUserId"));
            for (Map.Entry<String, JsonElement> e : a.entrySet()) u.add(e.getKey(), e.getValue());
            u.addProperty("userRole", "2");
            u.addProperty("roleId", str(a, "authorId"));
            u.remove("shelf");
            st.users.put(id(u, "cmUserId"), u);
        }
        for (JsonElement f : data.getAsJsonArray("userCollects")) collects.add(f.getAsJsonArray().get(0).getAsString() + "|" + f.getAsJsonArray().get(1).getAsString());
        for (JsonElement f : data.getAsJsonArray("userFollows")) follows.add(f.getAsJsonArray().get(0).getAsString() + "|" + f.getAsJsonArray().get(1).getAsString());
        for (JsonObject a : objs(data.get("attentions"))) st.attentions.add(str(a, "userId") + "|" + str(a, "type") + "|" + str(a, "id"));
    }

    public void register(Map<String, Handler> r) {
        r.put("booklist/getBooklistListByParams", this::lists);                  // sort ("1" hot, "2" most collected, "3" latest) | userId; page, size
        r.put("booklist/getBooklistDetail", this::detail);                        // listId | commentId
        r.put("booklist/getMyBooklist", this::mine);                              // isOpen ("1" collected, "0" made), page, size
        r.put("booklist/collect", (q, s) -> collect(q, s, true));                 // listId
        r.put("booklist/cancelCollect", (q, s) -> collect(q, s, false));          // listId
        r.put("booklist/addBooklist", this::add);                                 // listName, listNotes, bookList [{bookId, recomNotes}]
        r.put("booklist/delBooklist", this::delete);                              // listId
        r.put("booklist/like", (q, s) -> likeBook(q, s, true));                   // listId, bookId
        r.put("booklist/cancelLike", (q, s) -> likeBook(q, s, false));            // listId, bookId
        r.put("user/home", this::home);                                           // userId | authorId
        r.put("att/attUser", (q, s) -> follow(q, s, true));                       // userId
        r.put("att/cancel", (q, s) -> follow(q, s, false));                       // userId
        r.put("att/getAttList", (q, s) -> users(q, s, true));                     // userId, page, size
        r.put("att/getFansList", (q, s) -> users(q, s, false));                   // userId, page, size
        r.put("book/getBookListByAuthorId", this::authorBooks);                   // authorId, page, size
        r.put("bookrack/getRackListByUser", this::userShelf);                     // userId, page, size
        r.put("apppost/getPostListByUserId", this::userPosts);                    // userId, page, size
        r.put("medal/getMedalList", (q, s) -> map("data", objs(data.getAsJsonObject("medals").get(user(need(q, "userId")).get("cmUserId").getAsString()))));
        r.put("attention/getUserAttentionList", this::attentionList);            // userId, page, size
        Handler top = r.get("reply/top"), untop = r.get("reply/cancelTop");
        r.put("reply/top", (q, s) -> onList(q) ? pin(q, s, true) : other(top, q, s));           // replyId, source
        r.put("reply/cancelTop", (q, s) -> onList(q) ? pin(q, s, false) : other(untop, q, s));
    }

    private static Object other(Handler h, JsonObject q, Session s) {
        if (h == null) throw new ApiError(404, "接口不存在");
        return h.handle(q, s);
    }

    // ---- book lists

    private JsonObject list(String id) {
        JsonObject c = st.collections.get(id);
        if (c == null) throw new ApiError(404, "书单不存在: " + id);
        return c;
    }

    private int collectCount(JsonObject c) {
        int n = num(c, 0, "collectCount");
        for (String k : collects) if (k.endsWith("|" + str(c, "listId"))) n++;
        return n;
    }

    /** CollectionList bean fields; its books as NovelFrame with recomNotes, isLike and isRack for the viewer. */
    private Map<String, Object> view(JsonObject c, JsonObject viewer) {
        String id = str(c, "listId"), me = viewer == null ? "" : str(viewer, "cmUserId");
        Set<Integer> shelf = viewer == null ? Set.of() : st.shelf(viewer);
        List<Object> books = new ArrayList<>();
        for (JsonObject b : objs(c.get("bookList"))) {
            JsonObject book = st.book(str(b, "bookId"));
            Map<String, Object> m = st.bookView(book);
            m.put("recomNotes", str(b, "recomNotes"));
            m.put("isLike", flag(st.likes.contains(me + "|listbook|" + id + ":" + str(b, "bookId"))));
            m.put("isRack", flag(shelf.contains(id(book, "bookId"))));
            books.add(m);
        }
        return map("listId", id(c, "listId"), "cmUserId", id(c, "cmUserId"), "listName", str(c, "listName"), "listNotes", str(c, "listNotes"),
                "nickName", st.nick(str(c, "cmUserId")), "imgUrl", "", "frame", "", "createTime", str(c, "createTime"),
                "updateTime", str(c, "updateTime"), "bookCount", books.size(), "bookList", books, "collectCount", collectCount(c),
                "shareNum", num(c, 0, "shareNum"), "replyNum", st.commentCount("3:" + id), "isCollect", flag(collects.contains(me + "|" + id)));
    }

    private Object lists(JsonObject q, Session s) {
        String user = str(q, "userId");
        String sort = str(q, "sort");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : st.collections.values()) if (user == null || user.equals(str(c, "cmUserId"))) all.add(c);
        Comparator<JsonObject> latest = Comparator.comparing(c -> str(c, "createTime"));
        if ("1".equals(sort)) all.sort(Comparator.comparing((JsonObject c) -> collectCount(c) + st.commentCount("3:" + str(c, "listId")) + num(c, 0, "shareNum")).reversed());
        else if ("2".equals(sort)) all.sort(Comparator.comparing(this::collectCount).reversed());
        else all.sort(latest.reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject c : page(all, num(q, 1, "page"), num(q, 15, "size"))) out.add(view(c, s.user));
        return map("data", out);
    }

    /** The signed-in user's own book lists, or (isOpen "1") those the user collected. */
    private Object mine(JsonObject q, Session s) {
        String me = str(s.login(), "cmUserId");
        boolean collected = "1".equals(str(q, "isOpen"));
        List<Object> out = new ArrayList<>();
        for (JsonObject c : st.collections.values()) {
            if (collected ? collects.contains(me + "|" + str(c, "listId")) : me.equals(str(c, "cmUserId"))) out.add(view(c, s.user));
        }
        return map("data", page(out, num(q, 1, "page"), num(q, 20, "size")));
    }

    private Object detail(JsonObject q, Session s) {
        String id = str(q, "listId");
        if (id == null) {                                                  // from a notice: the comment it is about
            String target = str(st.comment(need(q, "commentId")), "target");
            if (!target.startsWith("3:")) throw new ApiError(400, "不是书单的评论");
            id = target.substring(2);
        }
        return view(list(id), s.user);
    }

    private Object collect(JsonObject q, Session s, boolean on) {
        String key = str(s.login(), "cmUserId") + "|" + str(list(need(q, "listId")), "listId");
        if (on ? !collects.add(key) : !collects.remove(key)) throw new ApiError(409, on ? "已经收藏过了" : "还没有收藏这个书单");
        return map();
    }

    private JsonArray books(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonObject b : objs(q.get("bookList"))) {
            st.book(need(b, "bookId"));
            out.add(b);
        }
        return out;
    }

    private Object add(JsonObject q, Session s) {
        JsonObject u = s.login();
        JsonObject c = new JsonObject();
        c.addProperty("listId", st.newId());
        c.addProperty("cmUserId", str(u, "cmUserId"));
        c.addProperty("listName", need(q, "listName"));
        c.addProperty("listNotes", str(q, "listNotes") == null ? "" : str(q, "listNotes"));
        c.addProperty("createTime", Store.now());
        c.addProperty("updateTime", Store.now());
        c.add("bookList", books(q));
        st.collections.put(str(c, "listId"), c);
        return map();
    }

    private Object delete(JsonObject q, Session s) {
        JsonObject c = list(need(q, "listId"));
        if (!str(s.login(), "cmUserId").equals(str(c, "cmUserId"))) throw new ApiError(403, "只能删除自己的书单");
        st.collections.remove(str(c, "listId"));
        st.comments.removeIf(o -> ("3:" + str(c, "listId")).equals(str(o, "target")));
        return map();
    }

    private Object likeBook(JsonObject q, Session s, boolean on) {
        JsonObject c = list(need(q, "listId"));
        String book = need(q, "bookId");
        boolean in = false;
        for (JsonObject b : objs(c.get("bookList"))) in |= book.equals(str(b, "bookId"));
        if (!in) throw new ApiError(404, "书单里没有这本书");
        String key = str(s.login(), "cmUserId") + "|listbook|" + str(c, "listId") + ":" + book;
        if (on) st.likes.add(key); else st.likes.remove(key);
        return map();
    }

    private boolean onList(JsonObject q) {
        return str(st.comment(need(q, "replyId")), "target").startsWith("3:");
    }

    /** The book list's owner pins one of its top comments (the earlier pinned one is unpinned). */
    private Object pin(JsonObject q, Session s, boolean on) {
        JsonObject c = st.comment(need(q, "replyId"));
        String target = str(c, "target");
        if (id(c, "rootId") != 0) throw new ApiError(400, "只能置顶书单的评论");
        if (!str(s.login(), "cmUserId").equals(str(list(target.substring(2)), "cmUserId"))) throw new ApiError(403, "只有书单作者可以置顶");
        if (on) for (JsonObject o : st.comments) if (target.equals(str(o, "target"))) o.addProperty("isTop", "0");
        c.addProperty("isTop", flag(on));
        return map();
    }

    // ---- users, follows, medals

    private JsonObject user(String id) {
        JsonObject u = id == null || !id.matches("\\d+") ? null : st.users.get(Integer.valueOf(id));
        if (u == null) throw new ApiError(404, "用户不存在: " + id);
        return u;
    }

    /** UserPage bean fields; isAtt: the viewer follows the user. */
    private Map<String, Object> userPage(JsonObject u, JsonObject viewer) {
        String id = str(u, "cmUserId");
        return map("cmUserId", id(u, "cmUserId"), "oid", id, "nickName", str(u, "nickName"), "imgUrl", str(u, "imgUrl"),
                "frame", str(u, "frame") == null ? "" : str(u, "frame"), "background", "", "notes", str(u, "notes") == null ? "" : str(u, "notes"), "sex", str(u, "sex"),
                "userRole", "2".equals(str(u, "userRole")) ? "2" : "1", "roleId", str(u, "roleId") == null ? "" : str(u, "roleId"),
                "isAtt", flag(viewer != null && follows.contains(str(viewer, "cmUserId") + "|" + id)), "isBan", flag("1".equals(str(u, "isBan"))));
    }

    private Object home(JsonObject q, Session s) {
        String author = str(q, "authorId");
        JsonObject u = author == null ? user(need(q, "userId")) : st.findUser("roleId", author);
        if (u == null) throw new ApiError(404, "作者不存在: " + author);
        return userPage(u, s.user);
    }

    private Object follow(JsonObject q, Session s, boolean on) {
        String me = str(s.login(), "cmUserId"), other = str(user(need(q, "userId")), "cmUserId");
        if (me.equals(other)) throw new ApiError(400, "不能关注自己");
        if (on) follows.add(me + "|" + other); else follows.remove(me + "|" + other);
        return map();
    }

    /** The users the user follows (follows true) or the user's fans. */
    private Object users(JsonObject q, Session s, boolean following) {
        String id = str(user(need(q, "userId")), "cmUserId");
        List<Object> out = new ArrayList<>();
        for (String f : follows) {
            String[] p = f.split("\\|");
            if (p[following ? 0 : 1].equals(id)) out.add(userPage(user(p[following ? 1 : 0]), s.user));
        }
        return map("data", page(out, num(q, 1, "page"), num(q, 15, "size")));
    }

    private Object authorBooks(JsonObject q, Session s) {
        String author = need(q, "authorId");
        List<Object> out = new ArrayList<>();
        for (JsonObject b : st.books) if (author.equals(str(b, "authorId"))) out.add(st.bookView(b));
        return map("data", page(out, num(q, 1, "page"), num(q, 15, "size")));
    }

    private Object userShelf(JsonObject q, Session s) {
        List<Object> out = new ArrayList<>();
        for (Integer id : st.shelf(user(need(q, "userId")))) out.add(st.bookView(st.book(String.valueOf(id))));
        return map("data", page(out, num(q, 1, "page"), num(q, 15, "size")));
    }

    private Object userPosts(JsonObject q, Session s) {
        String id = str(user(need(q, "userId")), "cmUserId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject p : st.posts) if (id.equals(str(p, "cmUserId"))) out.add(st.postView(p, s.user));
        out.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("createTime")).reversed());
        return map("data", page(out, num(q, 1, "page"), num(q, 15, "size")));
    }

    /** TagItem fields of the followed circles (attType "1": the book's circle) and tags (attType "2"). */
    private Object attentionList(JsonObject q, Session s) {
        String id = str(user(need(q, "userId")), "cmUserId");
        List<Object> out = new ArrayList<>();
        for (String a : st.attentions) {
            String[] p = a.split("\\|");
            if (!p[0].equals(id)) continue;
            if ("1".equals(p[1])) {
                JsonObject b = st.book(p[2]);
                out.add(map("tagId", p[2], "tagName", "", "circleName", str(b, "bookName"), "imgUrl", str(b, "imgUrl"), "attType", "1"));
            } else {
                JsonObject t = Store.find(st.tags, "tagId", p[2]);
                out.add(map("tagId", p[2], "tagName", t == null ? p[2] : str(t, "tagName"), "imgUrl", "", "color", t == null ? "#5C6BC0" : str(t, "color"), "attType", "2"));
            }
        }
        return map("data", page(out, num(q, 1, "page"), num(q, 15, "size")));
    }
}
