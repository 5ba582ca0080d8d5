/*
 * Defines the contract for the vote record list: the model loads records page by page as
 * ListResult items, and the view gets each page or a Throwable.
 */
package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.VoteRecord
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.ListResult

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

/**
 * @FileName:com.garrolin.appuser.userinterfaces.contracts.VoteContracts
 */
interface VoteContracts {
    interface IView : IBaseV {
        fun onList(list: ArrayList<VoteRecord>?)

        fun onError(error: Throwable?)
    }

    interface IModel : IBaseM {
        /**
         * The caller passes the page number and adds each emitted page to the list shown.
         */
        fun voteRecords(page: Int): Observable<ListResult<VoteRecord>>?
    }
}
