/*
 * Fetches a bookshelf page or a search page from the model and hands the book list to the single
 * view callback onResult, with a flag that tells the two apart. loadShell filters the shelf
 * entries and always reports a list, which is empty when the response or its rack list is null or
 * empty. search forwards the returned list together with the search key. Each request is composed
 * with bindToLifecycle() from the base presenter before subscribing, and either failure ends in
 * the view's parameterless onError.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.server.results.SearchListResult;
import com.garrolin.apphub.server.results.ShellListResult;
import com.garrolin.apphub.ui.contracts.BlogBookContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import app.community.model.BlogBookModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public class BlogBookPresenter extends BasePresenter<BlogBookContract.IView, BlogBookContract.IModel> {

    /**
     * Creates a default BlogBookModel; the second constructor accepts any IModel implementation
     * instead.
     */
    public BlogBookPresenter(BlogBookContract.IView iView) {
        this(iView, new BlogBookModel());
    }

    public BlogBookPresenter(BlogBookContract.IView iView, BlogBookContract.IModel iModel) {
        super(iView, iModel);
    }

    public void loadShell(int page) {
        getM().getShell(page).compose(bindToLifecycle()).subscribe(new Consumer<ShellListResult>() {
            @Override
            public void accept(ShellListResult result) throws Throwable {
                ArrayList<NovelFrame> novelList = new ArrayList<>();
                if (result != null && result.getBookRackList() != null && !result.getBookRackList().isEmpty()) {
                    // Keep only the shelf entries that are books
                    for (int i = 0; i < result.getBookRackList().size(); i++) {
                        NovelFrame bookRack = result.getBookRackList().get(i);
                        if (bookRack.isBook())
                            novelList.add(bookRack);
                    }
                }
                // The false flag and the empty key mark a shelf result. When no books come back,
                // the view still gets a call, with an empty list.
                getV().onResult(novelList, false, "");
            }
        }, this::loadShellError);
    }

    private void loadShellError(Throwable error) throws Throwable {
        getV().onError();
    }

    public void search(int page, String key) {
        getM().search(page, key).compose(bindToLifecycle()).subscribe(new Consumer<SearchListResult>() {
            @Override
            public void accept(SearchListResult result) throws Throwable {
                // Unlike loadShell, a null result or a null list produces no view callback at all.
                if (result != null && result.getEsBookList() != null) {
                    getV().onResult(result.getEsBookList(), true, key);
                }
            }
        }, this::searchError);
    }

    private void searchError(Throwable error) throws Throwable {
        getV().onError();
    }
}
