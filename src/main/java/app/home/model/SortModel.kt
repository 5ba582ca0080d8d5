/*
 * Builds the sort screen's Observables, all of them from HomeApi: the tab list, novels for a rank
 * and classification, and sort parameters. It shares RankRequests with RankModel, so the two
 * models must agree on that constructor's field order.
 */
package app.home.model

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.bean.results.SortNovelResult
import com.garrolin.apphome.server.bean.results.SortResult
import com.garrolin.apphome.server.requests.RankRequests
import com.garrolin.apphome.ui.contracts.SortContracts
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.request.ContentTypeRequest
import com.garrolin.libservice.server.request.SortParamsRequest

import io.reactivex.rxjava3.core.Observable

class SortModel : SortContracts.IModel {

    override fun getSortTab(): Observable<SortResult>? {
        // The value "1" is fixed here, whereas RankModel lets the caller choose this value.
        var requests = ContentTypeRequest("1")
        var api = api(HomeApi::class.java)
        return create(requests) { api.getSortTab(it) }
    }

    override fun getSortNovel(rankCode: String?, countType: String?, classifyId: String?, pageNo: String?): Observable<SortNovelResult>? {
        // The fourth field is fixed to "1" and pageNo goes fifth. RankModel passes bookType fourth and
        // pageNo fifth to the same RankRequests.
        var requests = RankRequests(rankCode, countType, classifyId, "1", pageNo)
        var api = api(HomeApi::class.java)
        return create(requests) { api.getSortBook(it) }
    }

    override fun getSortParam(type: Int): Observable<SortParamResult>? {
        // The three-argument SortParamsRequest carries no key. This call also goes to
        // HomeApi.getSortParams rather than the ServiceApi endpoint that RankModel, SearchModel
        // and TypeModel use.
        var requests = SortParamsRequest(type, 1, 99)
        var api = api(HomeApi::class.java)
        return create(requests) { api.getSortParams(it) }
    }
}
