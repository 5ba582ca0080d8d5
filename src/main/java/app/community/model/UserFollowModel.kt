/*
 * Implements UserFollowContract.IModel. getFollows lists a user's follow entries page by page, and
 * follow and removeFollow act on one user, all through CommunityApi. Each method builds its
 * request, obtains the API through api and returns create's Observable for a Function calling the
 * endpoint. The class holds no state.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.UserPageListRequest
import com.garrolin.apphub.ui.contracts.UserFollowContract
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.UserPageRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 类描述：默认实现
 */
class UserFollowModel : UserFollowContract.IModel {
    /**
     * The parameters arrive as (page, userId), but the request takes (userId, page, 15). Both are
     * Int, so a swapped call still compiles.
     */
    override fun getFollows(page: Int, userId: Int): Observable<ListResult<UserPage>>? {
        val request = UserPageListRequest(userId, page, 15)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.getFollow(it) })
    }

    override fun removeFollow(userId: Int): Observable<NullResult>? {
        val request = UserPageRequest(userId.toString())
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.removeFollow(it) })
    }

    /**
     * follow and removeFollow send the same UserPageRequest with the id converted to a String, as
     * CommunityFansModel does.
     */
    override fun follow(userId: Int): Observable<NullResult>? {
        val request = UserPageRequest(userId.toString())
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.followUser(it) })
    }
}
