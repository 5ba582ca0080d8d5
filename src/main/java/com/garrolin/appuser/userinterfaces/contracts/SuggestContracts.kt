/*
 * Defines the contract for sending a suggestion: the model posts a request and emits a NullResult,
 * and the view hears of success or of the error.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.requests.SuggestRequests
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface SuggestContracts {
    interface IModel : IBaseM {
        fun suggest(params: SuggestRequests?): Observable<NullResult>?
    }

    interface IView : IBaseV {
        fun onSuggest()
        fun onSuggestError(error: Throwable?)
    }
}
