/*
 * Declares the model and view sides of a circle page. The model loads the circle's details and a
 * paged blog list, and handles reporting, sharing, liking, deleting and following. Every model
 * method returns a nullable RxJava Observable. The view receives the details and blog pages
 * through separate callbacks, plus success and error callbacks for each action.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.apphub.server.bean.CircleDetails
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface CircleContract {

    interface IModel : IBaseM {

        fun getCircle(followId: String?): Observable<CircleDetails>?

        fun getBlog(followId: String?, page: Int, sort: Int, type: Int, size: Int): Observable<ListResult<Blog>>?

        fun report(caseId: Int, targetId: Int, type: Int, followId: Int): Observable<NullResult>?

        fun share(id: Int): Observable<NullResult>?

        fun likeComment(commentId: Int, status: Int): Observable<NullResult>?

        fun deleteComment(blogId: Int, commentId: Int, follower: Int): Observable<NullResult>?

        fun follow(followId: String?): Observable<NullResult>?

    }

    interface IView : IBaseV {

        /**
         * The circle details and the isBan flag arrive in one call.
         */
        fun onResult(detail: CircleDetails?, isBan: Boolean)

        fun onListResult(list: ArrayList<Blog>?, isEnd: Boolean)

        fun onListError()

        fun onReportSucc()

        fun onError()

        /**
         * Like results carry the blog id, a message and the new like state. One callback therefore
         * serves both liking and unliking.
         */
        fun onLikeBlogSucc(id: Int, message: String?, isLike: Boolean)

        fun onLikeError(error: Throwable?, message: String?)

        fun onShareSucc(id: Int)

        fun onReportError(error: Throwable?)

        /**
         * Blog deletion reports the deleted id. onRemoveSucc and onRemoveError take no arguments.
         */
        fun onDeleteBlogSucc(id: Int)

        fun onDeleteError(error: Throwable?)

        fun onFollowSucc()

        fun onFollowError()

        fun onRemoveSucc()

        fun onRemoveError()

        fun showMessage(err: String?)

    }

}
