/*
 * Turns user actions on a book screen into model calls and feeds the results back to the view
 * through NovelContract callbacks. Each request is bound to the lifecycle before it is subscribed.
 * Most handlers call the view only when both the result and its payload are non-null, and several
 * error handlers do nothing. Chapter text comes from the download endpoint and is written to local
 * files, either in batches of up to 200 ids or one manga chapter at a time with its page images
 * queued on DownloadManager. Chapter lists go to ChapterSortTask, which reports back through
 * getV().
 */
package com.garrolin.appread.userinterfaces.controller;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appread.userinterfaces.contracts.NovelContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.utils.encrypt.EncryptUtils;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libservice.helpers.manager.DownloadManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.MangaPage;
import com.garrolin.libservice.server.bean.reading.ReadRecord;
import com.garrolin.libservice.server.bean.reading.result.ChapterResult;
import com.garrolin.libservice.server.bean.reading.result.DiscountResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.util.file.LocalFileUtil;

import com.garrolin.libbase.utils.text.ListJoiner;

import app.read.model.NovelModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.garrolin.libservice.util.file.StoragePaths;

public class NovelPresenter extends BasePresenter<NovelContract.IView, NovelContract.IModel> {
    public NovelPresenter(NovelContract.IView view) {
        this(view, new NovelModel());
    }

    public NovelPresenter(NovelContract.IView view, NovelContract.IModel model) {
        super(view, model);
    }

    /**
     * Downloads one batch and saves each returned chapter with its version. isPay is passed on as
     * the subscribe flag, so paid chapters land in per-user files. timeDelay lets downloadBatch
     * space its batches apart.
     */
    private void downloadChapters(String chapterIds, final String bookId,
                                  final boolean isPay, boolean isDown, long timeDelay) {
        getM().download(chapterIds, bookId)
                .compose(bindToLifecycle())
                .delaySubscription(timeDelay, TimeUnit.MILLISECONDS) // 关键：延迟每个请求
                .subscribe(result -> {
                    // A null response or a null contents list is skipped without a message.
                    if (result != null && result.getContents() != null) {
                        List<Chapter> chapters = result.getContents();
                        // Chapters with null content are skipped but still count toward the index.
                        // When isDown is true, the success message therefore shows once, on the
                        // last element, even if that element had no content. An empty contents
                        // list shows nothing.
                        for (int i = 0; i < chapters.size(); i++) {
                            Chapter chapter = chapters.get(i);
                            if (chapter.getContent() != null)
                                saveChapterWithVersion(bookId, String.valueOf(chapter.getChapterId()), chapter.getContent(), chapter.getVersion(), isPay, false);
                            if (isDown && i == chapters.size() - 1) getV().showMessage("下载成功！");
                        }
                    }
                }, throwable -> getV().showMessage(throwable.getMessage()));
    }

    // subscribed chapters are stored per user
    public static File getNovelFile(String bookId, String chapterId, boolean isSubscribe, boolean isLock) {
        // Subscribed chapters get the user id in the file name, e.g. CHAPTER_DIR + "12/345_678.acg",
        // so each account has its own copy. Other chapters share "12/345.acg". isLock does not
        // change the path.
        if (isSubscribe)
            return LocalFileUtil.createFile(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapterId + "_" + UserInfoManager.getInstance().getUserId() + ".acg");
        else
            return LocalFileUtil.createFile(StoragePaths.CHAPTER_DIR + bookId + File.separator + chapterId + ".acg");
    }

