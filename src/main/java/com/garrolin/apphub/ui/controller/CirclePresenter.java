/*
 * Runs the requests behind a circle screen. Each public method asks the model for one request
 * stream, passes it through the base class's bindToLifecycle transformer, and subscribes. Success
 * goes to a matching view callback, and failure goes to a private handler. The presenter keeps no
 * fields, so context such as list position or the refresh flag is echoed back to the view
 * unchanged.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.CircleContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.CircleModel;

public class CirclePresenter extends BasePresenter<CircleContract.IView, CircleContract.IModel> {
    public CirclePresenter(CircleContract.IView view) {
        // Supplies a CircleModel so callers need only pass the view; the two-argument form accepts
        // any model.
        this(view, new CircleModel());
    }

    public CirclePresenter(CircleContract.IView view, CircleContract.IModel model) {
        super(view, model);
    }

    /**
     * The refresh flag never reaches the model; it is handed back with the result so the view
     * knows which load the result answers.
     */
    public void loadCircle(String bookId, boolean refresh) {
        getM().getCircle(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onResult(result, refresh), this::handleCircleError);
    }

    private void handleCircleError(Throwable throwable) {
        getV().onError();
    }

    public void loadBlogs(String circleId, int circleType, int pageNo, int pageSize, boolean isHot, boolean refresh) {
        // isHot becomes the model's last argument: true passes 3 and false passes 2. Only the list
        // from getData reaches the view, not the wrapper.
        getM().getBlog(circleId, circleType, pageNo, pageSize, isHot?3:2)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onListResult(result.getData(), refresh), this::handleListError);
    }

    private void handleListError(Throwable throwable) {
        getV().onListError();
    }

    /**
     * Passes 1 as the second argument to likeComment. Success reports the id as a string plus
     * true, so the view can update the item at position.
     */
    public void likeBlog(int commentId, int position) {
        getM().likeComment(commentId, 1)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onLikeBlogSucc(position, String.valueOf(commentId), true),
                        throwable -> handleLikeError(commentId, throwable));
    }

    private void handleLikeError(int commentId, Throwable throwable) {
        getV().onLikeError(throwable, String.valueOf(commentId));
    }

    /**
     * Success reports false so the view can tell this outcome from a like; errors share
     * onLikeError with the like path.
     */
    public void unlikeBlog(int commentId, int position) {
        getM().likeComment(commentId, 1)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onLikeBlogSucc(position, String.valueOf(commentId), false),
                        throwable -> handleUnlikeError(commentId, throwable));
    }

    private void handleUnlikeError(int commentId, Throwable throwable) {
        getV().onLikeError(throwable, String.valueOf(commentId));
    }

    /**
     * Arguments go to the model in the same order, and the view only learns that the report
     * succeeded, with no result data.
     */
    public void reportBlog(int cmUserId, int cmBlogId, int resonTypeId, int cmBlogCommentId) {
        getM().report(cmUserId, cmBlogId, resonTypeId, cmBlogCommentId)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onReportSucc(), this::handleReportError);
    }

    private void handleReportError(Throwable throwable) {
        getV().onReportError(throwable);
    }

    public void shareBlog(int cmBlogId, int position) {
        getM().share(cmBlogId)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onShareSucc(position), CirclePresenter::handleShareError);
    }

    private static void handleShareError(Throwable throwable) {
    }

    public void deleteBlog(int cmBlogId, int position) {
        // The blog id goes to deleteComment with fixed arguments 1 and 0. The NullResult carries
        // no data, so success is signalled by position alone.
        getM().deleteComment(cmBlogId, 1, 0)
                .compose(bindToLifecycle())
                .subscribe(result -> handleDeleteSuccess(position, result), this::handleDeleteError);
    }

    private void handleDeleteSuccess(int position, NullResult result) {
        getV().onDeleteBlogSucc(position);
    }

    private void handleDeleteError(Throwable throwable) {
        getV().onDeleteError(throwable);
    }

    public void follow(String circleId) {
        getM().follow(circleId)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onFollowSucc(), this::handleFollowError);
    }

    /**
     * A failure triggers two view calls in turn: the follow-error callback and a user-facing
     * message.
     */
    private void handleFollowError(Throwable throwable) {
        getV().onFollowError();
        getV().showMessage("关注失败！");
    }

    public void unfollow(String circleId) {
        getM().follow(circleId)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onRemoveSucc(), this::handleRemoveFollowError);
    }

    /**
     * Mirrors handleFollowError, using the remove callback and its own message.
     */
    private void handleRemoveFollowError(Throwable throwable) {
        getV().onRemoveError();
        getV().showMessage("取消关注失败！");
    }
}
