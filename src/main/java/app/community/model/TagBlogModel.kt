/*
 * Serves a tag's blog list and the actions on a blog in it. Each method builds one request, gets
 * ServiceApi through api(), and returns create() with that request and a lambda calling the
 * matching endpoint. None of these methods depend on one another or share state.
 */
package app.community.model

import com.garrolin.apphub.ui.contracts.TagBlogContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CircleBlogRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable

class TagBlogModel : TagBlogContract.IModel {
    override fun getBlog(
        tagName: String?,
        page: Int,
        isHot: Int,
        like: Int,
        desc: Boolean
    ): Observable<ListResult<Blog>>? {
        // The boolean desc becomes an int for the request: true sends 3 and false sends 2.
        // tagName, page, isHot and like are passed through as given, so a null tagName reaches the
        // request unchanged.
        val request = CircleBlogRequest(tagName, page, isHot, like, if (desc) 3 else 2)
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.getCircleBlog(parameters)
            }
        )
    }


    override fun deleteComment(
        circleId: Int,
        blogId: Int,
        commentId: Int
    ): Observable<NullResult>? {
        // Unlike the collection detail model, this ReplyRequest takes only the two ids, with no
        // trailing 3. likeComment below builds the same two-field request for a different
        // endpoint.
        val request = ReplyRequest(circleId, blogId)
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.deleteComment(parameters)
            }
        )
    }


    override fun report(
        uid: Int,
        circleId: Int,
        blogId: Int,
        rType: Int
    ): Observable<NullResult>? {
        // ReportRequest gets uid as a string in its first field, the fixed "3" second, and rType
        // third, with no trailing number argument.
        val request = ReportRequest(uid.toString(), "3", rType.toString())
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.report(parameters)
            }
        )
    }


    override fun share(circleId: Int): Observable<NullResult>? {
        // The share request is built from the circle id alone, with no second constant.
        val request = ShareRequest(circleId)
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.share(parameters)
            }
        )
    }


    override fun likeComment(circleId: Int, blogId: Int): Observable<NullResult>? {
        val request = ReplyRequest(circleId, blogId)
        val serviceApi = api(ServiceApi::class.java)
        return create(
            request,
            { parameters ->
                serviceApi.likeComment(parameters)
            }
        )
    }
}
