/*
 * Drives a post detail screen. It loads the post with its comments, pages through comments and
 * replies, and sends comment, delete, like, pin, report and share requests to the model, reporting
 * each outcome through a matching view callback. Every request follows one pattern: call the
 * model, compose with bindToLifecycle(), then subscribe with a success consumer and an error
 * consumer that each call the view. Many position and comment arguments are never sent to the
 * server; the presenter only carries them through to the view callback. Sort order comes from a
 * boolean that maps to 3 for hot and 2 otherwise.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.server.bean.BlogDetails;
import com.garrolin.apphub.server.results.BanResult;
import com.garrolin.libservice.server.bean.hub.CommentResult;
import com.garrolin.apphub.ui.contracts.BlogDetailContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.common.UploadItem;
import com.garrolin.libservice.server.bean.hub.Comment;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.BlogDetailModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public class BlogDetailPresenter extends BasePresenter<BlogDetailContract.IView, BlogDetailContract.IModel> {

    public BlogDetailPresenter(BlogDetailContract.IView iView) {
        this(iView, new BlogDetailModel());
    }

    public BlogDetailPresenter(BlogDetailContract.IView iView, BlogDetailContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Two model overloads are used. A normal open looks the post up by postId. An open from a
     * notice looks it up by commentId and levelCode and does not use postId. Both branches handle
     * results and errors identically.
     */
    public void blogDetail(int postId, int page, boolean sortHot, boolean fromNotice, String commentId, String levelCode) {
        if (!fromNotice) {
            // sortHot true sends 3 and false sends 2; page is passed through unchanged.
            getM().blogDetail(postId, sortHot ? 3 : 2, page).compose(bindToLifecycle()).subscribe(new Consumer<BlogDetails>() {
                @Override
                public void accept(BlogDetails blogDetails) throws Throwable {
                    // The post itself is only delivered with the first page
                    if (page == 1)
                        getV().onBlogDetail(blogDetails);
                    // Comments here always go to the view with isMore false, whereas loadComments
                    // lets the caller choose.
                    if (blogDetails != null && blogDetails.getList() != null)
                        getV().onComments(blogDetails.getList(), false);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    // Errors are split by page. On page 1 the whole detail failed, so
                    // onDetailError is called; on later pages only comment paging failed, so
                    // onCommentsError is called. For example, a failure on page 3 is reported as a
                    // comment error.
                    if (page == 1)
                        getV().onDetailError(throwable);
                    else
                        getV().onCommentsError(throwable);
                }
            });
        } else {
            getM().blogDetail(commentId, levelCode, sortHot ? 3 : 2, page).compose(bindToLifecycle()).subscribe(new Consumer<BlogDetails>() {
                @Override
                public void accept(BlogDetails blogDetails) throws Throwable {
                    if (page == 1)
                        getV().onBlogDetail(blogDetails);
                    if (blogDetails != null && blogDetails.getList() != null)
                        getV().onComments(blogDetails.getList(), false);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    if (page == 1)
                        getV().onDetailError(throwable);
                    else
                        getV().onCommentsError(throwable);
                }
            });
        }

    }

    /**
     * Uses the same 3/2 sort code as blogDetail. isMore is not sent to the model; it is handed
     * back to onComments unchanged.
     */
    public void loadComments(int commentId, int page, boolean hot, boolean isMore) {
        getM().getComment(commentId, hot ? 3 : 2, page).compose(bindToLifecycle()).subscribe(new Consumer<ListResult<Comment>>() {
            @Override
            public void accept(ListResult<Comment> detailResult) throws Throwable {
                if (detailResult != null && detailResult.getData() != null)
                    getV().onComments(detailResult.getData(), isMore);
            }
        }, this::loadCommentsError);
    }

    private void loadCommentsError(Throwable error) throws Throwable {
        getV().onCommentsError(error);
    }

    /**
     * position and next are not sent to the model; they come back unchanged in onExpand together
     * with the replies.
     */
    public void loadReplies(int commentId, int replyId, int position, int next) {
        getM().getReply(commentId, replyId).compose(bindToLifecycle()).subscribe(new Consumer<ListResult<Comment>>() {
            @Override
            public void accept(ListResult<Comment> detailResult) throws Throwable {
                if (detailResult != null && detailResult.getData() != null)
                    getV().onExpand(detailResult.getData(), position, next);
            }
        }, this::loadRepliesError);
    }

    private void loadRepliesError(Throwable error) throws Throwable {
        getV().onCommentsError(error);
    }

    /**
     * Paged variant of loadReplies: it asks by page instead of replyId but reports to the same
     * onExpand and onCommentsError callbacks.
     */
    public void loadRepliesByPage(int commentId, int page, int position, int next) {
        getM().getReplyByPage(commentId, page).compose(bindToLifecycle()).subscribe(new Consumer<ListResult<Comment>>() {
            @Override
            public void accept(ListResult<Comment> detailResult) throws Throwable {
                if (detailResult != null && detailResult.getData() != null)
                    getV().onExpand(detailResult.getData(), position, next);
            }
        }, error -> {
            loadRepliesByPageError(error);
        });
    }

    private void loadRepliesByPageError(Throwable error) throws Throwable {
        getV().onCommentsError(error);
    }

    public void checkCommentBan(String bookId) {
        getM().isBan(bookId).compose(bindToLifecycle()).subscribe(new Consumer<BanResult>() {
            @Override
            public void accept(BanResult banResult) throws Exception {
                // Only the response's isBan flag is passed on to the view.
                getV().onCommentBan(banResult.isBan());
            }
        }, error -> {

        });
    }

    /**
     * The image is passed to the model as given. The view is told only when the response carries
     * reply data, along with the caller's position. On failure, the exception's message goes to
     * showMessage.
     */
    public void comment(String level, int commentId, String content, UploadItem image, int position) {
        getM().comment(level, commentId, content, image).compose(bindToLifecycle()).subscribe(new Consumer<CommentResult>() {
            @Override
            public void accept(CommentResult commentResult) throws Throwable {
                if (commentResult.getReplyData() != null)
                    getV().onAddComment(commentResult.getReplyData(), position);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                getV().showMessage(throwable.getMessage());
            }
        });
    }

    public void deleteComment(int commentId, int bookId, int position, Comment comment) {
        getM().deleteComment(commentId, bookId, position).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                // Position, bookId and the Comment object are the caller's own values, echoed back
                // so the view knows which entry was deleted.
                getV().onDeleteSucc(position, bookId, comment);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Throwable {
                getV().onDeleteError(error);
            }
        });
    }

    /**
     * The boolean picks the type sent to the model's likeComment: true sends 2 and false sends 3,
     * while likeBlog uses 1. On success, onLikeComment gets true and bookId as a string; for
     * example, 17 becomes "17".
     */
    public void likeComment(int bookId, int comment, boolean book) {
        getM().likeComment(bookId, book ? 2 : 3).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getV().onLikeComment(comment, true, String.valueOf(bookId));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Throwable {
                getV().onLikeCommentError(error, comment, String.valueOf(bookId));
            }
        });
    }

    /**
     * Sends the same likeComment request with the same 2/3 type as likeComment. Only the false
     * flag given to onLikeComment differs.
     */
    public void cancelCommentLike(int bookId, int comment, boolean book) {
        getM().likeComment(bookId, book ? 2 : 3).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getV().onLikeComment(comment, false, String.valueOf(bookId));
            }
        }, throwable -> {
            getV().onLikeCommentError(throwable, comment, String.valueOf(bookId));
        });
    }

    /**
     * Only bookId reaches the model; position, review and the comment list are handed back to
     * onTopSucc unchanged.
     */
    public void setTop(int bookId, int position, Comment review, ArrayList<Comment> comment) {
        getM().setTop(bookId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Exception {
                getV().onTopSucc(position, review, comment);
            }
        }, error -> {
            setTopError(error);
        });
    }

    private void setTopError(Throwable error) throws Throwable {
        getV().onTopFail(error);
    }

    public void removeTop(int bookId, int position) {
        getM().removeTop(bookId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Throwable {
                getV().onRemoveTopSucc(position);
            }
        }, error -> {
            removeTopError(error);
        });
    }

    private void removeTopError(Throwable error) throws Throwable {
        getV().onRemoveTopFail(error);
    }

    /**
     * All four ints are forwarded to the model's report in the same order; success passes no data
     * to the view.
     */
    public void report(int bookId, int type, int comment, int collection) {
        getM().report(bookId, type, comment, collection).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Exception {
                getV().onReportSucc();
            }
        }, error -> {
            reportError(error);
        });
    }

    private void reportError(Throwable error) throws Throwable {
        getV().onReportError(error);
    }

    /**
     * Calls the model's likeComment with type 1. removeLike sends the identical request and
     * differs only in which view callbacks it calls.
     */
    public void likeBlog(int bookId) {
        getM().likeComment(bookId, 1).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getV().onLikeBlogSucc();
            }
        }, error -> {
            likeBlogError(error);
        });
    }

    private void likeBlogError(Throwable error) throws Throwable {
        getV().onLikeError(error);
    }

    public void removeLike(int bookId) {
        getM().likeComment(bookId, 1).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getV().onRemoveLike();
            }
        }, error -> {
            removeLikeError(error);
        });
    }

    private void removeLikeError(Throwable error) throws Throwable {
        getV().onRemoveFailed(error);
    }

    public void shareBlog(int bookId, int position) {
        getM().share(bookId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getV().onShareSucc(position);
            }
        }, error -> {

        });
    }

    /**
     * Calls the model's deleteComment with bookId, 1 and 0. Failures go to the same onDeleteError
     * that deleteComment uses.
     */
    public void deleteBlog(int bookId) {
        getM().deleteComment(bookId, 1, 0).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getV().onDeleteBlogSucc();
            }
        }, error -> {
            deleteBlogError(error);
        });
    }

    private void deleteBlogError(Throwable error) throws Throwable {
        getV().onDeleteError(error);
    }
}
