/*
 * Lists NovelFrame results for a user page by page through CommunityApi.getUserShell, using the
 * build-request, api and create pattern of the other models.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.UserPageListRequest
import com.garrolin.apphub.ui.contracts.UserShellContract
import com.garrolin.libservice.server.bean.reading.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 类描述：默认实现
 */
class UserShellModel : UserShellContract.IModel {
    /**
     * The parameter order is (userId, page), matching UserPageListRequest, unlike getFans and
     * getFollows. The third argument is fixed at 15.
     */
    override fun getUserShell(userId: Int, page: Int): Observable<ListResult<NovelFrame>>? {
        val request = UserPageListRequest(userId, page, 15)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.getUserShell(it) })
    }
}
