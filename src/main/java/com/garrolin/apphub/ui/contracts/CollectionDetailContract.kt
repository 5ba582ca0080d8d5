/*
 * Declares the model and view sides of a collection detail screen. The model side covers loading
 * and collecting, reporting, deleting and sharing. It also handles the collection's comment thread
 * with paging, posting, pinning, liking and deletion, and adds items to a shelf. Every model
 * method returns a nullable RxJava Observable. The view side pairs most actions with a success and
 * an error callback. The thread callbacks mirror BlogDetailContract's, including position and
 * parentPosition for nested replies. Plain-text failures go to onError.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libservice.server.bean.hub.CommentResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.common.UploadItem
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.bean.hub.Comment
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface CollectionDetailContract {

    interface IModel : IBaseM {

        fun collect(id: Int): Observable<NullResult>?

        fun cancelCollect(id: Int): Observable<NullResult>?

        fun getCollectionDetail(id: Int): Observable<CollectionList>?

        fun getCollectionDetail(id: Int, userId: String?): Observable<CollectionList>?

        fun reportCollection(id: Int, caseId: Int, type: Int, followId: Int): Observable<NullResult>?

        fun deleteCollection(id: Int): Observable<NullResult>?

        fun share(id: Int): Observable<NullResult>?

        fun comment(eventId: String?, commentId: Int, content: String?, imgJson: UploadItem?): Observable<CommentResult>?

        fun getComment(eventId: Int, page: Int, size: Int): Observable<ListResult<Comment>>?

        fun getReplyByPage(commentId: Int, page: Int): Observable<ListResult<Comment>>?

        fun getReply(commentId: Int, pageSize: Int): Observable<ListResult<Comment>>?

        fun addShelf(id: Int, type: Int): Observable<NullResult>?

        fun setTop(id: Int): Observable<NullResult>?

        fun removeTop(id: Int): Observable<NullResult>?

        fun report(caseId: Int, targetId: Int, type: Int, followId: Int): Observable<NullResult>?

        fun likeComment(comId: Int, status: Int): Observable<NullResult>?

        fun deleteComment(eventId: Int, commentId: Int, follower: Int): Observable<NullResult>?

        fun like(eventId: Int, id: Int, type: Int): Observable<NullResult>?

        fun cancelLike(eventId: Int, id: Int, type: Int): Observable<NullResult>?

    }

    interface IView : IBaseV {

        fun onDetail(detail: CollectionList?)

        fun onCollect()

        fun onCancelCollect()

        fun onDelete()

        /**
         * isAll is an Int, not a Boolean, so a caller passes a numeric code here.
         */
        fun onLike(isAll: Int)

        fun onDislike(isAll: Int)

        fun onCollectionLike(isLike: Boolean)

        fun onComments(list: ArrayList<Comment>?, isEnd: Boolean)

        fun onExpand(list: ArrayList<Comment>?, position: Int, parentPosition: Int)

        fun onAddComment(comment: Comment?, type: Int)

        fun onReportSucc()

        fun onReportError(error: Throwable?)

        fun onDeleteSucc(type: Int, parentPosition: Int, comment: Comment?)

        fun onDeleteError(error: Throwable?)

        /**
         * Pin success returns a type, the comment and a list. Pin removal success returns only the
         * type.
         */
        fun onTopSucc(type: Int, comment: Comment?, list: ArrayList<Comment>?)

        fun onTopFail(error: Throwable?)

        fun onRemoveTopSucc(type: Int)

        fun onRemoveTopFail(error: Throwable?)

        fun onShareSucc()

        /**
         * The shelf result arrives only as a raw Int code.
         */
        fun onShell(code: Int)

        fun onLikeComment(type: Int, isLike: Boolean, message: String?)

        fun onLikeCommentError(error: Throwable?, type: Int, message: String?)

        fun onCommentsError(error: Throwable?)

        fun onError(err: String?)

    }

}
