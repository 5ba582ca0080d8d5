/*
 * Fetches a page of orders by putting the page number into a PageRequest and giving create a
 * lambda that calls UserApi.orders.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.Order
import com.garrolin.appuser.userinterfaces.contracts.OrderContracts
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

class OrderModel : OrderContracts.IModel {
    override fun getOrders(page: Int): Observable<ListResult<Order>> {
        // Only the page is passed here, whereas ShelfChildModel.getGroups passes a second argument
        // as well.
        val request = PageRequest(page)
        val userApi = api(UserApi::class.java)
        return create(request) {
            userApi.orders(it)
        }
    }

}
