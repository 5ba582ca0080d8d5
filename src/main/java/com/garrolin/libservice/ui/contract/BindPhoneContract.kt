/*
 * Declares a view with success and error callbacks for code requests and phone binding, and a
 * model whose three phone requests each return a nullable Observable of NullResult.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface BindPhoneContract {
    interface IView : IBaseV {

        fun onCode()

        fun onCodeError(error: Throwable?)

        fun onBindSucc()

        fun onBindError(error: Throwable?)
    }

    interface IModel : IBaseM {

        /**
         * The return type is nullable, so check for null before subscribing.
         */
        fun getCode(phone: String?, type: String?): Observable<NullResult>?

        fun verifyPhone(phone: String?, code: String?): Observable<NullResult>?

        fun bindPhone(phone: String?, code: String?): Observable<NullResult>?
    }
}
