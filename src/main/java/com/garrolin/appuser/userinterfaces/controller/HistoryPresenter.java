/*
 * Backs the reading-history screen. It pages through history records, deletes a record, adds a
 * book to the shelf and loads a book's chapter list, each through one model request whose result
 * becomes a view callback. Delete and add-to-shelf keep the row position and ids from the call and
 * return them in their callbacks, so the view can update the right row. Chapter data is converted
 * with ChapterUtils before it reaches the view, together with manga flags read from the same
 * response.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.server.entity.result.ReadHistoryResult;
import com.garrolin.appuser.userinterfaces.contracts.HistoryContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.reading.result.ChapterResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.functions.Consumer;

import app.user.model.HistoryModel;

import com.garrolin.libservice.helpers.manager.ChapterUtils;

public class HistoryPresenter extends BasePresenter<HistoryContracts.IView, HistoryContracts.IModel> {
    public HistoryPresenter(HistoryContracts.IView baseView, HistoryContracts.IModel baseModel) {
        super(baseView, baseModel);
    }

    public HistoryPresenter(HistoryContracts.IView baseView) {
        this(baseView, new HistoryModel());
    }

    /**
     * 获取阅读记录
     */
    public void loadHistory(int pageIndex) {
        // The page index is wrapped in a PageRequest, and the presenter does not track pages
        // itself.
        getM().readHistory(new PageRequest(pageIndex))
                .compose(bindToLifecycle())
                .subscribe(this::handleHistory, this::handleHistoryError);
    }

    private void handleHistory(ReadHistoryResult result) throws Throwable {
        // A null result or a null record list leads to no callback at all, neither onHistory nor
        // onHistoryError.
        if (result != null && result.getReadRecordList() != null) {
            getV().onHistory(result.getReadRecordList());
        }
    }

    private void handleHistoryError(Throwable throwable) throws Throwable {
        getV().onHistoryError(throwable);
    }

    /**
     * 删除记录
     */
    public void deleteHistory(int id, int bookId, final int position) {
        // The response carries no data. Position and id are captured from the call and echoed back,
        // so the view can match the reply to its row.
        getM().deleteHistory(id, bookId, position)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onDelete(position, id);
                    }
                }, throwable -> handleDeleteError(id, throwable));
    }
    private void handleDeleteError(int id, Throwable throwable) throws Throwable {
        getV().onDeleteError(throwable, id);
    }

    /**
     * 添加书架
     */
    public void addShell(final int bookId, int position) {
        // Only bookId is sent. Position stays local and is returned through onAddShell.
        getM().addShell(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onAddShell(position, bookId);
                    }
                }, throwable -> handleAddShellError(bookId, throwable));
    }

    private void handleAddShellError(int bookId, Throwable throwable) throws Throwable {
        getV().onAddShellError(throwable, bookId);
    }

    /**
     * 获取章节目录
     */
    public void loadChapters(int bookId, String bookName, boolean isLocal, int readChapterId) {
        getM().getChapter(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult chapterResult) throws Throwable {
                        // All three levels are checked; if any is null, onChapters is skipped.
                        // bookName, isLocal and readChapterId are returned unchanged alongside the
                        // converted list.
                        if (chapterResult != null
                        && chapterResult.getBookChapter() != null
                        && chapterResult.getBookChapter().getChapterList() != null) {
                            // bookId here is the value passed to the call, not one read from the
                            // response, so the view gets back exactly the id it asked for.
                            getV().onChapters(ChapterUtils.convertChapters(chapterResult.getBookChapter().getChapterList()), bookId, bookName, isLocal, readChapterId
                            , chapterResult.getBookChapter().isManga(), chapterResult.getBookChapter().isMangaJap());
                        }
                    }
                }, this::handleChapterError);
    }

    private void handleChapterError(Throwable throwable) throws Throwable {
        getV().onChapterError(throwable);
    }
}
