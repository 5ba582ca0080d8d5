/*
 * Serves a paged post list for one circle, plus per-post like, toggleLike, report, share and
 * delete. Each public method sends one model request through bindToLifecycle and maps its result
 * to one view callback. Success handlers are private methods that take values captured from the
 * public call, such as position or blogId, since a NullResult carries none. Share errors are
 * dropped; every other failure reaches a view error callback.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.TagBlogContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.TagBlogModel;

public class TagBlogPresenter extends BasePresenter<TagBlogContract.IView, TagBlogContract.IModel> {
    public TagBlogPresenter(TagBlogContract.IView v,
                            TagBlogContract.IModel m) {
        super(v, m);
    }

    public TagBlogPresenter(TagBlogContract.IView v) {
        this(v, new TagBlogModel());
    }

    /**
     * isLoadMore is not sent to the model. The success lambda captures it and echoes it to
     * onListResult, so page 2 requested with true comes back as onListResult(data, true).
     */
    public void loadBlogs(String circleId, int circleType, int pageNum, int pageSize, boolean isHot, boolean isLoadMore) {
        getM().getBlog(circleId, circleType, pageNum, pageSize, isHot)
                .compose(bindToLifecycle())
                .subscribe(result -> TagBlogPresenter.this.listLoaded(isLoadMore, result), this::listFailed);
    }

    /**
     * Forwards getData() without checking it, so the view must accept whatever the model's result
     * holds.
     */
    private void listLoaded(boolean isLoadMore, ListResult result) throws Throwable {
        getV().onListResult(result.getData(), isLoadMore);
    }

    private void listFailed(Throwable throwable) throws Throwable {
        getV().onListError(throwable);
    }

    public void likeComment(int blogId, int position) {
        // The constant 1 goes to the model unchanged. The error lambda captures blogId so that
        // onLikeError can name the failing post.
        getM().likeComment(blogId, 1)
                .compose(bindToLifecycle())
                .subscribe(result -> TagBlogPresenter.this.likeSucceeded(position, blogId, result), throwable -> likeFailed(blogId, throwable));
    }

    private void likeSucceeded(int position, int blogId, NullResult result) throws Throwable {
        getV().onLikeBlogSucc(position, String.valueOf(blogId), true);
    }

    private void likeFailed(int id, Throwable throwable) throws Throwable {
        getV().onLikeError(throwable, String.valueOf(id));
    }

    public void reportComment(int targetId, int targetType, int levelCode, int reason) {
        getM().report(targetId, targetType, levelCode, reason)
                .compose(bindToLifecycle())
                .subscribe(result -> TagBlogPresenter.this.reportSucceeded(result), TagBlogPresenter.this::reportFailed);
    }

    private void reportSucceeded(NullResult result) throws Throwable {
        getV().onReportSucc();
    }

    private void reportFailed(Throwable throwable) throws Throwable {
        getV().onReportError(throwable);
    }

    public void shareBlog(int id, int position) {
        // Errors go to ignoreError, so a failed share leaves the view untouched.
        getM().share(id)
                .compose(bindToLifecycle())
                .subscribe(result -> TagBlogPresenter.this.shareSucceeded(position, result), TagBlogPresenter::ignoreError);
    }

    private void shareSucceeded(int position, NullResult result) throws Throwable {
        getV().onShareSucc(position);
    }

    private static void ignoreError(Throwable throwable) throws Throwable {
        // ignore
    }

    public void deleteComment(int blogId) {
        // The constants 1 and 0 go to the model as given. On success the view gets the blogId
        // captured here, since the NullResult holds nothing.
        getM().deleteComment(blogId, 1, 0)
                .compose(bindToLifecycle())
                .subscribe(result -> TagBlogPresenter.this.deleteSucceeded(blogId, result), TagBlogPresenter.this::deleteFailed);
    }

    private void deleteSucceeded(int blogId, NullResult result) throws Throwable {
        getV().onDeleteBlogSucc(blogId);
    }

    private void deleteFailed(Throwable throwable) throws Throwable {
        getV().onDeleteError(throwable);
    }

    /**
     * On success the view receives false as the like flag. A failure reports the id as a String,
     * as in likeComment.
     */
    public void toggleLike(int blogId, int position) {
        getM().likeComment(blogId, 1)
                .compose(bindToLifecycle())
                .subscribe(result -> TagBlogPresenter.this.toggleLikeSucceeded(position, blogId, result), throwable -> toggleLikeFailed(blogId, throwable));
    }

    private void toggleLikeSucceeded(int position, int blogId, NullResult result) throws Throwable {
        getV().onLikeBlogSucc(position, String.valueOf(blogId), false);
    }

    private void toggleLikeFailed(int id, Throwable throwable) throws Throwable {
        getV().onLikeError(throwable, String.valueOf(id));
    }
}
