/*
 * Declares the account-binding contract: IModel reads ThirdInfo through getInfo and binds a QQ or
 * Wx open id, each returned as a nullable Observable. IView receives the info, a bind success, a
 * message or a load error.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.ThirdInfo
import com.garrolin.libservice.server.bean.mine.result.ThirdResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface InfoContracts {

    interface IView : IBaseV {

        fun onInfo(info: ThirdInfo?)

        fun onBindSucc()

        fun showMessage(msg: String?)

        fun onInfoError(throwable: Throwable?)
    }

    interface IModel : IBaseM {

        fun bindQQ(qqOpenId: String?): Observable<NullResult>?

        fun bindWx(openId: String?): Observable<NullResult>?

        fun getInfo(): Observable<ThirdResult>?
    }
}
