/*
 * Drives a tag detail screen: it loads the tag's details for the view and handles follow and
 * unfollow of the circle. A follow or unfollow failure calls two view methods in order: first the
 * matching error callback, then showMessage with a fixed text. A load failure calls onError with
 * no argument, so the cause never reaches the view.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.server.bean.TagDetails;
import com.garrolin.apphub.ui.contracts.TagDetailContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.TagDetailModel;

import io.reactivex.rxjava3.functions.Consumer;

public class TagDetailPresenter extends BasePresenter<TagDetailContract.IView, TagDetailContract.IModel> {
    public TagDetailPresenter(TagDetailContract.IView v) {
        this(v, new TagDetailModel());
    }

    public TagDetailPresenter(TagDetailContract.IView v,
                              TagDetailContract.IModel m) {
        super(v, m);
    }

    public void loadTagDetail(String tagId) {
        getM().getTagDetail(tagId)
                .compose(bindToLifecycle())
                .subscribe(result -> TagDetailPresenter.this.tagLoaded(result), TagDetailPresenter.this::loadFailed);
    }

    private void tagLoaded(TagDetails result) throws Throwable {
        getV().onTagResult(result);
    }

    /**
     * The throwable is dropped; the view only learns that loading failed.
     */
    private void loadFailed(Throwable throwable) throws Throwable {
        getV().onError();
    }

    public void follow(String circleId) {
        getM().follow(circleId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) {
                        getV().onFollowSucc();
                    }
                }, throwable -> followFailed(throwable));
    }

    /**
     * onFollowError runs before showMessage, and neither of them receives the throwable.
     */
    private void followFailed(Throwable throwable) throws Throwable {
        getV().onFollowError();
        getV().showMessage("关注失败！");
    }

    public void unfollow(String circleId) {
        getM().follow(circleId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) {
                        getV().onRemoveSucc();
                    }
                }, throwable -> unfollowFailed(throwable));
    }

    /**
     * Uses the same two-step order as followFailed, with the removal error callback and a
     * different fixed text.
     */
    private void unfollowFailed(Throwable throwable) throws Throwable {
        getV().onRemoveError();
        getV().showMessage("取消关注失败！");
    }
}
