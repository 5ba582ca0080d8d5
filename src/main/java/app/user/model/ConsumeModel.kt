/*
 * Fetches one page of consume records from UserApi through create. It uses PageRequest with only
 * the page, so the page size is whatever that constructor gives.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.result.Consume
import com.garrolin.appuser.userinterfaces.contracts.ConsumeContracts
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

class ConsumeModel : ConsumeContracts.IModel {
    override fun getConsumes(page: Int): Observable<ListResult<Consume>>? {
        val request = PageRequest(page)
        val api = api(UserApi::class.java)
        return create(request) { api.consumes(it) }
    }
}
