/*
 * Defines a tag's blog feed and per-blog actions. The model pages blogs by tagId with sort,
 * refresh and timestamp options, and offers liking, sharing, reporting and deleting, each as a
 * nullable Observable.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface TagBlogContract {
    interface IModel : IBaseM {
        /**
         * refresh is an Int here but a Boolean in onListResult, so the two must be mapped
         * consistently between request and callback.
         */
        fun getBlog(
            tagId: String?,
            page: Int,
            sort: Int,
            refresh: Int,
            timestamp: Boolean
        ): Observable<ListResult<Blog>>?

        fun likeComment(
            cid: Int,
            cmid: Int
        ):Observable<NullResult>?

        fun share(
            cid: Int
        ):Observable<NullResult>?

        fun report(
            type: Int,
            id1: Int,
            id2: Int,
            reason: Int
        ):Observable<NullResult>?

        fun deleteComment(
            commentId: Int,
            cid: Int,
            cmid: Int
        ):Observable<NullResult>?
    }

    interface IView : IBaseV {
        fun showMessage(message: String?)

        fun onReportSucc()

        fun onReportError(error: Throwable?)

        fun onListResult(list: ArrayList<Blog>?, refresh: Boolean)

        fun onListError(error: Throwable?)

        /**
         * Liking hands back the blog id, a description and the new like state, so the view can
         * update one entry without reloading the list.
         */
        fun onLikeBlogSucc(id: Int, desc: String?, isLike: Boolean)

        fun onLikeError(error: Throwable?,message: String?)

        fun onShareSucc(cid: Int)
        fun onDeleteBlogSucc(bid: Int)

        fun onDeleteError(error: Throwable?)
    }
}
