/*
 * Pairs a channel request, keyed by an integer type, with view callbacks for the resulting channel
 * list or its error.
 */
package com.garrolin.appmsg.ui.contracts

import com.garrolin.appmsg.server.entity.MsgChannel
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.ListResult

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

interface MsgContract {

    interface IView : IBaseV {

        fun onChannel(list: ArrayList<MsgChannel>?)

        fun onError(error: Throwable?)

    }

    interface IModel : IBaseM {

        /**
         * May return null instead of an Observable, so callers check before subscribing.
         */
        fun msgChannel(type: Int) : Observable<ListResult<MsgChannel>>?

    }

}
