package com.garrolin.appuser.userinterfaces.contracts

import com.garrolin.appuser.server.entity.ConsumeDetail
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface ConsumeDetailContracts {
    interface IView : IBaseV {
        fun onDetailError(error: Throwable?)
        fun onDetail(details: ArrayList<ConsumeDetail>?)
    }

    interface IModel : IBaseM {
        /**
         * page and orderId are both Ints, so swapping them still compiles; keep page first and
         * orderId second.
         */
        fun getDetail(page: Int, orderId: Int): Observable<ListResult<ConsumeDetail>>?
    }
}
