/*
 * Loads pages of tags filtered by a name and creates new tags through the model, forwarding each
 * outcome to the view. Both requests are composed with bindToLifecycle() before subscribing. A
 * failed tag load triggers two view calls, while a failed creation passes the Throwable to
 * onCreateError.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.BlogTagContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.reading.TagItem;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.BlogTagModel;

import io.reactivex.rxjava3.functions.Consumer;

public class BlogTagPresenter extends BasePresenter<BlogTagContract.IView, BlogTagContract.IModel> {

    public BlogTagPresenter(BlogTagContract.IView iView) {
        this(iView, new BlogTagModel());
    }

    public BlogTagPresenter(BlogTagContract.IView iView, BlogTagContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * name and isMore are not used to filter locally; they are passed back to onResult unchanged.
     * Nothing reaches the view when the result or its data is null.
     */
    public void getTags(int page, String name, boolean isMore) {
        getM().getTags(page, name).compose(bindToLifecycle()).subscribe(new Consumer<ListResult<TagItem>>() {
            @Override
            public void accept(ListResult<TagItem> result) throws Exception {
                if (result != null && result.getData() != null) {
                    getV().onResult(result.getData(), name, isMore);
                }
            }
        }, this::getTagsError);
    }

    private void getTagsError(Throwable error) throws Throwable {
        // onError runs first so the view learns that the load failed, and then showMessage
        // displays the exception's message.
        getV().onError();
        getV().showMessage(error.getMessage());
    }

    public void createTag(String name, String content) {
        getM().createTag(name, content).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                // The response carries no data, so the view is given back the name it asked to
                // create.
                getV().onCreateSucc(name);
            }
        }, this::createTagError);
    }

    private void createTagError(Throwable error) throws Throwable {
        getV().onCreateError(error);
    }
}
