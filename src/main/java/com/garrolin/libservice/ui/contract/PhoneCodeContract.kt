/*
 * Declares a view with success and error callbacks for code requests and login, and a model that
 * requests a code and logs in with a phone number and code, both returning nullable Observables.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.result.LoginResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface PhoneCodeContract {
    interface IView : IBaseV {

        fun onCode()

        fun onCodeError(error: Throwable?)

        fun onLogin()

        fun onLoginError(error: Throwable?)
    }

    interface IModel : IBaseM {

        fun getCode(phone: String?, type: String?): Observable<NullResult>?

        fun loginPhone(phone: String?, code: String?): Observable<LoginResult>?
    }
}
