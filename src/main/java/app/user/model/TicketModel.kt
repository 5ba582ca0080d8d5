/*
 * Fetches the user's ticket folder from UserApi in one call with no request object, using the
 * lambda-only form of create.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.TicketFolder
import com.garrolin.appuser.userinterfaces.contracts.TicketContracts
import io.reactivex.rxjava3.core.Observable

class TicketModel : TicketContracts.IModel {
    override fun getTicket(): Observable<TicketFolder>? {
        val api = api(UserApi::class.java)
        return create { api.ticketFolder(it) }
    }
}
