package app.home.model

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.bean.results.SearchRegionResult
import com.garrolin.apphome.server.requests.SearchRegionRequest
import com.garrolin.apphome.ui.contracts.SearchRecContracts

import io.reactivex.rxjava3.core.Observable

class SearchRecModel : SearchRecContracts.IModel {

    override fun getRec(region: Int, page: Int): Observable<SearchRegionResult>? {
        // region and page come from the caller. The value 15 is fixed, as in MoreModel and
        // RepoModel.
        var request = SearchRegionRequest(region, page, 15)
        var api = api(HomeApi::class.java)
        return create(request) { api.searchRegion(it) }
    }
}
