/*
 * Declares the model and view sides of a blog detail screen. The model side covers loading the
 * blog and paged comments and replies, posting and deleting comments, pinning, reporting, sharing,
 * liking and a ban check. Each of these returns a nullable RxJava Observable, so a caller must
 * handle null before subscribing. The view side has a success callback for most actions and a
 * matching error callback that usually receives the Throwable. showMessage is left for plain text.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.apphub.server.bean.BlogDetails
import com.garrolin.apphub.server.results.BanResult
import com.garrolin.libservice.server.bean.hub.CommentResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.common.UploadItem
import com.garrolin.libservice.server.bean.hub.Comment
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface BlogDetailContract {

    interface IModel : IBaseM {

        /**
         * The two overloads name the blog differently. One takes Int ids plus a sort code. The
         * other takes String ids plus both a sort and a type code.
         */
        fun blogDetail(blogId: Int, userId: Int, sort: Int): Observable<BlogDetails>?

        fun blogDetail(blogId: String?, follower: String?, sort: Int, type: Int): Observable<BlogDetails>?

        fun getComment(blogId: Int, page: Int, size: Int): Observable<ListResult<Comment>>?

        fun getReplyByPage(commentId: Int, page: Int): Observable<ListResult<Comment>>?

        fun getReply(commentId: Int, pageSize: Int): Observable<ListResult<Comment>>?

        fun comment(blogId: String?, commentId: Int, content: String?, uploadItem: UploadItem?): Observable<CommentResult>?

        fun deleteComment(blogId: Int, commentId: Int, replyId: Int): Observable<NullResult>?

        fun isBan(followId: String?): Observable<BanResult>?

        fun report(caseId: Int, targetId: Int, type: Int, followId: Int): Observable<NullResult>?

        fun setTop(id: Int): Observable<NullResult>?

        fun removeTop(id: Int): Observable<NullResult>?

        fun share(id: Int): Observable<NullResult>?

        fun likeComment(comId: Int, status: Int): Observable<NullResult>?
    }

    interface IView : IBaseV {

        fun onBlogDetail(detail: BlogDetails?)

        fun onRemoveLike()

        fun onComments(list: ArrayList<Comment>?, isEnd: Boolean)

        /**
         * The reply list comes with both its own position and its parent comment's position, so
         * nested rows can be placed.
         */
        fun onExpand(list: ArrayList<Comment>?, position: Int, parentPosition: Int)

        /**
         * The type code tells the view how to place the new comment. Its values are not defined by
         * this interface.
         */
        fun onAddComment(comment: Comment?, type: Int)

        fun onCommentBan(isBan: Boolean)

        fun onReportSucc()

        fun onReportError(error: Throwable?)

        fun onDeleteBlogSucc()

        fun onRemoveFailed(error: Throwable?)

        fun onTopFail(error: Throwable?)

        /**
         * A successful pin returns the affected comment along with a list, while pin removal
         * reports only an id.
         */
        fun onTopSucc(type: Int, comment: Comment?, list: ArrayList<Comment>?)

        fun onRemoveTopFail(error: Throwable?)

        fun onRemoveTopSucc(id: Int)

        fun onShareSucc(id: Int)

        fun onLikeComment(type: Int, isLike: Boolean, message: String?)

        fun onLikeCommentError(error: Throwable?, type: Int, message: String?)

        /**
         * Deletion results carry a type and the parent position, in the same way as onExpand, so a
         * reply or a top-level comment can be removed.
         */
        fun onDeleteSucc(type: Int, parentPosition: Int, comment: Comment?)

        fun onCommentsError(error: Throwable?)

        fun onDeleteError(error: Throwable?)

        fun onDetailError(error: Throwable?)

        fun onLikeError(error: Throwable?)

        fun onLikeBlogSucc()

        fun showMessage(err: String?)
    }

}
