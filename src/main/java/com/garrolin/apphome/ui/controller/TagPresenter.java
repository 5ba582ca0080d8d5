/*
 * Loads pages of tags of one type. loadTags passes type and page to the model, hands the tag list
 * and the requested page to onTags, and sends failures to onTagsError.
 */
package com.garrolin.apphome.ui.controller;

import com.garrolin.apphome.ui.contracts.TagContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.reading.TagItem;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.home.model.TagModel;

import io.reactivex.rxjava3.functions.Consumer;

public class TagPresenter extends BasePresenter<TagContracts.IView, TagContracts.IModel> {
    public TagPresenter(TagContracts.IView iView) {
        this(iView, new TagModel());
    }

    public TagPresenter(TagContracts.IView iView, TagContracts.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * type and page are passed to the model unchanged.
     */
    public void loadTags(int type, int page) {
        getM().getTags(type, page)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<TagItem>>() {
                    @Override
                    public void accept(ListResult<TagItem> itemListResult) throws Throwable {
                        // A null result or null data list produces no callback at all, neither
                        // onTags nor onTagsError.
                        if (itemListResult != null && itemListResult.getData() != null) {
                            // page is handed back with the tags, so the view receives the
                            // page the tags were requested with.
                            getV().onTags(itemListResult.getData(), page);
                        }
                    }
                }, this::handleTagsError);
    }

    /**
     * The throwable reaches the view unchanged. The page of the failed request is not passed, so
     * the view cannot tell from this call which page failed.
     */
    private void handleTagsError(Throwable throwable) throws Throwable {
        getV().onTagsError(throwable);
    }
}
