/*
 * Implements UserCollectionContract.IModel for one user's collections. The list is fetched by user
 * id and page instead of by search text, and share, report, collect, cancel and delete match
 * CommunityCollectionModel. Each method builds its request, gets ServiceApi or CommunityApi via
 * api and returns the Observable create makes from the request and a Function calling the
 * endpoint. Returns are nullable, and nothing is stored between calls.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.CollectionRequest
import com.garrolin.apphub.server.requests.UserPageListRequest
import com.garrolin.apphub.ui.contracts.UserCollectionContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 类描述：默认实现
 */
class UserCollectionModel : UserCollectionContract.IModel {
    override fun share(id: Int): Observable<NullResult>? {
        val request = ShareRequest(id, 3)
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.share(it) })
    }

    /**
     * CommunityApi.getCollections here receives a UserPageListRequest(userId, page, 15), while the
     * community models pass a SortParamsRequest, so that endpoint accepts both request types. The
     * fixed third argument is 15 here and "20" there.
     */
    override fun getCollections(userId: Int, page: Int): Observable<ListResult<CollectionList>>? {
        val request = UserPageListRequest(userId, page, 15)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.getCollections(it) })
    }

    /**
     * This uses the middle string "9" like CommunityCollectionModel.report and goes to the same
     * ServiceApi.report endpoint.
     */
    override fun reportCollection(
        id: Int,
        ownerId: Int,
        typeId: Int,
        reason: Int
    ): Observable<NullResult>? {
        val request = ReportRequest(
            id.toString(), "9", reason.toString()
        )
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.report(it) })
    }


    override fun cancelCollect(id: Int): Observable<NullResult>? {
        val request = CollectionRequest(id)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.cancelCollect(it) })
    }

    override fun collect(id: Int): Observable<NullResult>? {
        val request = CollectionRequest(id)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.collect(it) })
    }

    /**
     * collect, cancelCollect and deleteCollection all send CollectionRequest(id). Only the
     * CommunityApi method differs.
     */
    override fun deleteCollection(id: Int): Observable<NullResult>? {
        val request = CollectionRequest(id)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.delCollection(it) })
    }
}
