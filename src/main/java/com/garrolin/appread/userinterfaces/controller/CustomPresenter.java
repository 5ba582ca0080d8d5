/*
 * Drives a book's purchase and download screen: each public method sends one request through the
 * model, binds it to the view with bindToLifecycle, and turns the reply into a view callback.
 * Directory, discount, charge list and order replies are checked for missing parts before being
 * forwarded, while a buy reply may open the charge screen instead. Text chapters are fetched in
 * batches of at most 200 ids and cached with their version. Comic chapters are fetched in one
 * request, stored still encrypted, and their page images are queued with the download manager.
 */
package com.garrolin.appread.userinterfaces.controller;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appread.userinterfaces.contracts.CustomContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.utils.encrypt.EncryptUtils;
import com.garrolin.libbase.utils.gson.GsonUtil;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.helpers.manager.DownloadManager;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.MangaPage;
import com.garrolin.libservice.server.bean.reading.result.ChapterResult;
import com.garrolin.libservice.server.bean.reading.result.DiscountResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;

import com.garrolin.libbase.utils.text.ListJoiner;

import app.read.model.CustomModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.garrolin.libservice.util.file.StoragePaths;

public class CustomPresenter extends BasePresenter<CustomContract.IView, CustomContract.IModel> {

    // Bought chapters carry the user id in their file name
    public static File getChapterFile(String novelId, String chapterId, boolean isBuy, boolean isDown) {
        // For novel 12, chapter 34 and user 5, a bought chapter maps to CHAPTER_DIR plus
        // "12/34_5.acg" and an unbought one to "12/34.acg", so each user's bought copy gets its
        // own file.
        File file;
        if (isBuy) {
            file = com.garrolin.libservice.util.file.LocalFileUtil.createFile(StoragePaths.CHAPTER_DIR + novelId + File.separator + chapterId + "_" + UserInfoManager.getInstance().getUserId() + ".acg");
        } else {
            file = com.garrolin.libservice.util.file.LocalFileUtil.createFile(StoragePaths.CHAPTER_DIR + novelId + File.separator + chapterId + ".acg");
        }
        return file;
    }


    // Only images from the files host get a local file name
    private String getImageFileName(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (url.contains("https://img.novelapp.example/files/")) {
            // The name is everything after the last slash, so a url on that host ending in
            // /ab/c.jpg gives c.jpg; DownloadManager receives an empty name for any other url.
            int index = url.lastIndexOf("/") + 1;
            try {
                return url.substring(index);
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

    public CustomPresenter(CustomContract.IView v, CustomContract.IModel m) {
        super(v, m);
    }

    public CustomPresenter(CustomContract.IView v) {
        this(v, new CustomModel());
    }

    /**
     * Runs only when the reply, its book and its chapter list are all present; otherwise neither
     * callback fires and no error is shown. ChapterManager prepares the list with the book's name,
     * end state and latest chapter name, and the view gets a copy. onDownload follows onDirectory,
     * so the coupon and discount given to loadDirectory arrive after the directory is in place.
     */
    private void handleChapterResult(String novelId,String coupon, String discount, ChapterResult result) throws Throwable {
        if (null != result && null != result.getBookChapter() && null != result.getBookChapter().getChapterList()) {
            List<Chapter> chapterList = ChapterManager.getInstance().prepareChapters(result.getBookChapter().getChapterList(), novelId, result.getBookChapter().getBookName(), result.getBookChapter().getEndState(), result.getBookChapter().getLatestChapterName());
            getV().onDirectory(new ArrayList<>(chapterList));
            getV().onDownload(coupon, discount);
        }
    }

    private void handleDirectoryError(Throwable throwable) throws Throwable {
        getV().onDirectoryError(throwable);
    }


    private void handleBuyError(Throwable throwable) throws Throwable {
        getV().showMessage(throwable.getMessage());
    }

    private void handleBuyResult(String novelId, CodeResult result) throws Throwable {
        // Only the code 102 counts as a failed purchase: a short toast about the account balance
        // appears and the charge route opens with a source label, view type and book id as extras.
        // Any other code, including an empty one, is reported as a successful subscription.
        if (!TextUtils.isEmpty(result.getCode()) && TextUtils.equals(result.getCode(), "102")) {
            ToastUtils.showShort("账户余额不足");
            ARouter.getInstance().build("/user/charge").withString("from", "批量购买弹框").withString("viewType", "2").withString("bookId", novelId).navigation();
        } else {
            getV().onSubscribeSucc();
        }
    }

    private void handleChargeListError(Throwable throwable) throws Throwable {
        getV().onChargeListError(throwable);
    }


    private void handleDiscountError(Throwable throwable) throws Throwable {
        getV().onDiscountError(throwable);
    }

    /**
     * chain and backgroundPay are not used here; they go back to the view unchanged along with the
     * account info. A reply without account info produces no callback.
     */
    private void handleDiscountResult(boolean chain, boolean backgroundPay, DiscountResult discountResult) throws Throwable {
        if (null != discountResult && null != discountResult.getAccountInfo()) {
            getV().onDiscount(discountResult.getAccountInfo(), chain, backgroundPay);
        }
    }

    private void handleCreateOrderError(Throwable throwable) throws Throwable {
        getV().onCreateError(throwable);
    }



    /**
     * Requests the chapter list in one call with fixed paging arguments; coupon and discount are
     * not sent, only carried for handleChapterResult to hand back.
     */
    public void loadDirectory(String bookId,String coupon, String discount) {

        getM().getChapters("1", "1", "99999", bookId)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> handleChapterResult(bookId,coupon, discount, result),
                        throwable -> handleDirectoryError(throwable)
                );
    }

    /**
     * Buys the given chapter with fixed arguments; handleBuyResult chooses between success and the
     * charge screen, and a failure only shows the error's message.
     */
    public void buyChapters(String bookId, String chapterId) {
        getM().buyCustom("2", "1", bookId, chapterId, "0")
                .compose(bindToLifecycle())
                .subscribe(
                        result -> handleBuyResult(bookId, result),
                        throwable -> handleBuyError(throwable)
                );
    }

    public void loadChargeList() {
        getM().getChargeList()
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // A reply without a gear list is dropped without any error callback.
                            if (null != result && null != result.getGearInfoList()) {
                                getV().onChargeList(result.getGearInfoList());
                            }
                        },
                        throwable -> handleChargeListError(throwable)
                );
    }

