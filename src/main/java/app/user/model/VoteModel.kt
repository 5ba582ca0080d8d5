/*
 * Fetches one page of the user's vote records from UserApi and returns the Observable that create
 * builds around the call.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.VoteRecord
import com.garrolin.appuser.userinterfaces.contracts.VoteContracts
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

class VoteModel : VoteContracts.IModel {
    override fun voteRecords(page: Int): Observable<ListResult<VoteRecord>>? {
        // The page size is fixed at 20 records, and the caller chooses only the page.
        val request = PageRequest(page, 20)
        val api = api(UserApi::class.java)
        return create(request) { api.voteRecord(it) }
    }
}
