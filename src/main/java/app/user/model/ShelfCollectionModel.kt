/*
 * Fetches one page of collections through UserApi.getCollection, with an open flag.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.userinterfaces.contracts.ShelfCollectionContracts
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.CollectPageRequest
import io.reactivex.rxjava3.core.Observable

class ShelfCollectionModel : ShelfCollectionContracts.IModel {
    override fun getCollections(isOpen: Boolean, page: Int): Observable<ListResult<CollectionList>>? {
        // All three values are strings: isOpen maps to "1" or "0", page is formatted as text and
        // the last value is fixed at "20". For example, isOpen false with page 3 gives "0", "3"
        // and "20".
        val request = CollectPageRequest(if (isOpen) "1" else "0", "$page","20")
        val userApi = api(UserApi::class.java)
        return create(request) {
            userApi.getCollection(it)
        }
    }

}
