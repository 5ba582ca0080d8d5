/*
 * Requests one page of consume details of a given type from UserApi and returns the Observable
 * that create builds around the call.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.ConsumeDetail
import com.garrolin.appuser.server.requests.ConsumeRequests
import com.garrolin.appuser.userinterfaces.contracts.ConsumeDetailContracts
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class ConsumeDetailModel : ConsumeDetailContracts.IModel {
    override fun getDetail(page: Int, type: Int): Observable<ListResult<ConsumeDetail>>? {
        // The page size is fixed at 15, so callers can change only the page and the type.
        val request = ConsumeRequests(page, 15, type)
        val api = api(UserApi::class.java)
        return create(request) { api.consumeDetails(it) }
    }
}
