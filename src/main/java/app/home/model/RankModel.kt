/*
 * Builds the rank screen's Observables: sort tabs and sorted novels come from HomeApi, and sort
 * parameters come from ServiceApi. Each method makes a request from its arguments and hands it to
 * create with the matching endpoint, and the class keeps no state.
 */
package app.home.model

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.bean.results.SortNovelResult
import com.garrolin.apphome.server.bean.results.SortResult
import com.garrolin.apphome.server.requests.RankRequests
import com.garrolin.apphome.ui.contracts.RankContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.request.ContentTypeRequest
import com.garrolin.libservice.server.request.SortParamsRequest

import io.reactivex.rxjava3.core.Observable

class RankModel : RankContracts.IModel {

    override fun getSortTab(type: String?): Observable<SortResult>? {
        // type is passed through as given, whereas SortModel always sends "1" in this place.
        var request = ContentTypeRequest(type)
        var api = api(HomeApi::class.java)
        return create(request) { api.getSortTab(it) }
    }

    override fun getSortNovel(rankCode: String?, countType: String?, classifyId: String?, bookType: String?, pageNo: String?): Observable<SortNovelResult>? {
        // bookType sits fourth and pageNo fifth, the positions SortModel fills with "1" and pageNo.
        // Reordering RankRequests fields affects both models.
        var requests = RankRequests(rankCode, countType, classifyId, bookType, pageNo)
        var api = api(HomeApi::class.java)
        return create(requests) { api.getSortBook(it) }
    }

    override fun getSortParam(type: Int, key: String?): Observable<SortParamResult>? {
        // type and key come from the caller, while 1 and 99 are fixed. Unlike SortModel, this uses
        // the four-argument SortParamsRequest and sends the call to ServiceApi rather than
        // HomeApi.
        var request = SortParamsRequest(type, 1, 99, key)
        var api = api(ServiceApi::class.java)
        return create(request) { api.getSortParams(it) }
    }
}
