/*
 * Declares a login view with success and error callbacks for code requests and for login, plus the
 * model requests behind them.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.result.LoginResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface LoginContract {
    interface IView : IBaseV {

        fun onCode()

        fun onCodeError(error: Throwable?)

        fun onLogin()

        fun onLoginError(error: Throwable?)
    }

    interface IModel : IBaseM {

        /**
         * Code requests return NullResult, while both token logins return LoginResult; every
         * return is nullable.
         */
        fun getCode(phone: String?, type: String?): Observable<NullResult>?

        fun loginWx(token: String?): Observable<LoginResult>?

        fun loginQQ(token: String?): Observable<LoginResult>?
    }
}
