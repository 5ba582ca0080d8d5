/*
 * Pairs two model requests, listing UserCard entries and setting one card by its Int id, with view
 * callbacks for each request's success and failure.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.mine.UserCard
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface CardContracts {
    interface IModel : IBaseM {

        /**
         * The Observable itself is nullable, so a caller must handle a null return before
         * subscribing.
         */
        fun getCards(): Observable<ListResult<UserCard>>?

        fun setCard(cardId: Int): Observable<NullResult>?
    }

    interface IView : IBaseV {
        fun onListError(error: Throwable?)

        fun onListResult(cards: ArrayList<UserCard>?)

        fun onUpdateFailed(error: Throwable?)

        fun onUpdateSucc()
    }
}
