/*
 * Turns a jump type code, an optional JSON parameter string and a URL into ARouter navigation, or
 * into a chapter-reader or game launch. jump parses the parameters once into JumpParams and takes
 * book_id from them, then branches on the type string. Most branches return without acting when
 * the value they need is missing. Type "4" is guarded by a flag so that a second request is
 * ignored while chapters are still loading.
 */
package com.garrolin.libservice.helpers.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libservice.server.bean.common.JumpParams;

public class RouteJumpHelper {
    private volatile static RouteJumpHelper instance;
    public static RouteJumpHelper getInstance() {
        if (instance == null) {
            synchronized (RouteJumpHelper.class) {
                if (instance == null) {
                    instance = new RouteJumpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Set when a type "4" chapter load starts and cleared in that load's onEnd callback. While it
     * is true, type "4" requests return at once.
     */
    private boolean chaptersLoading;

    public void jump(String connType, String connJumpParams, String connUrl, String page, String titleFrom) {
        // An empty or null type does nothing.
        if (TextUtils.isEmpty(connType)) return;
        JumpParams params = null;
        String book_id = "";
        if (!TextUtils.isEmpty(connJumpParams)) {
            // If parsing yields null, params stays null and book_id stays empty, so branches that
            // need them do nothing.
            params = GsonUtil.fromJson(connJumpParams, JumpParams.class);
            if (params != null) {
                book_id = params.getBookId();
            }
        }
        switch (connType) {
            case "4":
                if (chaptersLoading) return;
                if (!TextUtils.isEmpty(book_id)) {
                    // The flag is raised only when a request actually goes out. An empty book_id
                    // never sets it, so it cannot get stuck true.
                    chaptersLoading = true;
                    ChapterManager.getInstance().openChapterReader(false, book_id, "", true, false, new ChapterManager.OnChaptersListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onEnd(String msg) {
                            // Clears the guard whatever the outcome, and shows the returned
                            // message only when it is non-empty.
                            chaptersLoading = false;
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.showShort(msg);
                            }
                        }

                    });
                }
                break;
            case "5":
                if (!TextUtils.isEmpty(book_id)) {
                    // Opens the novel page and passes on the page and title the jump came from.
                    // Type "26" does the same for the manga detail page.
                    ARouter.getInstance().build("/read/novel").withString("novel_id", book_id)
                            .withString("page_from", page).withString("title_from", titleFrom)
                            .navigation();
                }
                break;
            case "6":
                // Type "6" opens the web page only when a URL is present.
                if (!TextUtils.isEmpty(connUrl)) {
                    ARouter.getInstance().build("/service/web").withString("url", connUrl).navigation();
                }
                break;
            case "7":
                // Opens the charge page with fixed source and view type values.
                ARouter.getInstance().build("/user/charge").withString("from", "活动跳转").withString("viewType", "5")
                        .navigation();
                break;
            case "8":
                if (params != null) {
                    // Passes the library filter fields from params straight to the repository
                    // page.
                    ARouter.getInstance().build("/home/repo").withString("type", params.getClassifyId())
                            .withString("word", params.getWordInterval()).withString("state", params.getEndState())
                            .withString("free", params.getIsFee()).withString("rank", params.getRankType())
                            .withString("book_type", params.getBookType()).withBoolean("isMember", params.isMember())
                            .navigation();
                }
                break;
            case "9":
                if (params != null) {
                    ARouter.getInstance().build("/home/rank").withString("classifyId", params.getClassifyId())
                            .withString("rankCode", params.getRankCode()).withString("countType", params.getCountType())
                            .withString("book_type", params.getBookType()).navigation();
                }
                break;
            case "10":
                if (!TextUtils.isEmpty(book_id)) {
                    ARouter.getInstance().build("/read/novel/fans").withString("novel_id", book_id).navigation();
                }
                break;
            case "11":
                if (params != null) {
                    // Channel ids "1" to "5" open their message page, each with the matching int
                    // channel id. Any other value does nothing.
                    switch (params.getChannelId()) {
                        case "1":
                            ARouter.getInstance().build("/msg/like").withInt("channelId", 1).navigation();
                            break;
                        case "2":
                            ARouter.getInstance().build("/msg/comment").withInt("channelId", 2).navigation();
                            break;
                        case "3":
                            ARouter.getInstance().build("/msg/action").withInt("channelId", 3).navigation();
                            break;
                        case "4":
                            ARouter.getInstance().build("/msg/yy").withInt("channelId", 4).navigation();
                            break;
                        case "5":
                            ARouter.getInstance().build("/msg/cc").withInt("channelId", 5).navigation();
                            break;
                    }
                }
                break;
            case "12":
                if (params != null && !TextUtils.isEmpty(params.getCmUserId())) {
                    try {
                        // The community user id must parse as an int. A non-numeric id is
                        // swallowed and nothing opens.
                        ARouter.getInstance().build("/community/fans").withInt("user_id", Integer.parseInt(params.getCmUserId()))
                                .navigation();
                    } catch (Exception ignored) {
                    }
                }
                break;
            case "13":
                ARouter.getInstance().build("/user/coupon").navigation();
                break;
            case "14":
                try {
                    // Uses the logged-in user's id. With no user info, getUserId falls back to the
                    // stored id or "", and a non-numeric value skips navigation silently.
                    ARouter.getInstance().build("/community/user/medal").withInt("user_id", Integer.parseInt(UserInfoManager.getInstance().getUserId()))
                            .navigation();
                } catch (Exception ignored) {
                }
                break;
            case "15":
                // Types "15" and "20" open the same type page at tabs 0 and 1. With no params,
                // book type "1" is used.
                ARouter.getInstance().build("/home/type").withInt("index", 0)
                        .withString("bookType", params == null ? "1" : params.getBookType())
                        .navigation();
                break;
            case "16":
                if (params != null) {
                    if (!TextUtils.isEmpty(params.getTagId())) {
                    }
                }
                break;
            case "17":
                if (params != null) {
                    // An author profile uses the author id, and any other profile uses the
                    // community user id.
                    ARouter.getInstance().build("/community/user/page")
                            .withString("user_id", params.isAuthor() ? params.getAuthorId() : params.getCmUserId())
                            .withBoolean("isAuthor", params.isAuthor())
                            .navigation();
                }
                break;
            case "18":
                if (params != null && !TextUtils.isEmpty(params.getBookId())) {
                    // The check and the route both use the book id, since book_id was taken from
                    // params.getBookId.
                    ARouter.getInstance().build("/community/tag/circle").withString("novel_id", book_id).navigation();
                }
                break;
            case "19":
                if (params != null && !TextUtils.isEmpty(params.getPostId())) {
                    try {
                        ARouter.getInstance().build("/community/blog/detail").withInt("postId", Integer.parseInt(params.getPostId()))
                                .navigation();
                    } catch (Exception ignored) {
                    }
                }
                break;
            case "20":
                ARouter.getInstance().build("/home/type").withString("bookType", params == null ? "1" : params.getBookType())
                        .withInt("index", 1)
                        .navigation();
                break;
            case "21":
                ARouter.getInstance().build("/user/edit/frame").navigation();
                break;
            case "22":
                ARouter.getInstance().build("/user/edit/card").navigation();
                break;
            case "23":
                if (params != null) {
                    if (!TextUtils.isEmpty(params.getBagId())) {
                    }
                }
                break;
            case "25":
                String gameId = "";
                if (params != null) {
                    gameId = params.getGameId();
                }
                // The game launch runs even without params, and then gets an empty game id.
                GameLauncher.getInstance().openGame(gameId);
                break;
            case "26":
                if (!TextUtils.isEmpty(book_id)) {
                    ARouter.getInstance().build("/read/manga/detail").withString("novel_id", book_id)
                            .withString("page_from", page).withString("title_from", titleFrom)
                            .navigation();
                }
                break;
            case "27":
                ARouter.getInstance().build("/community/collection/repo").navigation();
                break;
            // Unknown type codes are ignored.
            default:
        }
    }

}
