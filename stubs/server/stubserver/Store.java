// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import static stubserver.Wire.flag;
import static stubserver.Wire.map;
import static stubserver.Wire.num;
import static stubserver.Wire.objs;
import static stubserver.Wire.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The data files (read once) and what the user changes during the run (kept in memory), shared by all endpoint groups. */
public final class Store {
    public final String desKey;
    /** The data folder (its static/ files are served as they are). */
    public final Path dir;
    public final JsonObject app, ads;
    public final List<JsonObject> books, channels, categories, posts, comments;
    /** The community's topic tags (hub.json; tag/addTag adds to them). */
    public final List<JsonObject> tags;
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** token -> user id; deviceId -> guest user id. */
    public final Map<String, Integer> tokens = new HashMap<>(), devices = new HashMap<>();
    public final Map<Integer, Set<Integer>> shelves = new HashMap<>();
    /** Book lists (collections) by listId: filled by the community endpoints. */
    public final Map<String, JsonObject> collections = new LinkedHashMap<>();
    /** "userId|kind|id" entries. */
    public final Set<String> likes = new HashSet<>(), reports = new HashSet<>();
    /** "userId|type|id": the followed book circles (type 1) and tags (type 2); seeded from collections.json, toggled by attention/addOrCancel. */
    public final Set<String> attentions = new LinkedHashSet<>();
    /** OSS stand-in (OssEndpoints): the STS credentials issued (OssConfig fields) by SecurityToken, the uploaded files by object key. */
    public final Map<String, Map<String, Object>> sts = new HashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    private int nextId = 100000;

    public Store(Path dir, String desKey) throws IOException {
        this.desKey = desKey;
        this.dir = dir;
        books = objs(read(dir, "books.json").get("books"));
        JsonObject lib = read(dir, "channels.json");
        channels = objs(lib.get("channels"));
        categories = objs(read(dir, "categories.json").get("categories"));
        for (JsonObject u : objs(read(dir, "users.json").get("users"))) {
            users.put(u.get("cmUserId").getAsInt(), u);
            Set<Integer> shelf = shelf(u);
            for (JsonElement b : u.getAsJsonArray("shelf")) shelf.add(b.getAsInt());
            u.remove("shelf");
        }
        JsonObject hub = read(dir, "posts.json");
        posts = objs(hub.get("posts"));
        comments = objs(hub.get("comments"));
        tags = objs(read(dir, "hub.json").get("tags"));
        app = read(dir, "app.json");
        ads = read(dir, "ads.json");
    }

