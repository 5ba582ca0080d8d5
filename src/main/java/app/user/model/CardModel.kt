/*
 * Fetches the user's card list and selects one card by its id through UserApi. Each method builds
 * a new client with api and returns the Observable that create wraps around the endpoint call.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.requests.SetCardRequests
import com.garrolin.appuser.userinterfaces.contracts.CardContracts
import com.garrolin.libservice.server.bean.mine.UserCard
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

class CardModel : CardContracts.IModel {
    override fun getCards(): Observable<ListResult<UserCard>>? {
        val api = api(UserApi::class.java)
        return create { api.getCards(it) }
    }

    override fun setCard(cardId: Int): Observable<NullResult>? {
        // Only the card id goes to the server. The get call sends no request object and uses the
        // lambda-only form of create.
        val request = SetCardRequests(cardId)
        val api = api(UserApi::class.java)
        return create(request) { api.setCard(it) }
    }
}
