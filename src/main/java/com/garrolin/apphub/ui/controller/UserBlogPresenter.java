/*
 * Backs a user's post list. It pages through the posts and lets the view like, unlike, report,
 * delete and share a post, each through one model request passed through `bindToLifecycle()`.
 * Success callbacks receive the caller's list position or ids back. Failures go to dedicated view
 * callbacks, except sharing, whose failures end in a handler that does nothing.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.UserBlogContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.UserBlogModel;

import io.reactivex.rxjava3.functions.Consumer;

public class UserBlogPresenter extends BasePresenter<UserBlogContract.IView, UserBlogContract.IModel> {
    public UserBlogPresenter(UserBlogContract.IView iView) {
        // Builds a new `UserBlogModel`; the two-argument constructor takes any `IModel`.
        this(iView, new UserBlogModel());
    }

    public UserBlogPresenter(UserBlogContract.IView iView, UserBlogContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * `cmUserId` and `page` go to `getUserBlog` in that order.
     */
    public void loadUserBlog(int cmUserId, int page) {
        getM().getUserBlog(cmUserId, page)
                .compose(bindToLifecycle())
                .subscribe(result -> onUserBlogResult(result), e -> onUserBlogError(e));
    }

    /**
     * A null result or null data list produces no callback, so the view gets neither `onResult`
     * nor `onError`.
     */
    private void onUserBlogResult(ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getV().onResult(result.getData());
        }
    }

    private void onUserBlogError(Throwable e) throws Throwable {
        getV().onError(e);
    }

    /**
     * On success the view gets position, postId as a String and true (now liked). The failure callback gets
     * only the throwable and postId, not position.
     */
    public void likeBlog(int postId, int position) {
        // The model's `likeComment` receives `postId` and the fixed value 1.
        getM().likeComment(postId, 1)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onLikeBlogSucc(position, String.valueOf(postId), true);
                    }
                }, e -> onLikeBlogError(postId, e));
    }

    private void onLikeBlogError(int postId, Throwable e) throws Throwable {
        getV().onLikeError(e, String.valueOf(postId));
    }

    /**
     * Calls `likeComment` with `postId` and 1, exactly as `likeBlog` does. The only difference is
     * false as the third argument to `onLikeBlogSucc`.
     */
    public void dislikeBlog(int postId, int position) {
        getM().likeComment(postId, 1)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onLikeBlogSucc(position, String.valueOf(postId), false);
                    }
                }, e -> onDislikeBlogError(postId, e));
    }

    /**
     * Failure reports the throwable and `postId` as a String; `position` is not passed.
     */
    private void onDislikeBlogError(int postId, Throwable e) throws Throwable {
        getV().onLikeError(e, String.valueOf(postId));
    }

    /**
     * All four values go to the model's `report` unchanged. Success and failure callbacks carry no
     * ids.
     */
    public void reportBlog(int postId, int replyId, int objectType, int score) {
        getM().report(postId, replyId, objectType, score)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                        @Override
                        public void accept(NullResult nullResult) throws Exception {
                            getV().onReportSucc();
                        }
                    }
                    , e -> onReportBlogError(e));
    }

    private void onReportBlogError(Throwable e) throws Throwable {
        getV().onReportError(e);
    }

    /**
     * The second and third arguments are fixed at 1 and 0; onDeleteBlogSucc gets objectId.
     */
    public void deleteBlog(int objectId) {
        getM().deleteComment(objectId, 1, 0)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onDeleteBlogSucc(objectId);
                    }
                }, e -> onDeleteBlogError(e));
    }

    /**
     * Failure hands the throwable to `onDeleteError` without `objectId`.
     */
    private void onDeleteBlogError(Throwable e) throws Throwable {
        getV().onDeleteError(e);
    }

    /**
     * `objectId` goes only to the model, while `position` comes back through `onShareSucc`.
     */
    public void shareBlog(int objectId, int position) {
        getM().share(objectId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onShareSucc(position);
                    }
                }, e -> ignoreError(e));
    }

    /**
     * Share failures end here and produce no view callback.
     */
    private static void ignoreError(Throwable e) throws Throwable {
    }
}
