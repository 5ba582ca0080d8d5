/*
 * Declares four model requests: the charge item list, the user's account, order creation and
 * upgrade information, each returned as a nullable Observable. The view gets callbacks for the
 * list, the account, the created order and the next grade, and separate error callbacks for the
 * list, account and order requests.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.UpGrade
import com.garrolin.appuser.server.entity.result.UpGradeResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.Payment
import com.garrolin.libservice.server.bean.mine.UserAccount
import com.garrolin.libservice.server.bean.mine.result.AccountResult
import com.garrolin.libservice.server.bean.mine.result.PaymentResult
import com.garrolin.libservice.server.bean.pay.ChargeItem
import com.garrolin.libservice.server.bean.pay.ChargeResult
import io.reactivex.rxjava3.core.Observable

interface ChargeContracts {
    interface IModel : IBaseM {

        fun getChargeList(): Observable<ChargeResult>?

        fun getUserAccount(): Observable<AccountResult>?

        fun createOrder(activityId: String?, type: String?, id: String?, providerId: String?, daySign: String?): Observable<PaymentResult>?

        fun upGradeInfo(): Observable<UpGradeResult>?
    }

    interface IView : IBaseV {
        fun onListError(error: Throwable?)

        fun onList(items: ArrayList<ChargeItem>?)

        fun onAccountResult(account: UserAccount?)

        /**
         * Unlike the other error callbacks, onAccountError carries no Throwable.
         */
        fun onAccountError()
        /**
         * @param payment 支付参数
         * @param isSucceeded 是否创建成功
         */
        fun onCreate(payment: Payment?, isSucceeded: Boolean)

        fun onCreateError(it: Throwable?)

        fun onNextGrade(nextGrade: UpGrade?)
    }
}
