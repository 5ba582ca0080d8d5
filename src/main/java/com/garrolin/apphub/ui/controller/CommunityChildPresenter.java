/*
 * Connects a community channel's post list view to its model. Each public method starts one model
 * request, passes it through bindToLifecycle from BasePresenter, and turns the outcome into one
 * view callback. The presenter keeps no state of its own beyond the view and model held by the
 * base class. Like, unlike and delete pass the post id back so the view can match its row. Share
 * failures are dropped, and report results go to dedicated report callbacks.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.server.results.BlogResult;
import com.garrolin.apphub.ui.contracts.CommunityChildContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.CommunityChildModel;

import io.reactivex.rxjava3.functions.Consumer;

public class CommunityChildPresenter extends BasePresenter<CommunityChildContract.IView, CommunityChildContract.IModel> {

    /**
     * Builds its own CommunityChildModel; the two-argument constructor accepts any IModel instead.
     */
    public CommunityChildPresenter(CommunityChildContract.IView v) {
        this(v, new CommunityChildModel());
    }

    public CommunityChildPresenter(CommunityChildContract.IView v, CommunityChildContract.IModel m) {
        super(v, m);
    }

    /**
     * Requests one page of posts for a channel with the given sort type. On success the view gets
     * the getList, getRecomList and getSortList values of the single BlogResult, in that order. A
     * null result produces no callback, and errors go to blogLoadFailed.
     */
    public void loadBlogs(int channelId, int page, String sortType) {
        getM().getBlog(channelId, page, sortType)
                .compose(bindToLifecycle())
                .subscribe((BlogResult result) -> {
                    if (result != null) {
                        getV().onBlogResult(result.getList(), result.getRecomList(), result.getSortList());
                    }
                }, this::blogLoadFailed);
    }

    private void blogLoadFailed(Throwable throwable) throws Throwable {
        getV().onBlogError(throwable);
    }

    /**
     * The view receives true (now liked) as the like flag here; position and the id as a String let it update
     * the matching row.
     */
    public void likeComment(int blogId, int position) {
        // The constant 1 is passed to the model unchanged. The error lambda captures blogId so
        // that onLikeError can name the post that failed.
        getM().likeComment(blogId, 1)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onLikeBlogSucc(position, String.valueOf(blogId), true);
                    }
                }, throwable -> likeFailed(blogId, throwable));
    }

    private void likeFailed(int id, Throwable throwable) throws Throwable {
        getV().onLikeError(throwable, String.valueOf(id));
    }

    /**
     * On success the view gets false as the like flag, with the position and the id as a String. A
     * failure reports the id through onLikeError, as likeComment does.
     */
    public void unlikeComment(int blogId, int position) {
        getM().likeComment(blogId, 1)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onLikeBlogSucc(position, String.valueOf(blogId), false);
                    }
                }, throwable -> unlikeFailed(blogId, throwable));
    }

    private void unlikeFailed(int id, Throwable throwable) throws Throwable {
        getV().onLikeError(throwable, String.valueOf(id));
    }

    /**
     * On success the view gets the post's id.
     */
    public void deleteComment(int blogId) {
        // The constant 1 goes to the model unchanged. Unlike the like paths, the failure callback
        // receives only the throwable, not the id.
        getM().deleteComment(blogId, 1)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onDeleteBlogSucc(blogId);
                    }
                }, this::deleteFailed);
    }

    private void deleteFailed(Throwable throwable) throws Throwable {
        getV().onDeleteError(throwable);
    }

    /**
     * Errors go to ignoreError, so a failed share reaches no view callback. Only success is seen,
     * carrying the row position.
     */
    public void shareBlog(int id, int position) {
        getM().share(id)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onShareSucc(position);
                    }
                }, CommunityChildPresenter::ignoreError);
    }

    private static void ignoreError(Throwable throwable) throws Throwable {
        // ignore
    }

    public void reportComment(int targetId, int targetType, int levelCode, int reason) {
        // All four report fields pass straight to the model. The success callback carries no data,
        // so it cannot tell the view which item was reported.
        getM().report(targetId, targetType, levelCode, reason)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onReportSucc();
                    }
                }, this::reportFailed);
    }

    private void reportFailed(Throwable throwable) throws Throwable {
        getV().onReportError(throwable);
    }

}
