/*
 * Declares the model and view sides of a tag-filtered blog feed. The model fetches BlogResult
 * pages by tag id, page and keyword, and handles report, share, like and delete actions by id.
 * Every model method returns a nullable RxJava Observable. The view receives the feed together
 * with its navigation and sort data, and a success or error callback for each action.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.apphub.server.bean.ChannelJumpInfo
import com.garrolin.apphub.server.bean.ChannelSortItem
import com.garrolin.apphub.server.results.BlogResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface CommunityChildContract {

    interface IModel : IBaseM {

        fun getBlog(tagId: Int, page: Int, keyword: String?): Observable<BlogResult>?

        fun report(caseId: Int, targetId: Int, type: Int, followId: Int): Observable<NullResult>?

        fun share(id: Int): Observable<NullResult>?

        fun likeComment(comId: Int, status: Int): Observable<NullResult>?

        fun deleteComment(eventId: Int, commentId: Int): Observable<NullResult>?

    }

    interface IView : IBaseV {

        /**
         * A single callback delivers the blogs, the jump info and the sort items together, with no
         * end-of-list flag.
         */
        fun onBlogResult(list: ArrayList<Blog>?, jumpInfo: ArrayList<ChannelJumpInfo>?, sortItem: ArrayList<ChannelSortItem>?)

        fun onDeleteBlogSucc(id: Int)

        fun onDeleteError(error: Throwable?)

        /**
         * The blog id, a message and the new like state let one card toggle its like without
         * reloading the feed.
         */
        fun onLikeBlogSucc(id: Int, message: String?, isLike: Boolean)

        fun onLikeError(error: Throwable?, message: String?)

        fun onReportSucc()

        fun onShareSucc(id: Int)

        fun onBlogError(error: Throwable?)

        fun onReportError(error: Throwable?)

    }

}
