/*
 * Drives the chapter list screen. It fetches a book's table of contents, downloads chapter text
 * from a start point, and writes chapter text to local files. Each request goes through the model,
 * is tied to the view lifecycle by bindToLifecycle, and reports to the view through a success
 * callback or one of two error handlers. download and saveChapter both store text through
 * writeChapter, which replaces the file chosen by the novel, chapter, version, vip and lock
 * values.
 */
package com.garrolin.appread.userinterfaces.controller;

import com.alibaba.fastjson.util.IOUtils;
import com.garrolin.appread.userinterfaces.contracts.ChaptersContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.ChapterManager;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.result.ChapterResult;
import com.garrolin.libservice.server.bean.reading.result.DownloadResult;
import com.garrolin.libservice.util.file.LocalFileUtil;

import app.read.model.ChaptersModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * @Description 目录管理
 */
public class ChaptersPresenter extends BasePresenter<ChaptersContract.IView, ChaptersContract.IModel> {
    public ChaptersPresenter(ChaptersContract.IView v) {
        // The default model is a new ChaptersModel; the two-argument constructor lets a caller
        // pass another model.
        this(v, new ChaptersModel());
    }

    public ChaptersPresenter(ChaptersContract.IView v, ChaptersContract.IModel m) {
        super(v, m);
    }


    /**
     * 下载章节
     *
     * @param start  开始点
     * @param novelId 小说id
     * @param isVip 是否是vip书籍
     */
    public void download(String start, String novelId, boolean isVip) {
        // Only a non-empty content list counts. A null result or empty list shows no message and
        // does not call onDownload. Chapters are saved one by one, always unlocked. A write
        // failure goes to the error handler, so no success message or onDownload follows.
        getM().download(start, novelId).compose(bindToLifecycle())
                .subscribe(new Consumer<DownloadResult>() {
                    @Override
                    public void accept(DownloadResult downloadResult) throws Throwable {
                        List<Chapter> chapters = null != downloadResult ? downloadResult.getContents() : null;
                        if (null != chapters && !chapters.isEmpty()) {
                            for (int i = 0; i < chapters.size(); i++) {
                                Chapter chapter = chapters.get(i);
                                // A throwing write leaves accept at once. Chapters earlier in the
                                // list stay on disk, and the later ones are never written.
                                writeChapter(novelId, String.valueOf(chapter.getChapterId()), chapter.getContent(),chapter.getVersion(), isVip, false);
                            }
                            getV().showMessage("下载成功！");
                            getV().onDownload();
                        }
                    }
                }, this::handleDownloadError);
    }

    /**
     * 获取书籍章节
     *
     * @param order    排序
     * @param novelId  书籍Id
     */
    public void loadChapters(String order, String novelId) {
        getM().getChapters(order, "1", "9999", novelId).compose(bindToLifecycle()).subscribe(new Consumer<ChapterResult>() {
            @Override
            public void accept(ChapterResult chapterResult) throws Throwable {
                // A null result, book chapter or chapter list does nothing at all. Neither view
                // callback nor the error handler runs, so the view keeps its current state.
                if (null != chapterResult && null != chapterResult.getBookChapter() && null != chapterResult.getBookChapter().getChapterList()) {
                    if (chapterResult.getBookChapter().getChapterList().isEmpty()) {
                        getV().onChaptersEmpty();
                    } else {
                        // The view receives what ChapterManager.prepareChapters returns for the
                        // raw list, book id, name, end state and latest chapter name, not the raw
                        // list itself.
                        getV().onChapters(ChapterManager.getInstance()
                                .prepareChapters(chapterResult.getBookChapter().getChapterList(), novelId,
                                        chapterResult.getBookChapter().getBookName(),chapterResult.getBookChapter().getEndState(),chapterResult.getBookChapter().getLatestChapterName()));
                    }
                }
            }
        }, this::handleChaptersError);
    }

    /**
     * 保存章节内容
     *
     * @param novelId 小说id
     * @param chapterId 章节id
     * @param content   内容
     * @param version   版本
     * @param isVip   是否vip
     * @param isLock    是否锁定
     */
    public void saveChapter(String novelId, String chapterId, String content, int version, boolean isVip, boolean isLock) {
        try {
            // Unlike download, a failed write here is swallowed and the caller gets no signal.
            writeChapter(novelId, chapterId, content, version, isVip, isLock);
        } catch (IOException e) {
            // 写入失败时忽略
        }
    }

    /**
     * The target file comes from LocalFileUtil, and the content is then written in one piece.
     * FileWriter opens without append, so earlier text in that file is replaced, and it encodes
     * with the platform default charset.
     */
    private void writeChapter(String novelId, String chapterId, String content, int version, boolean isVip, boolean isLock) throws IOException {
        File file = LocalFileUtil.getOrCreateChapterFile(novelId, chapterId, version, isVip, isLock);
        // bw is declared outside the try so finally can reach it; it is still null if opening the
        // file fails.
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
            bw.flush();
        } finally {
            // This runs in finally, so the writer is closed even when write or flush throws, and
            // the IOException still reaches the caller.
            IOUtils.close(bw);
        }
    }

    private void handleDownloadError(Throwable throwable) throws Throwable {
        // The view gets only the exception message, which is null for a throwable without one.
        getV().showMessage(throwable.getMessage());
    }

    private void handleChaptersError(Throwable throwable) throws Throwable {
        // The whole throwable is passed on, unlike handleDownloadError, which passes only its
        // message.
        getV().onChaptersError(throwable);
    }
}
