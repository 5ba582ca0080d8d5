/*
 * Declares the logout contract: IModel sends the token through a nullable Observable, and IView
 * reports either success or the failure's Throwable.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface SettingContracts {

    interface IView : IBaseV {

        fun onLogout()

        fun onLogoutError(throwable: Throwable?)
    }

    interface IModel : IBaseM {

        fun logout(token: String?): Observable<NullResult>?
    }
}
