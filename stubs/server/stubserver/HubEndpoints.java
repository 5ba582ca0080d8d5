// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import static stubserver.Wire.flag;
import static stubserver.Wire.list;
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
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The endpoints of apphub's CommunityApi.kt that its feeds, posts, circles, tags and publishing call, over the run's
 * posts and comments (Store) and the channels, tags, circle fans, muted readers and sensitive words of data/hub.json.
 * Where ServiceEndpoints already answers a path the community also calls, this wraps it for what the community sends on
 * top (tag ids, a post to delete, replies after a given one, pinned comments first).
 */
public final class HubEndpoints {
    private final Store st;
    private final JsonObject hub;
    private final List<JsonObject> tags;
    /** "userId|type|id": type 1 a book circle, 2 a tag (Store.attentions, that the follow list reads too). */
    private final Set<String> follows;
    /** A page of a post's comments, pinned first (reply/getReplyListByPostId). */
    private Handler comments;

    public HubEndpoints(Store store) {
        this.st = store;
        try {
            hub = store.data("hub.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tags = store.tags;
        follows = store.attentions;
    }

    public void register(Map<String, Handler> r) {
        r.put("postchannel/getChannelList", (q, s) -> map("data", channels()));
        r.put("apppost/getPostListByChannelId", this::channelPosts);                 // channelId, page, size, searchType
        r.put("apppost/getApppostDetail", this::postDetail);                         // postId, sort, page, size | commentId, levelCode
        r.put("apppost/isMute", this::isMute);                                       // bookId
        r.put("apppost/publish", this::publish);                                     // postContent, urls, imgType, bookId, tagIds
        r.put("reply/top", (q, s) -> pin(q, s, true));                               // replyId
        r.put("reply/cancelTop", (q, s) -> pin(q, s, false));                        // replyId
        r.put("circle/getBookCircleDetail", this::circle);                           // bookId
        r.put("circle/getTagDetail", this::tagDetail);                               // tagId
        r.put("attention/addOrCancel", this::follow);                                // id, type
        r.put("book/getBookListByTagId", this::tagBooks);                            // tagId, page, size, bookType
        r.put("tag/search", this::searchTags);                                       // keyword, page, size
        r.put("tag/addTag", this::addTag);                                           // tagName, note
        Handler rack = r.get("bookrack/getUserBookRackList");                        // the shelf's own request (UserEndpoints) has pageNo, rankType or groupId
        r.put("bookrack/getUserBookRackList", (q, s) -> rack != null && (q.has("pageNo") || q.has("rankType") || q.has("groupId")) ? rack.handle(q, s)
                : shelf(q, s));                                                      // the book picker's: page, size
        Handler search = r.get("book/searchBookList");                              // the home search's (HomeEndpoints) sends rows 15, the picker's 0
        r.put("book/searchBookList", (q, s) -> search != null && num(q, 0, "rows") > 0 ? search.handle(q, s) : searchBooks(q, s)); // keyword, page, size

        Handler circlePosts = r.get("apppost/getAppPostListByCircleId");
        r.put("apppost/getAppPostListByCircleId", (q, s) -> {                        // a tag's posts: the posts carry its name
            if (!"2".equals(str(q, "circleType"))) return circlePosts.handle(q, s);
            JsonObject byName = q.deepCopy();
            byName.addProperty("circleId", str(tag(need(q, "circleId")), "tagName"));
            return circlePosts.handle(byName, s);
        });
        Handler delete = r.get("apppost/deletePostReply");
        r.put("apppost/deletePostReply", (q, s) -> q.has("source") ? delete.handle(q, s) : "1".equals(str(q, "type")) ? deletePost(q, s)
                : postOwner(s, st.comment(need(q, "id"))) ? deleteComment(q) : delete.handle(q, s));
        Handler replies = r.get("reply/getReplyList");
        r.put("reply/getReplyList", (q, s) -> q.has("lastReplyId") ? repliesAfter(q, s) : replies.handle(q, s));
        Handler byPost = r.get("reply/getReplyListByPostId");
        comments = (q, s) -> pinnedFirst(byPost.handle(q, s));
        r.put("reply/getReplyListByPostId", comments);
    }

    // ---- channels and posts

    private List<Object> channels() {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : objs(hub.get("channels")))
            out.add(map("channelId", Store.id(c, "channelId"), "channelName", str(c, "channelName"), "isDefault", str(c, "isDefault"), "isJump", str(c, "isJump")));
        return out;
    }

    private static final Comparator<Map<String, Object>> NEW = Comparator.comparing(m -> (String) m.get("createTime"));
    private static final Comparator<Map<String, Object>> HOT = Comparator.comparing((Map<String, Object> m) -> (Integer) m.get("thumbNum")).thenComparing(NEW);

    private Map<String, Object> postView(JsonObject p, JsonObject viewer) {
        Map<String, Object> m = st.postView(p, viewer);
        m.put("bookId", num(p, 0, "circleId"));
        m.put("isTop", p.has("isTop") ? str(p, "isTop") : "0");
        return m;
    }

    /** The posts of a channel (those with one of its tags; all for a channel without tags), newest or (searchType 3) most liked first. */
    private Object channelPosts(JsonObject q, Session s) {
        JsonObject ch = Store.find(objs(hub.get("channels")), "channelId", need(q, "channelId"));
        if (ch == null) throw new ApiError(404, "频道不存在");
        List<String> names = list(ch, "tags");
        List<Map<String, Object>> posts = new ArrayList<>();
        for (JsonObject p : st.posts) {
            if (hidden(p)) continue;
            List<String> pt = list(p, "tags");
            if (names.isEmpty() || pt.stream().anyMatch(names::contains)) posts.add(postView(p, s.user));
        }
        posts.sort(("3".equals(str(q, "searchType")) ? HOT : NEW).reversed());
        return map("list", page(posts, num(q, 1, "page"), num(q, 15, "size")), "recomList", ch.get("recomList"), "sortList", hub.get("sortList"));
    }

    private static boolean hidden(JsonObject p) {
        return "1".equals(str(p, "isSensitive"));
    }

    private JsonObject post(String id) {
        JsonObject p = st.post(id);
        if (hidden(p)) throw new ApiError(404, "帖子审核中");
        return p;
    }

    /** The post with its first page of comments; from a notice, the post of the comment it names. */
    private Object postDetail(JsonObject q, Session s) {
        String postId = str(q, "postId");
        if (postId == null) {
            String target = str(st.comment(need(q, "commentId")), "target");
            if (!target.startsWith("1:")) throw new ApiError(404, "不是帖子的评论");
            postId = target.substring(2);
        }
        Map<String, Object> m = postView(post(postId), s.user);
        JsonObject page = new JsonObject();
        page.addProperty("id", postId);
        page.addProperty("sort", str(q, "sort"));
        page.addProperty("page", num(q, 1, "page"));
        page.addProperty("size", num(q, 15, "size"));
        page.addProperty("source", "1");
        m.put("list", ((Map<?, ?>) comments.handle(page, s)).get("data"));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Object pinnedFirst(Object reply) {
        ((List<Map<String, Object>>) ((Map<String, Object>) reply).get("data")).sort(Comparator.comparing(m -> "1".equals(m.get("isTop")) ? 0 : 1));
        return reply;
    }

    /** The post's author pins one of its top comments (the one pinned before is unpinned) or unpins it. */
    private Object pin(JsonObject q, Session s, boolean top) {
        JsonObject u = s.login();
        JsonObject c = st.comment(need(q, "replyId"));
        String target = str(c, "target");
        if (!target.startsWith("1:") || Store.id(c, "rootId") != 0) throw new ApiError(400, "只能置顶帖子的评论");
        if (!str(u, "cmUserId").equals(str(st.post(target.substring(2)), "cmUserId"))) throw new ApiError(403, "只有楼主可以置顶");
        if (top) for (JsonObject o : st.comments) if (target.equals(str(o, "target"))) o.addProperty("isTop", "0");
        c.addProperty("isTop", flag(top));
        return map();
    }

    private Object repliesAfter(JsonObject q, Session s) {
        JsonObject c = st.comment(need(q, "commentId", "replyId"));
        JsonObject root = Store.id(c, "rootId") == 0 ? c : st.comment(str(c, "rootId"));
        int last = num(q, 0, "lastReplyId");
        List<JsonObject> after = new ArrayList<>();
        boolean seen = last == 0;
        for (JsonObject r : st.replies(root)) {
            if (seen) after.add(r);
            seen |= Store.id(r, "replyId") == last;
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject r : page(after, 1, num(q, 15, "size"))) out.add(st.commentView(r, s.user));
        return map("data", out);
    }

    private Object deletePost(JsonObject q, Session s) {
        JsonObject u = s.login();
        JsonObject p = st.post(need(q, "id"));
        if (!str(u, "cmUserId").equals(str(p, "cmUserId"))) throw new ApiError(403, "只能删除自己的帖子");
        st.comments.removeIf(c -> ("1:" + str(p, "postId")).equals(str(c, "target")));
        st.posts.remove(p);
        return map();
    }

    /** Whether the caller wrote the post the comment is on (the author may delete any comment on it). */
    private boolean postOwner(Session s, JsonObject comment) {
        String target = str(comment, "target");
        return s.user != null && target.startsWith("1:") && str(s.user, "cmUserId").equals(str(st.post(target.substring(2)), "cmUserId"));
    }

    private Object deleteComment(JsonObject q) {
        JsonObject c = st.comment(need(q, "id"));
        if (Store.id(c, "rootId") == 0) st.comments.removeAll(st.replies(c));
        st.comments.remove(c);
        return map();
    }

    private Object isMute(JsonObject q, Session s) {
        st.book(need(q, "bookId"));
        boolean muted = s.user != null && list(hub, "mutedPhones").contains(str(s.user, "phone"));
        return map("isMute", flag(muted));
    }

    /** A new post: text and/or pictures, a book (its circle) and topic tags; one with a sensitive word is kept back (isSensitive "1"). */
    private Object publish(JsonObject q, Session s) {
        JsonObject u = s.login();
        String content = str(q, "postContent");
        String urls = str(q, "urls");
        boolean pictures = urls != null && !urls.isEmpty() && JsonParser.parseString(urls).getAsJsonArray().size() > 0;
        if ((content == null || content.trim().isEmpty()) && !pictures) throw new ApiError(400, "请输入内容");
        JsonObject p = new JsonObject();
        p.addProperty("postId", st.newId());
        String bookId = str(q, "bookId");
        p.addProperty("circleId", bookId == null ? "" : str(st.book(bookId), "bookId"));
        p.addProperty("cmUserId", str(u, "cmUserId"));
        JsonArray names = new JsonArray();
        List<String> ids = list(q, "tagIds");
        if (ids.size() > 3) throw new ApiError(400, "最多三个标签");
        for (String id : ids) names.add(str(tag(id), "tagName"));
        p.add("tags", names);
        p.addProperty("thumbNum", 0);
        p.addProperty("shareNum", 0);
        p.addProperty("createTime", Store.now());
        p.addProperty("postContent", content == null ? "" : content.trim());
        if (pictures) p.add("urls", JsonParser.parseString(urls));
        boolean sensitive = content != null && list(hub, "sensitiveWords").stream().anyMatch(content::contains);
        p.addProperty("isSensitive", flag(sensitive));
        st.posts.add(p);
        return map("isSensitive", flag(sensitive), "postId", Store.id(p, "postId"));
    }

    // ---- circles, tags, follows

    private boolean followed(Session s, String type, String id) {
        return s.user != null && follows.contains(str(s.user, "cmUserId") + "|" + type + "|" + id);
    }

    private int fans(String type, String id, int base) {
        int n = base;
        for (String f : follows) if (f.endsWith("|" + type + "|" + id)) n++;
        return n;
    }

    private Object circle(JsonObject q, Session s) {
        JsonObject b = st.book(need(q, "bookId"));
        String id = str(b, "bookId");
        int posts = 0;
        for (JsonObject p : st.posts) if (id.equals(str(p, "circleId")) && !hidden(p)) posts++;
        return map("bookId", Store.id(b, "bookId"), "bookName", str(b, "bookName"), "imgUrl", str(b, "imgUrl"), "bookType", str(b, "bookType"),
                "fansNum", fans("1", id, num(hub.getAsJsonObject("circleFans"), 0, id)), "postNum", posts, "attStatus", followed(s, "1", id) ? "2" : "1");
    }

    private JsonObject tag(String id) {
        JsonObject t = Store.find(tags, "tagId", id);
        if (t == null) throw new ApiError(404, "标签不存在: " + id);
        return t;
    }

    private Map<String, Object> tagView(JsonObject t) {
        return map("tagId", str(t, "tagId"), "tagName", str(t, "tagName"), "note", str(t, "note"), "imgUrl", str(t, "imgUrl"),
                "color", str(t, "color"), "bookNum", list(t, "bookIds").size(), "attType", "2");
    }

    private Object tagDetail(JsonObject q, Session s) {
        JsonObject t = tag(need(q, "tagId"));
        String id = str(t, "tagId");
        int posts = 0;
        for (JsonObject p : st.posts) if (list(p, "tags").contains(str(t, "tagName")) && !hidden(p)) posts++;
        Map<String, Object> m = tagView(t);
        m.put("fansNum", fans("2", id, num(t, 0, "fansNum")));
        m.put("postNum", posts);
        m.put("attStatus", followed(s, "2", id) ? "2" : "1");
        return m;
    }

    /** Follows, or with a second call unfollows, a book circle (type 1) or a tag (type 2). */
    private Object follow(JsonObject q, Session s) {
        JsonObject u = s.login();
        String type = need(q, "type"), id = need(q, "id");
        if ("1".equals(type)) st.book(id); else if ("2".equals(type)) tag(id); else throw new ApiError(400, "type 只能是 1 或 2");
        String key = str(u, "cmUserId") + "|" + type + "|" + id;
        if (!follows.remove(key)) follows.add(key);
        return map();
    }

    /** A tag's books, of one book type ("1" boy, "4" girl, "2" comic; none or "0" all). */
    private Object tagBooks(JsonObject q, Session s) {
        JsonObject t = tag(need(q, "tagId"));
        String type = str(q, "bookType");
        boolean all = type == null || type.isEmpty() || "0".equals(type);
        List<Object> out = new ArrayList<>();
        for (String id : list(t, "bookIds")) {
            JsonObject b = st.book(id);
            boolean girl = str(b, "firstClassify").startsWith("4");
            String kind = "2".equals(str(b, "bookType")) ? "2" : girl ? "4" : "1";
            if (all || type.equals(kind)) out.add(st.bookView(b));
        }
        return map("data", page(out, num(q, 1, "page"), num(q, 15, "size")));
    }

    private Object searchTags(JsonObject q, Session s) {
        String key = str(q, "keyword");
        List<Object> out = new ArrayList<>();
        for (JsonObject t : tags) if (key == null || str(t, "tagName").contains(key.trim())) out.add(tagView(t));
        return map("data", page(out, num(q, 1, "page"), num(q, 15, "size")));
    }

    /** A new topic tag: a name of at most 10 characters that no tag has yet. */
    private Object addTag(JsonObject q, Session s) {
        s.login();
        String name = need(q, "tagName").trim();
        if (name.length() > 10) throw new ApiError(400, "标签名称不能超过10个字");
        for (JsonObject t : tags) if (name.equalsIgnoreCase(str(t, "tagName"))) throw new ApiError(409, "标签已存在");
        JsonObject t = new JsonObject();
        t.addProperty("tagId", String.valueOf(st.newId()));
        t.addProperty("tagName", name);
        t.addProperty("note", str(q, "note") == null ? "" : str(q, "note"));
        t.addProperty("imgUrl", "");
        t.addProperty("color", "#78909C");
        t.addProperty("fansNum", 0);
        t.add("bookIds", new JsonArray());
        tags.add(t);
        return map();
    }

    // ---- books to pick for a post

    private Object shelf(JsonObject q, Session s) {
        List<Object> out = new ArrayList<>();
        for (Integer id : st.shelf(s.owner())) {
            Map<String, Object> m = st.bookView(st.book(String.valueOf(id)));
            m.put("type", "1");
            out.add(m);
        }
        return map("bookRackList", page(out, num(q, 1, "page"), num(q, 15, "size")), "weekReadTime", 0);
    }

    private Object searchBooks(JsonObject q, Session s) {
        String key = need(q, "keyword");
        List<Object> out = new ArrayList<>();
        for (JsonObject b : st.books) if (str(b, "bookName").contains(key) || str(b, "authorName").contains(key)) out.add(st.bookView(b));
        return map("esBookList", page(out, num(q, 1, "page"), num(q, 15, "size")));
    }
}
