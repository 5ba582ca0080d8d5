/*
 * Drives the reading screen. Each public method sends one request through the model, most of them
 * through bindToLifecycle, and a private handler turns the result or error into view callbacks.
 * Chapter lists come from the server and fall back to the local chapter database on failure.
 * Chapter text is written to local files, while drawings and author words are cached per chapter
 * id. Neighbour chapters are paged from local data first and fetched only when that throws or the
 * chapter is locked. Many error handlers are empty, so those failures never reach the view.
 */
package com.garrolin.appread.userinterfaces.controller;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appread.components.reading.PageLoader;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.ListenUnit;
import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.appread.server.bean.reading.SegmentNum;
import com.garrolin.appread.server.bean.reading.TtsRes;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.appread.server.bean.result.ReadResult;
import com.garrolin.appread.server.bean.result.SegmentsResult;
import com.garrolin.appread.userinterfaces.contracts.ReadingContract;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libbase.utils.file.FileUtil;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libservice.helpers.manager.AuthorWordCache;
import com.garrolin.libservice.helpers.manager.ChapterDataBase;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.helpers.manager.DrawCacheManager;
import com.garrolin.libservice.server.bean.common.AdConfig;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.garrolin.libservice.server.bean.hub.CommentResult;
import com.garrolin.libservice.server.bean.reading.AuthorWord;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.NovelDraw;
import com.garrolin.libservice.server.bean.reading.result.ChapterResult;
import com.garrolin.libservice.server.bean.reading.result.DiscountResult;
import com.garrolin.libservice.server.bean.reading.result.DownloadResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.util.file.LocalFileUtil;

import com.garrolin.libbase.utils.text.ListJoiner;

import com.garrolin.libservice.helpers.manager.AdReporter;

import app.read.model.ReadingModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The reading flow runs through loadChapters and loadDirectory for the directory, loadContent and
 * the scroll and preload methods for chapter text, and downloadChaptersInBatches for bulk caching.
 * The other public methods are single-request wrappers.
 */
public class ReadingPresenter extends BasePresenter<ReadingContract.IView, ReadingContract.IModel> {

    /**
     * Uses a new ReadingModel; the two-argument constructor lets any other IModel be supplied
     * instead.
     */
    public ReadingPresenter(ReadingContract.IView view) {
        this(view, new ReadingModel());
    }

    public ReadingPresenter(ReadingContract.IView view, ReadingContract.IModel model) {
        super(view, model);
    }

