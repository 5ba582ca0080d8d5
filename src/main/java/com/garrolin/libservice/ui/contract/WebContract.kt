/*
 * Declares the view callbacks and model requests for a page that reads the user and account, adds
 * a reward and creates charge and member orders. The view also has one shared error callback for
 * order creation and a message callback.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.Payment
import com.garrolin.libservice.server.bean.mine.result.AccountResult
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.mine.result.UserResult
import com.garrolin.libservice.server.bean.pay.MemberResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface WebContract {
    interface IView : IBaseV {

        /**
         * isPay comes with the payment, and onCreateOrder receives the same flag with an order id.
         */
        fun onChargeCreate(payment: Payment?, isPay: Boolean)

        fun onAddSucc()

        fun onAccountVip(isVip: Boolean)

        fun onCreateOrder(orderId: String?, isPay: Boolean)

        fun onCreateError(error: Throwable?)

        fun onMemberSucc()

        fun showMessage(message: String?)
    }

    interface IModel : IBaseM {

        /**
         * Every request returns a nullable Observable; createChargeOrder takes all four arguments,
         * amount included, as nullable strings, while createOrder takes a non-null Int pay type.
         */
        fun getUserResult(): Observable<UserResult>?

        fun addReward(): Observable<NullResult>?

        fun getUserAccount(): Observable<AccountResult>?

        fun createChargeOrder(
            type: String?,
            goodId: String?,
            channel: String?,
            amount: String?
        ): Observable<PaymentResult>?

        fun createOrder(payType: Int, payChannel: String?): Observable<MemberResult>?
    }
}
