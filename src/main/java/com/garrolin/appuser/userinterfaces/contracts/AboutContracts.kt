/*
 * Pairs a model request for update information, returned as a nullable Observable of UpdateResult,
 * with a view callback that receives a possibly null UpdateInfo.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.common.UpdateInfo
import com.garrolin.libservice.server.bean.common.result.UpdateResult
import io.reactivex.rxjava3.core.Observable

interface AboutContracts {
    interface IModel : IBaseM {

        fun getUpdate(): Observable<UpdateResult>?
    }

    interface IView : IBaseV {
        fun onUpdate(info: UpdateInfo?)
    }
}
