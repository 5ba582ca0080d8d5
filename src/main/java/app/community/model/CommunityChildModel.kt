/*
 * Implements CommunityChildContract.IModel with the same pattern: pack the arguments into a
 * request, get ServiceApi or CommunityApi through api, and return what create builds from that
 * request and a Function calling the endpoint. Comment deletion and liking share one ReplyRequest
 * shape, so a pair of ids addresses one reply under one comment. The class keeps no state between
 * calls.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.BlogListRequest
import com.garrolin.apphub.server.results.BlogResult
import com.garrolin.apphub.ui.contracts.CommunityChildContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 类描述：默认实现
 */
class CommunityChildModel : CommunityChildContract.IModel {
    /**
     * deleteComment and likeComment build an identical ReplyRequest(commentId, replyId). They
     * differ only in the ServiceApi method invoked.
     */
    override fun deleteComment(commentId: Int, replyId: Int): Observable<NullResult> {
        val request = ReplyRequest(commentId, replyId)
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.deleteComment(it) })
    }

    override fun likeComment(commentId: Int, replyId: Int): Observable<NullResult> {
        val request = ReplyRequest(commentId, replyId)
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.likeComment(it) })
    }

    /**
     * ShareRequest is built from the id alone here, whereas the collection models add a literal 3.
     */
    override fun share(id: Int): Observable<NullResult> {
        val request = ShareRequest(id)
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.share(it) })
    }

    /**
     * id and reason are sent as strings, with the string "3" in the middle position. The
     * collection report methods put "9" in that position instead.
     */
    override fun report(id: Int, ownerId: Int, typeId: Int, reason: Int): Observable<NullResult> {
        val request = ReportRequest(
            id.toString(), "3", reason.toString()
        )
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.report(it) })
    }

    /**
     * The third BlogListRequest argument is fixed at 15, and searchType may be null and is
     * forwarded as is. The result is a BlogResult from getChannelBlog rather than a ListResult.
     */
    override fun getBlog(channelId: Int, page: Int,searchType:String?): Observable<BlogResult> {
        val request = BlogListRequest(channelId, page, 15,searchType)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.getChannelBlog(it) })
    }
}
