/*
 * Declares a paged consume list: the model fetches one page of Consume records as a nullable
 * ListResult stream, and the view gets either the list or an error.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.result.Consume
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface ConsumeContracts {
    interface IView : IBaseV {
        fun onListError(error: Throwable?)
        fun onList(consumes: ArrayList<Consume>?)
    }

    interface IModel : IBaseM {
        fun getConsumes(page: Int): Observable<ListResult<Consume>>?
    }
}
