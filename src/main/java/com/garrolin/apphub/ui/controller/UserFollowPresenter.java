/*
 * Handles a paged list of followed users and lets the view follow or unfollow a user from a row.
 * Each request goes through bindToLifecycle. Follow and unfollow report back with the row position
 * and the user id as a String. On failure they report a fixed message and the id, so the view can
 * find the matching row.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.UserFollowContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.UserFollowModel;

import io.reactivex.rxjava3.functions.Consumer;

public class UserFollowPresenter extends BasePresenter<UserFollowContract.IView, UserFollowContract.IModel> {

    public UserFollowPresenter(UserFollowContract.IView v) {
        this(v, new UserFollowModel());
    }

    public UserFollowPresenter(UserFollowContract.IView v, UserFollowContract.IModel m) {
        super(v, m);
    }

    /**
     * The result reaches onResult only when both the result and its data are non-null; otherwise
     * nothing is sent. Errors go to onError with the full throwable.
     */
    public void loadFollows(int page, int userId) {
        getM().getFollows(page, userId)
                .compose(bindToLifecycle())
                .subscribe(result -> UserFollowPresenter.this.followersLoaded(result), UserFollowPresenter.this::loadFailed);
    }

    private void followersLoaded(ListResult result) throws Throwable {
        if (result != null && result.getData() != null)
            getV().onResult(result.getData());
    }

    private void loadFailed(Throwable throwable) throws Throwable {
        getV().onError(throwable);
    }

    /**
     * For userId 7 at row 2, success calls onRemoveFollow(2, "7"). A failure calls
     * onRemoveFollowError with a fixed text and "7", dropping the throwable.
     */
    public void unfollow(int userId, int position) {
        getM().removeFollow(userId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onRemoveFollow(position, String.valueOf(userId));
                    }
                }, throwable -> unfollowFailed(userId, throwable));
    }


    private void unfollowFailed(int userId, Throwable throwable) throws Throwable {
        getV().onRemoveFollowError("取消关注失败", String.valueOf(userId));
    }

    /**
     * Mirrors unfollow with the follow callbacks. The error lambda captures userId so the failing
     * row can still be matched.
     */
    public void follow(int userId, int position) {
        getM().follow(userId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onFollowSucc(position, String.valueOf(userId));
                    }
                }, throwable -> followFailed(userId, throwable));
    }

    private void followFailed(int userId, Throwable throwable) throws Throwable {
        getV().onFollowError("关注失败", String.valueOf(userId));
    }
}
