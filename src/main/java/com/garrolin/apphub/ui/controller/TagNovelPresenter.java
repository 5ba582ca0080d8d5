/*
 * Loads one page of novels for a tag and book type. The data list from the result goes to the
 * view, and any error goes unchanged to onError.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.TagNovelContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.TagNovelModel;

public class TagNovelPresenter extends BasePresenter<TagNovelContract.IView, TagNovelContract.IModel> {
    public TagNovelPresenter(TagNovelContract.IView view) {
        this(view, new TagNovelModel());
    }

    public TagNovelPresenter(TagNovelContract.IView view, TagNovelContract.IModel model) {
        super(view, model);
    }

    public void loadTagNovels(String tag, int page, String bookType) {
        // page is passed through as given, so the caller tracks which page comes next.
        getM().getTagNovel(tag, page, bookType)
                .compose(bindToLifecycle())
                .subscribe(this::handleNovelResult, this::handleError);
    }

    /**
     * Only the data list is forwarded; any other fields of the result are dropped.
     */
    private void handleNovelResult(ListResult listResult) {
        getV().onNovelResult(listResult.getData());
    }

    private void handleError(Throwable throwable) {
        getV().onError(throwable);
    }
}
