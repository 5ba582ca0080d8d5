/*
 * Sends a `PublishBuilder` to the model's `publish` request through `bindToLifecycle()`. It then
 * tells the view whether publishing succeeded, and on success whether the `PostResult` was flagged
 * by `isFoul()`.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.server.bean.PublishBuilder;
import com.garrolin.apphub.server.results.PostResult;
import com.garrolin.apphub.ui.contracts.PublishContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

import app.community.model.PublishModel;

public class PublishPresenter extends BasePresenter<PublishContract.IView, PublishContract.IModel> {
    public PublishPresenter(PublishContract.IView iView) {
        // Builds a new `PublishModel`; the two-argument constructor takes any `IModel`.
        this(iView, new PublishModel());
    }

    public PublishPresenter(PublishContract.IView iView, PublishContract.IModel iModel) {
        super(iView, iModel);
    }

    public void publishPost(PublishBuilder builder) {
        getM().publish(builder)
                .compose(bindToLifecycle())
                .subscribe(result -> handlePublished(result), e -> onPublishError(e));
    }

    private void handlePublished(PostResult result) throws Throwable {
        getV().onPublishSucc(result.isFoul());
    }

    /**
     * Makes two view calls in order: `onPublishFailed`, then `showMessage` with `e.getMessage()`,
     * which is null for a throwable with no message.
     */
    private void onPublishError(Throwable e) throws Throwable {
        getV().onPublishFailed();
        getV().showMessage(e.getMessage());
    }
}
