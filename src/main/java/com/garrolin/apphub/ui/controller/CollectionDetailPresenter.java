/*
 * Drives a collection detail screen together with its comments. Every public method issues one
 * model request through `bindToLifecycle()` and, on success, calls one view method, passing back
 * the ids or list positions the caller supplied. The requests act on the collection itself
 * (collect, like, delete, report, share, add to shelf), load its detail and paged comments or
 * replies, and act on single comments (post, pin, like, delete, report). Most failures reach
 * `onError` as the throwable's message. Comment, reply, pin, delete-comment and report failures
 * use their own callbacks, which receive the throwable.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.libservice.server.bean.hub.CommentResult;
import com.garrolin.apphub.ui.contracts.CollectionDetailContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.common.UploadItem;
import com.garrolin.libservice.server.bean.hub.CollectionList;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.CollectionDetailModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public class CollectionDetailPresenter extends BasePresenter<CollectionDetailContract.IView, CollectionDetailContract.IModel> {

    /**
     * Builds a new `CollectionDetailModel`. The two-argument constructor takes any `IModel`.
     */
    public CollectionDetailPresenter(CollectionDetailContract.IView iView) {
        this(iView, new CollectionDetailModel());
    }

    public CollectionDetailPresenter(CollectionDetailContract.IView iView, CollectionDetailContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * `collectId` is not returned, because `onCollect` takes no arguments.
     */
    public void collect(int collectId) {
        getM().collect(collectId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onCollect();
                    }
                }, e -> onCollectError(e));
    }

    /**
     * Passes `e.getMessage()`, which is null for a throwable created without a message, and the
     * view receives that null as is. Most other error handlers here do the same.
     */
    private void onCollectError(Throwable e) throws Throwable {
        getV().onError(e.getMessage());
    }

    /**
     * Mirror of `collect`: it calls the model's `cancelCollect` and reports success through
     * `onCancelCollect` with no arguments.
     */
    public void cancelCollect(int collectId) {
        getM().cancelCollect(collectId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onCancelCollect();
                    }
                }, e -> onCancelCollectError(e));
    }

    private void onCancelCollectError(Throwable e) throws Throwable {
        getV().onError(e.getMessage());
    }


    /**
     * `fromNotice` selects the model overload. When true, `relateId` is also sent and
     * `isScrollBottom` is forwarded to `onComments`. When false, both `relateId` and
     * `isScrollBottom` are ignored and `onComments` receives false.
     */
    public void loadDetail(int listId, boolean fromNotice, String relateId, boolean isScrollBottom) {
        if (fromNotice) {
            getM().getCollectionDetail(listId,relateId)
                    .compose(bindToLifecycle())
                    .subscribe(new Consumer<CollectionList>() {
                        @Override
                        public void accept(CollectionList collectDetail) throws Throwable {
                            // `onDetail` runs before the reply list is read, so the view gets the
                            // detail even when `getReplyList()` is null and no `onComments` call
                            // follows.
                            getV().onDetail(collectDetail);
                            ArrayList<Comment> replyList = collectDetail.getReplyList();
                            if (replyList != null) {
                                getV().onComments(replyList, isScrollBottom);
                            }
                        }
                    }, e -> onNoticeDetailError(e));
        } else {
            getM().getCollectionDetail(listId)
                    .compose(bindToLifecycle())
                    .subscribe(new Consumer<CollectionList>() {
                        @Override
                        public void accept(CollectionList collectDetail) throws Throwable {
                            getV().onDetail(collectDetail);
                            ArrayList<Comment> replyList = collectDetail.getReplyList();
                            if (replyList != null) {
                                getV().onComments(replyList, false);
                            }
                        }
                    }, e -> onDetailError(e));
        }

    }

    /**
     * Each branch of `loadDetail` has its own handler, but both report `e.getMessage()` through
     * `onError`.
     */
    private void onNoticeDetailError(Throwable e) throws Throwable {
        getV().onError(e.getMessage());
    }

    private void onDetailError(Throwable e) throws Throwable {
        getV().onError(e.getMessage());
    }

    /**
     * `position` goes both to the model's `like` call and back to `onLike`. `likeType` is only
     * sent to the model.
     */
    public void likeCollection(int listId, int likeType, final int position) {
        getM().like(listId, likeType, position)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onLike(position);
                    }
                }, e -> onLikeError(e));
    }

    private void onLikeError(Throwable e) throws Throwable {
        getV().onError(e.getMessage());
    }

    /**
     * Mirror of `likeCollection` using `cancelLike`; success calls `onDislike` with the same
     * position.
     */
    public void cancelLikeCollection(int listId, int likeType, final int position) {
        getM().cancelLike(listId, likeType, position)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onDislike(position);
                    }
                }, e -> onCancelLikeError(e));
    }

    private void onCancelLikeError(Throwable e) throws Throwable {
        getV().onError(e.getMessage());
    }

    /**
     * `bookReply` is not sent to the model. `onDeleteSucc` receives it back together with
     * `position` and `replyId`.
     */
    public void deleteComment(int listId, int replyId, int position, Comment bookReply) {
        getM().deleteComment(listId, replyId, position)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onDeleteSucc(position, replyId, bookReply);
                    }
                }, e -> onDeleteCommentError(e));
    }


    /**
     * Unlike the collection-level handlers, this passes the whole throwable to `onDeleteError`.
     */
    private void onDeleteCommentError(Throwable e) throws Throwable {
        getV().onDeleteError(e);
    }

    /**
     * `topicId` is what the model's `deleteCollection` receives, and success calls `onDelete` with
     * no arguments.
     */
    public void deleteCollection(int topicId) {
        getM().deleteCollection(topicId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult bookShareDeleteResult) throws Throwable {
                        getV().onDelete();
                    }
                }, e -> onDeleteCollectionError(e));
    }

    private void onDeleteCollectionError(Throwable e) throws Throwable {
        getV().onError(e.getMessage());
    }

    /**
     * Success calls `onRemoveTopSucc` with `position`. Failure calls `onRemoveTopFail` with the
     * throwable rather than its message.
     */
    public void removeTopReply(int replyId, int position) {
        getM().removeTop(replyId)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> handleRemoveTopSucc(position, nullResult), e -> onRemoveTopError(e));
    }

    private void handleRemoveTopSucc(int position, NullResult nullResult) throws Throwable {
        getV().onRemoveTopSucc(position);
    }

    private void onRemoveTopError(Throwable e) throws Throwable {
        getV().onRemoveTopFail(e);
    }

    /**
     * comment and topComments are not sent to the model; onTopSucc receives them back unchanged.
     */
    public void setTopReply(int replyId, int position, Comment comment, ArrayList<Comment> topComments) {
        getM().setTop(replyId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onTopSucc(position, comment, topComments);
                    }
                }, e -> onTopError(e));
    }

    private void onTopError(Throwable e) throws Throwable {
        getV().onTopFail(e);
    }

    /**
     * Failures go to onPostCommentError, so the view is told when posting fails.
     */
    public void postComment(String objectId, int replyId, String content, UploadItem uploadItem, int position) {
        getM().comment(objectId, replyId, content, uploadItem)
                .compose(bindToLifecycle())
                .subscribe(result -> handleCommentAdded(position, result), e -> onPostCommentError(e));
    }

    private void onPostCommentError(Throwable e) throws Throwable {
        getV().onError(e.getMessage());
    }

    /**
     * A result whose `getReplyData()` is null triggers no callback, so the view hears of neither
     * success nor error.
     */
    private void handleCommentAdded(int position, CommentResult result) throws Throwable {
        if (result.getReplyData() != null) {
            getV().onAddComment(result.getReplyData(), position);
        }
    }


    /**
     * Calls the model's `report` with `objectId`, while `reportCollection` calls
     * `reportCollection` with `listId`. Both report through `onReportSucc` and `onReportError`,
     * neither of which carries an id.
     */
    public void reportComment(int objectId, int replyId, int objectType, int low) {
        getM().report(objectId, replyId, objectType, low)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                        @Override
                        public void accept(NullResult nullResult) throws Exception {
                            getV().onReportSucc();
                        }
                    }
                    , e -> onReportCommentError(e));
    }

    private void onReportCommentError(Throwable e) throws Throwable {
        getV().onReportError(e);
    }

    public void reportCollection(int listId, int replyId, int objectType, int low) {
        getM().reportCollection(listId, replyId, objectType, low)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onReportSucc();
                    }
                }, e -> onReportCollectionError(e));
    }

    private void onReportCollectionError(Throwable e) throws Throwable {
        getV().onReportError(e);
    }

    /**
     * Success calls `onShareSucc` with no arguments; failure reports `e.getMessage()` through
     * `onError`.
     */
    public void shareCollection(int listId) {
        getM().share(listId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onShareSucc();
                    }
                }, e -> onShareError(e));
    }

    private void onShareError(Throwable e) throws Throwable {
        getV().onError(e.getMessage());
    }

    /**
     * `isHot` chooses the second argument to `getComment`: true sends 3, false sends 2. For
     * example, `loadComments(7, 1, true, true)` requests `getComment(7, 3, 1)` and then calls
     * `onComments(data, true)`.
     */
    public void loadComments(int objectId, int page, boolean isHot, boolean reload) {
        getM().getComment(objectId, isHot ? 3 : 2, page)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Comment>>() {
                    @Override
                    public void accept(ListResult<Comment> bookReplyListResult) throws Exception {
                        if (bookReplyListResult != null && bookReplyListResult.getData() != null) {
                            getV().onComments(bookReplyListResult.getData(), reload);
                        }
                    }
                }, e -> onLoadCommentsError(e));
    }

    private void onLoadCommentsError(Throwable e) throws Throwable {
        getV().onCommentsError(e);
    }

    /**
     * `position` is the second argument to `getReply`, while `oPos` and `rPos` only travel back to
     * `onExpand`. `loadReplyByPage` sends a page number instead, but both paths end in `onExpand`.
     */
    public void loadReply(int replyId, int position, int oPos, int rPos) {
        getM().getReply(replyId, position)
                .compose(bindToLifecycle())
                .subscribe(result -> handleReplyExpand(oPos, rPos, result), e -> onReplyError(e));
    }

    /**
     * `result` is a raw `ListResult`, so `getData()` reaches `onExpand` without a checked element
     * type. A null result or null data produces no callback.
     */
    private void handleReplyExpand(int oPos, int rPos, ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getV().onExpand(result.getData(), oPos, rPos);
        }
    }

    /**
     * Reply-load failures share `onCommentsError` with comment-list failures.
     */
    private void onReplyError(Throwable e) throws Throwable {
        getV().onCommentsError(e);
    }

    public void loadReplyByPage(int replyId, int page, int oPos, int rPos) {
        getM().getReplyByPage(replyId, page)
                .compose(bindToLifecycle())
                .subscribe(result -> handleReplyPage(oPos, rPos, result), e -> onReplyPageError(e));
    }

    private void handleReplyPage(int oPos, int rPos, ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getV().onExpand(result.getData(), oPos, rPos);
        }
    }

    private void onReplyPageError(Throwable e) throws Throwable {
        getV().onCommentsError(e);
    }

    /**
     * `isLike` chooses the value sent to `likeComment`: true sends 2, false sends 3. Success calls
     * `onLikeComment` with false as its second argument and `replyId` as a String, e.g. 15 becomes
     * "15".
     */
    public void likeCommentInList(int replyId, int pos, boolean isLike) {
        getM().likeComment(replyId, isLike ? 2 : 3)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onLikeComment(pos, false, String.valueOf(replyId));
                    }
                }, e -> onLikeCommentInListError(pos, replyId, e));
    }

    /**
     * Failure passes the throwable, the position and `replyId` as a String, so the view receives
     * the same identifiers as on success.
     */
    private void onLikeCommentInListError(int pos, int replyId, Throwable e) throws Throwable {
        getV().onLikeCommentError(e, pos, String.valueOf(replyId));
    }

    /**
     * Sends the same request as `likeCommentInList`. The only difference is the true second
     * argument given to `onLikeComment`.
     */
    public void likeCommentInDetail(int replyId, int position, boolean isLike) {
        getM().likeComment(replyId, isLike ? 2 : 3)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onLikeComment(position, true, String.valueOf(replyId));
                    }
                }, e -> onDislikeCommentError(position, replyId, e));
    }

    private void onDislikeCommentError(int position, int replyId, Throwable e) throws Throwable {
        getV().onLikeCommentError(e, position, String.valueOf(replyId));
    }

    /**
     * `listId` and `position` both go to `addShelf`, and success calls `onShell` with the
     * position.
     */
    public void addToShelf(int listId, int position) {
        getM().addShelf(listId, position)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getV().onShell(position);
                    }
                }, e -> onAddShelfError(e));
    }

    private void onAddShelfError(Throwable e) throws Throwable {
        getV().onError(e.getMessage());
    }
}
