/*
 * Loads a user's medals by cid: the model yields a ListResult of MedalInfos, and the view gets
 * either the list, which may be null, or the error.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.apphub.server.bean.MedalInfos
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface MedalContract {
    interface IModel : IBaseM {

        fun getMedalInfo(
            cid: String?
        ): Observable<ListResult<MedalInfos>>?

    }

    interface IView : IBaseV {
        fun onMedals(list: ArrayList<MedalInfos>?)

        fun onMedalError(error: Throwable?)
       }
}
