/*
 * Defines the contract for loading tickets: the model emits a TicketFolder, and the view gets
 * either the folder or an error message string.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.TicketFolder
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV

import io.reactivex.rxjava3.core.Observable

/**
 * @FileName:com.garrolin.appuser.userinterfaces.contracts.TicketContracts
 */
interface TicketContracts {
    interface IView : IBaseV {
        fun onTicket(result: TicketFolder?)

        fun onError(message: String?)
    }

    interface IModel : IBaseM {
        /**
         * May return null, so callers check before subscribing.
         */
        fun getTicket(): Observable<TicketFolder>?
    }
}