    private static JsonObject read(Path dir, String name) throws IOException {
        try (Reader r = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public record StoredFile(String type, byte[] bytes) {
    }

    public synchronized int newId() {
        return nextId++;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static int id(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    // ---- books and chapters

    public JsonObject book(String id) {
        JsonObject b = find(books, "bookId", id);
        if (b == null) throw new ApiError(404, "书籍不存在: " + id);
        return b;
    }

    public static List<JsonObject> chapters(JsonObject book) {
        return objs(book.get("chapters"));
    }

    public JsonObject chapter(JsonObject book, String id) {
        JsonObject c = find(chapters(book), "chapterId", id);
        if (c == null) throw new ApiError(404, "章节不存在: " + id);
        return c;
    }

    /** A paid chapter (isFee "1"); locked for a user until bought (bought). */
    public static boolean paid(JsonObject chapter) {
        return "1".equals(str(chapter, "isFee"));
    }

    public static String text(JsonObject chapter) {
        List<String> lines = new ArrayList<>();
        for (JsonElement p : chapter.getAsJsonArray("text")) lines.add(p.getAsString());
        return String.join("\n", lines);
    }

    public static int words(JsonObject chapter) {
        return text(chapter).replaceAll("\\s", "").length();
    }

    /** The book's word count: the data's wordCount, else its chapters' text counted. */
    public static int bookWords(JsonObject b) {
        return b.has("wordCount") ? b.get("wordCount").getAsInt() : chapters(b).stream().mapToInt(Store::words).sum();
    }

    /** The book's price: its paid chapters' prices added up. */
    public static int price(JsonObject b) {
        return chapters(b).stream().filter(Store::paid).mapToInt(c -> num(c, 0, "price")).sum();
    }

    /** The book's sale flags ("0" where the data has none) and discounts (1.0: none), as its detail and the bookstore's items send them. */
    public static Map<String, Object> sale(JsonObject b) {
        Map<String, Object> m = map();
        for (String k : new String[] {"isDiscount", "isFullDiscount", "isMember"}) m.put(k, b.has(k) ? str(b, k) : "0");
        for (String k : new String[] {"discount", "fullDiscount"}) m.put(k, b.has(k) ? b.get(k).getAsDouble() : 1.0);
        return m;
    }

    /** When the book last had a new chapter: its updateTime, else its publishTime (not updated since). */
    public static String updated(JsonObject b) {
        return b.has("updateTime") ? str(b, "updateTime") : str(b, "publishTime");
    }

    public String classifyName(String id) {
        JsonObject c = find(categories, "classifyId", id);
        return c == null ? "" : str(c, "classifyName");
    }

    /** A book as the list screens read it (NovelFrame-like). */
    public Map<String, Object> bookView(JsonObject b) {
        List<JsonObject> chs = chapters(b);
        Map<String, Object> m = map("bookId", id(b, "bookId"), "bookName", str(b, "bookName"), "authorId", str(b, "authorId"),
                "authorName", str(b, "authorName"), "imgUrl", str(b, "imgUrl"), "notes", str(b, "notes"), "bookType", str(b, "bookType"),
                "firstClassify", str(b, "firstClassify"), "firstClassifyName", classifyName(str(b, "firstClassify")),
                "secondClassify", str(b, "secondClassify"), "secondClassifyName", classifyName(str(b, "secondClassify")),
                "endState", str(b, "endState"), "isFee", str(b, "isFee"), "feeStyle", str(b, "feeStyle"), "chapterCount", chs.size(),
                "wordCount", bookWords(b), "publishTime", str(b, "publishTime"));
        m.put("latestChapterId", chs.isEmpty() ? 0 : id(chs.get(chs.size() - 1), "chapterId"));
        m.put("latestChapterName", chs.isEmpty() ? "" : str(chs.get(chs.size() - 1), "chapterName"));
        return m;
    }

    /** A chapter without its text (Chapter bean fields); sortNum counts from 1. */
    public Map<String, Object> chapterView(JsonObject b, JsonObject c) {
        List<JsonObject> chs = chapters(b);
        return map("chapterId", id(c, "chapterId"), "bookId", str(b, "bookId"), "bookName", str(b, "bookName"),
                "chapterName", str(c, "chapterName"), "sortNum", chs.indexOf(c) + 1, "volumeId", num(c, 0, "volumeId"), "title", str(c, "volumeName") == null ? "" : str(c, "volumeName"), "isVolume", false,
                "wordCount", words(c), "price", paid(c) ? str(c, "price") : "0", "isFee", flag(paid(c)), "isBuy", "0", "version", 1,
                "endState", str(b, "endState"), "publishTime", str(b, "publishTime"), "contentUpdateTime", str(b, "publishTime"),
                "latestChapterName", str(chs.get(chs.size() - 1), "chapterName"));
    }

    // ---- users

    public JsonObject findUser(String key, String value) {
        return find(new ArrayList<>(users.values()), key, value);
    }

    public JsonObject newUser(String nickName) {
        JsonObject u = new JsonObject();
        int id = newId();
        u.addProperty("cmUserId", id);
        u.addProperty("nickName", nickName == null ? "书友" + id : nickName);
        for (String k : new String[] {"phone", "qq", "wechat", "imgUrl", "sex", "preferClassifyId", "preferClassifyIdGirl"}) u.addProperty(k, "");
        u.addProperty("currencyBalance", 0);
        u.addProperty("couponBalance", 0);
        u.addProperty("vipLevelCode", "0");
        u.addProperty("vipLevelName", "普通用户");
        u.addProperty("readerLevelCode", "1");
        u.addProperty("readerLevelName", "书童");
        u.addProperty("discount", "1.0");
        u.addProperty("isMember", "0");
        users.put(id, u);
        return u;
    }

    /** The device's guest user, made on first use. */
    public JsonObject guest(String device) {
        Integer id = devices.get(device);
        if (id != null) return users.get(id);
        JsonObject u = newUser(null);
        u.addProperty("guest", "1");
        devices.put(device, id(u, "cmUserId"));
        return u;
    }

    /** A new random token for the user. */
    public String login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(u, "cmUserId"));
        return token;
    }

    public Set<Integer> shelf(JsonObject u) {
        return shelves.computeIfAbsent(id(u, "cmUserId"), k -> new LinkedHashSet<>());
    }

    /** User bean fields (UserResult.cmUser). */
    public Map<String, Object> userView(JsonObject u) {
        return map("cmUserId", str(u, "cmUserId"), "oid", str(u, "cmUserId"), "nickName", str(u, "nickName"), "imgUrl", str(u, "imgUrl"),
                "frame", str(u, "frame"), "sex", str(u, "sex"), "readerLevelCode", str(u, "readerLevelCode"), "readerLevelName", str(u, "readerLevelName"),
                "vipLevelCode", str(u, "vipLevelCode"), "vipLevelName", str(u, "vipLevelName"));
    }

    /** UserAccount bean fields. */
    public Map<String, Object> accountView(JsonObject u) {
        int cur = u.get("currencyBalance").getAsInt(), coupon = u.get("couponBalance").getAsInt();
        return map("accountId", id(u, "cmUserId"), "currencyBalance", cur, "couponBalance", coupon, "total", cur + coupon,
                "discount", str(u, "discount"), "vipLevelCode", str(u, "vipLevelCode"), "vipLevelName", str(u, "vipLevelName"),
                "monthCount", num(u, 0, "monthCount"), "dayCount", num(u, 0, "dayCount"), "quotaCount", 0, "isVip", flag("1".equals(str(u, "isVip"))),
                "comboType", "", "expireDate", str(u, "expireDate"));
    }

    // ---- posts, comments, likes (comment target = "source:id": source 1 post, 2 reading segment, 3 collection)

    public JsonObject post(String id) {
        JsonObject p = find(posts, "postId", id);
        if (p == null) throw new ApiError(404, "帖子不存在: " + id);
        return p;
    }

    public JsonObject comment(String id) {
        JsonObject c = find(comments, "replyId", id);
        if (c == null) throw new ApiError(404, "评论不存在: " + id);
        return c;
    }

    public List<JsonObject> replies(JsonObject root) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) if (id(c, "rootId") == id(root, "replyId")) out.add(c);
        return out;
    }

