/*
 * Implements CommunityFansContract.IModel. getFans pages through a user's fan list, and follow and
 * removeFollow act on a single user, all through CommunityApi. Each method builds its request,
 * gets the API via api and returns create's Observable wrapping the endpoint call. Nothing is kept
 * between calls.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.UserPageListRequest
import com.garrolin.apphub.ui.contracts.CommunityFansContract
import com.garrolin.libservice.server.bean.mine.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.UserPageRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 类描述：默认实现
 */
class CommunityFansModel : CommunityFansContract.IModel {
    /**
     * UserPageRequest takes the user id as a String, so the Int is converted with toString first.
     * removeFollow builds the same request.
     */
    override fun follow(userId: Int): Observable<NullResult>? {
        val request = UserPageRequest(userId.toString())
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.followUser(it) })
    }

    /**
     * The parameters arrive as (page, userId), but the request takes (userId, page, 15). Both are
     * Int, so swapped arguments at a call site would still compile.
     */
    override fun getFans(page: Int, userId: Int): Observable<ListResult<UserPage>>? {
        val request = UserPageListRequest(userId, page, 15)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.getFans(it) })
    }

    override fun removeFollow(userId: Int): Observable<NullResult>? {
        val request = UserPageRequest(userId.toString())
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.removeFollow(it) })
    }
}
