/*
 * Fetches the sort parameters for a key from ServiceApi.getSortParams as an Observable.
 */
package app.home.model

import com.garrolin.apphome.ui.contracts.TypeContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.main.SortParamResult
import com.garrolin.libservice.server.request.SortParamsRequest

import io.reactivex.rxjava3.core.Observable

class TypeModel: TypeContracts.IModel {

    override fun getSortParam(key: String?): Observable<SortParamResult>? {
        // The type is fixed at 0 here, while RankModel and SearchModel let the caller choose it; 1
        // and 99 match the values they use.
        var request = SortParamsRequest(0, 1, 99, key)
        var api = api(ServiceApi::class.java)
        return create(request) { api.getSortParams(it) }
    }
}