    public int commentCount(String target) {
        int n = 0;
        for (JsonObject c : comments) if (target.equals(str(c, "target"))) n++;
        return n;
    }

    /** Toggles the user's like; true if it is now liked. */
    public boolean toggleLike(int userId, String kind, String id) {
        String key = userId + "|" + kind + "|" + id;
        if (likes.remove(key)) return false;
        likes.add(key);
        return true;
    }

    public int thumbs(JsonObject o, String kind, String idKey) {
        int n = o.has("thumbNum") ? o.get("thumbNum").getAsInt() : 0;
        String suffix = "|" + kind + "|" + str(o, idKey);
        for (String l : likes) if (l.endsWith(suffix)) n++;
        return n;
    }

    public boolean liked(JsonObject viewer, String kind, String id) {
        return viewer != null && likes.contains(str(viewer, "cmUserId") + "|" + kind + "|" + id);
    }

    public String nick(String userId) {
        JsonObject u = userId == null ? null : users.get(Integer.valueOf(userId));
        return u == null ? "" : str(u, "nickName");
    }

    /** Blog bean fields. */
    public Map<String, Object> postView(JsonObject p, JsonObject viewer) {
        String id = str(p, "postId");
        JsonObject book = find(books, "bookId", str(p, "circleId"));
        boolean liked = liked(viewer, "post", id);
        return map("postId", id(p, "postId"), "circleId", str(p, "circleId"), "bookName", book == null ? "" : str(book, "bookName"),
                "cmUserId", str(p, "cmUserId"), "nickName", nick(str(p, "cmUserId")), "userImgUrl", "", "frame", "",
                "postContent", str(p, "postContent"), "urls", p.has("urls") ? p.get("urls") : new ArrayList<>(), "tagList", p.get("tags"), "createTime", str(p, "createTime"),
                "thumbNum", thumbs(p, "post", "postId"), "replyNum", commentCount("1:" + id), "shareNum", p.get("shareNum").getAsInt(),
                "isThumb", flag(liked), "isLike", flag(liked));
    }

