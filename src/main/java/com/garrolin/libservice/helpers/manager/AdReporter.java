/*
 * Sends analytics events to Umeng. Each public method packs its arguments into a fresh map under
 * fixed keys and passes it, with a fixed event id, to onEvent, which supplies the application
 * context. The four report overloads differ only in argument count, so adding or dropping an
 * argument silently switches the event sent. The two chapter events share chapterParams so their
 * keys stay identical.
 */
package com.garrolin.libservice.helpers.manager;

import com.garrolin.libbase.base.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics events sent through Umeng. Every call is fire-and-forget.
 */
public class AdReporter {

    /**
     * Every event passes through here. BaseApplication.getAppContext() must already return a
     * context whenever any report method runs.
     */
    private static void onEvent(String eventId, Map<String, Object> params) {
        MobclickAgent.onEventObject(BaseApplication.getAppContext(), eventId, params);
    }

    /**
     * Splash ad actions: "点击", "跳过", "5秒等待".
     */
    public static void report(String action) {
        // The one-argument report is always the splash_ad event, whatever string is passed.
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        onEvent("splash_ad", params);
    }

    /**
     * A click on a named entry of a page, e.g. ("书库", category name).
     */
    public static void report(String page, String name) {
        // Two strings select page_click. reportClick takes the same argument types but sends
        // tab_click, so the method name is what picks the event.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("name", name);
        onEvent("page_click", params);
    }

    /**
     * The reader's auto-subscribe switch for a book.
     */
    public static void report(String bookId, String bookName, String value) {
        // Uses the same keys as reportAutoSubscribe but sends a different event id,
        // auto_subscribe_switch.
        Map<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("book_name", bookName);
        params.put("value", value);
        onEvent("auto_subscribe_switch", params);
    }

    /**
     * An action on a book from a page, e.g. ("书籍详情", "加入书架", bookId, bookName).
     */
    public static void report(String page, String action, String bookId, String bookName) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("action", action);
        params.put("book_id", bookId);
        params.put("book_name", bookName);
        onEvent("book_action", params);
    }

    /**
     * A tab of the home bar, e.g. ("主页", "书架").
     */
    public static void reportClick(String page, String tab) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("tab", tab);
        onEvent("tab_click", params);
    }

    /**
     * The from key is left out entirely rather than sent empty. Use the two-argument form to
     * record where the view came from.
     */
    public static void reportPage(String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        onEvent("page_view", params);
    }

    public static void reportPage(String page, String from) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("from", from);
        onEvent("page_view", params);
    }

    /**
     * The home screen was shown.
     */
    public static void reportPageView() {
        // An event with no parameters; a new empty map is passed on each call.
        onEvent("home_view", new HashMap<>());
    }

    /**
     * An ad slot of the reader was shown under the given rule and level.
     */
    public static void reportShow(String isRule, String levelName) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_rule", isRule);
        params.put("level_name", levelName);
        onEvent("ad_show", params);
    }

    /**
     * All six values are sent exactly as the given strings; none is converted.
     */
    public static void reportBookOpen(String bookId, String bookName, String pageFrom, String titleFrom, String onShelf, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("book_name", bookName);
        params.put("page_from", pageFrom);
        params.put("title_from", titleFrom);
        params.put("on_shelf", onShelf);
        params.put("status", status);
        onEvent("book_open", params);
    }

    public static void reportAutoPurchase(String bookId, String bookName, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("book_name", bookName);
        params.put("value", value);
        onEvent("auto_purchase", params);
    }

    public static void reportAutoSubscribe(String bookId, String bookName, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("book_name", bookName);
        params.put("value", value);
        onEvent("auto_subscribe", params);
    }

    /**
     * A chapter starts being read.
     */
    public static void trackChapterStart(String chapterId, String chapterName, boolean free, String pageMode, String isBuy,
                                         String background, String fontSize, String bookId, String bookName) {
        // Sends the same map as chapter_end minus duration, so the two events share chapter_id and
        // book_id.
        onEvent("chapter_start", chapterParams(chapterId, chapterName, free, pageMode, isBuy, background, fontSize, bookId, bookName));
    }

    /**
     * A chapter stops being read after the given seconds (at least 1).
     */
    public static void trackChapterEnd(String chapterId, String chapterName, boolean free, String pageMode, String isBuy,
                                       String background, String fontSize, String bookId, String bookName, int seconds) {
        Map<String, Object> params = chapterParams(chapterId, chapterName, free, pageMode, isBuy, background, fontSize, bookId, bookName);
        // duration is stored as an Integer, the only non-string value this class sends. For
        // example, 95 seconds is sent as 95, not "95".
        params.put("duration", seconds);
        onEvent("chapter_end", params);
    }

    private static Map<String, Object> chapterParams(String chapterId, String chapterName, boolean free, String pageMode, String isBuy,
                                                     String background, String fontSize, String bookId, String bookName) {
        Map<String, Object> params = new HashMap<>();
        params.put("chapter_id", chapterId);
        params.put("chapter_name", chapterName);
        // The boolean becomes "1" or "0"; a free chapter, for example, sends is_free "1".
        params.put("is_free", free ? "1" : "0");
        params.put("page_mode", pageMode);
        params.put("is_buy", isBuy);
        params.put("background", background);
        params.put("font_size", fontSize);
        params.put("book_id", bookId);
        params.put("book_name", bookName);
        return params;
    }

    /**
     * A charge finished: the tier price, Alipay (true) or WeChat (false), and whether it was paid.
     */
    public static void reportCharge(String price, boolean isAlipay, boolean success) {
        Map<String, Object> params = new HashMap<>();
        params.put("price", price);
        // isAlipay true sends "alipay" and false sends "wechat". success becomes "1" or "0" in the
        // same way as is_free.
        params.put("pay_type", isAlipay ? "alipay" : "wechat");
        params.put("success", success ? "1" : "0");
        onEvent("charge", params);
    }
}
