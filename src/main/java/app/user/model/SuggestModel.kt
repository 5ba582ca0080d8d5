/*
 * Submits a SuggestRequests through UserApi's suggest; a null request goes to create unchanged,
 * and this@run keeps the call off this same-named override.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.requests.SuggestRequests
import com.garrolin.appuser.userinterfaces.contracts.SuggestContracts
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

class SuggestModel : SuggestContracts.IModel {

    override fun suggest(requests: SuggestRequests?): Observable<NullResult>? {
        return api(UserApi::class.java).run {
            create(requests) { this@run.suggest(it) }
        }
    }
}
