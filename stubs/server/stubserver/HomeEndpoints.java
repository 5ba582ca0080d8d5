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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The endpoints of HomeApi.kt (book library, ranks, tags, search, region pages) over books.json, categories.json,
 * channels.json and home.json (rank configs, search-page regions, book lists). Request keys read (= the request
 * beans' field names) are named in each handler.
 */
public final class HomeEndpoints {
    /** Word ranges of the search filter (size 0..4), in words. */
    private static final int[][] WORDS = {{0, 300000}, {300000, 500000}, {500000, 1000000}, {1000000, 2000000}, {2000000, Integer.MAX_VALUE}};

    private final Store st;
    private final JsonObject home;

    public HomeEndpoints(Store store) {
        this.st = store;
        try (Reader r = Files.newBufferedReader(store.dir.resolve("home.json"), StandardCharsets.UTF_8)) {
            home = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void register(Map<String, Handler> r) {
        r.put("book/getBookListByParams", this::repo);                    // bookType, firstClassify, secondClassify, startWord, endWord, endState, isFee, isMember, isDiscount, rankType, pageNo, pageSize
        r.put("rank/config/list", this::rankConfig);                       // bookType
        r.put("rank/getRankList", this::rankList);                         // rankCode, countType, classifyId, bookType, pageNo
        r.put("tag/getAppTagList", this::tags);                            // type, size, page
        r.put("recommend/getSearchPageRecommendRegionList", this::searchRegions); // pageType
        r.put("recommend/getRecommendContentListByRegionId", this::regionContent); // regionId, page, size
        r.put("book/searchBookList", this::search);                        // keyword, page, type, sort, channel, order, tag, size, rows
    }

    // ---- book views

    private static int hot(JsonObject b) {
        return b.has("hot") ? b.get("hot").getAsInt() : 0;
    }

    /** The book's heat over a rank's count type: "1" this week (hot), "2" this month, else all time. */
    private static int heat(JsonObject b, String countType) {
        return num(b, 0, "1".equals(countType) ? "hot" : "2".equals(countType) ? "hotMonth" : "hotTotal");
    }

    /** The category side of a book: "1" boys, "4" girls (its first category's bookType), "2" manga. */
    private String side(JsonObject b) {
        if ("2".equals(str(b, "bookType"))) return "2";
        JsonObject c = Store.find(st.categories, "classifyId", str(b, "firstClassify"));
        return c == null ? "1" : str(c, "bookType");
    }

    /** A book as the lists read it (NovelFrame / NovelSearchItem / SortNovelItem): with its flags and word count. */
    private Map<String, Object> view(JsonObject b) {
        Map<String, Object> m = st.bookView(b);
        for (String k : new String[] {"isMember", "isDiscount", "isFullDiscount"}) m.put(k, given(str(b, k)) ? str(b, k) : "0");
        if (b.has("discount")) m.put("discount", b.get("discount").getAsDouble());
        m.put("fullDiscount", b.has("fullDiscount") ? b.get("fullDiscount").getAsDouble() : 0);
        return m;
    }

    /** A book as a region's content (NovelRecommend). */
    private Map<String, Object> content(JsonObject b) {
        Map<String, Object> m = view(b);
        m.put("contentName", str(b, "bookName"));
        m.put("resourceId", id(b, "bookId"));
        m.put("contentId", id(b, "bookId"));
        return m;
    }

    private List<JsonObject> books(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.books) if (keep.test(b) && !"1".equals(str(b, "offSale"))) out.add(b); // off-sale books are not in the store
        return out;
    }

    private static boolean given(String v) {
        return v != null && !v.isEmpty();
    }

    // ---- book library

    private Object repo(JsonObject q, Session s) {
        String side = str(q, "bookType");
        String first = str(q, "firstClassify"), second = str(q, "secondClassify"), end = str(q, "endState");
        String fee = str(q, "isFee"), member = str(q, "isMember"), discount = str(q, "isDiscount");
        int from = given(str(q, "startWord")) ? num(q, 0, "startWord") : 0;
        int to = given(str(q, "endWord")) ? num(q, 0, "endWord") : Integer.MAX_VALUE;
        List<JsonObject> list = books(b -> (!given(side) || side.equals(side(b)))
                && (!given(first) || first.equals(str(b, "firstClassify")))
                && (!given(second) || second.equals(str(b, "secondClassify")))
                && (!given(end) || ("1".equals(end) == "1".equals(str(b, "endState"))))
                && (!given(fee) || fee.equals(str(b, "isFee")))
                && (!given(member) || member.equals(str(b, "isMember")))
                && (!given(discount) || discount.equals(str(b, "isDiscount")))
                && Store.bookWords(b) >= from && Store.bookWords(b) < to);
        list.sort(order(str(q, "rankType")));
        List<Object> out = new ArrayList<>();
        for (JsonObject b : page(list, num(q, 1, "pageNo", "page"), num(q, 15, "pageSize", "size"))) out.add(view(b));
        return map("bookList", out);
    }

    /** rankType 1 popularity (this week's heat), 2 recently updated, 3 newest, 4 word count, 6 most collected; "sales" sales. */
    private Comparator<JsonObject> order(String rankType) {
        return switch (rankType == null ? "" : rankType) {
            case "2" -> Comparator.comparing(Store::updated).reversed();
            case "3" -> Comparator.comparing((JsonObject b) -> str(b, "publishTime")).reversed();
            case "4" -> Comparator.comparingInt((JsonObject b) -> Store.bookWords(b)).reversed();
            case "6" -> Comparator.comparingInt((JsonObject b) -> num(b, 0, "collects")).reversed();
            case "sales" -> Comparator.comparingInt((JsonObject b) -> num(b, 0, "sales")).reversed();
            default -> Comparator.comparingInt(HomeEndpoints::hot).reversed();
        };
    }

    // ---- ranks

    private Object rankConfig(JsonObject q, Session s) {
        List<Object> out = new ArrayList<>();
        int i = 1;
        for (JsonObject r : objs(home.get("ranks"))) {
            out.add(map("rankId", i, "sortNum", i++, "rankCode", str(r, "rankCode"), "rankName", str(r, "rankName"), "remark", str(r, "remark"),
                    "countTypeList", r.get("countTypeList")));
        }
        return map("rankConfigList", out, "banner", "");
    }

    private Object rankList(JsonObject q, Session s) {
        JsonObject rank = Store.find(objs(home.get("ranks")), "rankCode", need(q, "rankCode"));
        if (rank == null) throw new ApiError(404, "榜单不存在");
        String count = str(q, "countType"), classify = str(q, "classifyId"), side = str(q, "bookType");
        String end = str(rank, "endState");
        List<JsonObject> list = books(b -> (!given(side) || side.equals("2") == "2".equals(str(b, "bookType")))
                && (!given(classify) || classify.equals(str(b, "firstClassify")))
                && (!given(end) || end.equals(str(b, "endState"))));
        String by = str(rank, "order");
        list.sort("publishTime".equals(by) ? order("3") : "wordCount".equals(by) ? order("4") : Comparator.comparingInt((JsonObject b) -> heat(b, count)).reversed());
        // the count shown is the heat over the count type's period: the week, the month or all time
        List<Object> out = new ArrayList<>();
        for (JsonObject b : page(list, num(q, 1, "pageNo"), 10)) {
            Map<String, Object> m = view(b);
            m.put("count", String.valueOf("wordCount".equals(by) ? Store.bookWords(b) : heat(b, count)));
            out.add(m);
        }
        return map("rankList", out);
    }

    // ---- tags

    private Object tags(JsonObject q, Session s) {
        String side = String.valueOf(num(q, 1, "type"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject b : st.books) {
            if (!side.equals(side(b)) || !b.has("tags")) continue;
            for (JsonElement t : b.getAsJsonArray("tags")) counts.merge(t.getAsString(), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> all = new ArrayList<>(counts.entrySet());
        all.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Integer> t : page(all, num(q, 1, "page"), num(q, 20, "size"))) {
            out.add(map("tagId", side + ":" + t.getKey(), "tagName", t.getKey(), "bookNum", t.getValue(), "attType", "1"));
        }
        return map("data", out);
    }

    // ---- regions

    private Object searchRegions(JsonObject q, Session s) {
        need(q, "pageType");
        List<Object> out = new ArrayList<>();
        for (JsonObject g : objs(home.get("searchRegions"))) {
            List<Object> books = new ArrayList<>();
            for (JsonElement id : g.getAsJsonArray("bookIds")) books.add(view(st.book(id.getAsString())));
            out.add(map("regionId", id(g, "regionId"), "name", str(g, "name"), "isClick", false, "bookList", books));
        }
        return map("recommendRegionList", out);
    }

    /** The books of one region, a bookstore channel's or the search page's. */
    private Object regionContent(JsonObject q, Session s) {
        String regionId = need(q, "regionId");
        JsonObject region = Store.find(objs(home.get("searchRegions")), "regionId", regionId);
        for (JsonObject c : st.channels) if (region == null) region = Store.find(objs(c.get("regions")), "regionId", regionId);
        if (region == null) throw new ApiError(404, "栏目不存在");
        List<Object> out = new ArrayList<>();
        List<JsonElement> ids = new ArrayList<>();
        region.getAsJsonArray("bookIds").forEach(ids::add);
        for (JsonElement id : page(ids, num(q, 1, "page"), num(q, 15, "size"))) out.add(content(st.book(id.getAsString())));
        return map("recommendContentList", out);
    }

    // ---- search

    /**
     * Books (channel "2" manga, else novels) or book lists (channel "5") whose name or author holds the keyword; the
     * book named exactly so comes as recom. Filters: type "0" free / "1" VIP, order 1 finished / 2 ongoing, tag
     * (category ids), size 0..4 the word range when rows is sent (else size is the page size, as the community's
     * 3-key search sends it); sort 1 popularity, 2 sales, 3 updated.
     */
    private Object search(JsonObject q, Session s) {
        String key = need(q, "keyword").trim();
        if (key.isEmpty()) throw new ApiError(400, "请输入搜索内容");
        boolean full = q.has("rows");
        int rows = full ? num(q, 15, "rows") : num(q, 15, "size");
        int pageNo = num(q, 1, "page");
        String channel = str(q, "channel");
        if ("5".equals(channel)) {
            List<Object> lists = new ArrayList<>();
            for (JsonObject c : objs(home.get("collections"))) {
                if (!str(c, "listName").contains(key)) continue;
                List<String> covers = new ArrayList<>();
                for (JsonElement id : c.getAsJsonArray("bookIds")) covers.add(str(st.book(id.getAsString()), "imgUrl"));
                lists.add(map("listId", id(c, "listId"), "listName", str(c, "listName"), "bookCount", c.getAsJsonArray("bookIds").size(),
                        "chapterCount", num(c, 0, "collectCount"), "imgUrls", String.join(",", covers)));
            }
            return map("esBookList", page(lists, pageNo, rows));
        }
        String fee = str(q, "type"), state = String.valueOf(num(q, 0, "order")), tag = str(q, "tag");
        Set<String> tags = given(tag) ? Set.copyOf(Arrays.asList(tag.split(","))) : Set.of();
        int word = full ? num(q, -1, "size") : -1;
        boolean manga = "2".equals(channel);
        List<JsonObject> list = books(b -> manga == "2".equals(str(b, "bookType"))
                && (str(b, "bookName").contains(key) || str(b, "authorName").contains(key))
                && (!given(fee) || fee.equals(str(b, "isFee")))
                && ("0".equals(state) || ("1".equals(state) == "1".equals(str(b, "endState"))))
                && (tags.isEmpty() || tags.contains(str(b, "firstClassify")) || tags.contains(str(b, "secondClassify")))
                && (word < 0 || word >= WORDS.length || (Store.bookWords(b) >= WORDS[word][0] && Store.bookWords(b) < WORDS[word][1])));
        String sort = str(q, "sort");
        list.sort("3".equals(sort) ? order("2") : "2".equals(sort) ? order("sales") : order("1"));
        List<Object> out = new ArrayList<>();
        for (JsonObject b : page(list, pageNo, rows)) {
            Map<String, Object> m = view(b);
            m.put("bookShelfHave", s.ownerOrNull() != null && st.shelf(s.ownerOrNull()).contains(id(b, "bookId")));
            out.add(m);
        }
        JsonObject exact = null;
        for (JsonObject b : st.books) if (key.equals(str(b, "bookName"))) exact = b;
        Map<String, Object> recom = null;
        if (exact != null) {
            recom = view(exact);
            recom.put("keywords", str(exact, "bookName"));
            recom.put("recomTitle", "为你找到《" + str(exact, "bookName") + "》");
        }
        return map("esBookList", out, "recom", recom);
    }
}
