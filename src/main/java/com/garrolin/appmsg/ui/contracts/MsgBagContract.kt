/*
 * Pairs a paged MsgBag request with the view callbacks that receive either the loaded list or the
 * failure.
 */
package com.garrolin.appmsg.ui.contracts

import com.garrolin.appmsg.server.entity.MsgBag
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.ListResult

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

interface MsgBagContract {

    interface IView : IBaseV {

        fun onList(list: ArrayList<MsgBag>?)

        fun onListError(error: Throwable?)

    }

    interface IModel : IBaseM {

        /**
         * May return null instead of an Observable, so callers check before subscribing.
         */
        fun getMsgBag(page: Int, pageSize: Int) : Observable<ListResult<MsgBag>>?

    }

}
