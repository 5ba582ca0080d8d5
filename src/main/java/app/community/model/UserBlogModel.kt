/*
 * Implements UserBlogContract.IModel. getUserBlog lists one user's blogs page by page, while
 * share, report and the comment actions send the same requests to the same endpoints as
 * CommunityChildModel. Each method builds a request, resolves ServiceApi or CommunityApi through
 * api and returns the Observable create builds from the request and a Function invoking the
 * endpoint. Returns are declared nullable, and no state is held between calls.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.UserPageListRequest
import com.garrolin.apphub.ui.contracts.UserBlogContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 类描述：默认实现
 */
class UserBlogModel : UserBlogContract.IModel {
    override fun share(id: Int): Observable<NullResult>? {
        val request = ShareRequest(id)
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.share(it) })
    }

    /**
     * This builds the same ReportRequest as CommunityChildModel.report, with "3" in the middle
     * position.
     */
    override fun report(
        id: Int,
        ownerId: Int,
        typeId: Int,
        reason: Int
    ): Observable<NullResult>? {
        val request = ReportRequest(
            id.toString(), "3", reason.toString()
        )
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.report(it) })
    }

    /**
     * The request is a UserPageListRequest with the fixed third value 15. Fans, follows, user
     * collections and the shell list use the same shape.
     */
    override fun getUserBlog(userId: Int, page: Int): Observable<ListResult<Blog>>? {
        val request = UserPageListRequest(userId, page, 15)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.getUserBlog(it) })
    }

    /**
     * This uses the same ReplyRequest and ServiceApi.deleteComment endpoint as
     * CommunityChildModel, so a reply is addressed by its comment id and reply id pair.
     */
    override fun deleteComment(
        commentId: Int,
        replyId: Int,
        blogId: Int
    ): Observable<NullResult>? {
        val request = ReplyRequest(commentId, replyId)
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.deleteComment(it) })
    }

    override fun likeComment(commentId: Int, replyId: Int): Observable<NullResult>? {
        val request = ReplyRequest(commentId, replyId)
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.likeComment(it) })
    }
}