    /**
     * 加载书籍详情
     *
     * @param bookId 书籍 ID
     */
    public void loadBookDetail(String bookId) {
        // A null result or one without a book is ignored, so the view is called only with a book.
        getM().getBookDetail(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getBook() != null) {
                        getV().onDetailSucc(result.getBook());
                    }
                }, this::showDetailError);
    }

    /**
     * 从服务器加载章节列表，失败时改从本地数据库加载
     *
     * @param bookId       书籍 ID
     * @param refresh      是否为刷新操作
     * @param isOpen       打开标记，回传给视图
     * @param chapterStart 指定起始章节
     * @param buyCount     购买数量
     * @param auto         是否自动购买
     * @param full         为 true 时收集本地未缓存的章节，交给视图下载
     */
    @SuppressLint("checkResult")
    public void loadChapters(String bookId, boolean refresh, boolean isOpen, Chapter chapterStart,
                             int buyCount, boolean auto, boolean full) {
        // The paging arguments are fixed strings. Any error makes retryDirectory read the
        // directory from the local database with the same flags. Success goes to
        // onChapterListLoaded, which moves the processing onto a background task.
        getM().getChapters("1", "1", "99999", bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> onChapterListLoaded(bookId, full, refresh, isOpen, chapterStart, buyCount, auto, result),
                        error -> retryDirectory(bookId, refresh, isOpen, chapterStart, buyCount, auto, error));
    }

    /**
     * 加载章节列表，不收集待下载章节
     *
     * @param bookId       书籍 ID
     * @param refresh      是否为刷新操作
     * @param isOpen       打开标记，回传给视图
     * @param chapterStart 指定起始章节
     * @param buyCount     购买数量
     * @param auto         是否自动购买
     */
    public void loadChaptersNoFull(String bookId, boolean refresh, boolean isOpen, Chapter chapterStart,
                                   int buyCount, boolean auto) {
        // With full set to false, no download ids are collected and onChapterDownload is never
        // called for this load.
        loadChapters(bookId, refresh, isOpen, chapterStart, buyCount, auto, false);
    }

    /**
     * 加载指定章节的内容，并进行缓存处理
     *
     * @param chapter     章节对象
     * @param bookId      书籍 ID
     * @param loadType    加载类型（0=当前章节，1=预加载上一章，2=预加载下一章）
     * @param index       当前索引
     * @param loadLast    回传给视图的 loadLast 标记
     * @param refresh     是否刷新内容
     */
    public void loadContent(Chapter chapter, String bookId, int loadType, int index, boolean loadLast,
                             boolean refresh) {
        // Drawings and author words of this chapter are dropped before the request, so a reload
        // does not keep entries from an earlier load. onContentLoaded fills them again, but they
        // stay empty when the result has no chapter, or when a previous or next preload comes back
        // locked.
        DrawCacheManager.getInstance().deleteChapterDraws(chapter.getChapterId());
        AuthorWordCache.getInstance().removeChapterWords(chapter.getChapterId());
        getM().readContent(bookId, String.valueOf(chapter.getChapterId()))
                .compose(bindToLifecycle())
                .subscribe(
                        result -> onContentLoaded(loadType, bookId, chapter, loadLast, refresh, index, result),
                        error -> onContentError(chapter, error)
                );
    }

    /**
     * 购买章节（非全部购买）
     *
     * @param viewType      视图类型
     * @param consumeType   消耗类型
     * @param bookId        书籍 ID
     * @param productId     商品 ID
     * @param buyCount      购买数量
     * @param start         指定起始章节
     * @param auto          是否自动购买
     */
    public void buySingleNoAll(String viewType, String consumeType, String bookId, String productId, int buyCount,
                               Chapter start, boolean auto) {
        // Delegates with all set to false; the result handling is shared with buySingle2.
        buySingle2(viewType, consumeType, bookId, productId, buyCount, start, auto, false);
    }

    /**
     * 购买章节，支持全部购买模式
     *
     * @param viewType      视图类型
     * @param consumeType   消耗类型
     * @param bookId        书籍 ID
     * @param productId     商品 ID
     * @param buyCount      购买数量
     * @param start         指定起始章节
     * @param auto          是否自动购买
     * @param all           是否全部购买
     */
    public void buySingle2(String viewType, String consumeType, String bookId, String productId, int buyCount,
                           Chapter start, boolean auto, boolean all) {
        // buyCount is sent as a string. Together with productId, start, auto and all, it is handed
        // to onSubscribeResult.
        getM().buySingle(viewType, consumeType, bookId, productId, String.valueOf(buyCount))
                .compose(bindToLifecycle())
                .subscribe(
                        result -> onSubscribeResult(bookId, productId, start, buyCount, auto, all, result),
                        this::showBuyError
                );
    }

    /**
     * 一次性购买全书
     *
     * @param bookId      书籍 ID
     * @param ids         购买成功后回传给视图的 ID
     */
    public void buyFull2(String bookId, String ids) {
        // ids is not sent to the server; it only goes back to the view after a successful
        // purchase.
        getM().buyFull(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> onBuyFullResult(bookId, ids, result), this::showBuyFullError);
    }

    /**
     * 切换自动购买状态
     *
     * @param switchType  切换类型
     * @param resourceId  资源 ID
     * @param isOpen      是否开启
     * @param status      是否启用自动购买（决定提示文案）
     * @param addToShelf  回传给视图的标记
     * @param chapter     当前章节
     */
    public void setAutoSubscribe(String switchType, String resourceId, String isOpen, boolean status,
                                 boolean addToShelf, Chapter chapter) {
        getM().setAuto(switchType, resourceId, isOpen)
                .compose(bindToLifecycle())
                .subscribe(
                        nullResult -> {
                            // The message depends only on the status argument, not on anything in
                            // the server reply.
                            getV().onAutoSubscribeReset(status, addToShelf, chapter);
                            getV().showMessage(status ? "开启自动购买成功" : "关闭自动购买成功");
                        },
                        this::showAutoSetError
                );
    }

    /**
     * 重置自动购买状态
     *
     * @param resourceId  资源 ID
     * @param isOpen      是否开启
     * @param addToShelf  回传给视图的标记
     */
    public void resetAutoSubscribe(String resourceId, String isOpen, boolean addToShelf) {
        // Always sends switch type "2"; addToShelf is only echoed back to the view.
        getM().setAuto("2", resourceId, isOpen)
                .compose(bindToLifecycle())
                .subscribe(
                        nullResult -> getV().onAutoSubscribeReset(addToShelf),
                        this::showAutoResetError
                );
    }

    /**
     * 将书籍加入书架
     *
     * @param bookId         书籍 ID
     * @param fromDialog     是否来自弹窗
     */
    public void addToShelf(String bookId, boolean fromDialog) {
        // fromDialog reaches the view unchanged through onAddShelfSuccess.
        getM().addShelf(bookId)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> onAddShelfSuccess(fromDialog, result),
                        this::showAddShelfError
                );
    }

    /**
     * 举报章节
     *
     * @param chapterId   章节 ID
     * @param reportType  举报类型
     */
    public void reportChapter(int chapterId, int reportType) {
        // Errors here show their message, while reportComment drops its errors.
        getM().reportChapter(chapterId, reportType)
                .compose(bindToLifecycle())
                .subscribe(
                        nullResult -> getV().showMessage("举报成功"),
                        this::showReportError
                );
    }

    /**
     * 举报评论
     *
     * @param commentId   评论 ID
     * @param reportType  举报类型
     */
    public void reportComment(int commentId, int reportType) {
        getM().reportComment(commentId, reportType)
                .compose(bindToLifecycle())
                .subscribe(
                        nullResult -> getV().showMessage("举报成功"),
                        ReadingPresenter::ignoreReportCommentError
                );
    }

    /**
     * 从指定回复之后加载回复
     *
     * @param replyId       评论 ID
     * @param startReplyId  起始回复 ID
     * @param position      当前评论位置
     * @param left          回传给视图的值
     */
    public void loadReply(int replyId, int startReplyId, int position, int left) {
        // Both reply loaders pass position and left to the view through onExpand. A result without
        // data is ignored and errors are dropped.
        getM().getReply(replyId, startReplyId)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> expandReply(position, left, result),
                        ReadingPresenter::ignoreReplyError
                );
    }

    /**
     * 分页加载评论的回复
     *
     * @param replyId    评论 ID
     * @param page       页码
     * @param position   当前评论位置
     * @param left       回传给视图的值
     */
    public void loadReplyByPage(int replyId, int page, int position, int left) {
        getM().getReplyByPage(replyId, page)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> expandReplyPage(position, left, result),
                        ReadingPresenter::ignoreReplyPageError
                );
    }

    /**
     * 删除评论
     *
     * @param targetId   评论 ID
     * @param replyId    回传给视图的 ID
     * @param index      当前评论索引
     * @param segment    评论对象
     */
    public void deleteComment(int targetId, int replyId, int index, Comment segment) {
        // The view gets index, replyId and segment only after the server accepts the delete.
        getM().deleteComment(targetId, replyId, index)
                .compose(bindToLifecycle())
                .subscribe(
                        nullResult -> getV().onDeleteSucc(index, replyId, segment),
                        ReadingPresenter::ignoreDeleteError
                );
    }

    /**
     * 创建充值订单
     *
     * @param id         充值选项 ID
     * @param viewType   视图类型
     * @param bookId     书籍 ID
     * @param isVip      为 true 时使用 "3001"，否则 "4001"
     */
    public void createOrder(String id, String viewType, String bookId, boolean isVip) {
        // isVip picks one of two fixed codes and is also passed back with the recharge info. A
        // result without recharge info never reaches the view.
        getM().createOrder(id, viewType, bookId, isVip ? "3001" : "4001")
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            if (result != null && result.getRechargeVo() != null) {
                                getV().onCreate(result.getRechargeVo(), isVip);
                            }
                        },
                        this::showCreateOrderError
                );
    }

    /**
     * 上报阅读开始事件
     *
     * @param bookId            书籍 ID
     * @param bookName          书名
     * @param startChapter      起始章节
     * @param startChapterName  起始章节名
     */
    public void reportReadStart(String bookId, String bookName, String startChapter, String startChapterName) {
        // Errors are dropped, so the view gets onReadStart only on success.
        getM().readStart(bookId, bookName, startChapter, startChapterName)
                .compose(bindToLifecycle())
                .subscribe(
                        readStart -> getV().onReadStart(readStart),
                        ReadingPresenter::ignoreReadStartError
                );
    }

    /**
     * 上报章节开始事件
     */
    public void reportChapterStart(String readId, String bookId, String chapterId, String bookName,
                                   String chapterName, String isFee, String isBuy) {
        getM().chapterStart(readId, bookId, chapterId, bookName, chapterName, isFee, isBuy)
                .compose(bindToLifecycle())
                .subscribe(
                        chapterStart -> {
                            // A null start result is filtered out before it reaches the view.
                            if (chapterStart != null) {
                                getV().onChapterStart(chapterStart);
                            }
                        },
                        ReadingPresenter::ignoreChapterStartError
                );
    }

    /**
     * 上报章节内容
     */
    public void reportCapture(String cmUserId, String novelId, String novelName, String chapterId,
                              String chapterName, String content, String isFee, String isBuy) {
        // Both handlers do nothing, so this report has no visible outcome either way.
        getM().capture(cmUserId, novelId, novelName, chapterId, chapterName, content, isFee, isBuy)
                .compose(bindToLifecycle())
                .subscribe(
                        nullResult -> {
                        },
                        ReadingPresenter::ignoreCaptureError
                );
    }

    /**
     * 上报章节阅读结束事件
     *
     * @param readChapterId  章节 ID
     * @param isFee          是否收费
     * @param isBuy          是否已购买
     * @param isBookMember   是否为书籍会员
     * @param isUserMember   是否为用户会员
     */
    public void reportChapterEnd(String readChapterId, String isFee, String isBuy, boolean isBookMember,
                                 boolean isUserMember) {
        // This chain is not passed through bindToLifecycle, unlike the lifecycle-bound requests
        // above. Results and errors are both ignored.
        getM().chapterEnd(readChapterId, isFee, isBuy, isBookMember, isUserMember)
                .subscribe(
                        nullResult -> {
                        },
                        ReadingPresenter::ignoreChapterEndError
                );
    }

    /**
     * 获取优惠信息
     *
     * @param bookId      书籍 ID
     * @param index       回传给视图的索引
     * @param buy         回传给视图的购买标记
     * @param chapter     章节
     * @param download    回传给视图的下载标记
     */
    public void loadDiscount(String bookId, int index, boolean buy, Chapter chapter, boolean download) {
        // A result without account info is dropped in onDiscountLoaded; errors go to
        // onDiscountError.
        getM().getDiscount(bookId)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> onDiscountLoaded(index, buy, chapter, download, result),
                        this::showDiscountError
                );
    }

    /**
     * 获取充值金额选项列表
     */
    public void loadChargeList() {
        getM().getChargeList()
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // A null result or a missing gear list leaves the view uncalled.
                            if (result != null && result.getGearInfoList() != null) {
                                getV().onChargeList(result.getGearInfoList());
                            }
                        },
                        this::showChargeListError
                );
    }

    /**
     * 从数据库加载本地章节目录
     *
     * @param bookId       书籍 ID
     * @param refresh      是否为刷新操作
     * @param isOpen       打开标记，回传给视图
     * @param chapterStart 起始章节
     * @param buyCount     购买数量
     * @param auto         是否自动购买
     */
    public void loadDirectory(String bookId, boolean refresh, boolean isOpen, Chapter chapterStart, int buyCount, boolean auto) {
        // The database query runs on an io thread and the list is delivered on the main thread.
        // This chain is not passed through bindToLifecycle.
        Observable.<List<Chapter>>create(emitter -> queryChapters(bookId, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> onDirectoryLoaded(bookId, refresh, isOpen, chapterStart, buyCount, auto, list),
                        this::showDirectoryError
                );
    }

    /**
     * 将文本内容写入章节缓存文件
     *
     * @param folderName 目标文件夹名
     * @param fileName   文件名（章节 ID）
     * @param content    文本内容
     * @param version    版本号
     * @param isVip      是否收费
     * @param isLock     是否锁定
     */
    public void saveChapterContent(String folderName, String fileName, String content, int version,
                                   boolean isVip, boolean isLock) {
        // LocalFileUtil picks or creates the file from the folder, name, version, isVip and isLock
        // values. FileWriter then replaces whatever the file held before.
        File file = LocalFileUtil.getOrCreateChapterFile(folderName, fileName, version, isVip, isLock);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            // ignored, the writer is closed below
        } catch (Exception ignored) {
        } finally {
            // Every exception stops inside this method and it returns normally either way; the
            // finally block closes the writer on both paths.
            IOUtils.close(writer);
        }
    }

    /**
     * 将评论及其回复展平为一个列表，并在每组最后一条回复上记录剩余回复数
     *
     * @param comments 评论列表
     * @return 展平后的评论列表
     */
    public ArrayList<Comment> flattenComments(ArrayList<Comment> comments) {
        ArrayList<Comment> list = new ArrayList<>();
        // Null or empty input yields a new empty list, never null.
        if (comments == null || comments.isEmpty()) return list;
        for (int i = 0; i < comments.size(); i++) {
            // Every entry, a null one included, is added. Only non-null comments with replies
            // contribute replies after them.
            list.add(comments.get(i));
            if (comments.get(i) != null && comments.get(i).getList() != null && !comments.get(i).getList().isEmpty()) {
                int size = comments.get(i).getList().size();
                ((Comment) comments.get(i).getList().get(size - 1)).setRestNum(comments.get(i).getReplyNum() - size);
                list.addAll(comments.get(i).getList());
            }
        }
        return list;
    }

    /**
     * 上报阅读结束事件
     *
     * @param bookId          书籍 ID
     * @param readId          阅读 ID
     * @param endChapter      结束章节
     * @param endChapterName  结束章节名
     * @param chapterCount    章节数
     */
    public void reportReadEnd(String bookId, String readId, String endChapter, String endChapterName, String chapterCount) {
        // Like reportChapterEnd, this is not passed through bindToLifecycle and both outcomes are
        // ignored.
        getM().readEnd(bookId, readId, endChapter, endChapterName, chapterCount)
                .subscribe(
                        nullResult -> {
                        },
                        ReadingPresenter::ignoreReadEndError
                );
    }

    /**
     * 发表评论回复
     *
     * @param level         评论层级
     * @param parentId      父评论 ID
     * @param replyContent  回复内容
     * @param index         当前评论索引
     */
    public void submitComment(String level, int parentId, String replyContent, int index) {
        // Success goes to onCommentAdded with the level and index; failures are dropped.
        getM().comment(level, parentId, replyContent)
                .compose(bindToLifecycle())
                .subscribe(
                        commentResult -> onCommentAdded(level, index, commentResult),
                        ReadingPresenter::ignoreCommentError
                );
    }

    /**
     * 点赞评论
     *
     * @param targetId   评论 ID
     * @param levelCode  评论层级
     * @param index      评论索引
     */
    public void likeComment(int targetId, int levelCode, int index) {
        // The view learns only the index, once the server accepts the like.
        getM().likeComment(targetId, levelCode)
                .compose(bindToLifecycle())
                .subscribe(
                        nullResult -> getV().onLikeSegment(index),
                        ReadingPresenter::ignoreLikeError
                );
    }

    /**
     * 发表段落评论
     *
     * @param bookId          书籍 ID
     * @param chapterId       章节 ID
     * @param paragraphType   段落索引
     * @param commentContent  评论内容
     * @param idFrom          回传给视图的值
     */
    public void addSegment(String bookId, int chapterId, int paragraphType, String commentContent, String idFrom) {
        // paragraphType is sent as a string and also echoed to the view, along with the reply
        // data, post id and reply count from the result.
        getM().addSegment(bookId, String.valueOf(chapterId), String.valueOf(paragraphType), commentContent, idFrom)
                .compose(bindToLifecycle())
                .subscribe(
                        commentResult -> getV().onAddSegment(commentResult.getReplyData(), commentResult.getPostId(),
                                paragraphType, idFrom, commentResult.getReplyNum()),
                        this::showCommentError
                );
    }

    /**
     * 加载段落评论（分页）
     *
     * @param segmentId       段落 ID
     * @param commentIndex    评论索引
     * @param page            页码
     * @param segmentContent  段落文本
     */
    @SuppressLint("checkResult")
    public void loadSegmentComments(int segmentId, int commentIndex, int page, String segmentContent) {
        // The result is flattened by flattenComments before it reaches the view, so replies follow
        // their parent comment.
        getM().getSegmentComment(segmentId, page)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> onSegmentCommentsLoaded(page, segmentId, commentIndex, segmentContent, result),
                        ReadingPresenter::ignoreSegmentCommentsError
                );
    }

    /**
     * 获取章节各段落的评论数
     *
     * @param bookId      书籍 ID
     * @param chapterId   章节 ID
     */
    public void loadSegments(String bookId, int chapterId) {
        getM().getSegments(bookId, chapterId)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> onSegmentsLoaded(chapterId, result),
                        ReadingPresenter::ignoreSegmentsError
                );
    }

    /**
     * 构建听书所需的段落单元
     *
     * @param pages        页面列表
     * @param chapter      当前章节
     * @param novelId      书籍 ID
     * @param currentPage  当前页索引
     */
    public void buildListenUnits(ArrayList<TxtPage> pages, Chapter chapter, String novelId, int currentPage) {
        ArrayList<ListenUnit> listenUnits = new ArrayList<>();
        // The first unit starts at paragraph id 0 and is filled until a line's comment index
        // differs from the current paragraph id.
        ListenUnit listenUnit = new ListenUnit(novelId, String.valueOf(chapter.getChapterId()), 0);
        // With no pages, the fresh unit is added only if it already holds lines, and the view is
        // still called.
        if (pages == null || pages.isEmpty()) {
            if (listenUnit.getLines() != null && !listenUnit.getLines().isEmpty() && !listenUnits.contains(listenUnit)) {
                listenUnits.add(listenUnit);
            }
        } else {
            int paragraphId = 0;
            for (int pageIndex = 0; pageIndex < pages.size(); pageIndex++) {
                TxtPage page = pages.get(pageIndex);
                // Only pages of type 0 are read. Each line gets its page index, so one unit can
                // span several pages.
                if (page.getType() == 0) {
                    List<Line> lines = page.getLines();
                    if (lines != null && !lines.isEmpty()) {
                        for (int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
                            Line line = lines.get(lineIndex);
                            line.setPageIndex(pageIndex);
                            // A change of comment index closes the current unit and opens a new
                            // one. Comment indexes 0, 0, 1, 1, 2 give units for paragraphs 0, 1
                            // and 2 holding two, two and one lines, and the last unit is added
                            // after the loop.
                            if (line.getCommentIndex() != paragraphId) {
                                listenUnits.add(listenUnit);
                                paragraphId = line.getCommentIndex();
                                listenUnit = new ListenUnit(novelId, String.valueOf(chapter.getChapterId()), paragraphId);
                            }
                            listenUnit.addLine(line);
                        }
                    }
                }
            }
            // The unit still open after the loop is added unless the list already contains an
            // equal one.
            if (listenUnit.getLines() != null && !listenUnit.getLines().isEmpty() && !listenUnits.contains(listenUnit)) {
                listenUnits.add(listenUnit);
            }
        }
        // currentPage and pages are only passed through; the lock flag comes from the chapter
        // argument.
        getV().onListenUnits(listenUnits, currentPage, pages, chapter.isLock());
    }

    /**
     * 加载广告配置信息
     */
    public void loadAdConfig() {
        getM().getAdConfig()
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                                List<AdConfig> configs = result.getData();
                                // Each config is tested against all five kinds independently, so
                                // one config can reach several callbacks. Several configs of the
                                // same kind each call that callback in list order.
                                for (int i = 0; i < configs.size(); i++) {
                                    if (configs.get(i).isReadingResume()) {
                                        getV().onAdConfig(configs.get(i));
                                    }
                                    if (configs.get(i).isReadingBack()) {
                                        getV().onReadingBack(configs.get(i));
                                    }
                                    if (configs.get(i).isBanner()) {
                                        getV().onBannerAd(configs.get(i));
                                    }
                                    if (configs.get(i).isLastFree()) {
                                        getV().onLastFreeAd(configs.get(i));
                                    }
                                    if (configs.get(i).isSub()) {
                                        getV().onSubAd(configs.get(i));
                                    }
                                }
                            }
                        },
                        ReadingPresenter::ignoreAdConfigError
                );
    }

    /**
     * 获取广告展示结果并上报
     *
     * @param option 广告类型
     * @param adConfig 对应广告配置
     */
    public void loadAdRule(String option, AdConfig adConfig) {
        // Reports the showing for every result without checking shouldShow, while loadBannerAd and
        // loadLastFreeAd check it first.
        getM().getAdResult(option)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> AdReporter.reportShow(adConfig.getIsRule(), result.getLevelName()),
                        ReadingPresenter::ignoreAdRuleError
                );
    }

    public void showAdIfNeeded(String option, AdConfig adConfig, boolean showAd) {
        getM().getAdResult(option)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // The ad is shown only when the server result says it should show and
                            // the caller's showAd flag is set.
                            if (result.shouldShow() && showAd) {
                                getV().showAd(adConfig, result);
                            }
                        },
                        ReadingPresenter::ignoreAdShowError
                );
    }

    /**
     * 加载返回广告的展示结果
     * @param option 广告类型
     */
    public void loadBackAd(String option) {
        // The result reaches the view unfiltered, whatever it says about showing.
        getM().getAdResult(option)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> getV().onBackAdResult(result),
                        ReadingPresenter::ignoreBackAdError
                );
    }

    /**
     * 加载横幅广告的展示结果
     *
     * @param option   广告类型
     * @param adConfig 对应广告配置，用于上报
     */
    public void loadBannerAd(String option, AdConfig adConfig) {
        getM().getAdResult(option)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            getV().onBannerAdResult(result);
                            // The view always gets the result. The showing is reported only with a
                            // non-null config and a result that should show.
                            if (adConfig != null && result.shouldShow()) {
                                AdReporter.reportShow(adConfig.getIsRule(), result.getLevelName());
                            }
                        },
                        ReadingPresenter::ignoreBannerAdError
                );
    }

    /**
     * 加载订阅广告的展示结果
     *
     * @param option 广告类型
     * @param isOn 为 true 时按奖励结果回调，否则按展示结果回调
     */
    public void loadSubAd(String option, boolean isOn) {
        getM().getAdResult(option)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // isOn only chooses which view callback receives the same result.
                            if (isOn) {
                                getV().onSubAdReward(result);
                            } else {
                                getV().onSubAdResult(result);
                            }
                        },
                        ReadingPresenter::ignoreAdSubError
                );
    }

    /**
     * 加载限免广告的展示结果
     *
     * @param option 广告类型
     */
    public void loadLastFreeAd(String option, AdConfig adConfig) {
        getM().getAdResult(option)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // Same order as loadBannerAd: the view first, then a report only when
                            // a config exists and the ad should show.
                            getV().onLastFree(result);
                            if (adConfig != null && result.shouldShow()) {
                                AdReporter.reportShow(adConfig.getIsRule(), result.getLevelName());
                            }
                        },
                        ReadingPresenter::ignoreAdError
                );
    }

    /**
     * 加载 TTS 音色选项
     */
    public void loadTtsVoices() {
        try {
            // Voices come from the bundled tts.json asset. They are stored in ReadSettings before
            // the view is told, and a failure while reading or parsing leaves both untouched.
            String json = FileUtil.readAssetsText("tts.json");
            ArrayList<TtsRes> models = new ArrayList<>(GsonUtil.fromJsonArray(json, TtsRes.class));
            ReadSettings.getInstance().setListenTts(models);
            getV().onVoiceTts(models);
        } catch (Exception ignored) {
        }
    }

    /**
     * 判断是否自动订阅
     *
     * @param bookId          书籍 ID
     * @param isAutoSubscribe 回传给视图的标记
     */
    public void judgeAutoSubscribe(String bookId, boolean isAutoSubscribe) {
        // The server's auto flag and the caller's isAutoSubscribe are both passed to the view;
        // errors are dropped.
        getM().judgeAuto(bookId)
                .compose(bindToLifecycle())
                .subscribe(
                        autoResult -> getV().onAutoSubscribe(autoResult.isAutoSubscribe(), isAutoSubscribe),
                        ReadingPresenter::ignoreAutoError
                );
    }

    /**
     * 在后台线程处理服务器返回的章节列表
     */
    private void onChapterListLoaded(String novelId, boolean isFullDownload, boolean isRefresh, boolean isFromShelf,
                                     Chapter chapter, int count, boolean auto, ChapterResult result) throws Throwable {
        // A result lacking chapter data or a chapter list is ignored, so the view hears nothing.
        // Otherwise a ChapterLoadTask processes the list on ThreadUtils' single-thread executor.
        if (result != null && result.getBookChapter() != null && result.getBookChapter().getChapterList() != null) {
            ThreadUtils.executeBySingle(new ChapterLoadTask(this, result, novelId, isFullDownload, isRefresh, isFromShelf, chapter, count, auto));
        }
    }

    /**
     * 排序本地章节并回调目录
     */
    private void onDirectoryLoaded(String novelId, boolean isRefresh, boolean isFromShelf, Chapter chapter,
                                   int count, boolean auto, List list) throws Throwable {
        // An empty database list ends here without calling the view.
        if (list == null || list.isEmpty()) return;
        // Sorted in place by sortNum, so the first element, which supplies book name, end state
        // and latest chapter name, is the lowest-numbered chapter.
        Collections.sort(list, (o1, o2) -> compareBySortNum((Chapter) o1, (Chapter) o2));
        ArrayList<Chapter> chapters = ChapterManager.getInstance().prepareChapters(list, novelId,
                ((Chapter) list.get(0)).getBookName(),
                ((Chapter) list.get(0)).getEndState(),
                ((Chapter) list.get(0)).getLatestChapterName());
        getV().onDirectory(chapters, isRefresh, isFromShelf, ((Chapter) list.get(0)).getBookName(),
                ((Chapter) list.get(0)).getLatestChapterName(), chapter,
                TextUtils.equals(((Chapter) list.get(0)).getEndState(), "1"), count, auto);
    }

    /**
     * 比较 sortNum 用于排序
     */
    private static int compareBySortNum(Chapter o1, Chapter o2) {
        // Negative when o1 comes first. Equal sortNums give 0, and Collections.sort is stable, so
        // such chapters keep their stored order.
        return o1.getSortNum() - o2.getSortNum();
    }

    /**
     * 查询数据库中已有的章节列表
     */
    private static void queryChapters(String novelId, ObservableEmitter emitter) throws Throwable {
        // Runs on the io thread chosen in loadDirectory and emits the whole list once.
        List<Chapter> chapters = ChapterDataBase.getInstance(BaseApplication.getAppContext())
                .chapterDao().queryByNovel(novelId);
        emitter.onNext(chapters);
    }

    /**
     * 批量下载章节内容
     */
    private void downloadChapters(String chapterIds, String novelId, boolean isVisible, boolean isLastBatch, long delay) {
        // delaySubscription holds back the request itself, so the batches are sent at staggered
        // times.
        getM().download(chapterIds, novelId)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<DownloadResult>() {
                    @Override
                    public void accept(DownloadResult result) throws Throwable {
                        if (result != null && result.getContents() != null) {
                            List<Chapter> contents = result.getContents();
                            if (!contents.isEmpty()) {
                                for (int i = 0; i < contents.size(); i++) {
                                    Chapter chapter = contents.get(i);
                                    // isVisible is stored as the isVip flag, and downloaded
                                    // chapters are always saved as unlocked.
                                    saveChapterContent(novelId,
                                            String.valueOf(chapter.getChapterId()),
                                            chapter.getContent(),
                                            chapter.getVersion(),
                                            isVisible,
                                            false);
                                }
                                // Only the last batch shows the success message and notifies the
                                // view; earlier batches save their chapters without telling the
                                // view.
                                if (isLastBatch) {
                                    getV().showMessage("下载成功！");
                                    getV().onDownload();
                                }
                            } else {
                                // An empty contents list notifies the view without the success
                                // message, whichever batch it belongs to.
                                getV().onDownload();
                            }
                        }
                    }
                }, error -> showDownloadError(error));
    }

    /**
     * 处理段落评论数结果，统计非零段落的评论总数
     */
    private void onSegmentsLoaded(int chapterId, SegmentsResult result) throws Throwable {
        // Returns without calling the view when there are no counts.
        if (result == null || result.getNumList() == null || result.getNumList().isEmpty()) return;
        List<SegmentNum> list = result.getNumList();
        int count = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Paragraph index 0 is left out of the total. Entries (0, 5), (1, 3), (4, 2) as
                // (index, total) give a count of 5.
                if (list.get(i).getParagraphIndex() != 0) {
                    count += list.get(i).getTotal();
                }
            }
        }
        getV().onSegments(result.getNumList(), chapterId, count);
    }

    private void onSegmentCommentsLoaded(int page, int segmentId, int commentIndex, String segmentContent,
                                         ListResult result) throws Throwable {
        // A missing data list is ignored; otherwise the comments are flattened before the view
        // gets them.
        if (result == null || result.getData() == null) return;
        getV().onSegmentComments(flattenComments(result.getData()), page, segmentId, commentIndex, segmentContent);
    }

    private void onCommentAdded(String commentType, int isFromShelf, CommentResult result) throws Throwable {
        if (result.getReplyData() != null) {
            // For level "2", the reply's last nickname is cleared before the view sees it; other
            // levels pass the reply unchanged. A result with no reply data is ignored.
            if (TextUtils.equals(commentType, "2")) {
                result.getReplyData().setLastNickName(null);
                getV().onAddComment(result.getReplyData(), isFromShelf, result.getReplyNum());
            } else {
                getV().onAddComment(result.getReplyData(), isFromShelf, result.getReplyNum());
            }
        }
    }

    /**
     * level, isFromDialog and auto receive loadDiscount's index, buy and download values, in that
     * order.
     */
    private void onDiscountLoaded(int level, boolean isFromDialog, Chapter chapter, boolean auto,
                                  DiscountResult result) throws Throwable {
        if (result == null || result.getAccountInfo() == null) return;
        getV().onDiscount(result.getAccountInfo(), level, isFromDialog, chapter, auto);
    }

    /**
     * 分批下载章节内容，每批 200 章
     *
     * @param chapters 以逗号分隔的章节 ID
     * @param novelId  小说 ID
     * @param isPay    是否付费章节
     */
    public void downloadChaptersInBatches(String chapters, String novelId, boolean isPay) {
        // A null or empty id string does nothing.
        if (TextUtils.isEmpty(chapters)) return;
        List<String> chapterIdList = new ArrayList<>(Arrays.asList(chapters.split(",")));
        // 450 ids give three batches of 200, 200 and 50. They are sent 0, 80 and 160 ms after this
        // call, and only the third is marked last.
        List<List<String>> batches = partition(chapterIdList, 200);
        if (batches == null || batches.isEmpty()) return;

        for (int i = 0; i < batches.size(); i++) {
            boolean isLastBatch = i == batches.size() - 1;
            downloadChapters(ListJoiner.join(batches.get(i)), novelId, isPay, isLastBatch, i * 80L);
        }
    }

    public static <T> List<List<T>> partition(List<T> rawIds, int size) {
        // Null or empty input, or a size below 1, returns null rather than an empty list.
        if (rawIds == null || rawIds.size() == 0 || size < 1) return null;
        List<List<T>> result = new ArrayList<>();
        int count = rawIds.size();
        // Rounds up: 450 items with size 200 give (450 + 199) / 200 = 3 chunks.
        int chunkCount = (count + size - 1) / size;
        for (int i = 0; i < chunkCount; i++) {
            int fromIndex = i * size;
            int toIndex = (i + 1) * size;
            // The last chunk is cut at the list end, which is [400, 450) in that example.
            if (toIndex > count) {
                toIndex = count;
            }
            // subList returns views backed by rawIds, so a structural change to rawIds while the
            // chunks are in use invalidates them.
            result.add(rawIds.subList(fromIndex, toIndex));
        }
        return result;
    }

    /**
     * The ignore handlers give each subscription an error callback that consumes the error, so
     * nothing reaches the view.
     */
    private static void ignoreAdError(Throwable error) throws Throwable {
    }

    private static void ignoreReplyError(Throwable error) throws Throwable {
    }

    /**
     * type and commentId receive position and left from loadReply. The data is passed as is, not
     * flattened like segment comments.
     */
    private void expandReply(int type, int commentId, ListResult result) throws Throwable {
        if (result == null || result.getData() == null) return;
        getV().onExpand(result.getData(), type, commentId);
    }

    private static void ignoreReplyPageError(Throwable error) throws Throwable {
    }

    /**
     * Same handling as expandReply, for the page-based request.
     */
    private void expandReplyPage(int type, int commentId, ListResult result) throws Throwable {
        if (result == null || result.getData() == null) return;
        getV().onExpand(result.getData(), type, commentId);
    }

    private void showDetailError(Throwable error) throws Throwable {
        getV().onDetailError(error);
    }

    /**
     * The error itself is discarded; the fallback reads the local database with the same flags.
     */
    private void retryDirectory(String novelId, boolean isRefresh, boolean isFromShelf, Chapter chapter, int count, boolean auto, Throwable error) throws Throwable {
        loadDirectory(novelId, isRefresh, isFromShelf, chapter, count, auto);
    }

    private static void ignoreSegmentCommentsError(Throwable error) throws Throwable {
    }

    private static void ignoreSegmentsError(Throwable error) throws Throwable {
    }

    private static void ignoreAdSubError(Throwable error) throws Throwable {
    }

    private static void ignoreAutoError(Throwable error) throws Throwable {
    }

    private static void ignoreLikeError(Throwable error) throws Throwable {
    }

    private static void ignoreNextChapterError(Throwable error) throws Throwable {
    }

    private static void ignoreScrollNextError(Throwable error) throws Throwable {
    }

    private static void ignoreReadEndError(Throwable error) throws Throwable {
    }

    private static void ignoreReadStartError(Throwable error) throws Throwable {
    }

    /**
     * These show handlers pass the error message to the view. showCreateOrderError,
     * showChargeListError, showDiscountError and showDirectoryError instead hand the Throwable to
     * dedicated view callbacks.
     */
    private void showReportError(Throwable error) throws Throwable {
        getV().showMessage(error.getMessage());
    }

    private static void ignoreReportCommentError(Throwable error) throws Throwable {
    }

    private void showAutoSetError(Throwable error) throws Throwable {
        getV().showMessage(error.getMessage());
    }

    private void showCommentError(Throwable error) throws Throwable {
        getV().showMessage(error.getMessage());
    }

    private void showAutoResetError(Throwable error) throws Throwable {
        getV().showMessage(error.getMessage());
    }

    /**
     * The result is unused; only fromDialog, received as isBuyAfter, reaches the view.
     */
    private void onAddShelfSuccess(boolean isBuyAfter, NullResult result) throws Throwable {
        getV().addShelf(isBuyAfter);
    }

    private void showAddShelfError(Throwable error) throws Throwable {
        getV().showMessage(error.getMessage());
    }

    private static void ignoreScrollNextReadError(Throwable error) throws Throwable {
    }

    private static void ignoreNextChapterReadError(Throwable error) throws Throwable {
    }

    private void showBuyError(Throwable error) throws Throwable {
        getV().showMessage(error.getMessage());
    }

    private static void ignorePreChapterError(Throwable error) throws Throwable {
    }

    private void showBuyFullError(Throwable error) throws Throwable {
        getV().showMessage(error.getMessage());
    }

    private static void ignorePreChapterReadError(Throwable error) throws Throwable {
    }

    private static void ignoreCaptureError(Throwable error) throws Throwable {
    }

    private static void ignoreChapterEndError(Throwable error) throws Throwable {
    }

    private static void ignoreChapterStartError(Throwable error) throws Throwable {
    }

    private static void ignoreCommentError(Throwable error) throws Throwable {
    }

    private void showCreateOrderError(Throwable error) throws Throwable {
        getV().onCreateError(error);
    }

    private static void ignoreDeleteError(Throwable error) throws Throwable {
    }

    private void showChargeListError(Throwable error) throws Throwable {
        getV().onChargeListError(error);
    }

    private void showDiscountError(Throwable error) throws Throwable {
        getV().onDiscountError(error);
    }

    private void showDirectoryError(Throwable error) throws Throwable {
        getV().onDirectoryError(error);
    }

    private void showDownloadError(Throwable error) throws Throwable {
        getV().showMessage(error.getMessage());
    }

    private static void ignoreAdConfigError(Throwable error) throws Throwable {
    }

    private static void ignoreAdShowError(Throwable error) throws Throwable {
    }

    private static void ignoreAdRuleError(Throwable error) throws Throwable {
    }

    private static void ignoreBackAdError(Throwable error) throws Throwable {
    }

    private static void ignoreBannerAdError(Throwable error) throws Throwable {
    }

    private void onContentLoaded(int loadType, String novelId, Chapter chapter, boolean loadLast, boolean refresh,
                                 int index, ReadResult result) throws Throwable {
        // A result without a chapter returns here, leaving the caches that loadContent cleared
        // empty.
        if (result == null || result.getChapter() == null) {
            return;
        }

        Chapter content = result.getChapter();
        // The current chapter (type 0) is always saved and cached, even when locked. Previous and
        // next preloads (types 1 and 2) are saved only when not locked.
        if (loadType == 0 || (loadType == 1 && !result.isLock()) || (loadType == 2 && !result.isLock())) {
            // The file is named after the id in the response and flagged with its pay and lock
            // state. onDownloadDelay then gets the same values with a delay of 0.
            saveChapterContent(novelId, String.valueOf(content.getChapterId()),
                    content.getContent(), content.getVersion(), result.isPay(), result.isLock());
            getV().onDownloadDelay(novelId, String.valueOf(content.getChapterId()),
                    content.getContent(), content.getVersion(), result.isPay(), result.isLock(), 0L);

            // 缓存图片
            List<NovelDraw> imgList = content.getImgList();
            if (imgList != null && !content.getImgList().isEmpty()) {
                List<NovelDraw> list = new ArrayList<>();
                for (int i = 0; i < content.getImgList().size(); i++) {
                    NovelDraw draw = content.getImgList().get(i);
                    draw.setChapterId(content.getChapterId());
                    draw.setNovelId(novelId);
                    // Pack ids join the novel id, chapter id and the drawing's paragraph index:
                    // novel b1, chapter 42, paragraph 3 gives b1_42_3.
                    draw.setPackId(novelId + "_" + content.getChapterId() + "_" + draw.getParagraphIndex());
                    list.add(draw);
                    DrawCacheManager.getInstance().saveDraw(draw);
                }
                // Each drawing is saved one by one, and the whole list is also cached under the
                // chapter id.
                DrawCacheManager.getInstance().putCache(content.getChapterId(), list);
            }

            // 缓存作者的话
            if (content.getWordList() != null && !content.getWordList().isEmpty()) {
                List<AuthorWord> list = new ArrayList<>();
                for (int i = 0; i < content.getWordList().size(); i++) {
                    AuthorWord word = content.getWordList().get(i);
                    word.setChapterId(content.getChapterId());
                    word.setNovelId(novelId);
                    // Author words are keyed by their list position rather than a paragraph, so
                    // the third word of chapter 42 in b1 becomes b1_42_2 with index 2.
                    word.setPackId(novelId + "_" + content.getChapterId() + "_" + i);
                    word.setIndex(i);
                    list.add(word);
                    AuthorWordCache.getInstance().saveWord(word);
                }
                AuthorWordCache.getInstance().putChapterWords(content.getChapterId(), list);
            }
        }

        // The caller's chapter object is updated for every load type, locked or not, before the
        // view gets it.
        chapter.setIsBuy(result.getIsBuy());
        chapter.setIsFee(result.getIsFee());
        chapter.setChapterName(content.getChapterName());
        chapter.setVersion(content.getVersion());

        // Any load type other than 0, 1 or 2 updates the chapter but calls no view method.
        if (loadType == 0) {
            getV().loadContent(loadLast, chapter, refresh);
        } else if (loadType == 1) {
            getV().preloadPrev(index, chapter);
        } else if (loadType == 2) {
            getV().preloadNext(index, chapter);
        }
    }

    private void onContentError(Chapter chapter, Throwable error) throws Throwable {
        // The view is told first; the raw error message is then shown as a toast.
        getV().onLoadContentError(chapter);
        ToastUtils.showShort(error.getMessage());
    }

    /**
     * Handles text fetched after local paging threw in scrollNextChapter.
     */
    private void onNextChapterLoaded(String novelId, Chapter chapter, PageLoader loader, boolean refresh,
                                     int index, ReadResult result) throws Throwable {
        if (result == null || result.getChapter() == null) {
            return;
        }

        Chapter content = result.getChapter();
        // Unlike loadContent, these handlers clear the caches only after a result arrives, and
        // they use the chapter id from the response.
        DrawCacheManager.getInstance().deleteChapterDraws(content.getChapterId());
        AuthorWordCache.getInstance().removeChapterWords(content.getChapterId());

        List<NovelDraw> imgList = content.getImgList();
        if (imgList != null && !content.getImgList().isEmpty()) {
            List<NovelDraw> list = new ArrayList<>();
            for (int i = 0; i < content.getImgList().size(); i++) {
                NovelDraw draw = content.getImgList().get(i);
                draw.setChapterId(content.getChapterId());
                draw.setNovelId(novelId);
                draw.setPackId(novelId + "_" + content.getChapterId() + "_" + draw.getParagraphIndex());
                list.add(draw);
                DrawCacheManager.getInstance().saveDraw(draw);
            }
            DrawCacheManager.getInstance().putCache(content.getChapterId(), list);
        }

        if (content.getWordList() != null && !content.getWordList().isEmpty()) {
            List<AuthorWord> list = new ArrayList<>();
            for (int i = 0; i < content.getWordList().size(); i++) {
                AuthorWord word = content.getWordList().get(i);
                word.setChapterId(content.getChapterId());
                word.setNovelId(novelId);
                word.setPackId(novelId + "_" + content.getChapterId() + "_" + i);
                word.setIndex(i);
                list.add(word);
                AuthorWordCache.getInstance().saveWord(word);
            }
            AuthorWordCache.getInstance().putChapterWords(content.getChapterId(), list);
        }

        // The file is named after the requested chapter's id, not the response's. It is written
        // before the loader is asked to page that same chapter.
        saveChapterContent(novelId, String.valueOf(chapter.getChapterId()),
                result.getChapter().getContent(), result.getChapter().getVersion(), result.isPay(), result.isLock());

        ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
        // The pages reach the view with the index the scroll was requested for.
        getV().scrollNext(pages, refresh, index);
    }

    private void onSubscribeResult(String novelId, String chapterId, Chapter chapter, int loadType, boolean refresh, boolean operate, CodeResult result) throws Throwable {
        // Code "102" shows an insufficient-balance toast and opens the charge route. The product
        // id from buySingle2 arrives here as chapterId and is sent as that extra. Any other code
        // counts as success.
        if (!TextUtils.isEmpty(result.getCode()) && TextUtils.equals(result.getCode(), "102")) {
            ToastUtils.showShort("账户余额不足");
            ARouter.getInstance()
                    .build("/user/charge")
                    .withString("from", "批量购买弹框")
                    .withString("viewType", "2")
                    .withString("bookId", novelId)
                    .withString("chapterId", chapterId)
                    .navigation();
            return;
        }

        getV().showMessage("订阅成功");
        // buyCount, auto and all reach the view as loadType, refresh and operate.
        getV().onSubscribe(chapter, loadType, refresh, operate);
    }

    private void onBuyFullResult(String novelId, String ids, CodeResult result) throws Throwable {
        // Same balance check as onSubscribeResult, but with view type "4" and no chapter extra;
        // ids go back to the view only on success.
        if (!TextUtils.isEmpty(result.getCode()) && TextUtils.equals(result.getCode(), "102")) {
            ToastUtils.showShort("账户余额不足");
            ARouter.getInstance()
                    .build("/user/charge")
                    .withString("from", "批量购买弹框")
                    .withString("viewType", "4")
                    .withString("bookId", novelId)
                    .navigation();
            return;
        }

        getV().onBuyFullSucc(ids);
    }

    private void onPreChapterLoaded(String novelId, Chapter chapter, PageLoader loader, boolean refresh, int index, ReadResult result) throws Throwable {
        if (result == null || result.getChapter() == null) {
            return;
        }

        Chapter content = result.getChapter();
        // Mirrors onNextChapterLoaded step for step but ends with scrollPre instead of scrollNext.
        DrawCacheManager.getInstance().deleteChapterDraws(content.getChapterId());
        AuthorWordCache.getInstance().removeChapterWords(content.getChapterId());

        List<NovelDraw> imgList = content.getImgList();
        if (imgList != null && !content.getImgList().isEmpty()) {
            List<NovelDraw> list = new ArrayList<>();
            for (int i = 0; i < content.getImgList().size(); i++) {
                NovelDraw draw = content.getImgList().get(i);
                draw.setChapterId(content.getChapterId());
                draw.setNovelId(novelId);
                draw.setPackId(novelId + "_" + content.getChapterId() + "_" + draw.getParagraphIndex());
                list.add(draw);
                DrawCacheManager.getInstance().saveDraw(draw);
            }
            DrawCacheManager.getInstance().putCache(content.getChapterId(), list);
        }

        if (content.getWordList() != null && !content.getWordList().isEmpty()) {
            List<AuthorWord> list = new ArrayList<>();
            for (int i = 0; i < content.getWordList().size(); i++) {
                AuthorWord word = content.getWordList().get(i);
                word.setChapterId(content.getChapterId());
                word.setNovelId(novelId);
                word.setPackId(novelId + "_" + content.getChapterId() + "_" + i);
                word.setIndex(i);
                list.add(word);
                AuthorWordCache.getInstance().saveWord(word);
            }
            AuthorWordCache.getInstance().putChapterWords(content.getChapterId(), list);
        }

        saveChapterContent(novelId, String.valueOf(chapter.getChapterId()),
                result.getChapter().getContent(), result.getChapter().getVersion(), result.isPay(), result.isLock());

        ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
        getV().scrollPre(pages, refresh, index);
    }

    public void scrollNextChapter(int index, List<Chapter> chapters, PageLoader loader, String novelId, boolean refresh, boolean isLocal, boolean isOkBtn) {
        // index must be inside the list, the list needs at least two chapters, and index 0 is
        // never handled.
        if (index >= chapters.size()) return;
        if (chapters.size() > 1) {
            if (index > 0 && index < chapters.size()) {
                Chapter chapter = chapters.get(index);
                // An unlocked chapter is paged from local data first. Any exception from the
                // loader falls back to fetching the text, which onNextChapterLoaded saves and
                // pages.
                if (!chapter.isLock()) {
                    try {
                        ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                        getV().scrollNext(pages, refresh, index);
                    } catch (Exception e) {
                        getM().readContent(novelId, String.valueOf(chapter.getChapterId()))
                                .compose(bindToLifecycle())
                                .subscribe(
                                        result -> onNextChapterLoaded(novelId, chapter, loader, refresh, index, result),
                                        ReadingPresenter::ignoreNextChapterError
                                );
                    }
                } else {
                    // A chapter marked locked is always fetched, so its fee and buy flags are
                    // refreshed from the server before paging.
                    getM().readContent(novelId, String.valueOf(chapter.getChapterId()))
                            .compose(bindToLifecycle())
                            .subscribe(
                                    result -> {
                                        if (result == null || result.getChapter() == null) return;
                                        boolean isLock = result.isLock();
                                        chapter.setIsFee(result.getIsFee());
                                        chapter.setIsBuy(result.getIsBuy());
                                        // A chapter that is still locked is reported to the view,
                                        // yet its returned content is still saved and paged.
                                        if (isLock) {
                                            getV().onScrollNextLocked(chapter, isOkBtn);
                                        }

                                        saveChapterContent(novelId, String.valueOf(chapter.getChapterId()),
                                                result.getChapter().getContent(), result.getChapter().getVersion(), result.isPay(), result.isLock());

                                        ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                                        getV().scrollNext(pages, refresh, index);
                                    },
                                    ReadingPresenter::ignoreScrollNextError
                            );
                }
            }
        }
    }

    public void preloadNext2(int cur, int nextPage, List<Chapter> chapters, PageLoader loader, String novelId, boolean refresh, boolean isOkBtn) {
        if (cur >= chapters.size()) return;
        // Skipped when nextPage already equals cur + 1: with cur 3, nextPage 4 does nothing, while
        // nextPage 2 loads position 4.
        if (chapters.size() > 1 && nextPage != (cur + 1)) {
            int position = cur + 1;
            // The view learns the new position before loading, even when position equals the list
            // size and nothing is loaded.
            getV().updateNextPage(position);
            if (position > 0 && position < chapters.size()) {
                Chapter chapter = chapters.get(position);
                // Same split as scrollNextChapter: local paging first, then a fetch that
                // onNextChapterRead saves and pages.
                if (!chapter.isLock()) {
                    try {
                        ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                        getV().scrollNext(pages, refresh, position);
                    } catch (Exception e) {
                        getM().readContent(novelId, String.valueOf(chapter.getChapterId()))
                                .compose(bindToLifecycle())
                                .subscribe(
                                        result -> onNextChapterRead(novelId, chapter, loader, refresh, position, result),
                                        ReadingPresenter::ignoreNextChapterReadError
                                );
                    }
                } else {
                    getM().readContent(novelId, String.valueOf(chapter.getChapterId()))
                            .compose(bindToLifecycle())
                            .subscribe(
                                    result -> {
                                        if (result == null || result.getChapter() == null) return;
                                        boolean isLock = result.isLock();
                                        chapter.setIsFee(result.getIsFee());
                                        chapter.setIsBuy(result.getIsBuy());
                                        if (isLock) {
                                            getV().onScrollNextLocked(chapter, isOkBtn);
                                        }

                                        saveChapterContent(novelId, String.valueOf(chapter.getChapterId()),
                                                result.getChapter().getContent(), result.getChapter().getVersion(), result.isPay(), result.isLock());

                                        ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                                        getV().scrollNext(pages, refresh, position);
                                    },
                                    ReadingPresenter::ignoreScrollNextReadError
                            );
                }
            }
        }
    }

    private void onNextChapterRead(String novelId, Chapter chapter, PageLoader loader, boolean refresh, int index, ReadResult result) throws Throwable {
        if (result == null || result.getChapter() == null) {
            return;
        }

        Chapter content = result.getChapter();
        // Same steps as onNextChapterLoaded: reset and refill both caches, save the file, page it
        // and scroll forward.
        DrawCacheManager.getInstance().deleteChapterDraws(content.getChapterId());
        AuthorWordCache.getInstance().removeChapterWords(content.getChapterId());

        List<NovelDraw> imgList = content.getImgList();
        if (imgList != null && !content.getImgList().isEmpty()) {
            List<NovelDraw> list = new ArrayList<>();
            for (int i = 0; i < content.getImgList().size(); i++) {
                NovelDraw draw = content.getImgList().get(i);
                draw.setChapterId(content.getChapterId());
                draw.setNovelId(novelId);
                draw.setPackId(novelId + "_" + content.getChapterId() + "_" + draw.getParagraphIndex());
                list.add(draw);
                DrawCacheManager.getInstance().saveDraw(draw);
            }
            DrawCacheManager.getInstance().putCache(content.getChapterId(), list);
        }

        if (content.getWordList() != null && !content.getWordList().isEmpty()) {
            List<AuthorWord> list = new ArrayList<>();
            for (int i = 0; i < content.getWordList().size(); i++) {
                AuthorWord word = content.getWordList().get(i);
                word.setChapterId(content.getChapterId());
                word.setNovelId(novelId);
                word.setPackId(novelId + "_" + content.getChapterId() + "_" + i);
                word.setIndex(i);
                list.add(word);
                AuthorWordCache.getInstance().saveWord(word);
            }
            AuthorWordCache.getInstance().putChapterWords(content.getChapterId(), list);
        }

        saveChapterContent(novelId, String.valueOf(chapter.getChapterId()),
                result.getChapter().getContent(), result.getChapter().getVersion(), result.isPay(), result.isLock());

        ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
        getV().scrollNext(pages, refresh, index);
    }

    public void preloadPrev2(int cur, int prePage, List<Chapter> chapters, PageLoader loader, String novelId, boolean refresh, boolean byScroll) {
        // The first chapter has no previous one. A prePage equal to cur - 1 makes the call do
        // nothing, so cur 5 with prePage 4 returns without loading.
        if (cur == 0) return;
        if (chapters.size() > 1 && prePage != cur - 1) {
            int position = cur - 1;
            getV().updatePrePage(position);
            // position is at least 0 here whenever cur is positive.
            if (position >= 0 && position < chapters.size()) {
                Chapter chapter = chapters.get(position);
                if (!chapter.isLock()) {
                    try {
                        ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                        getV().scrollPre(pages, refresh, position);
                    } catch (Exception e) {
                        getM().readContent(novelId, String.valueOf(chapter.getChapterId()))
                                .compose(bindToLifecycle())
                                .subscribe(
                                        result -> onPreChapterLoaded(novelId, chapter, loader, refresh, position, result),
                                        ReadingPresenter::ignorePreChapterReadError
                                );
                    }
                } else {
                    getM().readContent(novelId, String.valueOf(chapter.getChapterId()))
                            .compose(bindToLifecycle())
                            .subscribe(
                                    result -> {
                                        // Unlike the next-chapter paths, a locked result here only
                                        // updates the fee and buy flags and tells the view nothing
                                        // before paging.
                                        if (result == null || result.getChapter() == null) return;
                                        boolean isLock = result.isLock();
                                        chapter.setIsFee(result.getIsFee());
                                        chapter.setIsBuy(result.getIsBuy());

                                        saveChapterContent(novelId, String.valueOf(chapter.getChapterId()),
                                                result.getChapter().getContent(), result.getChapter().getVersion(), result.isPay(), result.isLock());

                                        ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                                        getV().scrollPre(pages, refresh, position);
                                    },
                                    ReadingPresenter::ignorePreChapterError
                            );
                }
            }
        }
    }
}
