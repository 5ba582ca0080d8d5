/*
 * Loads the charge product list, creates a payment order, and reads upgrade info and the user's
 * account. ChargeModel keeps no state, so callers may invoke the methods in any order. Each call
 * builds a new client with api, either ServiceApi or UserApi, and returns the Observable that
 * create builds from the endpoint call.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.result.UpGradeResult
import com.garrolin.appuser.userinterfaces.contracts.ChargeContracts
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.bean.mine.result.AccountResult
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.pay.ChargeResult
import com.garrolin.libservice.server.request.CreateOrderRequest
import io.reactivex.rxjava3.core.Observable

class ChargeModel : ChargeContracts.IModel {
    override fun getChargeList(): Observable<ChargeResult>? {
        val api = api(ServiceApi::class.java)
        return create { api.chargeList(it) }
    }

    override fun createOrder(orderType: String?, productId: String?, payChannel: String?, extra: String?, couponId: String?): Observable<PaymentResult>? {
        // The constructor takes productId, orderType, couponId, payChannel, extra, which is not
        // the order of this method's parameters, so keep the positions matched if either signature
        // changes. Any of the nullable strings is passed through unchanged.
        val request = CreateOrderRequest(productId, orderType, couponId, payChannel, extra)
        val api = api(ServiceApi::class.java)
        return create(request) { api.createOrder(it) }
    }

    override fun upGradeInfo(): Observable<UpGradeResult>? {
        val api = api(UserApi::class.java)
        return create { api.upgradeInfo(it) }
    }

    override fun getUserAccount(): Observable<AccountResult>? {
        val api = api(ServiceApi::class.java)
        return create { api.getAccount(it) }
    }

}
