/*
 * Implements CommunityCollectionContract.IModel with the per-call pattern of the other models:
 * build a request, look up CommunityApi or ServiceApi via api, and return the Observable create
 * makes from the request and a Function calling the endpoint. Every override declares a nullable
 * Observable, so callers must handle null at the type level. Listing, sharing and the collect
 * toggles match CollectionRepoModel call for call, with report and deleteCollection added. There
 * are no fields and no shared state.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.CollectionRequest
import com.garrolin.libservice.server.request.SortParamsRequest
import com.garrolin.apphub.ui.contracts.CommunityCollectionContract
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
class CommunityCollectionModel : CommunityCollectionContract.IModel {
    /**
     * This is the same SortParamsRequest as in CollectionRepoModel: a nullable search, the page,
     * and the fixed "20".
     */
    override fun getCollections(page: Int, search: String?): Observable<ListResult<CollectionList>>? {
        val request = SortParamsRequest(search, page, "20")
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.getCollections(it) })
    }

    override fun share(id: Int): Observable<NullResult>? {
        val request = ShareRequest(id, 3)
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.share(it) })
    }

    /**
     * Collection reports use the middle string "9", as UserCollectionModel.reportCollection does,
     * while blog reports use "3".
     */
    override fun report(id: Int, ownerId: Int, typeId: Int, reason: Int): Observable<NullResult>? {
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
     * This reuses the CollectionRequest(id) built by collect and cancelCollect but calls
     * delCollection, so the id alone picks the collection the call targets.
     */
    override fun deleteCollection(id: Int): Observable<NullResult>? {
        val request = CollectionRequest(id)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.delCollection(it) })
    }
}
