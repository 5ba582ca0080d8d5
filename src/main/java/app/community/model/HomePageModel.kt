/*
 * Backs a user home page: loading a user page or an author page, following and removing a follow,
 * and reporting the user. Every method wraps the given id in a request and passes it through
 * create. All calls go to CommunityApi except report, which goes to ServiceApi.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.AuthorRequests
import com.garrolin.apphub.ui.contracts.HomePageContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.UserPageRequest
import io.reactivex.rxjava3.core.Observable

class HomePageModel : HomePageContract.IModel {
    override fun getUserPage(authorId: String?): Observable<UserPage>? {
        val params = UserPageRequest(authorId)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                userPage(param)
            }
        }
    }

    /**
     * getUserPage, follow and removeFollow send the same UserPageRequest built from authorId; only
     * the CommunityApi call differs. getAuthorPage uses AuthorRequests instead.
     */
    override fun follow(authorId: String?): Observable<NullResult>? {
        val params = UserPageRequest(authorId)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                followUser(param)
            }
        }
    }

    override fun removeFollow(authorId: String?): Observable<NullResult>? {
        val params = UserPageRequest(authorId)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                removeFollow(param)
            }
        }
    }

    override fun getAuthorPage(authorId: String?): Observable<UserPage>? {
        val params = AuthorRequests(authorId)
        return api(CommunityApi::class.java).run {
            create(params) { param ->
                authorPage(param)
            }
        }
    }

    override fun report(
        id: String?,
        reportType: Int,
        extra: Int,
        reason: Int
    ): Observable<NullResult>? {
        // The id string is passed as is, including null. The report type is fixed to "5" whatever
        // reportType is, and reason is sent as its decimal string.
        val param = ReportRequest(id, "5", reason.toString())
        return api(ServiceApi::class.java).run {
            create(param) { param ->
                report(param)
            }
        }
    }

}
