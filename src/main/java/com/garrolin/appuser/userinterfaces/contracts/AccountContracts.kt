/*
 * Declares a model that fetches the user's account as a nullable AccountResult stream, and a view
 * with one callback for a failure and another for a possibly null UserAccount.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.UserAccount
import com.garrolin.libservice.server.bean.mine.result.AccountResult
import io.reactivex.rxjava3.core.Observable

interface AccountContracts {
    interface IModel : IBaseM {

        fun getUserAccount(): Observable<AccountResult>?
    }

    interface IView : IBaseV {
        fun onAccountError(error: Throwable?)

        fun onAccountResult(account: UserAccount?)
    }
}