    /** Comment bean fields (levelId: the top comment a reply belongs to, 0 for a top comment); a top comment carries its first two replies in list. */
    public Map<String, Object> commentView(JsonObject c, JsonObject viewer) {
        String id = str(c, "replyId");
        boolean top = id(c, "rootId") == 0;
        String target = str(c, "target");
        Map<String, Object> m = map("replyId", id(c, "replyId"), "postId", target.substring(target.indexOf(':') + 1),
                "levelId", id(c, "rootId"), "cmUserId", str(c, "cmUserId"), "nickName", nick(str(c, "cmUserId")), "userImgUrl", "", "frame", "",
                "replyContent", str(c, "replyContent"), "createTime", str(c, "createTime"), "lastNickName", str(c, "lastNickName"),
                "thumbNum", thumbs(c, "comment", "replyId"), "isLike", flag(liked(viewer, "comment", id)), "isTop", c.has("isTop") ? str(c, "isTop") : "0", "urls", c.has("urls") ? c.get("urls") : new ArrayList<>());
        if (top) {
            List<JsonObject> rs = replies(c);
            List<Object> shown = new ArrayList<>();
            for (JsonObject r : rs.subList(0, Math.min(2, rs.size()))) shown.add(commentView(r, viewer));
            m.put("replyNum", rs.size());
            m.put("restNum", rs.size() - shown.size());
            m.put("list", shown);
        }
        return m;
    }

    // ---- apphub

    /** Another data file of the folder (as the module endpoint groups keep their own data). */
    public JsonObject data(String name) throws IOException {
        return read(dir, name);
    }

    // ---- readbuy

    /** "userId|bookId" -> the chapter ids the user bought (with coins: ReadEndpoints' order/consume). */
    public final Map<String, Set<Integer>> bought = new HashMap<>();

    /** The chapters of the book the user bought (none for no user). */
    public Set<Integer> bought(JsonObject u, JsonObject b) {
        return u == null ? new HashSet<>() : bought.computeIfAbsent(str(u, "cmUserId") + "|" + str(b, "bookId"), k -> new HashSet<>());
    }

    /** "userId|kind" -> the user's "consumes" (order/consume) or "votes" (ticket/send) records, newest first; seeded from appuser_mine.json. */
    public final Map<String, List<JsonObject>> records = new HashMap<>();

    public List<JsonObject> records(JsonObject u, String kind) {
        return records.computeIfAbsent(str(u, "cmUserId") + "|" + kind, k -> new ArrayList<>());
    }

    /** Month tickets the user may still give the book this month: 5, less those of this month in their vote records. */
    public int monthQuota(JsonObject u, int bookId) {
        String month = now().substring(0, 7);
        int given = 0;
        for (JsonObject v : records(u, "votes"))
            if (id(v, "bookId") == bookId && "月票".equals(str(v, "ticketType")) && str(v, "createTime").startsWith(month)) given += num(v, 0, "count");
        return 5 - given;
    }

    /** The reason of each report (reports' "userId|reportType|id" -> reason). */
    public final Map<String, String> reportReasons = new HashMap<>();

    /** A paid chapter the user has not bought. */
    public boolean locked(JsonObject u, JsonObject b, JsonObject c) {
        return paid(c) && !bought(u, b).contains(id(c, "chapterId"));
    }

    /** chapterView, with isBuy "1" where the viewer bought the chapter. */
    public Map<String, Object> chapterView(JsonObject b, JsonObject c, JsonObject viewer) {
        Map<String, Object> m = chapterView(b, c);
        m.put("isBuy", flag(paid(c) && !locked(viewer, b, c)));
        return m;
    }

    // ---- reading

    /** userId -> the user's reading records (bookId, readChapterId, readTime, recordId), one a book; seeded from appuser.json, moved by read/startChapter. */
    public final Map<Integer, List<JsonObject>> readRecords = new HashMap<>();

    public List<JsonObject> readRecords(JsonObject u) {
        return readRecords.computeIfAbsent(id(u, "cmUserId"), k -> new ArrayList<>());
    }
}
