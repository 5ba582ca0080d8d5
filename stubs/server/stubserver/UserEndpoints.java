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
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The endpoints of appuser's ShelfApi.kt and UserApi.kt that the shelf side calls (shelf, groups, pins, read time,
 * reading history; the user's booklists are CollectionEndpoints', the auto-subscribe switches and the book detail's
 * isAutoNew ReadEndpoints'). The shelf's books are Store.shelf (shared with
 * bookrack/addOrDeleteBookRack); this class keeps, per user, each book's rack (rack id, group, pin, when it came) and
 * the groups. History is Store.readRecords (seeded here from data/appuser.json, moved by the reader's read/startChapter);
 * the week's read time is the data file's minutes before the run plus the run's read/start..read/end (ReaderEndpoints).
 * Times: sortTime is the later of when the book came to the shelf and when it was last read, sortUpdateTime when the
 * book was last updated (epoch seconds).
 */
public final class UserEndpoints {
    private final Store st;
    private final JsonObject data;
    private final Map<Integer, Map<Integer, Rack>> racks = new HashMap<>();
    private long clock;

    /** A book on the shelf (groupId 0: not in a group), or a group (bookId 0, name). */
    private static final class Rack {
        int rackId, bookId, groupId;
        String name;
        boolean top;
        long time;
    }

    public UserEndpoints(Store store) {
        this.st = store;
        try (Reader r = Files.newBufferedReader(store.dir.resolve("appuser.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        clock = epoch("2026-12-01 00:00:00");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("readRecords").entrySet()) {
            for (JsonObject r : objs(e.getValue())) {
                JsonObject copy = r.deepCopy();
                copy.addProperty("recordId", st.newId());
                st.readRecords.computeIfAbsent(Integer.valueOf(e.getKey()), k -> new ArrayList<>()).add(copy);
            }
        }
    }

    public void register(Map<String, Handler> r) {
        r.put("bookrack/getUserBookRackList", this::shelf);                 // pageNo, pageSize, rankType (0 all books, 1 by read, 2 by update) | groupId
        r.put("bookrack/getRackGroupListByUser", this::groupList);           // page, size
        r.put("bookrack/addRackGroup", this::addGroup);                     // groupName
        r.put("bookrack/editRackGroup", this::renameGroup);                 // rackId, groupName
        r.put("bookrack/delRackGroup", this::dissolveGroup);                // rackId
        r.put("bookrack/batchAddBookToGroup", this::intoGroup);             // resourceId (group), targetIdList (racks)
        r.put("bookrack/batchDelBookToGroup", (q, s) -> each(q, s, (u, k) -> book(k).groupId = 0));       // rackIds
        r.put("bookrack/top", (q, s) -> each(q, s, (u, k) -> k.top = true));                               // rackIds
        r.put("bookrack/cancelTop", (q, s) -> each(q, s, (u, k) -> k.top = false));                        // rackIds
        r.put("bookrack/delBookRack", (q, s) -> each(q, s, this::delete));                                 // rackIds
        r.put("read/getUserReaderTime", (q, s) -> {
            JsonObject u = s.owner(), t = data.getAsJsonObject("readTime").getAsJsonObject(str(u, "cmUserId"));
            return map("minute", num(t, 0, "minute") + readMillis(u) / 60000, "isReceive", t != null ? str(t, "isReceive") : "0");
        });
        r.put("readrecord/getUserReadRecordList", this::history);           // page, size
        r.put("readrecord/addOrDeleteUserReadRecord", this::deleteRecord);  // recordId, bookId
    }

    // ---- the shelf

    /** The user's racks by rack id (books and groups), brought in step with Store.shelf first. */
    private synchronized Map<Integer, Rack> racks(JsonObject u) {
        int uid = id(u, "cmUserId");
        boolean first = !racks.containsKey(uid); // the books the user had before this run came earlier
        Map<Integer, Rack> all = racks.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        Set<Integer> books = st.shelf(u);
        all.values().removeIf(k -> k.bookId != 0 && !books.contains(k.bookId));
        Set<Integer> have = new HashSet<>();
        for (Rack k : all.values()) have.add(k.bookId);
        for (int b : books) {
            if (have.contains(b)) continue;
            Rack k = new Rack();
            k.rackId = st.newId();
            k.bookId = b;
            k.time = first ? ++clock : Math.max(++clock, System.currentTimeMillis() / 1000);
            clock = Math.max(clock, k.time);
            all.put(k.rackId, k);
        }
        return all;
    }

    private Rack rack(JsonObject u, String rackId) {
        Rack k = null;
        try {
            k = racks(u).get(Integer.valueOf(rackId.trim()));
        } catch (NumberFormatException e) {
            // not a rack id
        }
        if (k == null) throw new ApiError(404, "书架中没有: " + rackId);
        return k;
    }

    private static Rack book(Rack k) {
        if (k.bookId == 0) throw new ApiError(400, "分组不能放进分组");
        return k;
    }

    private Rack group(JsonObject u, String rackId) {
        Rack k = rack(u, rackId);
        if (k.bookId != 0) throw new ApiError(404, "分组不存在: " + rackId);
        return k;
    }

    private List<Rack> members(JsonObject u, Rack g) {
        List<Rack> out = new ArrayList<>();
        for (Rack k : racks(u).values()) if (k.bookId != 0 && k.groupId == g.rackId) out.add(k);
        return out;
    }

    private JsonObject record(JsonObject u, int bookId) {
        for (JsonObject r : records(u)) if (id(r, "bookId") == bookId) return r;
        return null;
    }

    private long readTime(JsonObject u, Rack k) {
        if (k.bookId == 0) {
            long t = k.time;
            for (Rack m : members(u, k)) t = Math.max(t, readTime(u, m));
            return t;
        }
        JsonObject r = record(u, k.bookId);
        return Math.max(k.time, r == null ? 0 : epoch(str(r, "readTime")));
    }

    private long updateTime(JsonObject u, Rack k) {
        if (k.bookId != 0) return epoch(Store.updated(st.book(String.valueOf(k.bookId))));
        long t = 0;
        for (Rack m : members(u, k)) t = Math.max(t, updateTime(u, m));
        return t;
    }

    /** Shelf bean fields of a book (k null: a recommended book, not on the shelf). */
    private Map<String, Object> row(JsonObject u, Rack k, JsonObject b) {
        JsonObject r = u == null ? null : record(u, id(b, "bookId"));
        String chapter = "";
        if (r != null) chapter = str(st.chapter(b, str(r, "readChapterId")), "chapterName");
        return map("rackId", k == null ? 0 : k.rackId, "bookId", id(b, "bookId"), "bookName", str(b, "bookName"), "authorId", str(b, "authorId"),
                "authorName", str(b, "authorName"), "imgUrl", str(b, "imgUrl"), "parentId", k == null ? "0" : String.valueOf(k.groupId),
                "rackType", "1", "isTop", flag(k != null && k.top), "bookType", str(b, "bookType"), "isMangaJap", "0",
                "isLocal", flag(!"1".equals(str(b, "offSale"))), "isLimitFree", flag("1".equals(str(b, "limitFree"))), "isMember", b.has("isMember") ? str(b, "isMember") : "0",
                "isFree", flag("0".equals(str(b, "isFee"))), "isFullDiscount", b.has("isFullDiscount") ? str(b, "isFullDiscount") : "0",
                "fullDiscount", b.has("fullDiscount") ? new BigDecimal(str(b, "fullDiscount")).movePointRight(1).stripTrailingZeros().toPlainString() : "",
                "isDiscount", b.has("isDiscount") ? str(b, "isDiscount") : "0", "discount", b.has("discount") ? (int) Math.round(b.get("discount").getAsDouble() * 10) : 0,
                "firstClassifyName", st.classifyName(str(b, "firstClassify")),
                "endState", str(b, "endState"), "latestUpdateTime", Store.updated(b), "latestReadTime", r == null ? "" : str(r, "readTime"),
                "readChapterName", chapter, "sortTime", k == null ? 0 : readTime(u, k), "sortUpdateTime", epoch(Store.updated(b)));
    }

    private Map<String, Object> row(JsonObject u, Rack k) {
        if (k.bookId != 0) return row(u, k, st.book(String.valueOf(k.bookId)));
        List<Object> children = new ArrayList<>();
        for (Rack m : sorted(u, members(u, k), false)) children.add(row(u, m));
        return map("rackId", k.rackId, "bookId", 0, "bookName", k.name, "parentId", "0", "rackType", "2", "isTop", flag(k.top),
                "isLocal", "1", "sortTime", readTime(u, k), "sortUpdateTime", updateTime(u, k), "childList", children);
    }

    /** Pinned first, then the latest read (or updated) first. */
    private List<Rack> sorted(JsonObject u, List<Rack> list, boolean byUpdate) {
        List<Rack> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((Rack k) -> !k.top).thenComparing(k -> -(byUpdate ? updateTime(u, k) : readTime(u, k))));
        return out;
    }

    private synchronized Object shelf(JsonObject q, Session s) {
        JsonObject u = s.owner();
        List<Object> rows = new ArrayList<>();
        if (str(q, "groupId") != null) {
            for (Rack k : sorted(u, members(u, group(u, need(q, "groupId"))), false)) rows.add(row(u, k));
            return map("bookRackList", rows, "recommendList", new ArrayList<>());
        }
        int type = num(q, 1, "rankType");
        List<Rack> shown = new ArrayList<>();
        for (Rack k : racks(u).values()) {
            if (type == 0 ? k.bookId != 0 : (k.bookId == 0 || k.groupId == 0)) shown.add(k);
        }
        for (Rack k : page(sorted(u, shown, type == 2), num(q, 1, "pageNo", "page"), num(q, 0, "pageSize", "size"))) rows.add(row(u, k));
        List<Object> rec = new ArrayList<>();
        if (type != 0) {
            for (JsonObject b : st.books) {
                if (!st.shelf(u).contains(id(b, "bookId")) && !"1".equals(str(b, "offSale"))) {
                    rec.add(row(u, null, b));
                    break;
                }
            }
        }
        return map("bookRackList", rows, "recommendList", rec);
    }

    private synchronized Object groupList(JsonObject q, Session s) {
        JsonObject u = s.owner();
        List<Object> out = new ArrayList<>();
        for (Rack k : racks(u).values()) {
            if (k.bookId == 0) out.add(map("rackId", String.valueOf(k.rackId), "groupName", k.name, "bookCount", members(u, k).size()));
        }
        return map("data", page(out, num(q, 1, "page"), num(q, 0, "size")));
    }

    private String groupName(JsonObject u, JsonObject q, Rack self) {
        String name = str(q, "groupName", "name");
        if (name == null || name.trim().isEmpty()) throw new ApiError(400, "请输入分组名称");
        name = name.trim();
        if (name.length() > 10) throw new ApiError(400, "分组名称最多10个字");
        for (Rack k : racks(u).values()) if (k.bookId == 0 && k != self && name.equals(k.name)) throw new ApiError(409, "分组名称已存在");
        return name;
    }

    private synchronized Object addGroup(JsonObject q, Session s) {
        JsonObject u = s.owner();
        Rack g = new Rack();
        g.name = groupName(u, q, null);
        g.rackId = st.newId();
        g.time = clock = Math.max(clock + 1, System.currentTimeMillis() / 1000);
        racks(u).put(g.rackId, g);
        return map();
    }

    private synchronized Object renameGroup(JsonObject q, Session s) {
        JsonObject u = s.owner();
        Rack g = group(u, need(q, "rackId"));
        g.name = groupName(u, q, g);
        return map();
    }

    private synchronized Object dissolveGroup(JsonObject q, Session s) {
        JsonObject u = s.owner();
        Rack g = group(u, need(q, "rackId"));
        for (Rack m : members(u, g)) m.groupId = 0;
        racks(u).remove(g.rackId);
        return map();
    }

    private synchronized Object intoGroup(JsonObject q, Session s) {
        JsonObject u = s.owner();
        Rack g = group(u, need(q, "resourceId", "groupId"));
        List<String> ids = list(q, "targetIdList", "rackIds");
        if (ids.isEmpty()) throw new ApiError(400, "请选择书籍");
        List<Rack> books = new ArrayList<>();
        for (String id : ids) books.add(book(rack(u, id)));
        for (Rack k : books) k.groupId = g.rackId;
        return map();
    }

    private interface RackChange {
        void apply(JsonObject u, Rack k);
    }

    /** Checks every rack id first, then changes them all (so a wrong id changes nothing). */
    private synchronized Object each(JsonObject q, Session s, RackChange change) {
        JsonObject u = s.owner();
        List<String> ids = list(q, "rackIds", "targetIdList");
        if (ids.isEmpty()) throw new ApiError(400, "请选择书籍");
        List<Rack> picked = new ArrayList<>();
        for (String id : ids) picked.add(rack(u, id));
        for (Rack k : picked) change.apply(u, k);
        return map();
    }

    /** A book leaves the shelf; a group leaves with its books. */
    private void delete(JsonObject u, Rack k) {
        if (k.bookId == 0) {
            for (Rack m : members(u, k)) st.shelf(u).remove(m.bookId);
            racks.get(id(u, "cmUserId")).remove(k.rackId);
        } else {
            st.shelf(u).remove(k.bookId);
        }
    }

    // ---- reading history

    private List<JsonObject> records(JsonObject u) {
        return st.readRecords(u);
    }

    /** The run's reading time: from each read/start to its read/end, as ReaderEndpoints keeps them on the user. */
    private static long readMillis(JsonObject u) {
        Map<String, Long> starts = new HashMap<>();
        long ms = 0;
        for (JsonObject e : objs(u.get("reads"))) {
            if ("start".equals(str(e, "event"))) starts.put(str(e, "id"), e.get("time").getAsLong());
            if ("end".equals(str(e, "event")) && starts.containsKey(str(e, "readId"))) ms += e.get("time").getAsLong() - starts.get(str(e, "readId"));
        }
        return ms;
    }

    private Object history(JsonObject q, Session s) {
        JsonObject u = s.owner();
        List<JsonObject> newest = new ArrayList<>(records(u));
        newest.sort(Comparator.comparing((JsonObject r) -> str(r, "readTime")).reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject r : page(newest, num(q, 1, "page"), num(q, 15, "size"))) {
            JsonObject b = st.book(str(r, "bookId"));
            out.add(map("recordId", id(r, "recordId"), "bookId", id(b, "bookId"), "bookName", str(b, "bookName"), "authorName", str(b, "authorName"),
                    "imgUrl", str(b, "imgUrl"), "bookType", str(b, "bookType"), "isRack", flag(st.shelf(u).contains(id(b, "bookId"))),
                    "isLocal", flag(!"1".equals(str(b, "offSale"))), "readChapterId", id(r, "readChapterId"),
                    "readChapterName", str(st.chapter(b, str(r, "readChapterId")), "chapterName"), "readTime", str(r, "readTime")));
        }
        return map("readRecordList", out);
    }

    private synchronized Object deleteRecord(JsonObject q, Session s) {
        JsonObject u = s.owner();
        String recordId = need(q, "recordId");
        if (!records(u).removeIf(r -> recordId.equals(str(r, "recordId")))) throw new ApiError(404, "阅读记录不存在");
        return map();
    }

    static long epoch(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
