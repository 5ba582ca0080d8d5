/*
 * Loads one page of a region's list from HomeApi.getMore as an Observable.
 */
package app.home.model

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.bean.results.MoreResult
import com.garrolin.apphome.server.requests.MoreRequests
import com.garrolin.apphome.ui.contracts.MoreContracts

import io.reactivex.rxjava3.core.Observable

class MoreModel : MoreContracts.IModel {

    override fun getMore(regionId: Int, page: Int): Observable<MoreResult>? {
        // regionId is sent as a String, so 7 becomes "7", and 15 is fixed for every page.
        var requests = MoreRequests(regionId.toString(), page, 15)
        var api = api(HomeApi::class.java)
        return create(requests) { api.getMore(it) }
    }
}
