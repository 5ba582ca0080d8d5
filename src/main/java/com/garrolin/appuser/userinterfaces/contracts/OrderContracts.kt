/*
 * Declares the order-list contract: IModel fetches one page of orders by page number as a nullable
 * Observable, and IView receives either the list or the Throwable that stopped it.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.Order
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface OrderContracts {

    interface IView : IBaseV {

        fun onList(orders: ArrayList<Order?>?)

        fun onListError(throwable: Throwable?)
    }

    interface IModel : IBaseM {

        fun getOrders(page: Int): Observable<ListResult<Order>>?
    }
}
