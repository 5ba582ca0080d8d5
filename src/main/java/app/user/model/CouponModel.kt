/*
 * Fetches one page of coupons of a given type by building a CouponRequests and handing it to
 * create with a lambda that calls UserApi.coupons.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.Coupon
import com.garrolin.appuser.server.requests.CouponRequests
import com.garrolin.appuser.userinterfaces.contracts.CouponContracts
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class CouponModel : CouponContracts.IModel {
    override fun getCoupons(page: Int, type: Int): Observable<ListResult<Coupon>>? {
        // The second argument is fixed at 15, while page and type pass through unchanged.
        val requests = CouponRequests(page, 15, type)
        val userApi = api(UserApi::class.java)
        return create(requests) {
            userApi.coupons(it)
        }
    }
}