    public void loadDiscount(String bookId, boolean chain, boolean backgroundPay) {
        getM().getDiscount(bookId)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> handleDiscountResult(chain, backgroundPay, result),
                        throwable -> handleDiscountError(throwable)
                );
    }

    public void createPayOrder(String gearId, String cost, String payway, boolean isNormal) {
        // isNormal picks one of two fixed order types and is passed back with the recharge info,
        // so the view knows which kind of order was created; a reply without recharge info is
        // dropped.
        getM().createOrder(gearId, cost, payway, isNormal ? "3001" : "4001")
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            if (null != result && null != result.getRechargeVo()) {
                                getV().onCreate(result.getRechargeVo(), isNormal);
                            }
                        },
                        throwable -> handleCreateOrderError(throwable)
                );
    }


    /**
     * Returns null, not an empty list, for a null or empty list or a batch size below 1. The batch
     * count rounds up: 450 ids with size 200 give (450 + 199) / 200 = 3 batches, covering 0 to
     * 200, 200 to 400 and 400 to 450. Each batch is a subList view of the input, so changing the
     * input's size afterwards makes the batches unusable.
     */
    public static <T> List<List<T>> partitionList(List<T> list, int batchSize) {
        if (list == null || list.size() == 0 || batchSize < 1) {
            return null;
        }

        List<List<T>> result = new ArrayList<>();
        int listSize = list.size();
        int totalBatches = (listSize + batchSize - 1) / batchSize;

        for (int i = 0; i < totalBatches; i++) {
            int fromIndex = i * batchSize;
            int toIndex = (i + 1) * batchSize;
            if (toIndex > listSize) {
                toIndex = listSize;
            }
            result.add(list.subList(fromIndex, toIndex));
        }
        return result;
    }

    /**
     * Splits the comma separated ids into requests of at most 200 ids each. The success message and
     * onDownloadSucc come only once every batch of the run has succeeded.
     */
    public void downloadInBatches(String downloadChaptersStr, String novelId, boolean isBuy, boolean isSeries) {
        if (!TextUtils.isEmpty(downloadChaptersStr)) {
            // split drops trailing empty pieces, so "1,2," yields two ids, but an empty piece in
            // the middle stays in the list.
            String[] array = downloadChaptersStr.split(",");
            List<String> subscribeChapterList = new ArrayList<>(Arrays.asList(array));
            List<List<String>> chunks = partitionList(subscribeChapterList, 200);
            if (chunks != null && !chunks.isEmpty()) {
                // The batches of this run share its counters
                AtomicInteger remaining = new AtomicInteger(chunks.size());
                // remaining starts at the batch count and each batch reply lowers it once; failed
                // stays set once set, so one bad batch blocks the success message even if later
                // batches succeed.
                AtomicBoolean failed = new AtomicBoolean(false);
                for (int i = 0; i < chunks.size(); i++) {
                    List<String> partition = chunks.get(i);
                    String chapters = ListJoiner.join(partition);
                    // Every request starts without waiting for the previous one, so batches may
                    // finish in any order; the shared counters, not the loop, decide when the run
                    // is complete.
                    downloadChapters(chapters, novelId, isBuy,isSeries, remaining, failed);
                }
            }
        }
    }

    /**
     * Each returned chapter is cached with its version. Success is reported only when every batch
     * of the run has returned at least one chapter. A failed batch produces no callback at all.
     */
    private void downloadChapters(String chapters, String novelId, boolean isBuy,boolean isSeries, AtomicInteger remaining, AtomicBoolean failed) {
        getM().download(chapters, novelId)
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // A missing or empty contents list marks the run as failed, the same
                            // as an error reply.
                            boolean written = false;
                            if (null != result && null != result.getContents()) {
                                List<Chapter> contents = result.getContents();
                                if (!contents.isEmpty()) {
                                    for (int i = 0; i < contents.size(); i++) {
                                        Chapter chapter = contents.get(i);
                                        // Each chapter is written with its own version through
                                        // writeChapter; isDown is passed as false here.
                                        writeChapter(novelId, String.valueOf(chapter.getChapterId()), chapter.getContent(), chapter.getVersion(), isBuy, false);
                                    }
                                    written = true;
                                }
                            }
                            if (!written) {
                                failed.set(true);
                            }
                            // decrementAndGet reaches 0 on only one reply, the last to arrive, so
                            // the success message and onDownloadSucc fire at most once per run,
                            // and only if no batch set failed.
                            if (remaining.decrementAndGet() == 0 && !failed.get()) {
                                getV().showMessage("下载成功！");
                                getV().onDownloadSucc(isSeries);
                            }
                        },
                        throwable -> {
                            // The error path still counts the batch as done so remaining can reach
                            // 0, but with failed set no callback follows and the error itself is
                            // discarded.
                            failed.set(true);
                            remaining.decrementAndGet();
                            ignoreDownloadError(throwable);
                        }
                );
    }

    private static void ignoreDownloadError(Throwable throwable) throws Throwable {

    }

    public void writeChapter(String novelId, String chapterId, String content, int version, boolean isBuy, boolean isDown) throws IOException {
        // The file comes from LocalFileUtil and depends on the chapter version, unlike
        // writeChapterFile; FileWriter truncates it, so an older cached copy is replaced. Write
        // errors propagate to the caller, and the writer is closed in finally either way.
        File file = com.garrolin.libservice.util.file.LocalFileUtil.getOrCreateChapterFile(novelId, chapterId, version, isBuy, isDown);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } finally {
            IOUtils.close(writer);
        }
    }


    public void writeChapterFile(String novelId, String chapterId, String content, boolean isBuy, boolean isDown) {
        // Uses getChapterFile, so the path carries no version, and FileWriter overwrites any
        // existing file.
        File file = getChapterFile(novelId, chapterId, isBuy, isDown);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            // a failed write leaves the chapter uncached
        } finally {
            IOUtils.close(writer);
        }
    }

    public void downloadContent(String downloadChaptersStr, String novelId, boolean isBuy, boolean isSeries, boolean isComic) {
        if (isComic) {
            // Comic chapters are requested in one call for all ids, with no batching and no shared
            // counters.
            getM().download(downloadChaptersStr, novelId)
                    .compose(bindToLifecycle())
                    .subscribe(
                            result -> {
                                if (null != result && null != result.getContents()) {
                                    List<Chapter> contents = result.getContents();
                                    if (!contents.isEmpty()) {
                                        for (int i = 0; i < contents.size(); i++) {
                                            Chapter chapter = contents.get(i);
                                            if (!TextUtils.isEmpty(chapter.getContent())) {
                                                // The content is stored as received, still
                                                // encrypted, and is decrypted only in memory to find
                                                // the page urls.
                                                writeChapterFile(novelId, String.valueOf(chapter.getChapterId()), chapter.getContent(), isBuy, false);
                                                String content = EncryptUtils.decrypts(chapter.getContent(), ServerConfig.get().getKey());
                                                if (!TextUtils.isEmpty(content)) {
                                                    // Only decrypted text containing "[" is parsed as a
                                                    // JSON array of pages; each page url is queued under
                                                    // this novel and chapter, named by getImageFileName.
                                                    if (content.contains("[")) {
                                                        List<MangaPage> pages = GsonUtil.fromJsonArray(content, MangaPage.class);
                                                        if (pages != null && pages.size() > 0) {
                                                            for (int z = 0; z < pages.size(); z++) {
                                                                DownloadManager.getInstance().download(pages.get(z).getUrl(),novelId,chapter.getChapterId(),getImageFileName(pages.get(z).getUrl()));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The downloading message appears only for bought chapters
                                        // and only when at least one chapter came back.
                                        if (isBuy) {
                                            getV().showMessage("正在下载");
                                        }
                                    }
                                    // onDownloadSucc fires whenever the reply has a contents list,
                                    // even an empty one, and before any queued image finishes;
                                    // errors are swallowed and produce no callback.
                                    getV().onDownloadSucc(isSeries);
                                }
                            },
                            throwable -> ignoreMangaDownloadError(throwable)
                    );
        } else {
            // Text chapters go through the batched path and its once-per-run success report.
            downloadInBatches(downloadChaptersStr, novelId, isBuy, isSeries);
        }
    }

    private static void ignoreMangaDownloadError(Throwable throwable) throws Throwable {

    }
}
