/*
 * Serves the circle screen: circle details and a sorted, paged list of its blogs, plus follow,
 * like, delete, share and report actions. Each method builds a request from its arguments and
 * passes it through create to CommunityApi or ServiceApi, so the calls do not depend on one
 * another and can run in any order. The blog list takes its page size from the caller instead of a
 * fixed 15. All methods except getCircle declare non-null Observable results.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.bean.CircleDetails
import com.garrolin.apphub.server.requests.BookRequests
import com.garrolin.apphub.server.requests.CircleFollowRequest
import com.garrolin.apphub.ui.contracts.CircleContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.hub.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CircleBlogRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable

class CircleModel : CircleContract.IModel {
    override fun getCircle(circleId: String?): Observable<CircleDetails>? {
        val params = BookRequests(circleId)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                getCircleDetail(param)
            }
        }
    }

    override fun getBlog(
        circleId: String?,
        page: Int,
        pageSize: Int,
        sortType: Int,
        period: Int
    ): Observable<ListResult<Blog>> {
        // All five arguments go into the request in order. The blog list comes from ServiceApi,
        // while circle details come from CommunityApi.
        val params = CircleBlogRequest(circleId, page, pageSize, sortType, period)
        return api(ServiceApi::class.java).run {
            create(params) { param ->
                getCircleBlog(param)
            }
        }
    }

    override fun follow(circleId: String?): Observable<NullResult> {
        // The follow flag is fixed to "1", so this class offers no unfollow path.
        // CircleFollowModel.follow sends "2" when isFollow is false.
        val params = CircleFollowRequest(circleId, "1")
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                followCircle(param)
            }
        }
    }

    override fun likeComment(commentId: Int, replyId: Int): Observable<NullResult> {
        val param = ReplyRequest(commentId, replyId)
        return api(ServiceApi::class.java).run {
            create(param) { param ->
                likeComment(param)
            }
        }
    }

    override fun deleteComment(
        commentId: Int,
        replyId: Int,
        extra: Int
    ): Observable<NullResult> {
        // Builds the same ReplyRequest as likeComment above; only the ServiceApi call differs.
        val param = ReplyRequest(commentId, replyId)
        return api(ServiceApi::class.java).run {
            create(param) { param ->
                deleteComment(param)
            }
        }
    }

    override fun share(id: Int): Observable<NullResult> {
        val param = ShareRequest(id)
        return api(ServiceApi::class.java).run {
            create(param) { param ->
                share(param)
            }
        }
    }

    override fun report(
        id: Int,
        reportType: Int,
        extra: Int,
        reason: Int
    ): Observable<NullResult> {
        // The report type sent is the fixed string "3", whatever reportType the caller passes.
        // Only id and reason come from the arguments, both as decimal strings.
        val param = ReportRequest(id.toString(), "3", reason.toString())
        return api(ServiceApi::class.java).run {
            create(param) { param ->
                report(param)
            }
        }
    }

}
