/*
 * Declares a login view with one success and one error callback, and a model offering phone
 * verification and two token logins, each returning a nullable Observable of LoginResult.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.result.LoginResult
import io.reactivex.rxjava3.core.Observable

interface FastContract {
    interface IView : IBaseV {

        fun onLogin()

        fun onLoginError(error: Throwable?)
    }

    interface IModel : IBaseM {

        fun verify(phone: String?): Observable<LoginResult>?

        fun loginWx(token: String?): Observable<LoginResult>?

        fun loginQQ(token: String?): Observable<LoginResult>?
    }
}