    /**
     * Returns the last path segment as the image file name, but only for URLs under the fixed
     * image prefix. Empty or other URLs give "". For a URL ending in "/abc/page1.jpg" this yields
     * "page1.jpg", and a URL ending in "/" yields "".
     */
    private String getFileName(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("https://img.novel.example/files/")) return "";
        int idx = url.lastIndexOf("/") + 1;
        try {
            return url.substring(idx);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Success calls onShellSucc without reading the result, and errors go to onShellError.
     */
    public void addToShelf(String bookId) {
        getM().addShell(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onShellSucc(), this::handleAddShellError);
    }

    private void handleAddShellError(Throwable error) throws Throwable {
        getV().onShellError(error);
    }

    public void createOrder2(String money, String vesionName, String bookId, boolean isNovel) {
        // The flag picks one of two fixed type codes for createOrder. The view hears only when a
        // recharge object comes back, and errors are dropped.
        String type = isNovel ? "3001" : "4001";
        getM().createOrder(money, vesionName, bookId, type)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getRechargeVo() != null)
                        getV().onCreate(result.getRechargeVo(), isNovel);
                }, throwable -> ignoreOrderError(throwable));
    }

    private static void ignoreOrderError(Throwable throwable) throws Throwable {
    }

    public void downloadBatch(String chapterIds, final String bookId, final boolean isPay) {
        // Fires one request per batch of 200 ids, with batch i delayed by i*80 ms. For example,
        // 450 ids give batches of 200, 200 and 50 that start at 0, 80 and 160 ms. Only the last
        // batch passes isDown as true, so only it can show the success message. The requests are
        // not coordinated, so that message does not wait for the earlier batches to finish.
        if (TextUtils.isEmpty(chapterIds)) return;
        List<String> idList = new ArrayList<>(Arrays.asList(chapterIds.split(",")));
        List<List<String>> partition = partition(idList, 200);
        if (partition != null && !partition.isEmpty()) {
            for (int i = 0; i < partition.size(); i++)
                downloadChapters(ListJoiner.join(partition.get(i)), bookId, isPay, i == partition.size() - 1, i * 80L);
        }
    }

    // splits the list into consecutive sublists of at most num elements
    public static <T> List<List<T>> partition(List<T> list, int num) {

        // Returns null, not an empty list, for a null or empty list or for num below 1, so callers
        // must check for null.
        if (list == null || list.size() == 0 || num < 1) return null;
        List<List<T>> result = new ArrayList<>();
        int count = list.size();
        // chunkCount is the ceiling of count/num. For example, 450 and 200 give (450+199)/200 = 3
        // chunks: [0,200), [200,400) and [400,450), with the last end clipped to count. Each chunk
        // is a subList view backed by the input list.
        int chunkCount = (count + num - 1) / num;
        for (int i = 0; i < chunkCount; i++) {
            int start = i * num;
            int end = (i + 1) * num;
            if (end > count) end = count;
            result.add(list.subList(start, end));
        }
        return result;
    }

    /**
     * Fetches one manga chapter and saves its content still encrypted. It then decrypts a copy
     * with the server key to read the page list.
     */
    public void downloadManga(String chapterId, final String bookId, final boolean isPay) {
        getM().download(chapterId, bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getContents() != null) {
                        List<Chapter> chapters = result.getContents();
                        String content;
                        if (!chapters.isEmpty()) {
                            for (int i = 0; i < chapters.size(); i++) {
                                Chapter chapter = chapters.get(i);
                                if (!TextUtils.isEmpty(chapter.getContent())) {
                                    // isPay serves as the subscribe flag for getNovelFile's path,
                                    // and write errors are swallowed there.
                                    saveChapterToFile(bookId, String.valueOf(chapter.getChapterId()), chapter.getContent(), isPay, false);
                                    content = EncryptUtils.decrypts(chapter.getContent(), ServerConfig.get().getKey());
                                    // Only text containing "[" is parsed, as a JSON array of
                                    // MangaPage. Each page URL is queued under the book and
                                    // chapter id, with the name from getFileName.
                                    if (!TextUtils.isEmpty(content) && content.contains("[")) {
                                        List<MangaPage> contents = GsonUtil.fromJsonArray(content, MangaPage.class);
                                        if (contents != null && contents.size() > 0) {
                                            for (int j = 0; j < contents.size(); j++)
                                                DownloadManager.getInstance().downloadImage(contents.get(j).getUrl(), bookId, chapter.getChapterId(), getFileName(contents.get(j).getUrl()));
                                        }
                                    }
                                }
                            }
                            // Shown once for any non-empty list, whether or not a page was queued.
                            getV().showMessage("正在下载");
                        }
                    }
                }, throwable -> getV().showMessage(throwable.getMessage()));
    }

    public void loadBlogs(String bookId) {
        getM().getBlog(bookId, 1, 1, 3, 3)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onListResult(result.getData()), throwable -> handleBlogError(throwable));

    }

    private void handleBlogError(Throwable throwable) throws Throwable {
        getV().onListError();
    }

    public void loadDetail(String bookId) {
        getM().getBookDetail(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getBook() != null) getV().onDetailSucc(result.getBook());
                }, throwable -> handleDetailError(throwable));
    }

    private void handleDetailError(Throwable throwable) throws Throwable {
        getV().onDetailError(throwable);
    }

    @SuppressLint("checkResult")
    public void loadChapters(String bookId, boolean isScan, ReadRecord readRecord) {
        getM().getChapters(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleChapters(bookId, readRecord, isScan, result), throwable -> handleChaptersError(throwable));
    }

    /**
     * A null result or a missing bookChapter ends with no view call. A null or empty chapter list
     * reports onChaptersEmpty. Otherwise sorting runs on ThreadUtils' single-thread executor, so
     * successive loads are processed one at a time. isScan becomes the task's download flag.
     */
    private void handleChapters(String bookId, ReadRecord readRecord, boolean isScan, ChapterResult result) throws Throwable {
        if (result == null || result.getBookChapter() == null) return;
        if (result.getBookChapter().getChapterList() == null || result.getBookChapter().getChapterList().isEmpty())
            getV().onChaptersEmpty();
        else
            ThreadUtils.executeBySingle(new ChapterSortTask(this, result, bookId, readRecord, isScan));
    }

    private void handleChaptersError(Throwable throwable) throws Throwable {
        getV().onChaptersError(throwable);
    }

    public void loadChargeList() {
        getM().getChargeList()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getGearInfoList() != null) getV().onChargeList(result.getGearInfoList());
                }, throwable -> ignoreChargeListError(throwable));
    }

    private static void ignoreChargeListError(Throwable throwable) throws Throwable {
    }

    /**
     * type is not sent to the server. It is only passed back to onDiscount with the account info.
     */
    public void loadDiscount(String bookId, boolean type) {
        getM().getDiscount(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleDiscount(type, result), throwable -> ignoreDiscountError(throwable));
    }

    private void handleDiscount(boolean type, DiscountResult result) throws Throwable {
        if (result != null && result.getAccountInfo() != null) getV().onDiscount(result.getAccountInfo(), type);
    }

    private static void ignoreDiscountError(Throwable throwable) throws Throwable {
    }

    public void loadFans(String bookId) {
        getM().getFans(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getFansRankList() != null) getV().onFansList(result.getFansRankList());
                }, throwable -> handleFansError(throwable));
    }

    private void handleFansError(Throwable throwable) throws Throwable {
        getV().onFansError();
    }

    public void loadRecBooks(String bookId, boolean isSerial) {
        getM().getRec(bookId, isSerial)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getRecommendBookList() != null) getV().onRecBooks(result.getRecommendBookList());
                }, throwable -> ignoreRecError(throwable));
    }

    public void loadDefaultRecBooks(String bookId) {
        this.loadRecBooks(bookId, false);
    }

    private static void ignoreRecError(Throwable throwable) throws Throwable {
    }

    public void loadShortage(String bookId) {
        getM().getShortage(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getData() != null) getV().onShortage(result.getData());
                }, throwable -> ignoreShortageError(throwable));
    }

    private static void ignoreShortageError(Throwable throwable) throws Throwable {
    }

    /**
     * The call always sends 1. position and isAdd are echoed unchanged to onLikeSucc, and both
     * callbacks name the comment by its id as a string.
     */
    public void likeComment(int commentId, int position, boolean isAdd) {
        getM().likeComment(commentId, 1)
                .compose(bindToLifecycle())
                .subscribe(result -> handleLikeResult(position, commentId, isAdd, result), throwable -> handleLikeError(commentId, throwable));
    }

    private void handleLikeResult(int position, int commentId, boolean isAdd, NullResult result) throws Throwable {
        getV().onLikeSucc(position, String.valueOf(commentId), isAdd);
    }

    private void handleLikeError(int commentId, Throwable throwable) throws Throwable {
        getV().onLikeError(String.valueOf(commentId));
    }

    public void reportNovel(int circleId, int type) {
        getM().reportNovel(circleId, type)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().showMessage("举报成功"), throwable -> handleReportError(throwable));
    }

    private void handleReportError(Throwable throwable) throws Throwable {
        getV().showMessage(throwable.getMessage());
    }

    /**
     * Writes to the file LocalFileUtil picks from the book, chapter, version and both flags.
     * FileWriter without append replaces any earlier content. The writer is closed in finally even
     * when writing fails, and an IOException reaches the caller.
     */
    public void saveChapterWithVersion(String novelId, String chapterId, String
            content, int version, boolean isSubscribe, boolean isLock) throws IOException {
        File file = LocalFileUtil.getOrCreateChapterFile(novelId, chapterId, version, isSubscribe, isLock);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } finally {
            IOUtils.close(writer);
        }
    }

    /**
     * Unlike saveChapterWithVersion, this uses getNovelFile's path with no version, so subscribed
     * content goes to a per-user file. The file is truncated when opened.
     */
    public void saveChapterToFile(String bookId, String chapterId, String content, boolean
            isSubscribe, boolean isLock) {
        File file = getNovelFile(bookId, chapterId, isSubscribe, isLock);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            // write failures are ignored
        } finally {
            IOUtils.close(writer);
        }
    }

    public void shareNovel(int id, int position) {
        getM().share(id)
                .compose(bindToLifecycle())
                .subscribe(result -> handleShareResult(position, result), throwable -> handleShareError(throwable));
    }

    private void handleShareResult(int position, NullResult result) throws Throwable {
        getV().onShareSucc(position);
    }

    private void handleShareError(Throwable throwable) throws Throwable {
        getV().showMessage(throwable.getMessage());
    }

    public void buyChapter(String money, String categoryId, String bookId, int method) {
        getM().buySingle(money, categoryId, bookId, "", String.valueOf(method))
                .compose(bindToLifecycle())
                .subscribe(result -> handleBuyResult(bookId, result), throwable -> handleBuyError(throwable));
    }

    private void handleBuyError(Throwable throwable) throws Throwable {
        getV().showMessage(throwable.getMessage());
    }

    private void handleBuyResult(String bookId, CodeResult result) throws Throwable {
        // Code "102" is handled as an insufficient balance, as the toast says, and the charge
        // screen opens with extras naming the source and the book. Any other code, including null
        // or empty, counts as success, and loadDetail refetches the book so the view shows the
        // purchase.
        if (!TextUtils.isEmpty(result.getCode()) && TextUtils.equals(result.getCode(), "102")) {
            ToastUtils.showShort("账户余额不足");
            ARouter.getInstance()
                    .build("/user/charge")
                    .withString("from", "批量购买弹框")
                    .withString("viewType", "2")
                    .withString("bookId", bookId)
                    .navigation();
        } else {
            getV().showMessage("订阅成功");
            loadDetail(bookId); // 刷新书籍最新数据
        }
    }
}
