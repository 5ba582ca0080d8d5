// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import static stubserver.Wire.flag;
import static stubserver.Wire.map;
import static stubserver.Wire.need;
import static stubserver.Wire.objs;
import static stubserver.Wire.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reader's endpoints of ReadApi.kt (next to ReadEndpoints, which answers the switches and purchases): chapter content
 * (Base64 DES text, a paid chapter the user has not bought gives its first paragraph only), read and chapter start/end, paragraph
 * ("segment") comment counts and comments, and the screenshot report. What the reader does is kept on the user for the
 * run: "reads" (read/start..end events, with their time) and "captures"; read/startChapter also moves the user's reading
 * record of the book (Store.readRecords, the history) to the chapter.
 * A paragraph's comments are comments with target "2:segmentId" (the comment endpoints of ServiceEndpoints answer
 * their list, replies, likes and deletes).
 */
public final class ReaderEndpoints {
    private final Store st;
    /** "bookId:chapterId:paragraphIndex" → segment id. */
    private final Map<String, Integer> segments = new HashMap<>();

    public ReaderEndpoints(Store store) {
        this.st = store;
    }

    public void register(Map<String, Handler> r) {
        r.put("chapter/getChapterContent", this::content);                                               // bookId, chapterId
        r.put("read/start", (q, s) -> map("readId", event(s, "start", q)));                              // bookId, bookName, startChapter, startChapterName
        r.put("read/end", (q, s) -> { event(s, "end", q); return map(); });                              // bookId, readId, endChapter, endChapterName, chapterCount
        r.put("read/startChapter", this::startChapter);                                                  // readId, bookId, chapterId, ...
        r.put("read/endChapter", (q, s) -> { event(s, "endChapter", q); return map(); });                // readChapterId, isFee, isBuy, ...
        r.put("reply/getParagraphCommentNumList", this::segmentCounts);                                  // bookId, chapterId
        Handler comment = r.get("reply/replyComment");
        r.put("reply/replyComment", (q, s) -> q.has("paragraphIndex") ? addSegment(q, s) : comment.handle(q, s));
        r.put("report/capture", this::capture);                                                          // cmUserId, bookId, chapterId, content, ...
    }

    private static JsonArray array(JsonObject u, String key) {
        if (!u.has(key)) u.add(key, new JsonArray());
        return u.getAsJsonArray(key);
    }

    /** Keeps the event (with its request fields) on the reader and answers a new id for it. */
    private String event(Session s, String type, JsonObject q) {
        JsonObject e = q.deepCopy();
        e.addProperty("event", type);
        String id = String.valueOf(st.newId());
        e.addProperty("id", id);
        e.addProperty("time", System.currentTimeMillis());
        array(s.login(), "reads").add(e);
        return id;
    }

    /** The book's record now points at the chapter (a new record for a book not read before). */
    private Object startChapter(JsonObject q, Session s) {
        JsonObject b = st.book(need(q, "bookId"));
        JsonObject c = st.chapter(b, need(q, "chapterId"));
        String id = event(s, "startChapter", q);
        JsonObject r = Store.find(st.readRecords(s.login()), "bookId", str(b, "bookId"));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("recordId", st.newId());
            r.addProperty("bookId", Store.id(b, "bookId"));
            st.readRecords(s.login()).add(r);
        }
        r.addProperty("readChapterId", Store.id(c, "chapterId"));
        r.addProperty("readTime", Store.now());
        return map("readChapterId", id);
    }

    private Object content(JsonObject q, Session s) {
        JsonObject b = st.book(need(q, "bookId", "novelId"));
        JsonObject c = st.chapter(b, need(q, "chapterId"));
        boolean paid = Store.paid(c), locked = st.locked(s.user, b, c);
        String text = Store.text(c);
        if (locked && text.indexOf('\n') > 0) text = text.substring(0, text.indexOf('\n'));
        Map<String, Object> ch = st.chapterView(b, c, s.user);
        ch.put("content", Crypto.encrypt(text, st.desKey));
        List<Object> imgs = new ArrayList<>();
        for (JsonObject img : c.has("imgList") ? objs(c.get("imgList")) : List.<JsonObject>of()) {
            JsonObject m = img.deepCopy();
            m.addProperty("imgUrl", s.base + str(img, "imgUrl"));
            imgs.add(m);
        }
        ch.put("imgList", imgs);
        ch.put("wordList", c.has("wordList") ? c.get("wordList") : new ArrayList<>());
        return map("chapter", ch, "copyright", "", "isFee", flag(paid), "isBuy", flag(paid && !locked), "price", paid ? str(c, "price") : "0");
    }

    private int segment(String book, String chapter, String paragraph) {
        return segments.computeIfAbsent(book + ":" + chapter + ":" + paragraph, k -> st.newId());
    }

    private Object segmentCounts(JsonObject q, Session s) {
        String book = need(q, "bookId"), chapter = need(q, "chapterId");
        st.chapter(st.book(book), chapter);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : segments.entrySet()) {
            String[] k = e.getKey().split(":");
            if (!k[0].equals(book) || !k[1].equals(chapter)) continue;
            int total = st.commentCount("2:" + e.getValue());
            if (total > 0) list.add(map("paragraphIndex", Integer.parseInt(k[2]), "paragraphId", e.getValue(), "total", total));
        }
        return map("numList", list);
    }

    private Object addSegment(JsonObject q, Session s) {
        JsonObject u = s.login();
        String book = need(q, "bookId"), chapter = need(q, "chapterId"), paragraph = need(q, "paragraphIndex");
        st.chapter(st.book(book), chapter);
        String content = need(q, "replyContent", "content");
        int segment = segment(book, chapter, paragraph);
        JsonObject c = new JsonObject();
        c.addProperty("replyId", st.newId());
        c.addProperty("cmUserId", str(u, "cmUserId"));
        c.addProperty("replyContent", content);
        c.addProperty("createTime", Store.now());
        c.addProperty("thumbNum", 0);
        c.addProperty("target", "2:" + segment);
        c.addProperty("rootId", 0);
        st.comments.add(c);
        return map("replyData", st.commentView(c, u), "replyNum", st.commentCount("2:" + segment), "postId", String.valueOf(segment));
    }

    private Object capture(JsonObject q, Session s) {
        JsonObject b = st.book(need(q, "bookId"));
        st.chapter(b, need(q, "chapterId"));
        need(q, "content");
        array(s.login(), "captures").add(q.deepCopy());
        return map();
    }

}
