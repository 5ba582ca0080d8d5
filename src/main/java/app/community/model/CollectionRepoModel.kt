/*
 * Implements CollectionRepoContract.IModel by turning each call into one request Observable. Each
 * method builds a request object from its arguments, gets an API interface through api, and hands
 * both to create along with a Function that calls the matching endpoint on that request. The class
 * has no fields, so calls share no state and need no particular order. Listing and the collect
 * toggles go through CommunityApi, and sharing goes through ServiceApi.
 */
package app.community.model

import com.garrolin.apphub.server.CommunityApi
import com.garrolin.apphub.server.requests.CollectionRequest
import com.garrolin.libservice.server.request.SortParamsRequest
import com.garrolin.apphub.ui.contracts.CollectionRepoContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 类描述：默认实现
 */
class CollectionRepoModel : CollectionRepoContract.IModel {
    /**
     * search may be null and is passed on unchecked, as is page. The third argument is the fixed
     * string "20", not a parameter.
     */
    override fun getCollections(page: Int, search: String?): Observable<ListResult<CollectionList>> {
        val request = SortParamsRequest(search, page, "20")
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.getCollections(it) })
    }

    /**
     * collect and cancelCollect build the same CollectionRequest(id). Only the CommunityApi
     * endpoint called on it differs.
     */
    override fun cancelCollect(id: Int): Observable<NullResult> {
        val request = CollectionRequest(id)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.cancelCollect(it) })
    }

    override fun collect(id: Int): Observable<NullResult> {
        val request = CollectionRequest(id)
        val communityApi = api(CommunityApi::class.java)
        return create(request, Function { communityApi.collect(it) })
    }

    /**
     * Unlike CommunityChildModel.share, this passes the literal 3 as a second ShareRequest
     * argument.
     */
    override fun share(id: Int): Observable<NullResult> {
        val request = ShareRequest(id, 3)
        val serviceApi = api(ServiceApi::class.java)
        return create(request, Function { serviceApi.share(it) })
    }
}
