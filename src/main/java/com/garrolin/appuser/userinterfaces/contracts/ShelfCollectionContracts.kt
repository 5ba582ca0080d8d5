/*
 * Declares the shelf-collection contract: IModel fetches one page of CollectionList items with a
 * reRequest flag, and IView receives either the list, a Throwable error or a plain message error.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface ShelfCollectionContracts {

    interface IView : IBaseV {

        fun onResult(collections: ArrayList<CollectionList?>?)

        fun onCollectionError(throwable: Throwable?)

        fun onError(message: String?)
    }

    interface IModel : IBaseM {

        fun getCollections(reRequest: Boolean, page: Int): Observable<ListResult<CollectionList>>?
    }
}
